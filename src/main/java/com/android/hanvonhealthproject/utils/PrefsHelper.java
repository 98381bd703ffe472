/*
 * Keeps app flags, session strings and stored user records in one preferences file through static
 * getters and setters that all go through Prefs, with init handing Prefs the application context
 * and file name. Some keys are composite: the saved device serial, the logged-in user's id and a
 * caller id are appended to a base key, so one flag exists per device, account and measured user.
 * User records are stored as Gson JSON strings and rebuilt into new bean objects on every read.
 */
package com.android.hanvonhealthproject.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.example.xu_mvp_library.utils.Logg;
import com.google.gson.Gson;

public class PrefsHelper {

    private static final String PREFERENCE_FILE_NAME = "BeautyLivePrefs";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN_INFO = "loginInfo";

    private static final String KEY_HW_HEALTH = "KEY_HW_HEALTH";
    private static final String KEY_HW_HEALTH_USED = "KEY_HW_HEALTH_USED";
    private static final String KEY_BIGID = "KEY_BIGID";
    /**
     * Plain keys like this one are not scoped by device or user, so the flag is shared by every
     * account on the install.
     */
    private static final String KEY_HAS_REQUEST_PREMISSION_WIFI="KEY_HAS_REQUEST_PREMISSION_WIFI";
    private static final String KEY_HAS_HAVES_TIPED_MAIN ="KEY_HAS_HAVES_TIPED_MAIN";

    /**
     * Returns false until the setter has stored a value.
     */
    public static boolean getKEY_HAS_REQUEST_PREMISSION_WIFI() {
        return Prefs.get(KEY_HAS_REQUEST_PREMISSION_WIFI, false);
    }

    public static void setKEY_HAS_REQUEST_PREMISSION_WIFI(boolean hasRequest) {
        Prefs.set(KEY_HAS_REQUEST_PREMISSION_WIFI, hasRequest);
    }

    public static boolean getKEY_HAS_HAVES_TIPED_MAIN() {
        return Prefs.get(KEY_HAS_HAVES_TIPED_MAIN, false);
    }

    public static void setKEY_HAS_HAVES_TIPED_MAIN(boolean hasRequest) {
        Prefs.set(KEY_HAS_HAVES_TIPED_MAIN, hasRequest);
    }

    //该用户是否开启华为运动健康同步
    public static boolean getKEY_HW_HEALTH(String id) {
        // The key is built by plain concatenation with no separator; for example, serial "SN1",
        // user id 7 and id "2" give "KEY_HW_HEALTHSN172". getUserInfo returns null when no login
        // JSON is stored, so this call throws a NullPointerException before setUserInfo or after
        // removeLoginInfo.
        return Prefs.get(KEY_HW_HEALTH + PrefsHelper.getDeviceSn() + PrefsHelper.getUserInfo().getId() + id, false);
    }

    public static void setKEY_HW_HEALTH(String id, boolean isOn) {
        // Must build the same key as the getter, in the same order of serial, user id and id, or a
        // stored value will not be found.
        Prefs.set(KEY_HW_HEALTH + PrefsHelper.getDeviceSn() + PrefsHelper.getUserInfo().getId() + id, isOn);
    }

    public static void setKEY_HW_HEALTH_USED(String id, boolean used) {
        // Uses the same serial, user id and id layout as KEY_HW_HEALTH but a different base, so
        // the used flag and the on flag are separate entries.
        Prefs.set(KEY_HW_HEALTH_USED + PrefsHelper.getDeviceSn() + PrefsHelper.getUserInfo().getId() + id, used);
    }

    public static boolean getKEY_HW_HEALTH_USED(String id) {
        return Prefs.get(KEY_HW_HEALTH_USED + PrefsHelper.getDeviceSn() + PrefsHelper.getUserInfo().getId() + id, false);
    }

    //开启华为运动健康同步的用户数
    public static void setKEY_HW_HEALTH_ALL(Integer count) {
        // Scoped only by the logged-in user's id, with no device serial, and stores an Integer
        // where the per-id entries under the same base store booleans. It also needs a stored
        // login, like the methods above.
        Prefs.set(KEY_HW_HEALTH + PrefsHelper.getUserInfo().getId(), count);
    }

    public static Integer getKEY_HW_HEALTH_ALL() {
        // Returns 0 when no count has been stored for this user.
        return Prefs.get(KEY_HW_HEALTH + PrefsHelper.getUserInfo().getId(), 0);
    }

    //该测量用户已记下的最新记录id
    public static void setKEY_BIGID(String id, Integer bigId) {
        // Keyed by device serial and the caller's id, not by the logged-in user, so switching
        // accounts on the same device reads the same value.
        Prefs.set(KEY_BIGID + PrefsHelper.getDeviceSn() + id, bigId);
    }

    public static Integer getKEY_BIGID(String id) {
        // Returns 0 until a record id has been stored, which a caller can treat as nothing
        // recorded yet.
        return Prefs.get(KEY_BIGID + PrefsHelper.getDeviceSn() + id, 0);
    }

    public static void init(Context context) {
        // Passes the application context instead of the caller's own context, so an Activity
        // handed in here is not the context given to Prefs.
        Prefs.init(context.getApplicationContext(), PREFERENCE_FILE_NAME);
    }

    private static final String KEY_IS_FIRST_RUN = "isFirstRun";
    private static final String KEY_ERRORTIME_HOME1_TIP_CLICK = "KEY_ERRORTIME_HOME1_TIP_CLICK";
    private static final String KEY_ERRORTIME_HOME1_TIP_CLICK_1USER= "KEY_ERRORTIME_HOME1_TIP_CLICK_1USER";
    private static final String KEY_ERRORTIME_HOME2_TIP_CLICK = "KEY_ERRORTIME_HOME2_TIP_CLICK";
    private static final String KEY_SHOW_ERROR_TIME_UPDATE_DIALOG = "KEY_SHOW_ERROR_TIME_UPDATE_DIALOG";

    public static boolean getIsFirstRun() {
        // Defaults to true, so a fresh install reports a first run until setIsFirstRun(false) is
        // called.
        return Prefs.get(KEY_IS_FIRST_RUN, true);
    }

    public static void setIsFirstRun(boolean isFirstRun) {
        Prefs.set(KEY_IS_FIRST_RUN, isFirstRun);
    }

    public static void setKEY_ERRORTIME_HOME1_TIP_CLICK(boolean clickAgain) {
        // Scoped by device serial only; while no serial is stored, getDeviceSn gives "" and the
        // key is just the base name.
        Prefs.set(KEY_ERRORTIME_HOME1_TIP_CLICK + PrefsHelper.getDeviceSn(), clickAgain);
    }

    public static boolean getKEY_ERRORTIME_HOME1_TIP_CLICK() {
        return Prefs.get(KEY_ERRORTIME_HOME1_TIP_CLICK + PrefsHelper.getDeviceSn(), false);
    }

    public static void setKEY_ERRORTIME_HOME2_TIP_CLICK(boolean clickAgain) {
        Prefs.set(KEY_ERRORTIME_HOME2_TIP_CLICK + PrefsHelper.getDeviceSn(), clickAgain);
    }

    public static boolean getKEY_ERRORTIME_HOME2_TIP_CLICK() {
        return Prefs.get(KEY_ERRORTIME_HOME2_TIP_CLICK + PrefsHelper.getDeviceSn(), false);
    }

    public static void setShowErrorTimeUpdateDialog(boolean show){
        Prefs.set(KEY_SHOW_ERROR_TIME_UPDATE_DIALOG, show);
    }

    public static boolean getShowErrorTimeUpdateDialog() {
        // Defaults to true, so the dialog counts as enabled until it is turned off.
        return Prefs.get(KEY_SHOW_ERROR_TIME_UPDATE_DIALOG, true);
    }

    private static final String KEY_HAS_OPENED_REPORT = "KEY_HAS_OPENED_REPORT";

    public static boolean getHasOpened() {
        return Prefs.get(KEY_HAS_OPENED_REPORT, false);
    }

    public static void sethasOpened(boolean hasReport) {
        Prefs.set(KEY_HAS_OPENED_REPORT, hasReport);
    }

    private static final String KEY_NB_STATUS = "nbStatus";

    public static boolean getShowNbClose() {
        // Defaults to true when nothing has been stored.
        return Prefs.get(KEY_NB_STATUS, true);
    }

    public static void setShowNbClose(boolean showClose) {
        Prefs.set(KEY_NB_STATUS, showClose);
    }

    private static final String KEY_NEED_FINISH_INFO = "KEY_NEED_FINISH_INFO";

    public static boolean getNeedFinishInfo() {
        // Defaults to true, so this reports that info still needs finishing until set to false.
        return Prefs.get(KEY_NEED_FINISH_INFO, true);
    }

    public static void setNeedFinishInfo(boolean needFinish) {
        Prefs.set(KEY_NEED_FINISH_INFO, needFinish);
    }

    private static final String KEY_DEVICE_SN = "deviceSN";

    public static String getDeviceSn() {
        // Returns "" when no serial is stored, and every composite key above is built from this
        // value, so saving a new serial makes those flags read their defaults again.
        return Prefs.get(KEY_DEVICE_SN, "");
    }

    public static void setDeviceSn(String deviceSn) {
        Prefs.set(KEY_DEVICE_SN, deviceSn);
    }

    public static String getToken() {
        return Prefs.get(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        Prefs.set(KEY_TOKEN, token);
    }

    private static final String KEY_CITY = "city";

    public static String getCity() {
        return Prefs.get(KEY_CITY, "");
    }

    public static void setCity(String city) {
        Prefs.set(KEY_CITY, city);
    }

    private static final String KEY_AGREEMENT = "agreement";

    public static void setAgreement(String Agreement) {
        Prefs.set(KEY_AGREEMENT, Agreement);
    }

    public static String getAgreement() {
        return Prefs.get(KEY_AGREEMENT, "");
    }

    private static final String KEY_UPDATE_CODE = "updateCode";

    public static void setUpdateCode(String updateCode) {
        Prefs.set(KEY_UPDATE_CODE, updateCode);
    }

    public static String getUpdateCode() {
        return Prefs.get(KEY_UPDATE_CODE, "");
    }

    private static final String KEY_IS_HAVE_DEVICE = "isHaveDevice";

    public static void setIsHaveDevice(String isHaveDevice) {
        Prefs.set(KEY_IS_HAVE_DEVICE, isHaveDevice);
    }

    public static String getIsHaveDevice() {
        return Prefs.get(KEY_IS_HAVE_DEVICE, "");
    }

    private static final String KEY_DEVICE_TYPE = "devType";

    public static void setDeviceType(String deviceType) {
        Prefs.set(KEY_DEVICE_TYPE, deviceType);
    }

    public static String getDeviceType() {
        return Prefs.get(KEY_DEVICE_TYPE, "");
    }

    public static void setUserInfo(UserInfoBean userInfo) {
        Gson gson = new Gson();
        // Gson turns a null bean into the text "null", which getUserInfo later reads back as null.
        String jsonStr = gson.toJson(userInfo);
        // Logs the full serialized user record at debug level.
        Logg.d("LoginInfoToSp: " + jsonStr);
        Prefs.set(KEY_LOGIN_INFO, jsonStr);
    }

    private static final String KEY_USER_ONE_INFO = "userOneInfo";

    public static void setUserOneInfo(MeasureUserInfoBean info) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(info);
        // Each measured-user slot has its own key, so the one and two records replace only their
        // own stored JSON.
        Prefs.set(KEY_USER_ONE_INFO, jsonStr);
    }

    private static final String KEY_USER_TWO_INFO = "userTwoInfo";

    public static void setUserTwoInfo(MeasureUserInfoBean info) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(info);
        Prefs.set(KEY_USER_TWO_INFO, jsonStr);
    }

    public static void removeLoginInfo() {
        Logg.d("Removing login info.");
        // Removes only the stored user record; the token is kept until removeToken is called.
        Prefs.remove(KEY_LOGIN_INFO);
    }

    public static void removeToken() {
        Logg.d("Removing Token.");
        Prefs.remove(KEY_TOKEN);
    }

    public static UserInfoBean getUserInfo() {
        // Each call parses the stored JSON into a new object, so changes to the returned bean are
        // not saved until it is passed to setUserInfo.
        String infoStr = Prefs.getString(KEY_LOGIN_INFO);
        Logg.i("LoginInfoFromSp:" + infoStr);
        if (TextUtils.isEmpty(infoStr)) {     // AvoidResult npe on Gson.fromJson
            return null;
        }
        Gson gson = new Gson();
        // Gson returns null for the stored text "null", so callers must handle null from this path
        // too, not only from the empty check.
        UserInfoBean bean = gson.fromJson(infoStr, UserInfoBean.class);
        return bean;
    }

    public static MeasureUserInfoBean getUserOneInfo() {
        String infoStr = Prefs.getString(KEY_USER_ONE_INFO);
        if (TextUtils.isEmpty(infoStr)) {     // AvoidResult npe on Gson.fromJson
            return null;
        }
        Gson gson = new Gson();
        MeasureUserInfoBean bean = gson.fromJson(infoStr, MeasureUserInfoBean.class);
        return bean;
    }

    public static MeasureUserInfoBean getUserTwoInfo() {
        String infoStr = Prefs.getString(KEY_USER_TWO_INFO);
        if (TextUtils.isEmpty(infoStr)) {     // AvoidResult npe on Gson.fromJson
            return null;
        }
        Gson gson = new Gson();
        MeasureUserInfoBean bean = gson.fromJson(infoStr, MeasureUserInfoBean.class);
        return bean;
    }

    public static void setBeidaRenmin(String city) {
        // The constant used here is declared just below; a static field can be read inside a
        // method body whatever its position in the class.
        Prefs.set(KEY_BEIDA_RENMIN, city);
    }

    private static final String KEY_BEIDA_RENMIN = "beidarenmin";

    public static String getBeidaRenming() {
        // Reads with Prefs.getString and no explicit default, unlike the other string getters,
        // which pass "".
        return Prefs.getString(KEY_BEIDA_RENMIN);
    }

}
