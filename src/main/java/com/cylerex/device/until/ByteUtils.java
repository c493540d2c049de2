/*
 * Byte helpers for building firmware-upgrade packets: they split an image into fixed-size chunks,
 * encode integers in either byte order and join arrays.
 */
package com.cylerex.device.until;

/**
 * 字节工具
 * 固件升级（TI OAD）：文件按 16 字节分包，每包前加 2 字节包序号（低位在前，toLH）。
 */
public class ByteUtils {

    /**
     * int 转 4 字节（高位在前）
     */
    public static byte[] fromInt(int n) {
        // For example 0x12345678 gives {0x12, 0x34, 0x56, 0x78}.
        return new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n};
    }

    /**
     * 包序号转 2 字节（低位在前）
     */
    public static byte[] toLH(int n) {
        // Only the low 16 bits are kept: 258 (0x0102) gives {0x02, 0x01}, and 65536 wraps to
        // {0x00, 0x00}.
        return new byte[]{(byte) (n & 0xFF), (byte) ((n >> 8) & 0xFF)};
    }

    /**
     * 按长度分包，最后一包可能不足 size
     *
     * @return 每个元素为 byte[]
     */
    public static Object[] splitByteArr(byte[] data, int size) {
        // Ceiling division: 40 bytes with size 16 gives 3 chunks of 16, 16 and 8 bytes. Empty data
        // gives an empty array, and size must be positive.
        int count = (data.length + size - 1) / size;
        Object[] objects = new Object[count];
        for (int i = 0; i < count; i++) {
            int length = Math.min(size, data.length - i * size);
            byte[] part = new byte[length];
            System.arraycopy(data, i * size, part, 0, length);
            objects[i] = part;
        }
        return objects;
    }

    /**
     * 合并两个字节数组
     */
    public static byte[] mergeBytes(byte[] first, byte[] second) {
        // A fresh array of the combined length holds first's bytes followed by second's.
        byte[] bytes = new byte[first.length + second.length];
        System.arraycopy(first, 0, bytes, 0, first.length);
        System.arraycopy(second, 0, bytes, first.length, second.length);
        return bytes;
    }
}
