// Stand-in for Google flexbox (com.google.android.flexbox): main-axis direction constants.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
