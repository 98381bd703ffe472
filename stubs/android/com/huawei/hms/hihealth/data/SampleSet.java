/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: a set of samples from one collector.
 */
package com.huawei.hms.hihealth.data;

import java.util.ArrayList;
import java.util.List;

public class SampleSet {

    private final DataCollector collector;
    private final List<SamplePoint> points = new ArrayList<>();

    private SampleSet(DataCollector collector) {
        this.collector = collector;
    }

    public static SampleSet create(DataCollector collector) {
        return new SampleSet(collector);
    }

    public SamplePoint createSamplePoint() {
        return new SamplePoint(collector.getDataType());
    }

    public void addSample(SamplePoint point) {
        points.add(point);
    }

    public List<SamplePoint> getSamplePoints() {
        return points;
    }
}
