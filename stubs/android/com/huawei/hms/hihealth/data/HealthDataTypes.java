/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: the health data types.
 */
package com.huawei.hms.hihealth.data;

public class HealthDataTypes {

    public static final DataType DT_INSTANTANEOUS_BLOOD_PRESSURE = new DataType("com.huawei.instantaneous.blood_pressure",
            HealthFields.FIELD_SYSTOLIC_PRESSURE, HealthFields.FIELD_DIASTOLIC_PRESSURE, HealthFields.FIELD_SPHYGMUS);
}
