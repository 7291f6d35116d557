// Stand-in for Umeng share (com.umeng.socialize.shareboard): share board look (no board is shown).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public void setTitleText(String title) {
    }
}
