/*
 * Checks command framing against hand-built byte frames made by bytes(). It also feeds notified
 * frames through one BlueToothInstruction. Its AnalyticalData callback turns each call into a
 * string, so one assertion compares the order and values of all parsed results.
 */
package com.cylerex.device.main;

import com.cylerex.device.until.BlueToothInstruction;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The device protocol: A5 | cmd | len | data | sum (sum of cmd, len and data). */
public class BlueToothInstructionTest {

    /**
     * Narrows each int to a byte, so values above 127 such as 0xA5 can be written as plain hex.
     */
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            b[i] = (byte) v[i];
        }
        return b;
    }

    @Test
    public void settingCommandsAreFramedWithTheirValue() {
        // Each sum is cmd + len + data, for example 0x07 + 1 + 3 = 0x0B. The temperature value 2
        // is sent as 3, while brand and use time go out unchanged.
        assertArrayEquals(bytes(0xA5, 0x07, 1, 3, 0x0B), BlueToothInstruction.setTheTemperatureControl((byte) 2));
        assertArrayEquals(bytes(0xA5, 0x08, 1, 2, 0x0B), BlueToothInstruction.setBrand((byte) 2));
        assertArrayEquals(bytes(0xA5, 0x09, 1, 5, 0x0F), BlueToothInstruction.setTheUseTime((byte) 5));
        assertArrayEquals(bytes(0xA5, 0x01, 0, 0x01), BlueToothInstruction.getYanjuVersionNumber());
    }

    @Test
    public void notifiedFramesAreParsedAndBadOnesReported() {
        List<String> got = new ArrayList<>();
        BlueToothInstruction bt = new BlueToothInstruction();
        bt.setAnalyticalData(new BlueToothInstruction.AnalyticalData() {
            public void error(Exception e) { got.add("error"); }
            public void getBlueToothInfo(int battery, int isCharging, int lock, int work, int temp, int time, int brand) {
                got.add("info " + battery + " " + isCharging + " " + lock + " " + work + " " + temp + " " + time + " " + brand);
            }
            public void getBattery(int battery) { got.add("battery " + battery); }
            public void getUsingTheRecordToday(int o, int y, int mo, int d, int h, int mi, int s, int brand, int time) {
                got.add("record " + o + " " + y + "-" + mo + "-" + d + " " + h + ":" + mi + ":" + s + " " + brand + " " + time);
            }
            public void getWorkingStatus(boolean work) { got.add("working " + work); }
            public void getChargingStatus(boolean charging, int battery) { got.add("charging " + charging + " " + battery); }
            public void getVersion(String customerNum, String version) { got.add("version " + customerNum + " " + version); }
            public void getTime() { got.add("time"); }
        });
        // Sum check: 0x01 + 3 + 0x1A + 1 + 2 = 0x21. The first data byte comes back as the hex
        // text 1A, and the next two as 1.2.
        bt.analyticalData(bytes(0xA5, 0x01, 3, 0x1A, 1, 2, 0x21));
        // The sixth data byte, 4, is expected to come out as time 1 in the info line.
        bt.analyticalData(bytes(0xA5, 0x02, 7, 55, 1, 0, 1, 3, 4, 2, 0x4B));
        // The year byte 24 comes back as 2024, and the last data byte 5 as 2.
        bt.analyticalData(bytes(0xA5, 0x05, 9, 1, 24, 5, 6, 10, 20, 30, 2, 5, 0x75));
        bt.analyticalData(bytes(0xA5, 0x11, 2, 1, 90, 0x6E));
        // 0x03 + 1 + 55 is 0x3B, not 0x00, so this frame must end in error() and not in a battery
        // callback.
        bt.analyticalData(bytes(0xA5, 0x03, 1, 55, 0x00));
        assertEquals("[version 1A 1.2, info 55 1 0 1 3 1 2, record 1 2024-5-6 10:20:30 2 2, charging true 90, error]", got.toString());
    }
}
