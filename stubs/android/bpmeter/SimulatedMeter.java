/*
 * Stand-in for a blood-pressure meter on the other side of the BLE calls (there is no device
 * here). Which meter is in range, and the readings it holds, come from a JSON file named by the
 * system property "bpmeter.file":
 *   {"sn": "1234567890123456", "name": "Hanvon-BP", "address": "AA:BB:CC:DD:EE:01",
 *    "readings": [{"measurer": 1, "id": 7, "time": "2026-12-14 08:30:00", "type": 1,
 *                  "high": 128, "low": 82, "rate": 71, "badCheck": false}]}
 * Once notifications are on it talks as the app expects: a handshake (8b), a clock request (8c),
 * each reading not yet acknowledged as an 81 frame (records of over 250 hex characters split in
 * two notifications), then "all sent" (8a); it waits for the app's reply to each, asking again
 * every half second.
 */
package bpmeter;

import com.android.hanvonhealthproject.utils.DataParsing;
import com.android.hanvonhealthproject.utils.MyBleCheckCodeUtil;
import com.android.hanvonhealthproject.utils.MyByteUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class SimulatedMeter {

    public static final String FILE_PROPERTY = "bpmeter.file";
    private static final int SPLIT = 250;
    /** Meters by settings file, so that what was acknowledged is remembered between connections. */
    private static final Map<String, SimulatedMeter> METERS = new ConcurrentHashMap<>();

    /** One reading as the settings give it. */
    static class Reading {
        int measurer;
        long id;
        String time;
        int type;
        int high;
        int low;
        int rate;
        boolean badCheck;
    }

    static class Settings {
        String sn;
        String name = "Hanvon-BP";
        String address = "AA:BB:CC:DD:EE:01";
        List<Reading> readings = new ArrayList<>();
    }

    public final String sn;
    public final String name;
    public final String address;
    private List<Reading> mReadings;
    private final Set<Long> mAcknowledged = Collections.synchronizedSet(new HashSet<>());
    private final BlockingQueue<String> mReplies = new LinkedBlockingQueue<>();
    private volatile Consumer<byte[]> mNotifier;
    private Thread mSession;
    /** The clock the app last set, as "yyyyMMddHHmmss". */
    public volatile String clock;

    private SimulatedMeter(Settings settings) {
        sn = settings.sn;
        name = settings.name;
        address = settings.address;
        mReadings = settings.readings;
    }

    /** The meter the settings file describes, or none. */
    public static List<SimulatedMeter> inRange() {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || !Files.exists(Paths.get(file))) {
            return new ArrayList<>();
        }
        Settings settings;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            settings = new Gson().fromJson(reader, Settings.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        SimulatedMeter meter = METERS.computeIfAbsent(file, f -> new SimulatedMeter(settings));
        meter.mReadings = settings.readings;
        List<SimulatedMeter> list = new ArrayList<>();
        list.add(meter);
        return list;
    }

    public static SimulatedMeter at(String address) {
        for (SimulatedMeter meter : inRange()) {
            if (meter.address.equals(address)) {
                return meter;
            }
        }
        return null;
    }

    /** Flags, then manufacturer data whose bytes 11-26 hold the serial as ASCII digits. */
    public byte[] scanRecord() {
        StringBuilder hex = new StringBuilder("020106").append("17ff").append("ffff").append("48564250");
        for (char c : sn.toCharArray()) {
            hex.append(String.format("%02x", (int) c));
        }
        StringBuilder label = new StringBuilder();
        for (char c : name.toCharArray()) {
            label.append(String.format("%02x", (int) c));
        }
        hex.append(String.format("%02x", name.length() + 1)).append("09").append(label);
        return MyByteUtils.hexToByteArray(hex.toString());
    }

    public synchronized void subscribe(Consumer<byte[]> notifier) {
        mNotifier = notifier;
        mReplies.clear();
        if (mSession == null || !mSession.isAlive()) {
            mSession = new Thread(this::talk, "meter-" + sn);
            mSession.setDaemon(true);
            mSession.start();
        }
    }

    /** Ends every meter's session: a process that starts anew holds no connection. */
    public static void unsubscribeAll() {
        for (SimulatedMeter meter : METERS.values()) {
            meter.unsubscribe();
        }
    }

    public void unsubscribe() {
        mNotifier = null;
        if (mSession != null) {
            mSession.interrupt();
        }
    }

    /** A frame the app wrote. */
    public void receive(byte[] data) {
        mReplies.add(MyByteUtils.bytesToHex(data));
    }

    private static String frame(String body) {
        return "ffa5" + body + MyBleCheckCodeUtil.checkCode(body);
    }

    private static String hex4(int value) {
        return String.format("%04x", value);
    }

    private void notifyApp(String hex) {
        Consumer<byte[]> notifier = mNotifier;
        if (notifier != null) {
            notifier.accept(MyByteUtils.hexToByteArray(hex));
        }
    }

    /**
     * Sends the notifications, then waits for a well-formed reply whose body starts with the
     * expected text; sends them again every half second. Returns the reply's body.
     */
    private String exchange(List<String> notifications, String expected) throws InterruptedException {
        while (true) {
            for (String n : notifications) {
                notifyApp(n);
            }
            long until = System.currentTimeMillis() + 500;
            for (String reply; (reply = mReplies.poll(Math.max(1, until - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
                if (reply.startsWith("ffa5") && reply.length() > 6) {
                    String body = reply.substring(4, reply.length() - 2);
                    if (MyBleCheckCodeUtil.checkCode(body).equals(reply.substring(reply.length() - 2)) && body.startsWith(expected)) {
                        return body;
                    }
                }
            }
        }
    }

    private static List<String> one(String notification) {
        List<String> list = new ArrayList<>();
        list.add(notification);
        return list;
    }

    /** The notifications of one reading: an 81 frame, split after 250 hex characters. */
    private static List<String> readingFrames(Reading r, int count, int index) {
        byte[] samples = new byte[r.type == 1 ? 100 : 0];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (byte) (128 + (r.high - r.low) * Math.sin(i * Math.PI / 10) / 2);
        }
        int[] values = {r.high, r.low, r.rate};
        String record = DataParsing.encode(r.type, r.measurer, r.id, r.time.replaceAll("\\D", ""),
                r.type == 1 ? values : new int[]{0, 0, 0}, r.type == 0 ? values : new int[]{0, 0, 0}, samples);
        if (r.badCheck) {
            record = record.substring(0, record.length() - 2) + (record.endsWith("00") ? "01" : "00");
        }
        String whole = "ffa581" + hex4(record.length() / 2) + hex4(count) + hex4(index) + "0101" + record;
        List<String> parts = new ArrayList<>();
        if (whole.length() > SPLIT) {
            parts.add(whole.substring(0, SPLIT));
            parts.add(whole.substring(SPLIT));
        } else {
            parts.add(whole);
        }
        return parts;
    }

    private void talk() {
        try {
            exchange(one(frame("8b00000000")), "018b");
            clock = exchange(one(frame("8c00000000")), "018c").substring(4);
            List<Reading> pending = new ArrayList<>();
            for (Reading r : mReadings) {
                if (!mAcknowledged.contains(r.id)) {
                    pending.add(r);
                }
            }
            for (int i = 0; i < pending.size(); i++) {
                Reading r = pending.get(i);
                exchange(readingFrames(r, pending.size(), i + 1), "0181" + hex4(pending.size()) + hex4(i + 1));
                mAcknowledged.add(r.id);
            }
            exchange(one(frame("8a00000000")), "018a");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
