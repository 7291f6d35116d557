/*
 * Holds one coupon's data: ids and titles, a money amount and point value, purchase cost, a usage
 * threshold, stock and sales counts, start and end times, and a status flag. It is Serializable,
 * so a whole coupon can be placed in a Bundle or Intent extra. It is also a MultiItemEntity that
 * always reports type 3 for a multi-type adapter. Fields are declared in scattered order between
 * the accessors, and every accessor is a plain get or set with no validation.
 */
package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Writing an instance to a stream succeeds only if the values held in its Object-typed fields are
 * serializable too.
 */
public class CouponListBean implements Serializable, MultiItemEntity {


    private String mark;
    private String systemName;
    private int deleteFlag;
    private String id;
    private String titles;
    /**
     * moneys and jifun pair a money value with a point value, just as buyMoney and buyJifun do
     * below.
     */
    private double moneys;
    private int jifun;

    /**
     * 优惠券使用条件
     */
    private String introduce;
    /**
     * 优惠券介绍
     */
    private String content;

    private int quantity;
    /**
     * quantity and saleCounts are separate ints, and nothing here computes the remaining stock
     * from them.
     */
    private int saleCounts;


    private long createTime;
    private long updateTime;
    /**
     * 结束日期
     */
    private long canuseTime;
    /**
     * 开始日期
     */
    private long sellerTime;

    /**
     * getStatus and setStatus come before the status field's declaration, which Java allows for
     * fields used inside methods.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 优惠卷状态    1 可使用
     * 0 不能使用
     */
    private int status;

    @Override
    public int getItemType() {
        // Always 3, which keeps coupon rows apart from CommodityListTitleBean rows of type 5 in a
        // shared adapter.
        return 3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private double buyMoney;
    private int buyJifun;

    /**
     * Typed as Object, so Gson fills these with whatever JSON shape arrives: maps, lists, strings,
     * Doubles, booleans or null. Callers must cast accordingly.
     */
    private Object noJson;
    private Object yesJson;

    private int types;

    /**
     * Also Object-typed, so a JSON number such as 12 for shopId arrives as the Double 12.0, not an
     * int.
     */
    private Object typeName;
    private Object shopId;

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public int getBuyJifun() {
        return buyJifun;
    }

    public void setBuyJifun(int buyJifun) {
        this.buyJifun = buyJifun;
    }

    public double getMoneys() {
        return moneys;
    }

    public void setMoneys(double moneys) {
        this.moneys = moneys;
    }

    public int getJifun() {
        return jifun;
    }

    public void setJifun(int jifun) {
        this.jifun = jifun;
    }

    public double getUseMo() {
        return useMo;
    }

    public void setUseMo(double useMo) {
        this.useMo = useMo;
    }

    /**
     * 满多少元使用
     */
    private double useMo;

    public Object getNoJson() {
        return noJson;
    }

    public void setNoJson(Object noJson) {
        this.noJson = noJson;
    }

    public Object getYesJson() {
        return yesJson;
    }

    public void setYesJson(Object yesJson) {
        this.yesJson = yesJson;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public Object getShopId() {
        return shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public void setSaleCounts(int saleCounts) {
        this.saleCounts = saleCounts;
    }

    public long getCanuseTime() {
        return canuseTime;
    }

    public void setCanuseTime(long canuseTime) {
        this.canuseTime = canuseTime;
    }

    public long getSellerTime() {
        return sellerTime;
    }

    public void setSellerTime(long sellerTime) {
        this.sellerTime = sellerTime;
    }

}
