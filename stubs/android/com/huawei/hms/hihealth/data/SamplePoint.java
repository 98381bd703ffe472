/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: one sample: its times, field values and metadata.
 */
package com.huawei.hms.hihealth.data;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SamplePoint {

    private final DataType dataType;
    private final Map<String, Value> values = new LinkedHashMap<>();
    private final Map<String, String> metadata = new HashMap<>();
    private long startNanos;
    private long endNanos;
    private long insertionNanos;

    SamplePoint(DataType dataType) {
        this.dataType = dataType;
        for (Field field : dataType.getFields()) {
            values.put(field.getName(), new Value());
        }
    }

    public SamplePoint setSamplingTime(long time, TimeUnit unit) {
        startNanos = endNanos = unit.toNanos(time);
        return this;
    }

    public SamplePoint setInsertionTime(long time, TimeUnit unit) {
        insertionNanos = unit.toNanos(time);
        return this;
    }

    public SamplePoint setTimeInterval(long start, long end, TimeUnit unit) {
        startNanos = unit.toNanos(start);
        endNanos = unit.toNanos(end);
        return this;
    }

    public Value getFieldValue(Field field) {
        Value value = values.get(field.getName());
        if (value == null) {
            throw new IllegalArgumentException(field.getName() + " is not a field of " + dataType.getName());
        }
        return value;
    }

    public void addMetadata(String key, String value) {
        metadata.put(key, value);
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }
}
