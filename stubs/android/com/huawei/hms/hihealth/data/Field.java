/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: a field of a data type.
 */
package com.huawei.hms.hihealth.data;

public class Field {

    public static final Field FIELD_BPM = new Field("bpm");

    private final String name;

    public Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
