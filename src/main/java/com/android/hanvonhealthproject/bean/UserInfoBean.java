/*
 * Holds the signed-in member: the session token, identity, profile and a few flags. Every value is
 * a String, including numbers and yes/no flags. Readers therefore compare against string codes
 * such as "1" and parse age, height and weight themselves. Serializable lets the whole object be
 * stored or passed in one piece, token included.
 */
package com.android.hanvonhealthproject.bean;

import java.io.Serializable;

/**
 * The member as the server returns it on login and getInfo; isHasDev is "1" when a device is bound.
 */
public class UserInfoBean implements Serializable {

    /**
     * Comes with the login response. setToken replaces it outright, and no expiry or format is
     * tracked here.
     */
    private String token;
    private String id;
    private String username;
    private String nickname;
    private String avatarUrl;
    private String sex;
    private String age;
    private String height;
    private String weight;
    /**
     * province, city and address are independent strings, and nothing ties a city to its province.
     */
    private String province;
    private String city;
    private String address;
    /**
     * A string flag, so test it with "1".equals(isHasDev). If the server omits it, the field is
     * null and that test returns false instead of throwing, whereas isHasDev.equals("1") would
     * throw a NullPointerException.
     */
    private String isHasDev;
    /**
     * devType, isJoinRenmin and isFirst are also raw strings, and no set of allowed values is
     * checked here.
     */
    private String devType;
    private String isJoinRenmin;
    private String isFirst;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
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

    public String getIsHasDev() {
        return isHasDev;
    }

    public void setIsHasDev(String isHasDev) {
        this.isHasDev = isHasDev;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getIsJoinRenmin() {
        return isJoinRenmin;
    }

    public void setIsJoinRenmin(String isJoinRenmin) {
        this.isJoinRenmin = isJoinRenmin;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
