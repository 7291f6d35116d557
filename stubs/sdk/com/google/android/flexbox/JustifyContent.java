// Stand-in for Google flexbox (com.google.android.flexbox): main-axis alignment constants.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
