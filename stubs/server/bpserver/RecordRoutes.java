/*
 * Part of the stand-in server (see BpServerStub): a measurer's readings as lists, charts, levels,
 * the calendar and the reports, and the edits of readings (invalid, moved to another measurer,
 * status answers). Times are read leniently from their digit groups and written with "/".
 */
package bpserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RecordRoutes {

    private static final long DAY = 24 * 3600 * 1000L;
    private final BpServerStub server;

    RecordRoutes(BpServerStub server) {
        this.server = server;
    }

    /** A time given as digit groups (year, month, day, hour, minute, second), as far as it goes. */
    static final class When {
        final long start;
        final long end;
        final int parts;

        When(long start, long end, int parts) {
            this.start = start;
            this.end = end;
            this.parts = parts;
        }
    }

    static When parse(String text) {
        String[] groups = text.trim().split("\\D+");
        int[] v = {0, 1, 1, 0, 0, 0};
        int n = 0;
        for (String g : groups) {
            if (!g.isEmpty() && n < 6) {
                v[n++] = Integer.parseInt(g);
            }
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        long start = c.getTimeInMillis();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        c.add(fields[Math.max(0, n - 1)], 1);
        return new When(start, c.getTimeInMillis() - 1, n);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The valid readings of the request's device and measurer, oldest first. */
    private List<BpServerStub.Record> valid(BpServerStub.Req req) {
        List<BpServerStub.Record> list = new ArrayList<>();
        for (BpServerStub.Record r : all(req)) {
            if ("1".equals(r.isInvalid) && r.measuredTimeErrFlag != 1) {
                list.add(r);
            }
        }
        return list;
    }

    private List<BpServerStub.Record> all(BpServerStub.Req req) {
        BpServerStub.Device d = server.ownDevice(req);
        String measurer = req.str("devMeasurer");
        List<BpServerStub.Record> list = new ArrayList<>();
        for (BpServerStub.Record r : server.records) {
            if (r.devSn.equals(d.devSn) && (empty(measurer) || measurer.equals(r.devMeasurer))) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(a.measuredTime, b.measuredTime));
        return list;
    }

    private static List<BpServerStub.Record> between(List<BpServerStub.Record> list, long start, long end) {
        List<BpServerStub.Record> in = new ArrayList<>();
        for (BpServerStub.Record r : list) {
            if (r.measuredTime >= start && r.measuredTime <= end) {
                in.add(r);
            }
        }
        return in;
    }

    /** One chart point: the reading itself, or for several the averages with status 999. */
    private static JsonObject point(String time, List<BpServerStub.Record> bucket) {
        int high = 0;
        int low = 0;
        int rate = 0;
        for (BpServerStub.Record r : bucket) {
            high += r.high;
            low += r.low;
            rate += r.heartRate;
        }
        int n = bucket.size();
        BpServerStub.Record last = bucket.get(n - 1);
        JsonObject o = new JsonObject();
        o.addProperty("measuredTime", time);
        o.addProperty("highVal", String.valueOf(Math.round((float) high / n)));
        o.addProperty("lowVal", String.valueOf(Math.round((float) low / n)));
        o.addProperty("heartRate", String.valueOf(Math.round((float) rate / n)));
        o.addProperty("highAvg", String.valueOf(Math.round((float) high / n)));
        o.addProperty("lowAvg", String.valueOf(Math.round((float) low / n)));
        o.addProperty("heartRateAvg", String.valueOf(Math.round((float) rate / n)));
        o.addProperty("measuredCount", n);
        int status = n > 1 ? 999 : BpServerStub.grade(last.high, last.low);
        o.addProperty("status", status);
        o.addProperty("measuredStatus", n > 1 ? "" : BpServerStub.gradeLabel(status));
        o.addProperty("rowKey", String.valueOf(last.id));
        o.addProperty("source", "0");
        return o;
    }

    /** Buckets keyed by the pattern's text of each reading's time, in time order. */
    private static Map<String, List<BpServerStub.Record>> buckets(List<BpServerStub.Record> list, String pattern) {
        Map<String, List<BpServerStub.Record>> map = new LinkedHashMap<>();
        for (BpServerStub.Record r : list) {
            map.computeIfAbsent(BpServerStub.format(pattern, r.measuredTime), k -> new ArrayList<>()).add(r);
        }
        return map;
    }

    private static String bucketPattern(String dimension) {
        switch (dimension == null ? "" : dimension) {
            case "hour":
                return "yyyy/MM/dd HH:mm";
            case "day":
                return "yyyy/MM/dd HH:00";
            default:
                return "yyyy/MM/dd";
        }
    }

    /** The period a chart request covers: its dates, or for isDefault "1" the window that ends today. */
    private static long[] window(BpServerStub.Req req) {
        if (!"1".equals(req.str("isDefault")) && !empty(req.str("beginDate")) && !empty(req.str("endDate"))) {
            return new long[]{parse(req.str("beginDate")).start, parse(req.str("endDate")).end};
        }
        long end = parse(BpServerStub.format("yyyy/MM/dd", System.currentTimeMillis())).end;
        String dimension = req.str("dimension") == null ? "day" : req.str("dimension");
        int days = dimension.equals("week") ? 139 : dimension.equals("month") ? 300 : 30;
        return new long[]{end - (days + 1) * DAY + 1, end};
    }

    /**
     * Readings counted per grade: the six office grades for the reports, or for the trend tab
     * (threeGrades) the app's own 9 偏低, 10 正常, 11 偏高 by its 90/60 and 135/85 limits.
     */
    private static List<JsonObject> levels(List<BpServerStub.Record> list, boolean threeGrades) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (int grade : threeGrades ? new int[]{9, 10, 11} : new int[]{9, 10, 11, 1, 2, 3}) {
            counts.put(grade, 0);
        }
        for (BpServerStub.Record r : list) {
            int grade = r.high < 90 || r.low < 60 ? 9 : r.high < 135 && r.low < 85 ? 10 : 11;
            counts.merge(threeGrades ? grade : BpServerStub.grade(r.high, r.low), 1, Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("status", e.getKey());
            o.addProperty("levelCount", e.getValue());
            o.addProperty("recordCount", list.size());
            o.addProperty("levelRate", list.isEmpty() ? "0%" : Math.round(100f * e.getValue() / list.size()) + "%");
            o.addProperty("measuredStatus", threeGrades && e.getKey() == 11 ? "偏高" : BpServerStub.gradeLabel(e.getKey()));
            out.add(o);
        }
        return out;
    }

    private JsonObject item(BpServerStub.Record r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(r.id));
        o.addProperty("measuredId", String.valueOf(r.measuredId));
        o.addProperty("measuredTime", BpServerStub.format("HH:mm", r.measuredTime));
        o.addProperty("originalMeasuredTime", BpServerStub.format("yyyy-MM-dd HH:mm:ss", r.measuredTime));
        o.addProperty("uploadTime", BpServerStub.format("yyyy-MM-dd HH:mm:ss", r.measuredTime));
        o.addProperty("bpVal", r.high + "/" + r.low);
        o.addProperty("highVal", String.valueOf(r.high));
        o.addProperty("lowVal", String.valueOf(r.low));
        o.addProperty("ppdVal", String.valueOf(r.high - r.low));
        o.addProperty("heartRate", String.valueOf(r.heartRate));
        o.addProperty("status", BpServerStub.grade(r.high, r.low));
        o.addProperty("isInvalid", r.isInvalid);
        o.addProperty("source", "0");
        o.addProperty("measuredType", r.replay ? "1" : "0");
        BpServerStub.rhythm(o, r);
        o.addProperty("measuredErrorFlag", "0");
        o.addProperty("measuredTimeErrFlag", r.measuredTimeErrFlag);
        o.addProperty("measurer", r.devMeasurer);
        return o;
    }

    /** A page of readings, newest first, grouped by day. */
    private List<JsonObject> page(BpServerStub.Req req) {
        List<BpServerStub.Record> list = all(req);
        String time = req.str("measuredTime");
        if ("4".equals(req.str("dataFlag")) && !empty(time)) {
            // A period "yyyy/MM/dd-yyyy/MM/dd", both days included.
            String[] days = time.split("-");
            list = between(list, parse(days[0]).start, parse(days[1]).end);
        } else if ("1".equals(req.str("dataFlag")) && !empty(time)) {
            // The readings of one chart point: an hour in the hour and day charts, else a day.
            String dimension = req.str("dimension");
            long start = parse(time).start;
            boolean hourly = "hour".equals(dimension) || "day".equals(dimension);
            long bucket = hourly ? parse(BpServerStub.format("yyyy/MM/dd HH", start)).start : parse(BpServerStub.format("yyyy/MM/dd", start)).start;
            list = between(list, bucket, bucket + (hourly ? 3600_000L : DAY) - 1);
        } else if (!empty(time)) {
            list = between(list, Long.MIN_VALUE, parse(time).start - 1);
        }
        String level = req.str("levelStatus");
        List<BpServerStub.Record> page = new ArrayList<>();
        int size = empty(req.str("pageSize")) || "0".equals(req.str("pageSize")) ? Integer.MAX_VALUE : Integer.parseInt(req.str("pageSize"));
        for (int i = list.size() - 1; i >= 0 && page.size() < size; i--) {
            BpServerStub.Record r = list.get(i);
            if (empty(level) || level.equals(String.valueOf(BpServerStub.grade(r.high, r.low)))) {
                page.add(r);
            }
        }
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (BpServerStub.Record r : page) {
            JsonObject day = days.computeIfAbsent(BpServerStub.format("yyyy/MM/dd", r.measuredTime), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("year", BpServerStub.format("yyyy", r.measuredTime) + "年");
                o.addProperty("month", Integer.parseInt(BpServerStub.format("MM", r.measuredTime)) + "月");
                o.addProperty("day", Integer.parseInt(BpServerStub.format("dd", r.measuredTime)) + "日");
                o.addProperty("isRelpay", "0");
                o.add("list", new com.google.gson.JsonArray());
                return o;
            });
            if (r.replay) {
                day.addProperty("isRelpay", "1");
            }
            day.getAsJsonArray("list").add(item(r));
        }
        return new ArrayList<>(days.values());
    }

    /** The records of the request's "ids", on devices the caller owns. */
    private List<BpServerStub.Record> byIds(BpServerStub.Req req) {
        List<BpServerStub.Record> list = new ArrayList<>();
        for (JsonElement id : req.body.getAsJsonArray("ids")) {
            list.add(extraOf(req, id.getAsString()));
        }
        return list;
    }

    private JsonObject report(BpServerStub.Req req) {
        List<BpServerStub.Record> list = between(valid(req), parse(req.str("beginDate")).start, parse(req.str("endDate")).end);
        int days = buckets(list, "yyyy/MM/dd").size();
        JsonObject o = new JsonObject();
        o.addProperty("firstOverview", "本次报告一共有" + days + "天测量血压，共测量" + list.size() + "次");
        if (list.isEmpty()) {
            return o;
        }
        JsonObject avg = point("", list);
        int maxHigh = 0;
        int maxLow = 0;
        int inTarget = 0;
        BpServerStub.Measurer m = null;
        for (BpServerStub.Measurer each : server.measurers) {
            if (each.devSn.equals(req.str("devSn")) && each.devMeasurer.equals(req.str("devMeasurer"))) {
                m = each;
            }
        }
        int ttrHigh = m == null ? 135 : Integer.parseInt(m.ttrHigh);
        int ttrLow = m == null ? 85 : Integer.parseInt(m.ttrLow);
        for (BpServerStub.Record r : list) {
            maxHigh = Math.max(maxHigh, r.high);
            maxLow = Math.max(maxLow, r.low);
            inTarget += r.high < ttrHigh && r.low < ttrLow ? 1 : 0;
        }
        String ttr = Math.round(100f * inTarget / list.size()) + "%";
        o.addProperty("bpAvgVal", avg.get("highVal").getAsString() + "/" + avg.get("lowVal").getAsString());
        o.addProperty("maxHighBpVal", String.valueOf(maxHigh));
        o.addProperty("maxLowBpVal", String.valueOf(maxLow));
        o.addProperty("targetVal", ttr);
        o.addProperty("targetValDesc", "达标率" + ttr + "（目标" + ttrHigh + "/" + ttrLow + "mmHg）");
        o.addProperty("ttrDesc", "共" + inTarget + "次测量在目标范围内");
        o.addProperty("secondOverview", "平均血压" + avg.get("highVal").getAsString() + "/" + avg.get("lowVal").getAsString() + "mmHg");
        o.addProperty("thirdOverview", "最高收缩压" + maxHigh + "mmHg，最高舒张压" + maxLow + "mmHg");
        long highSd = Math.round(deviation(list, true));
        long lowSd = Math.round(deviation(list, false));
        o.addProperty("highVaria", String.valueOf(highSd));
        o.addProperty("highVariaDesc", "收缩压标准差" + highSd + "mmHg");
        o.addProperty("bpvDesc", "本期收缩压标准差" + highSd + "mmHg，舒张压标准差" + lowSd + "mmHg");
        o.addProperty("referDesc", "达标按测量人的目标血压" + ttrHigh + "/" + ttrLow + "mmHg计；分级：收缩压≥180或舒张压≥110为三级，"
                + "160-179或100-109为二级，140-159或90-99为一级，120-139或80-89为正常高值，收缩压低于90或舒张压低于60为偏低，其余为正常");
        return o;
    }

    /** The standard deviation of the readings' systolic (or diastolic) values. */
    private static double deviation(List<BpServerStub.Record> list, boolean systolic) {
        double sum = 0;
        double squares = 0;
        for (BpServerStub.Record r : list) {
            int v = systolic ? r.high : r.low;
            sum += v;
            squares += (double) v * v;
        }
        double mean = sum / list.size();
        return Math.sqrt(Math.max(0, squares / list.size() - mean * mean));
    }

    void register() {
        Map<String, BpServerStub.Handler> r = server.authRoutes;
        r.put("device/data/list", this::page);
        r.put("device/hour/trend/datas", req -> {
            List<BpServerStub.Record> list = between(valid(req), parse(req.str("beginDate")).start, parse(req.str("endDate")).end);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<BpServerStub.Record>> e : buckets(list, "yyyy/MM/dd HH:00").entrySet()) {
                String time = e.getValue().size() == 1 ? BpServerStub.format("yyyy/MM/dd HH:mm", e.getValue().get(0).measuredTime) : e.getKey();
                out.add(0, point(time, e.getValue()));
            }
            return out;
        });
        r.put("device/trend/datas", req -> {
            long[] window = window(req);
            List<BpServerStub.Record> list = between(valid(req), window[0], window[1]);
            com.google.gson.JsonArray points = new com.google.gson.JsonArray();
            JsonObject latest = null;
            for (Map.Entry<String, List<BpServerStub.Record>> e : buckets(list, bucketPattern(req.str("dimension"))).entrySet()) {
                latest = point(e.getKey(), e.getValue());
                points.add(latest);
            }
            JsonObject line = latest == null ? new JsonObject() : latest.deepCopy();
            line.add("trendDataList", points);
            List<JsonObject> out = new ArrayList<>();
            out.add(line);
            return out;
        });
        r.put("device/trend/data/status", req -> {
            When when = parse(req.str("measuredTime"));
            List<BpServerStub.Record> list = between(valid(req), when.start, "day".equals(req.str("dimension")) && when.parts < 4
                    ? when.end : when.parts >= 4 ? when.start + 3600_000L - 1 : when.end);
            // An hour is answered as the app labels it: "yyyy/MM/dd HH:00-HH:00", the end hour one on.
            String time = when.parts < 4 ? req.str("measuredTime") : BpServerStub.format("yyyy/MM/dd HH:00-", when.start)
                    + String.format(java.util.Locale.ROOT, "%02d:00", Integer.parseInt(BpServerStub.format("HH", when.start)) + 1);
            return list.isEmpty() ? null : point(time, list);
        });
        r.put("device/time/period/data", req -> {
            List<BpServerStub.Record> list = between(valid(req), parse(req.str("beginDate")).start, parse(req.str("endDate")).end);
            return list.isEmpty() ? null : point(req.str("beginDate"), list);
        });
        r.put("device/overview/data", req -> {
            When when = parse(req.str("measuredTime"));
            List<BpServerStub.Record> list = between(valid(req), when.start, when.end);
            JsonObject o = list.isEmpty() ? new JsonObject() : point(req.str("measuredTime"), list);
            int maxHigh = 0;
            int maxLow = 0;
            int minHigh = Integer.MAX_VALUE;
            int minLow = Integer.MAX_VALUE;
            for (BpServerStub.Record each : list) {
                maxHigh = Math.max(maxHigh, each.high);
                maxLow = Math.max(maxLow, each.low);
                minHigh = Math.min(minHigh, each.high);
                minLow = Math.min(minLow, each.low);
            }
            if (!list.isEmpty()) {
                o.addProperty("highMax", String.valueOf(maxHigh));
                o.addProperty("lowMax", String.valueOf(maxLow));
                o.addProperty("highMin", String.valueOf(minHigh));
                o.addProperty("lowMin", String.valueOf(minLow));
            }
            return o;
        });
        BpServerStub.Handler level = req -> levels(between(valid(req), parse(req.str("beginDate")).start, parse(req.str("endDate")).end), true);
        BpServerStub.Handler reportLevel = req -> levels(between(valid(req), parse(req.str("beginDate")).start, parse(req.str("endDate")).end), false);
        r.put("v3/device/level/data", level);
        r.put("v3/device/time/level/data", level);
        r.put("v3/report/get/week/bp/data/distribute", reportLevel);
        r.put("v3/report/get/month/bp/data/distribute", reportLevel);
        r.put("report/get/week/overview", this::report);
        r.put("report/get/month/overview", this::report);
        r.put("device/calendar/data", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (String day : buckets(valid(req), "yyyy/MM/dd").keySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("measuredTime", day);
                out.add(o);
            }
            return out;
        });
        r.put("device/detail/data", req -> {
            BpServerStub.Record record = extraOf(req, req.str("recordKey"));
            JsonObject o = item(record);
            o.addProperty("measuredTime", BpServerStub.format("yyyy/MM/dd HH:mm", record.measuredTime));
            o.addProperty("hearRate", String.valueOf(record.heartRate));
            o.addProperty("statusDesc", BpServerStub.gradeLabel(BpServerStub.grade(record.high, record.low)));
            o.addProperty("measuredStatus", BpServerStub.gradeLabel(BpServerStub.grade(record.high, record.low)));
            o.addProperty("rangeDesc", "");
            return o;
        });
        r.put("device/error/data/list", req -> {
            String cursor = req.str("measuredTime");
            long before = empty(cursor) ? Long.MAX_VALUE : parse(cursor).start;
            int size = empty(req.str("pageSize")) ? 50 : Integer.parseInt(req.str("pageSize"));
            List<JsonObject> out = new ArrayList<>();
            List<BpServerStub.Record> list = all(req);
            for (int i = list.size() - 1; i >= 0 && out.size() < size; i--) {
                BpServerStub.Record each = list.get(i);
                if (each.measuredTimeErrFlag == 1 && "1".equals(each.isInvalid) && each.measuredTime < before) {
                    JsonObject o = item(each);
                    o.addProperty("measuredTime", BpServerStub.format("yyyy-MM-dd HH:mm:ss", each.measuredTime));
                    out.add(o);
                }
            }
            return out;
        });
        r.put("device/error/data/deal", req -> {
            BpServerStub.Record record = extraOf(req, req.str("id"));
            long modified = parse(req.str("modifiedMeasuredTime")).start;
            if ("1".equals(req.str("isBatchEdit"))) {
                // Every wrong-clock reading of this device and measurer moves by the same shift.
                long shift = modified - parse(req.str("originalMeasuredTime")).start;
                for (BpServerStub.Record each : all(req)) {
                    if (each.measuredTimeErrFlag == 1) {
                        each.measuredTime += shift;
                        each.measuredTimeErrFlag = 2;
                    }
                }
            }
            record.measuredTime = modified;
            record.measuredTimeErrFlag = 2;
            return "success";
        });
        r.put("device/error/data/software/version", req -> BpServerStub.format("yyyyMMddHHmmss", server.ownDevice(req).factoryTime));
        r.put("replay/file/urls", req -> {
            BpServerStub.Device d = server.ownDevice(req);
            JsonObject o = new JsonObject();
            String name = "replay_" + d.devSn + "_" + req.str("measuredId");
            boolean held = server.files.containsKey(name + ".bin");
            o.addProperty("audio", held ? server.baseUrl() + "files/" + name + ".bin" : "");
            o.addProperty("json", held ? server.baseUrl() + "files/" + name + ".json" : "");
            o.addProperty("pressure_json", held ? server.baseUrl() + "files/" + name + "_pressure.json" : "");
            return o;
        });
        r.put("third/device/info/autoRefresh", req -> {
            server.ownDevice(req);
            return "success";
        });
        r.put("device/get/know/html/url", req -> server.baseUrl() + "files/know.html");
        BpServerStub.Handler setInvalid = req -> {
            for (BpServerStub.Record each : byIds(req)) {
                each.isInvalid = "0";
            }
            return "success";
        };
        BpServerStub.Handler resetInvalid = req -> {
            for (BpServerStub.Record each : byIds(req)) {
                each.isInvalid = "1";
            }
            return "success";
        };
        BpServerStub.Handler changeOwner = req -> {
            String to = req.str("newMeasurer");
            if (empty(to)) {
                throw new BpServerStub.ApiError(100400, "请选择测量用户");
            }
            for (BpServerStub.Record each : byIds(req)) {
                each.devMeasurer = to;
            }
            return "success";
        };
        r.put("device/data/set/invalid", setInvalid);
        r.put("measurer/share/data/set/invalid", setInvalid);
        r.put("device/data/reset/invalid", resetInvalid);
        r.put("measurer/share/data/reset/invalid", resetInvalid);
        r.put("device/data/change/owner", changeOwner);
        r.put("measurer/share/data/change/owner", changeOwner);
        r.put("dev/blood/pressure/record/extra/getExtraInfo", req -> extraOf(req, req.str("dataId")).extra);
        BpServerStub.Handler saveExtra = req -> {
            saveExtra(req, req.body);
            return "success";
        };
        r.put("dev/blood/pressure/record/extra/createExtra", saveExtra);
        r.put("dev/blood/pressure/record/extra/updateExtra", saveExtra);
        r.put("dev/blood/pressure/record/extra/createExtraBatch", req -> {
            for (JsonElement extra : req.body.getAsJsonArray("list")) {
                saveExtra(req, extra.getAsJsonObject());
            }
            return "success";
        });
        server.files.put("know.html", "<html><body><h1>了解血压</h1><p>正常血压：收缩压低于120mmHg且舒张压低于80mmHg。</p></body></html>"
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Stores a record's status answers (isSelf, medicationTime, measurePosture, moodStatus, intoArchive). */
    private void saveExtra(BpServerStub.Req req, JsonObject extra) {
        BpServerStub.Record record = extraOf(req, extra.get("dataId").getAsString());
        record.extra = extra.deepCopy();
        record.extra.addProperty("id", record.id);
    }

    private BpServerStub.Record extraOf(BpServerStub.Req req, String id) {
        for (BpServerStub.Record each : server.records) {
            BpServerStub.Device d = server.devices.get(each.devSn);
            if (String.valueOf(each.id).equals(id) && d != null && req.member.id.equals(d.ownerId)) {
                return each;
            }
        }
        throw new BpServerStub.ApiError(100400, "记录不存在");
    }
}
