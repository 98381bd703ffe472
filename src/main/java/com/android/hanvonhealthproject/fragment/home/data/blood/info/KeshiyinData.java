/*
 * Holds one result as seven int values and two String-to-String maps, reached only through plain
 * getters and setters with no validation or derived state. Nothing is computed here: callers fill
 * the object and read it back. A field that was never set reads as 0 for the ints and as null for
 * the maps.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import java.util.Map;

public class KeshiyinData {
    private int af_result;
    private int lp_pos_pred;
    private int hp_pos_pred;
    private int is_error;
    private int hp_pos;
    private int lp_pos;
    private int wav_fs;
    /**
     * Both maps are stored and returned by reference, not copied. A caller that changes the map it
     * passed to setPressure, or the one it got from getPressure, changes this object's contents;
     * the same holds for wav_peak.
     */
    private Map<String, String> pressure;
    private Map<String, String> wav_peak;

    public int getAf_result() {
        return af_result;
    }

    public void setAf_result(int af_result) {
        this.af_result = af_result;
    }

    public int getLp_pos_pred() {
        return lp_pos_pred;
    }

    public void setLp_pos_pred(int lp_pos_pred) {
        this.lp_pos_pred = lp_pos_pred;
    }

    public int getHp_pos_pred() {
        return hp_pos_pred;
    }

    public void setHp_pos_pred(int hp_pos_pred) {
        this.hp_pos_pred = hp_pos_pred;
    }

    public int getIs_error() {
        return is_error;
    }

    public void setIs_error(int is_error) {
        this.is_error = is_error;
    }

    public int getHp_pos() {
        return hp_pos;
    }

    public void setHp_pos(int hp_pos) {
        this.hp_pos = hp_pos;
    }

    public int getLp_pos() {
        return lp_pos;
    }

    public void setLp_pos(int lp_pos) {
        this.lp_pos = lp_pos;
    }

    public int getWav_fs() {
        return wav_fs;
    }

    public void setWav_fs(int wav_fs) {
        this.wav_fs = wav_fs;
    }

    public Map<String, String> getPressure() {
        return pressure;
    }

    public void setPressure(Map<String, String> pressure) {
        this.pressure = pressure;
    }

    public Map<String, String> getWav_peak() {
        return wav_peak;
    }

    public void setWav_peak(Map<String, String> wav_peak) {
        this.wav_peak = wav_peak;
    }
}
