package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 文章详情请求的回调类型（返回内容由 ArticleInfoBean 解析）
 */
public class OrderListBean implements Serializable {
}
