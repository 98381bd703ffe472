/*
 * Reads a WAV file's fixed 44-byte header into sample rate, channel count and bit depth, then
 * reads the audio payload into a byte array sized by the header's length field. All reading
 * happens in the constructor, so the getters only return stored values, and getSamples
 * reinterprets the stored payload as 16-bit values.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 1）首先使用FileInputStream读入wav文件，并读取wav文件头部44个字节的信息，
 * 其中包括采样率、声道数、位深等信息。
 * 2）使用byteArrayToInt方法将字节数组转换为整型数值。
 * 3）根据wav文件头部信息，计算出音频数据的长度，并创建缓冲区读取音频数据。
 * 4）使用getSamples方法将音频数据转换为short类型数组，实现对音频数据的获取。
 */
public class WavFile {
    private int sampleRate;
    private int numChannels;
    private int bitsPerSample;
    private byte[] data;

    public WavFile(File wavFile) throws IOException {
        FileInputStream fis = new FileInputStream(wavFile);

        byte[] header = new byte[44];
        fis.read(header);

        sampleRate = byteArrayToInt(header, 24, 4);
        numChannels = byteArrayToInt(header, 22, 2);
        bitsPerSample = byteArrayToInt(header, 34, 2);
        int dataLength = byteArrayToInt(header, 40, 4);

        data = new byte[dataLength];
        fis.read(data);

        fis.close();
    }

    /**
     * Assembles little-endian bytes: byte i is shifted left by 8*i and OR-ed in. For example,
     * bytes 0x44,0xAC,0x00,0x00 at offset 24 give 0xAC44 = 44100. The & 0xFF keeps bytes above
     * 0x7F from sign-extending over higher bits.
     */
    private int byteArrayToInt(byte[] b, int startPos, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int shift = i * 8;
            value |= (b[startPos + i] & 0xFF) << shift;
        }
        return value;
    }

    public byte[] getData() {
        return data;
    }
    public int getSampleRate() {
        return sampleRate;
    }
    public int getNumChannels() {
        return numChannels;
    }
    public int getBitsPerSample() {
        return bitsPerSample;
    }

    /**
     * Pairs bytes low-then-high, so bytes 0x34,0x12 become 0x1234. Only the low byte is masked, so
     * the high byte carries the sign. An odd payload length drops the last byte: 5 bytes give 2
     * samples.
     */
    public short[] getSamples() {
        int numSamples = data.length / 2;
        short[] samples = new short[numSamples];
        for (int i = 0; i < numSamples; i++) {
            samples[i] = (short) ((data[i*2+1] << 8) | (data[i*2] & 0xFF));
        }
        return samples;
    }

}
