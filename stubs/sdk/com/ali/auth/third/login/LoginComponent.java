// Stand-in for Alibaba ali auth (com.ali.auth.third.login): login settings (the flag is kept, not acted on).
package com.ali.auth.third.login;

public class LoginComponent {
    public static final LoginComponent INSTANCE = new LoginComponent();

    public boolean useH5Login;
}
