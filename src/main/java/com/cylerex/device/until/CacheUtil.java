/*
 * Measures and clears the app's internal cache directory and, while external storage is mounted,
 * its external cache directory too. getTotalCacheSize adds the recursive byte counts of both and
 * formats the total in megabytes. clearAllCache walks both trees and deletes their files.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具：统计与清除应用的缓存目录
 */
public class CacheUtil {

    /**
     * 获取缓存总大小（内部缓存 + 外部缓存）
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external directory is counted only while the storage state is MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的全部内容（目录本身保留）
    private static boolean deleteDir(File dir) {
        // A directory returns true after its contents are handled, without deleting itself, so
        // only files are removed and every directory, nested ones included, stays. The walk stops
        // at the first file that fails to delete.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return true;
        }
        // A null directory counts as success.
        return dir == null || dir.delete();
    }

    //目录大小（字节）
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return size;
        }
        // listFiles returns null for a plain file, and the file's own length is then the size.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.length();
        }
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }
        return size;
    }

    //格式化大小，如 0.00MB
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        // Built from the double's string form so rounding works on the printed value; for example
        // 1572864 bytes is 1536 KB, or 1.5 MB, which gives "1.50MB".
        BigDecimal result = new BigDecimal(Double.toString(megaByte));
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }
}
