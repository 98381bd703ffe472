/*
 * Sends one message to ip:port over a fresh TCP socket and reports a single text result to the
 * handler with what == 1.
 */
package com.android.hanvonhealthproject.activity.login;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Sends one Wi-Fi set-up frame to the meter's access point over TCP and reports the reply, or the
 * failure, to the handler as a message with what == 1 and the text as obj.
 */
public class SocketClient {

    private static final int TIMEOUT_MS = 5000;

    public Handler hanlder;

    public void sendRequest(String ip, int port, String message) {
        String reply;
        // try-with-resources closes the socket on every path, including timeouts and write errors.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT_MS);
            // The 5 s limit also covers the read, so a silent device ends in
            // SocketTimeoutException, which is an IOException and yields the failure text.
            socket.setSoTimeout(TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            out.write(message.getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[1024];
            // Reads once, up to 1024 bytes; a return of -1 or 0 gives the no-reply text.
            int n = in.read(buffer);
            reply = n > 0 ? new String(buffer, 0, n, StandardCharsets.UTF_8) : "设备未回复";
        } catch (IOException e) {
            reply = "连接设备失败";
        }
        // The socket work blocks the calling thread, and Android forbids network I/O on the main
        // thread; the message carries the text back to the handler's own thread.
        if (hanlder != null) {
            Message msg = hanlder.obtainMessage(1, reply);
            hanlder.sendMessage(msg);
        }
    }
}
