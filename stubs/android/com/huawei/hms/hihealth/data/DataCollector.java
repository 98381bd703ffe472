/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: where samples come from.
 */
package com.huawei.hms.hihealth.data;

import android.content.Context;

public class DataCollector {

    private String packageName;
    private DataType dataType;
    private String dataStreamName;
    private int dataGenerateType;

    public DataType getDataType() {
        return dataType;
    }

    public static class Builder {
        private final DataCollector collector = new DataCollector();

        public Builder setPackageName(Context context) {
            collector.packageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            collector.dataType = dataType;
            return this;
        }

        public Builder setDataStreamName(String name) {
            collector.dataStreamName = name;
            return this;
        }

        public Builder setDataGenerateType(int type) {
            collector.dataGenerateType = type;
            return this;
        }

        /**
         * build() does not check that a data type was set, while Health Kit requires one.
         */
        public DataCollector build() {
            return collector;
        }
    }
}
