package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 问题反馈请求的回调类型（返回内容由 BarListBean 解析）
 */
public class ProblemBean implements Serializable {
}
