/*
 * Request body carrying the member's editable profile as strings. Each field has a getter and a
 * setter, and none is validated.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * The member's profile as the set-up chain and the profile screen send it; absent fields stay as they are.
 */
public class PostUserInfoBean {

    /**
     * A field left null counts as absent, so a partial update sets only what changed. An empty
     * string is a set value, not an absent one, so it does not leave the stored value as it was.
     */
    private String nickname;
    private String sex;
    private String age;
    private String height;
    private String weight;
    /**
     * province, city and address are set independently, and nothing here checks that they agree
     * with each other.
     */
    private String province;
    private String city;
    private String address;
    /**
     * isFirst is a string flag passed through unchanged, and this class does not interpret it.
     */
    private String isFirst;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
