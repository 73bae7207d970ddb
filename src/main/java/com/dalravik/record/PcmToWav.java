package com.dalravik.record;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Joins the PCM parts RecordTask wrote (8000 Hz, mono, 16 bit, as AudioRecorderButton records)
 * into one WAV file.
 */
public class PcmToWav {

    /**
     * Writes wavPath as the 44-byte WavHeader followed by the parts' samples in list order. False
     * when there is no part to join.
     */
    public static boolean mergePCMFilesToWAVFile(List<String> pcmFiles, String wavPath) throws IOException {
        if (pcmFiles == null || pcmFiles.isEmpty()) {
            return false;
        }
        // The header carries the data size, so every part's length is summed before any byte is
        // written.
        long dataLen = 0;
        for (String path : pcmFiles) {
            dataLen += new File(path).length();
        }
        WavHeader header = new WavHeader();
        // RIFF size is the data plus the 36 header bytes after this field: one second at 8000 Hz,
        // 16 bit mono is 16000 bytes, giving 16036.
        header.ChunkSize = (int) (36 + dataLen);
        header.SubChunk1Size = 16;
        header.NumChannels = 1;
        header.SampleRate = 8000;
        header.BitsPerSample = 16;
        header.SubChunk2Size = (int) dataLen;

        File wav = new File(wavPath);
        // Missing parent directories are created; a bare file name has no parent and needs none.
        if (wav.getParentFile() != null && !wav.getParentFile().exists()) {
            wav.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(wav)) {
            out.write(header.getHeader());
            byte[] buffer = new byte[4096];
            for (String path : pcmFiles) {
                try (InputStream in = new FileInputStream(path)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        return true;
    }
}
