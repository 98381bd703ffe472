/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: a kind of sample and its fields.
 */
package com.huawei.hms.hihealth.data;

import java.util.Arrays;
import java.util.List;

public class DataType {

    public static final DataType DT_INSTANTANEOUS_HEART_RATE = new DataType("com.huawei.instantaneous.heart_rate", Field.FIELD_BPM);

    private final String name;
    private final List<Field> fields;

    public DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Arrays.asList(fields);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
