/*
 * Defines the int codes that tell event-bus messages apart. Events built from `BusEvent` or
 * `MainThreadEvent` carry one of these as their type, and the receiving code compares it against
 * these constants to decide how to react. No logic lives here; the class is only a shared table of
 * values.
 */
package com.cylerex.device.eventbus;

/**
 * Codes 15111 to 15130 run one after another, and SOUND_FEED_RECORD_FINISH sits apart at 200029. A
 * new constant needs an unused value, because two events with the same int could not be told
 * apart.
 */
public class EventBusConfig {
    //用户数据
    public static final int USER_DATA = 15111;
    //首页滑动
    public static final int MAIN_SCROLL = 15112;
    //是否开启定位服务
    public static final int ACCESS_LOCATION_IS = 15113;
    //允许获取位置信息
    public static final int ACCESS_LOCATION_OK = 15114;
    //文章监听
    public static final int ARTICLE_DATA = 15115;
    //帖子监听
    public static final int POST_DATA = 15116;
    //关注监听
    public static final int Attention_DATA = 15117;
    //吧啦监听
    public static final int BAR_DATA = 15118;
    //吧啦加入监听
    public static final int BAR_JOIN_DATA = 15119;
    //主页跳转文章详情监听
    public static final int MAIN_GO_TO_Article = 15120;
    //网络改变
    public static final int NET_WORK_CHANGE = 15121;
    //品牌贡献
    public static final int BRAND_CONTRI = 15122;
    //微信支付结果
    public static final int WX_PAY_RESULT = 15123;
    //主页跳转品牌
    public static final int MAIN_GO_TO_Brand = 15124;
    //主页跳转吧啦
    public static final int MAIN_GO_TO_Bar = 15125;
    //评论监听
    public static final int COMMENT_DATA = 15126;
    //蓝牙数据监听
    public static final int BLUETOOTH_DATA = 15127;
    //蓝牙上传监听
    public static final int BLUETOOTH_DATA_UP = 15128;
    //蓝牙列表监听
    public static final int BLUETOOTH_LIST = 15129;
    //店铺详情
    public static final int SHOP_DETAIL = 15130;

    //语音反馈录制完成
    public static final int SOUND_FEED_RECORD_FINISH = 200029;
}
