/*
 * Builds the 44-byte RIFF/WAVE header for PCM audio. Callers set NumChannels, SampleRate,
 * BitsPerSample, ChunkSize, SubChunk1Size and SubChunk2Size. getHeader derives BlockAlign and
 * ByteRate from those and writes every field in order, with multi-byte values little-endian.
 */
package com.dalravik.record;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {
    public char[] ChunkID;
    public int ChunkSize;
    public char[] Format;
    public char[] SubChunk1ID;
    public int SubChunk1Size;
    public short NumChannels;
    public int SampleRate;
    public int ByteRate;
    public short BlockAlign;
    public short BitsPerSample;
    public char[] SubChunk2ID;
    public int SubChunk2Size;

    public WavHeader() {
        this.ChunkID = new char[]{'R', 'I', 'F', 'F'};
        this.Format = new char[]{'W', 'A', 'V', 'E'};
        this.SubChunk1ID = new char[]{'f', 'm', 't', ' '};
        this.SubChunk2ID = new char[]{'d', 'a', 't', 'a'};
    }

    /**
     * write(int) keeps only the low 8 bits of each char, which is exact for these ASCII tags.
     */
    public final void WriteChar(ByteArrayOutputStream bout, char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            bout.write(chars[i]);
        }
    }

    // little-endian
    public final void WriteInt(ByteArrayOutputStream bout, int n) throws IOException {
        // Each shift left then arithmetic shift right isolates one byte, lowest first. For
        // example, 0x12345678 becomes 0x78, 0x56, 0x34, 0x12.
        byte[] buff = new byte[]{(byte) (n << 24 >> 24), (byte) (n << 16 >> 24), (byte) (n << 8 >> 24), (byte) (n >> 24)};
        bout.write(buff);
    }

    // little-endian
    public final void WriteShort(ByteArrayOutputStream bout, int n) throws IOException {
        // Only the two low bytes are written and higher bits are dropped. For example, 0x10001
        // becomes 0x01, 0x00.
        byte[] buff = new byte[]{(byte) (n << 24 >> 24), (byte) (n << 16 >> 24)};
        bout.write(buff);
    }

    public byte[] getHeader() throws IOException {
        // For example, mono 16-bit audio at 16000 Hz gives BlockAlign 1*16/8 = 2 and ByteRate
        // 2*16000 = 32000.
        this.BlockAlign = (short) (this.NumChannels * this.BitsPerSample / 8);
        this.ByteRate = this.BlockAlign * this.SampleRate;
        ByteArrayOutputStream wavHeader = new ByteArrayOutputStream();
        this.WriteChar(wavHeader, this.ChunkID);
        this.WriteInt(wavHeader, this.ChunkSize);
        this.WriteChar(wavHeader, this.Format);
        this.WriteChar(wavHeader, this.SubChunk1ID);
        this.WriteInt(wavHeader, this.SubChunk1Size);
        // In the WAV format, audio format code 1 means uncompressed PCM.
        this.WriteShort(wavHeader, 1);
        this.WriteShort(wavHeader, this.NumChannels);
        this.WriteInt(wavHeader, this.SampleRate);
        this.WriteInt(wavHeader, this.ByteRate);
        this.WriteShort(wavHeader, this.BlockAlign);
        this.WriteShort(wavHeader, this.BitsPerSample);
        this.WriteChar(wavHeader, this.SubChunk2ID);
        this.WriteInt(wavHeader, this.SubChunk2Size);
        wavHeader.flush();
        // The tags and fields total 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44 bytes.
        byte[] b = wavHeader.toByteArray();
        wavHeader.close();
        return b;
    }
}
