/*
 * Describes one Bluetooth device for a device list: a name and address plus two sets of UUIDs, a
 * main service with write and read channels and an upload service with its own pair. The
 * two-argument constructor fills only the identity, and the full constructor fills every field at
 * once. Plain getters and setters expose each field without checks. It is Serializable, and all
 * its fields are String or UUID, which are themselves Serializable.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * 蓝牙设备列表的Bean
 */
public class BluetoothDeviceBean implements Serializable {

    
    private String name;  // 蓝牙设备名字
    private String address;  //蓝牙的物理地址
    private UUID writeUUID; //蓝牙写通道
    private UUID readUUID; //蓝牙读通道
    private UUID upWriteUUID; //上传写通道
    private UUID upReadUUID; //上传读通道
    private UUID service;// 服务
    private UUID upService;//上传服务

    /**
     * Leaves all six UUIDs null, so callers must set them or check for null before using the
     * channels.
     */
    public BluetoothDeviceBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * The parameter order differs from the field order. The main pair comes write then read, while
     * the upload pair comes read then write. Because all six are UUID, a swapped argument still
     * compiles and silently points the code at the wrong channel.
     */
    public BluetoothDeviceBean(String name, String address, UUID service, UUID writeUUID, UUID readUUID, UUID upService, UUID upReadUUID ,UUID upWriteUUID) {
        this.name = name;
        this.address = address;
        this.service = service;
        this.writeUUID = writeUUID;
        this.readUUID = readUUID;
        this.upService = upService;
        this.upReadUUID = upReadUUID;
        this.upWriteUUID = upWriteUUID;
    }

    public UUID getService() {
        return service;
    }

    public void setService(UUID service) {
        this.service = service;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public UUID getWriteUUID() {
        return writeUUID;
    }

    public void setWriteUUID(UUID writeUUID) {
        this.writeUUID = writeUUID;
    }

    public UUID getReadUUID() {
        return readUUID;
    }

    public void setReadUUID(UUID readUUID) {
        this.readUUID = readUUID;
    }

    public UUID getUpService() {
        return upService;
    }

    public void setUpService(UUID upService) {
        this.upService = upService;
    }

    public UUID getUpReadUUID() {
        return upReadUUID;
    }

    public void setUpReadUUID(UUID upReadUUID) {
        this.upReadUUID = upReadUUID;
    }

    public UUID getUpWriteUUID() {
        return upWriteUUID;
    }

    public void setUpWriteUUID(UUID upWriteUUID) {
        this.upWriteUUID = upWriteUUID;
    }
}
