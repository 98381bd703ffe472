/*
 * Stand-in for the blood-pressure meter's cloud server: a small JDK HttpServer on 127.0.0.1 with
 * an in-memory store, answering {status, msg, result} the way the app reads it. It is not the real
 * server; it keeps just enough state for the app's jobs to run against it.
 */
package bpserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BpServerStub {

    /** The code every screen reads as "log in again". */
    public static final int TOKEN_INVALID = 100402;
    private static final String API = "/bpmeterapp/api/";
    private static final String BLUETOOTH_UPLOAD = "/bpmeterbluetooth/api/send/dev/data";

    /** A failed request: its status and message go into the envelope. */
    public static class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** What a handler sees of a request. */
    public static class Req {
        public final JsonObject body;
        public final Member member;
        /** The parts of a multipart request by name: a file's name and bytes, or a field's text. */
        public final Map<String, List<Part>> parts;
        /** The exchange itself, for the routes that read its method, path or headers. */
        public final HttpExchange exchange;

        Req(JsonObject body, Member member, Map<String, List<Part>> parts, HttpExchange exchange) {
            this.body = body;
            this.member = member;
            this.parts = parts;
            this.exchange = exchange;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** One part of a multipart request. */
    public static class Part {
        public final String fileName;
        public final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    /** A member account; the password is kept as the upper-case SM3 hex the app sends. */
    public static class Member {
        public String id;
        public String username;
        public transient String passwordHash;
        public String nickname;
        public String avatarUrl = "";
        public String sex = "";
        public String age = "";
        public String height = "";
        public String weight = "";
        public String province = "";
        public String city = "";
        public String address = "";
        public String isFirst = "1";
        public String isJoinRenmin = "0";
        public String isHasDev = "0";
        public String devType = "";
        public String token;
    }

    /** A meter; ownerId is the member it is bound to. */
    public static class Device {
        public String devSn;
        public String devName = "";
        public int devType;
        public String imgUrl = "";
        public String macAddr = "";
        public String netMode = "";
        public transient String ownerId;
        public transient String nbUploadStatus = "1";
        public transient long bindOrder;

        /** The member it is bound to; null once unbound. */
        public String ownerId() {
            return ownerId;
        }
        /** When the meter left the factory: corrected reading times may not lie before it. */
        public transient long factoryTime = System.currentTimeMillis() - 365L * 24 * 3600 * 1000;
        /** "1" once the meter has reported that it joined a Wi-Fi network, else "0". */
        public transient volatile String netStatus = "0";
    }

    /** A measurer (user 1, 2 or 3) of a device. */
    public static class Measurer {
        public String id;
        public String devSn;
        public String devMeasurer;
        public String nickname;
        public String sex = "1";
        public String age = "";
        public String height = "";
        public String weight = "";
        public String avatarUrl = "";
        public String genderImgId = "";
        public String genderImgUrl = "";
        public String medicalHistoryDesc = "";
        public String useMedicineDesc = "";
        public String ttrHigh = "135";
        public String ttrLow = "85";
    }

    /** A blood-pressure reading of a measurer. */
    public static class Record {
        public int id;
        public String devSn;
        public String devMeasurer;
        public long measuredTime;
        public int high;
        public int low;
        public int heartRate;
        public String isInvalid = "1";
        public int measuredTimeErrFlag;
        /** "1" when the meter found an irregular rhythm or atrial fibrillation; the BLE record carries neither. */
        public String ifArrhythmia = "0";
        public String atrialFibrillationFlag = "0";
        public long measuredId;
        /** The status answers (extra) of the record, once given. */
        public JsonObject extra;
        /** True when the meter sent its Korotkoff-sound recording (served as replay files). */
        public boolean replay;
    }

    /**
     * Keeps the Korotkoff-sound recording a meter sent for a reading: the sound (16-bit PCM), the
     * analysis JSON (wav_fs, wav_peak, …) and the pressure JSON, served as the replay files.
     */
    public void addReplay(Record record, byte[] audio, byte[] json, byte[] pressureJson) {
        String name = "replay_" + record.devSn + "_" + record.measuredId;
        files.put(name + ".bin", audio);
        files.put(name + ".json", json);
        files.put(name + "_pressure.json", pressureJson);
        record.replay = true;
    }

    private final Gson gson = new GsonBuilder().create();
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final List<Measurer> measurers = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<Record> records = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger recordIds = new java.util.concurrent.atomic.AtomicInteger();
    /** The newest app release: its version code and the file it is served as. */
    private String releaseVersion = "1";
    private String releaseFile = "app.apk";
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Regions by dataFlag ("1" home, "2" abroad): province → city → areas. */
    private Map<String, Map<String, Map<String, List<String>>>> regions = new LinkedHashMap<>();
    /** The reminders of this phone's member. */
    public List<JsonObject> notices(String phone) {
        return notices.getOrDefault(memberFor(phone).id, new java.util.ArrayList<>());
    }

    /** The gender-image catalogue by sex: id and age-group tip of each picture. */
    private Map<String, List<Map<String, String>>> genderImages = new LinkedHashMap<>();

    /** The chat's suggested questions and its feedback types ({id, name}). */
    List<String> chatQuestions = new java.util.ArrayList<>();
    List<Map<String, String>> chatFeedbackTypes = new java.util.ArrayList<>();
    private final ModelRoutes model = new ModelRoutes(this);

    /** Drug names by type. */
    private Map<String, List<String>> medicines = new LinkedHashMap<>();
    /** Reminders and drugs by member id, each a JSON object as the app reads it. */
    final Map<String, List<JsonObject>> notices = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> drugs = new ConcurrentHashMap<>();
    /** Feedback as sent: member id, text, contact and the names of the stored images. */
    public final List<Map<String, Object>> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Routes whose path ends in parameters, by the path before them. */
    final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    final Map<String, Handler> authRoutes = new LinkedHashMap<>();
    final Map<String, Member> members = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Pending SMS codes by phone: the code and when it expires. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer server;
    private final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();

    public BpServerStub() {
        routes.put("member/account/pwd/login", this::loginPwd);
        routes.put("member/get/verify/code/new", this::sendCode);
        routes.put("member/verify/code/new/login", req -> session(joined(req, memberFor(checkCode(req, true)))));
        routes.put("member/verify/code/login", req -> session(memberFor(checkCode(req, true))).get("token").getAsString());
        routes.put("member/one/click/login", this::clickLogin);
        routes.put("member/account/verify", req -> {
            checkCode(req, false);
            return "success";
        });
        routes.put("member/set/account/pwd", this::setPwd);
        authRoutes.put("member/edit/info", this::editInfo);
        authRoutes.put("region/province/list", req -> names(region(req).keySet()));
        authRoutes.put("region/city/list", req -> names(province(req).keySet()));
        authRoutes.put("region/area/list", req -> {
            List<String> areas = province(req).get(req.str("cityName"));
            if (areas == null) {
                throw new ApiError(100400, "没有这个城市");
            }
            return names(areas);
        });
        authRoutes.put("member/common/use/city/list", req -> new java.util.ArrayList<>());
        authRoutes.put("member/edit/avatar", req -> {
            Part file = onePart(req, "avatarFile");
            String name = "avatar_" + req.member.id + "_" + ids.incrementAndGet() + ".jpg";
            files.put(name, file.data);
            req.member.avatarUrl = baseUrl() + "files/" + name;
            return req.member.avatarUrl;
        });
        authRoutes.put("feedback/upload", req -> {
            String desc = onePart(req, "detailDesc").text();
            if (desc.trim().isEmpty()) {
                throw new ApiError(100400, "请描述您的建议或问题");
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("memberId", req.member.id);
            entry.put("detailDesc", desc);
            entry.put("phone", req.parts.containsKey("phone") ? onePart(req, "phone").text() : "");
            List<String> images = new java.util.ArrayList<>();
            for (Part image : req.parts.getOrDefault("multipartFiles", new java.util.ArrayList<>())) {
                String name = "feedback_" + ids.incrementAndGet() + "_" + image.fileName;
                files.put(name, image.data);
                images.add(name);
            }
            entry.put("files", images);
            feedback.add(entry);
            return "success";
        });
        authRoutes.put("member/join/renmin/plan", req -> {
            req.member.isJoinRenmin = "1".equals(req.str("isJoinRenmin")) ? "1" : "0";
            return "success";
        });
        authRoutes.put("member/get/measure/notice/list", req -> notices.getOrDefault(req.member.id, new java.util.ArrayList<>()));
        authRoutes.put("member/deal/measure/notice", req -> {
            List<JsonObject> list = notices.computeIfAbsent(req.member.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            JsonObject notice = find(list, req.str("recordKey"));
            if (notice == null) {
                notice = new JsonObject();
                notice.addProperty("id", String.valueOf(ids.incrementAndGet()));
                list.add(notice);
            }
            for (String key : new String[]{"measuredTime", "remark", "repeatRate", "status", "timestamp"}) {
                if (req.str(key) != null) {
                    notice.addProperty(key, req.str(key));
                }
            }
            if (!notice.has("status")) {
                notice.addProperty("status", "1");
            }
            return "success";
        });
        authRoutes.put("member/delete/measure/notice", req -> {
            List<JsonObject> list = notices.getOrDefault(req.member.id, new java.util.ArrayList<>());
            JsonObject notice = find(list, req.str("recordKey"));
            if (notice == null) {
                throw new ApiError(100400, "提醒不存在");
            }
            list.remove(notice);
            return "success";
        });
        authRoutes.put("medicine/type/list", req -> new java.util.ArrayList<>(medicines.keySet()));
        authRoutes.put("medicine/list", req -> medicines.getOrDefault(req.str("medicineType"), new java.util.ArrayList<>()));
        authRoutes.put("member/update/medicine/info", req -> {
            List<JsonObject> list = drugs.computeIfAbsent(req.member.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            JsonObject drug = find(list, req.str("id"));
            if (drug == null) {
                drug = new JsonObject();
                drug.addProperty("id", String.valueOf(ids.incrementAndGet()));
                drug.addProperty("memberId", req.member.id);
                list.add(drug);
            }
            for (String key : new String[]{"medicineName", "medicineType", "times", "dosage", "beginTime", "endTime"}) {
                if (req.str(key) != null) {
                    drug.addProperty(key, req.str(key));
                }
            }
            return "success";
        });
        authRoutes.put("member/get/medicine/info/list", req -> {
            // "1": drugs still taken (their last day is today or later); "0": the past ones.
            String today = format("yyyy-MM-dd", System.currentTimeMillis());
            boolean current = !"0".equals(req.str("status"));
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject drug : drugs.getOrDefault(req.member.id, new java.util.ArrayList<>())) {
                if (current == (drug.get("endTime").getAsString().substring(0, 10).compareTo(today) >= 0)) {
                    list.add(drug);
                }
            }
            return list;
        });
        authRoutes.put("v3/device/binding", req -> {
            String sn = req.str("devSn");
            if (sn == null || sn.isEmpty()) {
                throw new ApiError(100400, "缺少设备序列号");
            }
            Device d = devices.get(sn);
            if (d != null && d.ownerId != null) {
                throw d.ownerId.equals(req.member.id) ? new ApiError(100410, "设备已绑定")
                        : new ApiError(100405, "设备已被其他账号绑定");
            }
            Device bound = bindDevice(req.member.username, sn, req.str("devName") == null ? "" : req.str("devName"), 1);
            bound.macAddr = req.str("macAddr") == null ? "" : req.str("macAddr");
            return "绑定成功";
        });
        authRoutes.put(BLUETOOTH_UPLOAD, this::bluetoothUpload);
        authRoutes.put("measurer/info", req -> measurerOf(req));
        authRoutes.put("measurer/edit/info", req -> {
            Measurer m = measurerOf(req);
            for (String key : new String[]{"nickname", "sex", "age", "height", "weight", "genderImgId", "medicalHistoryDesc", "useMedicineDesc"}) {
                if (req.str(key) != null) {
                    try {
                        Measurer.class.getField(key).set(m, req.str(key));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            if (req.str("genderImgId") != null) {
                m.genderImgUrl = baseUrl() + "files/gender_" + req.str("genderImgId") + ".png";
            }
            return "修改成功";
        });
        authRoutes.put("measurer/targetTTRValue", req -> {
            Measurer m = measurerOf(req);
            int high = Integer.parseInt(req.str("ttrHigh"));
            int low = Integer.parseInt(req.str("ttrLow"));
            if (high <= low) {
                throw new ApiError(100400, "目标收缩压必须大于舒张压");
            }
            m.ttrHigh = String.valueOf(high);
            m.ttrLow = String.valueOf(low);
            return "设置成功";
        });
        authRoutes.put("measurer/gender/images", req -> {
            List<JsonObject> list = new java.util.ArrayList<>();
            for (Map.Entry<String, List<Map<String, String>>> sex : genderImages.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("sex", Integer.parseInt(sex.getKey()));
                com.google.gson.JsonArray images = new com.google.gson.JsonArray();
                for (Map<String, String> image : sex.getValue()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", image.get("id"));
                    o.addProperty("sex", Integer.parseInt(sex.getKey()));
                    o.addProperty("tip", image.get("tip"));
                    o.addProperty("imageUrl", baseUrl() + "files/gender_" + image.get("id") + ".png");
                    o.addProperty("smallImageUrl", baseUrl() + "files/gender_" + image.get("id") + ".png");
                    images.add(o);
                }
                group.add("images", images);
                list.add(group);
            }
            return list;
        });
        authRoutes.put("device/bind/list", req -> {
            List<Device> own = new java.util.ArrayList<>();
            for (Device d : devices.values()) {
                if (req.member.id.equals(d.ownerId)) {
                    own.add(d);
                }
            }
            own.sort(java.util.Comparator.comparingLong(d -> d.bindOrder));
            return own;
        });
        authRoutes.put("device/edit/name", req -> {
            ownDevice(req).devName = req.str("devName");
            return "修改成功";
        });
        authRoutes.put("device/unbind", req -> {
            ownDevice(req).ownerId = null;
            return "解绑成功";
        });
        authRoutes.put("measurer/list", req -> measurersOf(ownDevice(req).devSn));
        authRoutes.put("v3/device/latest/data/list", req -> latestReadings(ownDevice(req)));
        authRoutes.put("device/nb/upload/status", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("nbUploadStatus", ownDevice(req).nbUploadStatus);
            return o;
        });
        authRoutes.put("device/error/data/exists", req -> {
            Device d = ownDevice(req);
            for (Record r : records) {
                if (r.devSn.equals(d.devSn) && r.measuredTimeErrFlag == 1
                        && (req.str("devMeasurer") == null || req.str("devMeasurer").equals(r.devMeasurer))) {
                    return true;
                }
            }
            return false;
        });
        authRoutes.put("device/clear/net/status", req -> {
            ownDevice(req).netStatus = "0";
            return new JsonObject();
        });
        authRoutes.put("device/net/status", req -> ownDevice(req).netStatus);
        authRoutes.put("software/upgrade/get/info", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("productId", req.str("productId"));
            o.addProperty("version", releaseVersion);
            o.addProperty("fileUrl", baseUrl() + "files/" + releaseFile);
            return o;
        });
        authRoutes.put("member/get/info", req -> info(req.member));
        new RecordRoutes(this).register();
        model.register();
        authRoutes.put("member/logout", req -> {
            tokens.values().removeIf(id -> id.equals(req.member.id));
            return new JsonObject();
        });
    }

    /** Registers a member; passwordHash is the upper-case hex SM3 digest of the password. */
    public Member addMember(String phone, String passwordHash, String nickname) {
        Member m = new Member();
        m.id = String.valueOf(ids.incrementAndGet());
        m.username = phone;
        m.passwordHash = passwordHash;
        m.nickname = nickname;
        members.put(phone, m);
        return m;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (id != null && id.equals(o.get("id").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The measurer the request names (measurerId, or devSn with devMeasurer/measurer), on a device the caller owns. */
    private Measurer measurerOf(Req req) {
        String id = req.str("measurerId") != null ? req.str("measurerId") : req.str("id");
        String no = req.str("devMeasurer") != null ? req.str("devMeasurer") : req.str("measurer");
        for (Measurer m : measurers) {
            Device d = devices.get(m.devSn);
            boolean owned = d != null && req.member.id.equals(d.ownerId);
            if (owned && (m.id.equals(id) || (id == null && m.devSn.equals(req.str("devSn")) && m.devMeasurer.equals(no)))) {
                return m;
            }
        }
        throw new ApiError(100400, "测量用户不存在");
    }

    /** Loads the gender-image catalogue: {sex: [{id, tip}]}; each picture is drawn and served as files/gender_ID.png. */
    public void seedGenderImages(Reader reader) {
        genderImages = gson.fromJson(reader, new TypeToken<Map<String, List<Map<String, String>>>>() {
        }.getType());
        for (List<Map<String, String>> images : genderImages.values()) {
            for (Map<String, String> image : images) {
                files.put("gender_" + image.get("id") + ".png", picture(image.get("id").hashCode()));
            }
        }
    }

    /** A small PNG of one colour. */
    private static byte[] picture(int seed) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x40 + (seed & 0x7f), 0x40 + ((seed >> 7) & 0x7f), 0x40 + ((seed >> 14) & 0x7f)));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Loads the chat's suggestions and feedback types: {questions: [...], feedbackTypes: [{id, name}]}. */
    public void seedChat(Reader reader) {
        JsonObject chat = JsonParser.parseReader(reader).getAsJsonObject();
        chatQuestions = gson.fromJson(chat.get("questions"), new TypeToken<List<String>>() {
        }.getType());
        chatFeedbackTypes = gson.fromJson(chat.get("feedbackTypes"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    /** The questions asked in the chat, each with its answer and any feedback. */
    public List<JsonObject> chatQuestions() {
        return model.questions();
    }

    /** Loads the drug names: {type: [names]}. */
    public void seedMedicines(Reader reader) {
        medicines = gson.fromJson(reader, new TypeToken<Map<String, List<String>>>() {
        }.getType());
    }

    /** Loads the regions: {dataFlag: {province: {city: [areas]}}}. */
    public void seedRegions(Reader reader) {
        regions = gson.fromJson(reader, new TypeToken<Map<String, Map<String, Map<String, List<String>>>>>() {
        }.getType());
    }

    private Map<String, Map<String, List<String>>> region(Req req) {
        return regions.getOrDefault(req.str("dataFlag") == null ? "1" : req.str("dataFlag"), new LinkedHashMap<>());
    }

    private Map<String, List<String>> province(Req req) {
        Map<String, List<String>> cities = region(req).get(req.str("provinceName"));
        if (cities == null) {
            throw new ApiError(100400, "没有这个省份");
        }
        return cities;
    }

    private List<JsonObject> names(java.util.Collection<String> names) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (String name : names) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(list.size() + 1));
            o.addProperty("name", name);
            list.add(o);
        }
        return list;
    }

    private static Part onePart(Req req, String name) {
        List<Part> list = req.parts.get(name);
        if (list == null || list.isEmpty()) {
            throw new ApiError(100400, "缺少" + name);
        }
        return list.get(0);
    }

    /** Loads members from a JSON file: [{"username", "passwordHash", "nickname"}]. */
    public void seed(Reader reader) {
        List<Map<String, String>> list = gson.fromJson(reader, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        for (Map<String, String> m : list) {
            addMember(m.get("username"), m.get("passwordHash"), m.get("nickname"));
        }
    }

    private Object loginPwd(Req req) {
        String phone = req.str("username");
        Member m = phone == null ? null : members.get(phone);
        if (m == null) {
            throw new ApiError(100401, "该手机号未注册");
        }
        if (m.passwordHash == null || !m.passwordHash.equals(req.str("password"))) {
            throw new ApiError(100403, "账号或密码错误");
        }
        return session(joined(req, m));
    }

    /** Takes the study consent a login sends, where it sends one. */
    private static Member joined(Req req, Member m) {
        if (req.str("isJoinRenmin") != null) {
            m.isJoinRenmin = req.str("isJoinRenmin");
        }
        return m;
    }

    private static String first(Req req, String... keys) {
        for (String key : keys) {
            if (req.str(key) != null) {
                return req.str(key);
            }
        }
        return null;
    }

    private static String phoneOf(Req req) {
        String phone = first(req, "username", "phone", "mobile");
        if (phone == null || phone.isEmpty()) {
            throw new ApiError(100400, "请输入手机号");
        }
        return phone;
    }

    /** Issues a 6-digit code for the phone. No SMS exists here: the code goes to the log. */
    private Object sendCode(Req req) {
        String phone = phoneOf(req);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return "success";
    }

    /** A session for this phone's member, as a login would open it; returns the token. */
    public String sessionFor(String phone) {
        return session(memberFor(phone)).get("token").getAsString();
    }

    /** A member's stored profile as getInfo returns it. */
    public Member member(String phone) {
        return members.get(phone);
    }

    /** The code last sent to this phone, as a tester reads it off the log. */
    public String lastCode(String phone) {
        String[] pending = codes.get(phone);
        return pending == null ? null : pending[0];
    }

    /** Checks the request's code against the pending one; a used code is gone. Returns the phone. */
    private String checkCode(Req req, boolean use) {
        String phone = phoneOf(req);
        String code = first(req, "code", "verifyCode");
        String[] pending = codes.get(phone);
        if (pending == null || Long.parseLong(pending[1]) < System.currentTimeMillis()) {
            throw new ApiError(100407, "验证码已失效，请重新获取");
        }
        if (!pending[0].equals(code)) {
            throw new ApiError(100408, "验证码错误");
        }
        if (use) {
            codes.remove(phone);
        }
        return phone;
    }

    /** The member of this phone, registered on its first login. */
    private Member memberFor(String phone) {
        Member m = members.get(phone);
        return m != null ? m : addMember(phone, null, "");
    }

    private JsonObject session(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        JsonObject result = info(m);
        result.addProperty("token", token);
        return result;
    }

    /** The verify service's token names the SIM's number after "umverify:". */
    private Object clickLogin(Req req) {
        String token = req.str("token");
        if (token == null || !token.startsWith("umverify:") || token.length() == "umverify:".length()) {
            throw new ApiError(100406, "一键登录失败，请使用其他方式登录");
        }
        return session(memberFor(token.substring("umverify:".length())));
    }

    private Object setPwd(Req req) {
        String phone = checkCode(req, true);
        String password = req.str("password");
        if (password == null || password.isEmpty()) {
            throw new ApiError(100400, "请输入密码");
        }
        memberFor(phone).passwordHash = password;
        return "success";
    }

    /** Stores the fields sent; absent ones stay as they are. */
    private Object editInfo(Req req) {
        Member m = req.member;
        for (String key : new String[]{"nickname", "sex", "age", "height", "weight", "province", "city", "address", "isFirst"}) {
            String value = req.str(key);
            if (value != null) {
                try {
                    Member.class.getField(key).set(m, value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return "修改成功";
    }

    private JsonObject info(Member m) {
        for (Device d : devices.values()) {
            if (m.id.equals(d.ownerId)) {
                m.isHasDev = "1";
                m.devType = String.valueOf(d.devType);
                return gson.toJsonTree(m).getAsJsonObject();
            }
        }
        m.isHasDev = "0";
        m.devType = "";
        return gson.toJsonTree(m).getAsJsonObject();
    }

    /** The device the request names, if the caller owns it. */
    Device ownDevice(Req req) {
        String sn = req.str("devSn") != null ? req.str("devSn") : req.str("devSN");
        Device d = sn == null ? null : devices.get(sn);
        if (d == null || !req.member.id.equals(d.ownerId)) {
            throw new ApiError(100409, "设备不存在或未绑定");
        }
        return d;
    }

    private List<Measurer> measurersOf(String devSn) {
        List<Measurer> list = new java.util.ArrayList<>();
        for (Measurer m : measurers) {
            if (m.devSn.equals(devSn)) {
                list.add(m);
            }
        }
        list.sort(java.util.Comparator.comparing(m -> m.devMeasurer));
        return list;
    }

    /** Binds a device to the member of this phone and creates its measurers 1 and 2. */
    public Device bindDevice(String phone, String devSn, String devName, int devType) {
        Device d = devices.computeIfAbsent(devSn, sn -> {
            Device n = new Device();
            n.devSn = sn;
            return n;
        });
        d.ownerId = memberFor(phone).id;
        d.bindOrder = ids.incrementAndGet();
        d.devName = devName;
        d.devType = devType;
        if (measurersOf(devSn).isEmpty()) {
            for (String no : new String[]{"1", "2"}) {
                Measurer m = new Measurer();
                m.id = String.valueOf(ids.incrementAndGet());
                m.devSn = devSn;
                m.devMeasurer = no;
                m.nickname = "用户" + no;
                measurers.add(m);
            }
        }
        return d;
    }

    /** Stores a reading as the meter would upload it; measuredTime in ms. */
    public Record addRecord(String devSn, String devMeasurer, long measuredTime, int high, int low, int heartRate) {
        Record r = new Record();
        r.id = recordIds.incrementAndGet();
        r.devSn = devSn;
        r.devMeasurer = devMeasurer;
        r.measuredTime = measuredTime;
        r.high = high;
        r.low = low;
        r.heartRate = heartRate;
        Device d = devices.get(devSn);
        // A reading dated before the meter left the factory has a wrong clock time.
        r.measuredTimeErrFlag = d != null && measuredTime < d.factoryTime ? 1 : 0;
        records.add(r);
        return r;
    }

    /**
     * Readings a meter sent through the app: each element of datas is a record after the frame
     * header, read with the app's own DataParsing; a record it refuses is dropped, and a record
     * already stored (same serial, measurer and id) is not stored twice.
     */
    private Object bluetoothUpload(Req req) {
        Device d = ownDevice(req);
        for (JsonElement element : req.body.getAsJsonArray("datas")) {
            com.android.hanvonhealthproject.utils.DataParsing parsing = new com.android.hanvonhealthproject.utils.DataParsing(
                    new com.android.hanvonhealthproject.utils.CloudConfiguration(), d.devSn);
            parsing.data = element.getAsString().toUpperCase();
            parsing.dataLen = parsing.data.length();
            try {
                int type = Integer.parseInt(parsing.getMeasuredType());
                if (type != 0 && type != 1) {
                    continue;
                }
                parsing.parseAPackgeData(type);
            } catch (RuntimeException e) {
                System.out.println("[stub server] refused record: " + e.getMessage());
                continue;
            }
            com.android.hanvonhealthproject.utils.DataParsing.NewData n = parsing.newData;
            boolean korotkoff = n.getMeasuredType() == 1;
            int high = Integer.parseInt(korotkoff ? n.getKorotHigh() : n.getOscilloHigh());
            int low = Integer.parseInt(korotkoff ? n.getKorotLow() : n.getOscilloLow());
            int rate = Integer.parseInt(korotkoff ? n.getKorotRate() : n.getOscilloRate());
            boolean known = false;
            for (Record r : records) {
                known |= r.devSn.equals(d.devSn) && r.devMeasurer.equals(n.getMeasurer()) && String.valueOf(r.measuredId).equals(n.getMeasuredId());
            }
            if (!known) {
                long time;
                try {
                    time = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss", java.util.Locale.CHINA).parse(n.getMeasuredTime()).getTime();
                } catch (java.text.ParseException e) {
                    continue;
                }
                addRecord(d.devSn, n.getMeasurer(), time, high, low, rate).measuredId = Long.parseLong(n.getMeasuredId());
            }
        }
        return "success";
    }

    /** Makes this the newest release, served at files/name. */
    public void setRelease(String version, String name, byte[] apk) {
        releaseVersion = version;
        releaseFile = name;
        files.put(name, apk);
    }

    /** The grade of a reading: 3, 2, 1 (hypertension grades), 11 high-normal, 10 normal, 9 low. */
    static int grade(int high, int low) {
        if (high >= 180 || low >= 110) {
            return 3;
        } else if (high >= 160 || low >= 100) {
            return 2;
        } else if (high >= 140 || low >= 90) {
            return 1;
        } else if (high >= 90 && low >= 60) {
            return high >= 120 || low >= 80 ? 11 : 10;
        }
        return 9;
    }

    static String gradeLabel(int grade) {
        switch (grade) {
            case 1: return "一级";
            case 2: return "二级";
            case 3: return "三级";
            case 9: return "偏低";
            case 11: return "正常高值";
            default: return "正常";
        }
    }

    static String format(String pattern, long time) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(new java.util.Date(time));
    }

    /** The heart-rhythm flags of a reading: the pulse above 100 or below 60, and the meter's own findings. */
    static void rhythm(JsonObject o, Record r) {
        o.addProperty("ifTachycardia", r.heartRate > 100 ? "1" : "0");
        o.addProperty("ifBradycardia", r.heartRate < 60 ? "1" : "0");
        o.addProperty("ifArrhythmia", r.ifArrhythmia);
        o.addProperty("atrialFibrillationFlag", r.atrialFibrillationFlag);
    }

    /** The newest valid reading of each measurer of the device, with the measurer's profile. */
    private List<JsonObject> latestReadings(Device d) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (Measurer m : measurersOf(d.devSn)) {
            Record latest = null;
            for (Record r : records) {
                if (r.devSn.equals(d.devSn) && r.devMeasurer.equals(m.devMeasurer) && "1".equals(r.isInvalid)
                        && r.measuredTimeErrFlag != 1 && (latest == null || r.measuredTime > latest.measuredTime)) {
                    latest = r;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("devSn", d.devSn);
            o.addProperty("devMeasurer", m.devMeasurer);
            o.addProperty("measurerId", Integer.parseInt(m.id));
            o.addProperty("nickname", m.nickname);
            o.addProperty("sex", m.sex);
            o.addProperty("age", m.age);
            o.addProperty("genderImgUrl", m.genderImgUrl);
            if (latest != null) {
                int grade = grade(latest.high, latest.low);
                o.addProperty("highVal", String.valueOf(latest.high));
                o.addProperty("lowVal", String.valueOf(latest.low));
                o.addProperty("heartRate", String.valueOf(latest.heartRate));
                o.addProperty("measuredTime", format("yyyy/MM/dd HH:mm", latest.measuredTime));
                o.addProperty("status", grade);
                o.addProperty("measuredStatus", gradeLabel(grade));
                rhythm(o, latest);
            } else {
                o.addProperty("status", -1);
            }
            list.add(o);
        }
        return list;
    }

    Member memberOf(String token) {
        String id = token == null ? null : tokens.get(token);
        if (id == null) {
            return null;
        }
        for (Member m : members.values()) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** How many requests reached the server. */
    public int requestCount() {
        return requests.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && files.containsKey(path.substring("/files/".length()))) {
                byte[] bytes = files.get(path.substring("/files/".length()));
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            String name = path.startsWith(API) ? path.substring(API.length()) : path;
            Handler open = routes.get(name);
            for (Map.Entry<String, Handler> prefix : prefixRoutes.entrySet()) {
                if (open == null && name.startsWith(prefix.getKey())) {
                    open = prefix.getValue();
                }
            }
            Handler auth = authRoutes.get(name);
            if (open == null && auth == null) {
                System.out.println("[stub server] no route for " + path);
                send(ex, 404, "{\"status\":404,\"msg\":\"no such path\"}");
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, List<Part>> parts = new LinkedHashMap<>();
            JsonObject body = new JsonObject();
            if (type != null && type.startsWith("multipart/")) {
                parts = multipart(raw, type.substring(type.indexOf("boundary=") + "boundary=".length()));
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                if (parsed.isJsonArray()) {
                    // A list body is handed on as {"list": [...]}.
                    body.add("list", parsed);
                } else {
                    body = parsed.getAsJsonObject();
                }
            }
            Member member = memberOf(ex.getRequestHeaders().getFirst("token"));
            JsonObject envelope = new JsonObject();
            try {
                if (auth != null && member == null) {
                    throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
                }
                Object result = (auth != null ? auth : open).handle(new Req(body, member, parts, ex));
                envelope.addProperty("status", 0);
                envelope.addProperty("msg", "success");
                envelope.add("result", gson.toJsonTree(result));
            } catch (ApiError e) {
                envelope.addProperty("status", e.status);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("result", null);
            }
            send(ex, 200, gson.toJson(envelope));
        } catch (RuntimeException e) {
            send(ex, 500, "{\"status\":500,\"msg\":\"" + e + "\"}");
        }
    }

    /** Splits a multipart/form-data body at its boundary into named parts. */
    static Map<String, List<Part>> multipart(byte[] raw, String boundary) {
        Map<String, List<Part>> parts = new LinkedHashMap<>();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = chunk.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String content = chunk.substring(headerEnd + 4, chunk.length() - 2);
            parts.computeIfAbsent(name.group(1), k -> new java.util.ArrayList<>())
                    .add(new Part(file.find() ? file.group(1) : null, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs on its own: the port is the first argument or -Dstub.port (0 = a free port). */
    public static void main(String[] args) throws IOException {
        BpServerStub stub = new BpServerStub();
        String seed = System.getProperty("stub.seed", "stubs/server/seed/members.json");
        if (Files.exists(Paths.get(seed))) {
            try (Reader r = Files.newBufferedReader(Paths.get(seed), StandardCharsets.UTF_8)) {
                stub.seed(r);
            }
        }
        String images = System.getProperty("stub.genderImages", "stubs/server/seed/gender-images.json");
        if (Files.exists(Paths.get(images))) {
            try (Reader r = Files.newBufferedReader(Paths.get(images), StandardCharsets.UTF_8)) {
                stub.seedGenderImages(r);
            }
        }
        String chat = System.getProperty("stub.chat", "stubs/server/seed/chat.json");
        if (Files.exists(Paths.get(chat))) {
            try (Reader r = Files.newBufferedReader(Paths.get(chat), StandardCharsets.UTF_8)) {
                stub.seedChat(r);
            }
        }
        String medicines = System.getProperty("stub.medicines", "stubs/server/seed/medicines.json");
        if (Files.exists(Paths.get(medicines))) {
            try (Reader r = Files.newBufferedReader(Paths.get(medicines), StandardCharsets.UTF_8)) {
                stub.seedMedicines(r);
            }
        }
        String regions = System.getProperty("stub.regions", "stubs/server/seed/regions.json");
        if (Files.exists(Paths.get(regions))) {
            try (Reader r = Files.newBufferedReader(Paths.get(regions), StandardCharsets.UTF_8)) {
                stub.seedRegions(r);
            }
        }
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "0"));
        System.out.println("stub server at " + stub.start(port));
    }
}
