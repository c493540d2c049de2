package com.cylerex.device.until;

/**
 * 图片拖拽排序时的状态回调
 */
public interface DragListener {
    /**
     * 是否将要删除（拖到删除区域）
     */
    void deleteState(boolean isDelete);

    /**
     * 是否正在拖拽
     */
    void dragState(boolean isStart);
}
