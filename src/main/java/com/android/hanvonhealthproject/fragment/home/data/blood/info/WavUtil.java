/*
 * Loads 16-bit samples from a WAV file at a fixed path, skipping a 44-byte header and swapping
 * each value read into little-endian order. Checked I/O errors come out as RuntimeException.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class WavUtil {

    public static short[] wavToBXImg() {
        File wavFile = new File("path/to/your/wav/file.wav");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(wavFile);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
        DataInputStream dis = new DataInputStream(fis);
        byte[] header = new byte[44];
        try {
            dis.read(header);
            // Sizing treats every byte after the 44-byte header as sample data at two bytes per
            // sample, so a 1044-byte file gives 500 samples.
            short[] samples = new short[(int) (wavFile.length() - 44) / 2];
            int i = 0;
            while (dis.available() > 0) {
                // DataInputStream.readShort is big-endian, so reverseBytes turns file bytes
                // 0x34,0x12 into 0x1234.
                samples[i] = Short.reverseBytes(dis.readShort());
                i++;
            }
            return samples;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
