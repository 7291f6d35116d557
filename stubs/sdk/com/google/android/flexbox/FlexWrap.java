// Stand-in for Google flexbox (com.google.android.flexbox): wrap constants.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
