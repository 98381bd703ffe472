/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: the blood-pressure fields.
 */
package com.huawei.hms.hihealth.data;

public class HealthFields {

    public static final Field FIELD_SYSTOLIC_PRESSURE = new Field("systolic_pressure");
    public static final Field FIELD_DIASTOLIC_PRESSURE = new Field("diastolic_pressure");
    public static final Field FIELD_SPHYGMUS = new Field("sphygmus");
}
