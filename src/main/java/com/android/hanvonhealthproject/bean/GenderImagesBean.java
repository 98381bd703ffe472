/*
 * Groups the pictures offered for one sex code. The outer bean holds the code and its list. Each
 * ImagesDTO entry repeats its own sex and carries an id, a full and a small image URL, and a tip.
 * Only ImagesDTO implements Serializable and the outer class does not, so single entries can be
 * serialized but the group as a whole cannot.
 */
package com.android.hanvonhealthproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The measurer pictures of one sex (1 male, 2 female).
 */
public class GenderImagesBean {

    private int sex;
    /**
     * Stays null until setImages is called, so a caller iterating it must check for null first.
     */
    private List<ImagesDTO> images;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public List<ImagesDTO> getImages() {
        return images;
    }

    public void setImages(List<ImagesDTO> images) {
        this.images = images;
    }

    /** One picture: its id, full and small image and the age group it shows. */
    public static class ImagesDTO implements Serializable {
        private int sex;
        private String id;
        private String imageUrl;
        private String smallImageUrl;
        private String tip;

        public int getSex() {
            return sex;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSmallImageUrl() {
            return smallImageUrl;
        }

        public String getTip() {
            return tip;
        }
    }
}
