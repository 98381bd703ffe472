/*
 * Stand-in for the Korotkoff-sound helper library (com.example.upsample, a separate module the
 * repository does not hold): turns a recording into a playable WAV file and computes the heart-rate
 * variability from the detected pulse peaks. The recording is taken as 16-bit little-endian mono
 * PCM at wavFs samples per second.
 */
package com.example.upsample;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Upsample {

    /** Resamples the recording to outRate samples per second and writes it as a WAV file. */
    public static void processToWavOnly(String binPath, String outPath, int wavFs, int outRate) {
        try {
            byte[] raw = Files.readAllBytes(Paths.get(binPath));
            ByteBuffer in = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
            short[] samples = new short[raw.length / 2];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = in.getShort();
            }
            int count = samples.length == 0 || wavFs <= 0 ? 0 : (int) ((long) samples.length * outRate / wavFs);
            ByteBuffer out = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < count; i++) {
                double at = (double) i * wavFs / outRate;
                int j = Math.min((int) at, samples.length - 1);
                int k = Math.min(j + 1, samples.length - 1);
                out.putShort((short) Math.round(samples[j] + (samples[k] - samples[j]) * (at - j)));
            }
            try (DataOutputStream wav = new DataOutputStream(new FileOutputStream(outPath))) {
                wav.write("RIFF".getBytes(StandardCharsets.US_ASCII));
                wav.writeInt(Integer.reverseBytes(36 + count * 2));
                wav.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
                wav.writeInt(Integer.reverseBytes(16));
                wav.writeShort(Short.reverseBytes((short) 1));
                wav.writeShort(Short.reverseBytes((short) 1));
                wav.writeInt(Integer.reverseBytes(outRate));
                wav.writeInt(Integer.reverseBytes(outRate * 2));
                wav.writeShort(Short.reverseBytes((short) 2));
                wav.writeShort(Short.reverseBytes((short) 16));
                wav.write("data".getBytes(StandardCharsets.US_ASCII));
                wav.writeInt(Integer.reverseBytes(count * 2));
                wav.write(out.array());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** RMSSD in ms of the intervals between the peaks in "wav_peak" (seconds → amplitude); -1 when it cannot be computed. */
    public static int calculateRmssd(String jsonPath) {
        try {
            JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(jsonPath)), StandardCharsets.UTF_8)).getAsJsonObject();
            List<Double> peaks = new ArrayList<>();
            for (Map.Entry<String, ?> peak : json.getAsJsonObject("wav_peak").entrySet()) {
                peaks.add(Double.parseDouble(peak.getKey()));
            }
            if (peaks.size() < 3) {
                return -1;
            }
            Collections.sort(peaks);
            double sum = 0;
            for (int i = 2; i < peaks.size(); i++) {
                double difference = (peaks.get(i) - peaks.get(i - 1) - (peaks.get(i - 1) - peaks.get(i - 2))) * 1000;
                sum += difference * difference;
            }
            return (int) Math.round(Math.sqrt(sum / (peaks.size() - 2)));
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
}
