/*
 * Carries the same is_error, hp_pos, lp_pos, wav_fs, pressure and wav_peak values as KeshiyinData,
 * but without af_result, lp_pos_pred and hp_pos_pred. It uses plain getters and setters with no
 * checks. Unset ints read as 0, unset maps read as null, and maps are kept by reference rather
 * than copied.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import java.util.Map;

public class KeshiyinDataP {
    private int is_error;
    private int hp_pos;
    private int lp_pos;
    private int wav_fs;
    private Map<String, String> pressure;
    private Map<String, String> wav_peak;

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
