/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: a sample's value of one field.
 */
package com.huawei.hms.hihealth.data;

public class Value {

    private Double value;

    public void setDoubleValue(double value) {
        this.value = value;
    }

    public double asDoubleValue() {
        return value == null ? 0 : value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
