/*
 * Product detail in three parts: the top-level default price and image; descBean with the text,
 * the images and the spec groups; and proList with one price row for each spec combination.
 * Choosing one SpecBean from each SpecListBean and joining their ids with commas, in group order,
 * gives the key that matches a ProListBean's specs. That entry then supplies its own price, points
 * and image in place of the top-level ones.
 */
package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * Own-shop product detail (rest_product_show). Each proList entry is one spec combination;
 * its specs holds the chosen spec ids in specList order, comma separated.
 */
public class NativeCommodityBean {
    private String id;
    private String productName;
    private String imagePath;
    private String priceName;
    private double minSalePrice;
    private int minSaleJifun;
    private int saleCounts;
    private boolean collect;
    /**
     * Null when the answer has no desc object; guard it before reading specList or imgList.
     */
    private DescBean descBean;
    /**
     * Each entry overrides the top-level price, points and image for one combination.
     */
    private List<ProListBean> proList;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPriceName() {
        return priceName;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public boolean isCollect() {
        return collect;
    }

    public DescBean getDescBean() {
        return descBean;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    public static class DescBean {
        private String metaTitle;
        private String introduce;
        private String mobileDescription;
        private int canbuyQuantity;
        private List<String> imgList;
        /**
         * Order matters, because it fixes the position of each group's id in ProListBean.specs.
         * Example: with groups [colour, size], colour id 3 and size id 7 give "3,7", and the
         * reversed "7,3" would not match.
         */
        private List<SpecListBean> specList;

        public String getMetaTitle() {
            return metaTitle;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getMobileDescription() {
            return mobileDescription;
        }

        public int getCanbuyQuantity() {
            return canbuyQuantity;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public static class SpecListBean {
            private String name;
            private List<SpecBean> spec;

            public String getName() {
                return name;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            /**
             * checked and enable are only local state.
             */
            public static class SpecBean {
                private String id;
                private String title;
                /**
                 * Both start false after parsing, so no spec is chosen or enabled until the screen
                 * sets them.
                 */
                private boolean checked;
                private boolean enable;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }
            }
        }
    }

    public static class ProListBean {
        private String id;
        /**
         * The comma-joined spec ids, for example "3,7" in the two-group case, held as one String
         * rather than a list.
         */
        private String specs;
        private String imagePath;
        private String priceName;
        /**
         * Price and points for this combination alone, used in place of the top-level minSalePrice
         * and minSaleJifun.
         */
        private double minSalePrice;
        private int minSaleJifun;

        public String getId() {
            return id;
        }

        public String getSpecs() {
            return specs;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getPriceName() {
            return priceName;
        }

        public double getMinSalePrice() {
            return minSalePrice;
        }

        public int getMinSaleJifun() {
            return minSaleJifun;
        }
    }
}
