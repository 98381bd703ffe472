/*
 * Stand-in for a networked blood-pressure meter in its Wi-Fi set-up mode: it listens on a local TCP
 * port for the app's set-up frame (FA00, length, 01, SSID length, SSID, 02, password length,
 * password, check code), checks the frame, answers, and once the frame is good reports itself as
 * online to the stand-in server, as the real meter does after joining the network.
 */
package bpserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class WifiMeterStub {

    private final BpServerStub server;
    private final String devSn;
    private ServerSocket socket;
    /** The network name and password of the last good frame. */
    public volatile String ssid;
    public volatile String password;

    public WifiMeterStub(BpServerStub server, String devSn) {
        this.server = server;
        this.devSn = devSn;
    }

    /** Listens on 127.0.0.1; returns the port. */
    public int start() throws IOException {
        socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    String frame = read(client.getInputStream());
                    boolean good = accept(frame);
                    client.getOutputStream().write((good ? "OK" : "ERROR").getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return;
                }
            }
        }, "wifi-meter");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n = in.read(buffer);
        while (n > 0) {
            out.write(buffer, 0, n);
            n = in.available() > 0 ? in.read(buffer) : -1;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Parses and checks a frame; on success stores the network and marks the device online. */
    boolean accept(String frame) {
        try {
            byte[] bytes = frame.getBytes(StandardCharsets.UTF_8);
            if (!frame.startsWith("FA00")) {
                return false;
            }
            int at = 6;
            String[] fields = new String[2];
            for (int i = 0; i < 2; i++) {
                if (!new String(bytes, at, 2, StandardCharsets.US_ASCII).equals("0" + (i + 1))) {
                    return false;
                }
                int length = Integer.parseInt(new String(bytes, at + 2, 2, StandardCharsets.US_ASCII), 16);
                fields[i] = new String(bytes, at + 4, length, StandardCharsets.UTF_8);
                at += 4 + length;
            }
            int total = Integer.parseInt(frame.substring(4, 6), 16);
            int expectedTotal = fields[0].getBytes(StandardCharsets.UTF_8).length
                    + fields[1].getBytes(StandardCharsets.UTF_8).length + 8;
            String body = new String(bytes, 0, at, StandardCharsets.UTF_8);
            String check = new String(bytes, at, bytes.length - at, StandardCharsets.UTF_8);
            if (total != expectedTotal || !check.equalsIgnoreCase(String.format("%02x", body.chars().sum() & 0xFF))) {
                return false;
            }
            ssid = fields[0];
            password = fields[1];
            server.devices.get(devSn).netStatus = "1";
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
