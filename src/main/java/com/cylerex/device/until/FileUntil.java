/*
 * Reads a whole file into a byte array.
 */
package com.cylerex.device.until;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUntil {

    /**
     * 读取文件全部字节
     */
    public static byte[] file2byte(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte blocks into a growing buffer, so a file of any length works as
            // long as it fits in memory.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closing in finally releases the stream even when a read throws.
            in.close();
        }
    }
}
