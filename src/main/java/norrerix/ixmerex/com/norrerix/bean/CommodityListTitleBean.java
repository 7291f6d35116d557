/*
 * Response envelope for list-title entries: recode and remsg report the outcome, and redata
 * carries the entries, each a DataBean of layout, image, text and click settings. Field names
 * match the JSON keys in the sample, so a parser that maps by name fills them. Keys absent from a
 * response leave strings null and numbers 0. The class is also an adapter item whose type is
 * fixed.
 */
package norrerix.ixmerex.com.norrerix.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommodityListTitleBean implements MultiItemEntity {

    /**
     * recode : 200
     * remsg : 请求成功
     * redata : [{"id":"8","createTime":1530172604000,"updateTime":1540523738000,"systemName":"SPECIAL_PRICE_COMMODITY","mark":"","deleteFlag":0,"title":"商品列表标题第一层","layoutArea":"1","layoutGroup":"1","layoutFrame":"","layoutImg":"","layoutImg2":"","layoutImg3":"","showTitle":"商品列表标题","showMsg":"商品列表标题文字","clickUrl":"","clickType":"","clickParameter":"","sort":2},{"id":"1","createTime":1530172290000,"updateTime":1540523660000,"systemName":"SPECIAL_PRICE_COMMODITY","mark":"","deleteFlag":0,"title":"标题","layoutArea":"2","layoutGroup":"1","layoutFrame":"","layoutImg":"","layoutImg2":"","layoutImg3":"","showTitle":"标题文字","showMsg":"标题","clickUrl":"","clickType":"","clickParameter":"","sort":1}]
     */

    private String recode;
    /**
     * Message text that goes with recode; in the sample it comes alongside code 200.
     */
    private String remsg;
    /**
     * Null when the key is missing, so check it before iterating. Nothing here orders by sort: the
     * sample lists sort 2 before sort 1, and the list keeps that order.
     */
    private List<DataBean> redata;

    @Override
    public int getItemType() {
        // Every instance reports item type 5, so a multi-type list adapter maps all of them to the
        // one layout registered for 5.
        return 5;
    }

    public boolean isSucceed() {
        // True only for recode exactly "200". TextUtils.equals treats null as unequal, so a
        // missing code counts as failure, as do "105" or " 200".
        return TextUtils.equals(recode, "200");
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public void setRemsg(String remsg) {
        this.remsg = remsg;
    }

    public List<DataBean> getRedata() {
        return redata;
    }

    public void setRedata(List<DataBean> redata) {
        this.redata = redata;
    }

    /**
     * One title entry; the sample shows two, in layoutArea 1 and 2 of layoutGroup 1.
     */
    public static class DataBean {
        /**
         * id : 8
         * createTime : 1530172604000
         * updateTime : 1540523738000
         * systemName : SPECIAL_PRICE_COMMODITY
         * mark :
         * deleteFlag : 0
         * title : 商品列表标题第一层
         * layoutArea : 1
         * layoutGroup : 1
         * layoutFrame :
         * layoutImg :
         * layoutImg2 :
         * layoutImg3 :
         * showTitle : 商品列表标题
         * showMsg : 商品列表标题文字
         * clickUrl :
         * clickType :
         * clickParameter :
         * sort : 2
         */

        private String id;
        /**
         * Times are long because sample values like 1530172604000 exceed the int limit of
         * 2147483647.
         */
        private long createTime;
        private long updateTime;
        private String systemName;
        private String mark;
        /**
         * deleteFlag is 0 in both samples, and nothing here filters on it.
         */
        private int deleteFlag;
        private String title;
        /**
         * layoutArea, layoutGroup and layoutFrame arrive as strings such as "1", so compare them
         * as text, not as numbers.
         */
        private String layoutArea;
        private String layoutGroup;
        private String layoutFrame;
        /**
         * Three image slots; the samples give empty strings, which differ from the null a missing
         * key leaves.
         */
        private String layoutImg;
        private String layoutImg2;
        private String layoutImg3;
        private String showTitle;
        private String showMsg;
        /**
         * clickUrl, clickType and clickParameter are empty in the samples, while a missing key
         * gives null instead, so check for both before acting on a click.
         */
        private String clickUrl;
        private String clickType;
        private String clickParameter;
        /**
         * A missing sort key yields 0, which sorts before the sample values 1 and 2.
         */
        private int sort;
        /**
         * adminName has no key in the sample, so it stays null unless a response supplies one.
         */
        private String adminName;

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

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLayoutArea() {
            return layoutArea;
        }

        public void setLayoutArea(String layoutArea) {
            this.layoutArea = layoutArea;
        }

        public String getLayoutGroup() {
            return layoutGroup;
        }

        public void setLayoutGroup(String layoutGroup) {
            this.layoutGroup = layoutGroup;
        }

        public String getLayoutFrame() {
            return layoutFrame;
        }

        public void setLayoutFrame(String layoutFrame) {
            this.layoutFrame = layoutFrame;
        }

        public String getLayoutImg() {
            return layoutImg;
        }

        public void setLayoutImg(String layoutImg) {
            this.layoutImg = layoutImg;
        }

        public String getLayoutImg2() {
            return layoutImg2;
        }

        public void setLayoutImg2(String layoutImg2) {
            this.layoutImg2 = layoutImg2;
        }

        public String getLayoutImg3() {
            return layoutImg3;
        }

        public void setLayoutImg3(String layoutImg3) {
            this.layoutImg3 = layoutImg3;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public void setShowMsg(String showMsg) {
            this.showMsg = showMsg;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getClickType() {
            return clickType;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public String getClickParameter() {
            return clickParameter;
        }

        public void setClickParameter(String clickParameter) {
            this.clickParameter = clickParameter;
        }

        /**
         * Returns the raw sort value; any ordering by it is left to the caller.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }
    }
}
