/*
 * Holds three strings, audio, json and pressure_json, each passed through a plain setter and
 * getter. The two json fields are kept as raw text, so any parsing into objects happens in the
 * caller.
 */
package com.android.hanvonhealthproject.bean;

public class KeshiyinReplayDataBean {
    private String audio;
    private String json;
    private String pressure_json;

    public String getPressure_json() {
        return pressure_json;
    }

    public void setPressure_json(String pressure_json) {
        this.pressure_json = pressure_json;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
