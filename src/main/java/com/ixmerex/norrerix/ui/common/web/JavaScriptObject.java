package com.ixmerex.norrerix.ui.common.web;

import android.content.Context;

/**
 * The object a WebView hands its page as "app"; the pages call none of its methods yet.
 */
public class JavaScriptObject {

    public JavaScriptObject(Context context) {
    }
}
