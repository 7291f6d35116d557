/*
 * Holds one record with a user's nickname and logo, a note, a product name, an image string, price
 * figures, an end time and a state code. Each field has a plain getter and setter with no checks,
 * and nothing here derives one value from another. The class has a no-argument constructor and
 * field names that can serve as JSON keys, so CommonBean.getResultBean can fill it through Gson.
 */
package com.ixmerex.norrerix.bean;

public class BarginHelperListBean {
    private String activityCutpriceTopicId;
    private String userLogo;
    private String userNick;
    private String cutNote;
    private String productName;
    /**
     * imgs is a single String, not a list.
     */
    private String imgs;
    private double minSalePrice;
    /**
     * cutprice is an int while minSalePrice and nowprice are doubles, so a cut amount here cannot
     * hold a fractional part.
     */
    private int cutprice;
    private double nowprice;
    /**
     * endTime is a long, the type TimeUtils.getFormatTime accepts when turning milliseconds into
     * text.
     */
    private long endTime;
    /**
     * state is a bare int, and no constants in this class give meaning to its values.
     */
    private int state;

    public String getActivityCutpriceTopicId() {
        return activityCutpriceTopicId;
    }

    public void setActivityCutpriceTopicId(String activityCutpriceTopicId) {
        this.activityCutpriceTopicId = activityCutpriceTopicId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getCutNote() {
        return cutNote;
    }

    public void setCutNote(String cutNote) {
        this.cutNote = cutNote;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public int getCutprice() {
        return cutprice;
    }

    public void setCutprice(int cutprice) {
        this.cutprice = cutprice;
    }

    public double getNowprice() {
        return nowprice;
    }

    public void setNowprice(double nowprice) {
        this.nowprice = nowprice;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
