/*
 * Builds and sends requests to a backend API. Each static request method fills a fresh TreeMap of
 * string parameters, adds a "timestamp" entry from MD5Utils.getTimeStamp(), and hands the map and
 * an endpoint path to either get or post. Those two helpers put a fixed base address in front of
 * the path, pass the map through MD5Utils.getParams, and run the request with OkGo. The raw
 * response body is logged and then given to LoginUtil.reLogin. Only when that returns false does
 * the caller's HttpCallBackInterface get the body string, after which a network-change BusEvent is
 * posted on the default EventBus. The post prefix on the request methods does not decide the HTTP
 * verb; the helper each one calls does.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.util.Log;

import com.cylerex.device.eventbus.BusEvent;
import com.cylerex.device.eventbus.EventBusConfig;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.NetWorkBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * All behaviour sits in static members, and each request method creates its own parameter map, so
 * no map is shared between calls and the class has no mutable fields.
 */
public class PostUtil {

    /**
     * Logging tag constant. The Log.i calls in postVideoPostList, postCreateShelfGood and the
     * comment-submitting methods pass the same literal instead of this field, so changing this
     * value does not change the tag they use.
     */
    public static final String TAG = "OkGo";

    /**
     * Receiver that the caller supplies for a request's outcome. get and post call convertResponse
     * with the body when LoginUtil.reLogin returns false, and call onError when OkGo reports a
     * failure. When reLogin returns true, convertResponse is skipped for that response.
     */
    public interface HttpCallBackInterface {

        /**
         * Receives the whole response body as unparsed text, so the implementer does any parsing,
         * for example through jsonToBean. It is called inside the helpers' OkGo convertResponse
         * override, which is declared to throw Throwable, so anything it throws leaves that
         * conversion step.
         */
        public void convertResponse(String response);

        /**
         * Gets OkGo's failure response. Its body type is BannerReportBean only because get and
         * post build their OkGo requests with that type argument.
         */
        public void onError(Response<BannerReportBean> response);
    }


    /**
     * Parses json into an instance of clazz, using a new Gson on every call. Any exception during
     * parsing is caught and dropped, so a failed parse returns null, the same result as parsing
     * the JSON literal null. Callers must check for null and cannot learn why parsing failed.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        // Starts as null so that the catch path falls through to the return with null.
        T bean = null;
        try {
            Gson gson = new Gson();
            // Gson maps JSON keys to fields by name. Keys that match no field are ignored, and
            // fields missing from the JSON keep their default values.
            bean = gson.fromJson(json, clazz);
        } catch (Exception e) {

        }
        return bean;
    }

    /**
     * 首页banner
     */
    public static void postBannerList(Context context, String bannerType,HttpCallBackInterface hcbi) {
        // Every request method has this shape: a new TreeMap collects the arguments under the
        // server's key names, the timestamp is added, and the map goes to get or post. TreeMap
        // keeps its keys in ascending order, so the order of the put calls has no effect on the
        // map that MD5Utils.getParams receives.
        TreeMap<String, String> params = new TreeMap();
        params.put("bannerType",bannerType);
        params.put("timestamp", MD5Utils.getTimeStamp());

        get(context,"/V1/api/public/bannerList",params,hcbi);

    }

    /**
     * 获取首页每日更新数据
     */
    public static void postChoicenessTopic(Context context, String size,HttpCallBackInterface hcbi) {
        // The size is passed through unchanged as a string. No offset key is sent, unlike the
        // paged lists further down.
        TreeMap<String, String> params = new TreeMap();
        params.put("size", size);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/topic/choicenessTopic", params,hcbi);
    }

    /**
     * 抽烟记录
     */
    public static void postSomkingAlb(Context context, String offset,HttpCallBackInterface hcbi) {
        // Paged list. The page size is fixed at 20 and offset is forwarded as the caller's string.
        // Most list requests below repeat this fixed size-20 pattern.
        TreeMap<String, String> params = new TreeMap();
        params.put("size", "20");
        params.put("offset", offset);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/albumList", params,hcbi);
    }

    /**
     * 吧台所有动态
     */
    public static void postBarAllSupport(Context context,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        // Uses post, so the only parameter, the timestamp, goes in a multipart form body instead
        // of the URL query.
        post(context,"/V1/api/bar/allSupport", params,hcbi);
    }


    /**
     * 提现首页
     */
    public static void postWithdrawIndex(Context context,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/withdraw/index", params,hcbi);
    }

    /**
     * 品牌库列表传0
     */
    public static void postBrandList(Context context, HttpCallBackInterface hcbi) {
        // Variant of the brand list with no arguments. It fixes offset at 0 and size at 400 to
        // fetch one large first page, instead of paging by 20 like the overload below.
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        params.put("offset", "0");
        params.put("size", "400");
        get(context,"/V1/api/brand/list", params,hcbi);
    }

    /**
     * 品牌库列表
     */
    public static void postBrandList(Context context, String key, String offset,
                                           String brandType, HttpCallBackInterface hcbi) {
        // brandType is always put, even when it is null; TreeMap accepts null values. keyword is
        // added only when StringUtils.isEmpty(key) is false, so a blank search sends no keyword
        // key at all instead of an empty string.
        TreeMap<String, String> params = new TreeMap();
        params.put("brandType", brandType);
        if (!StringUtils.isEmpty(key)) {
            //查询品牌库
            params.put("keyword", key);
        }
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/brand/list", params,hcbi);
    }

    /**
     * 品牌详情
     */
    public static void postBrandDetail(Context context, String id,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("brandId", id);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/brand/detail", params,hcbi);
    }

    /**
     * 提交品牌相关信息
     */
    public static void postBrandContribute(Context context, String brandId,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("brandId", brandId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        // This write request goes through post as a multipart body. The brand id is its only
        // payload besides the timestamp.
        post(context,"/V1/api/brand/brandContribute", params,hcbi);
    }

    /**
     * 品牌相册列表
     */
    public static void postBrandAlbumList(Context context, String brandId, String offset,
                                          HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("brandId", brandId);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/brand/albumList", params,hcbi);
    }


    /**
     * 抽烟记录详情
     */
    public static void postMaterIal(Context context, String albumId, String offset,
                                    HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // albumId chooses which album's materials are listed. Paging uses the same fixed size of
        // 20 as the other lists.
        params.put("albumId", albumId);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/materialList", params,hcbi);
    }


    /**
     * 根据品牌获取商品列表
     */
    public static void postBrandGoodsList(Context context, String brandId, String offset,
                                          HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("brandId", brandId);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/brand/goodsList", params,hcbi);
    }

    /**
     * 商品库列表
     */
    public static void postGoodsList(Context context, String sort,String bindBrand, String offset,
                                     String keyWord,String cateId,String goodsBrand, HttpCallBackInterface hcbi) {
        // Five optional filters. Each of sort, bindBrand, keyWord, cateId and goodsBrand is
        // included only when StringUtils.isEmpty reports it non-empty. For example, sort "1" and
        // keyWord "abc" with the other three empty gives the keys keyWord, offset, size, sort and
        // timestamp, held in that sorted order.
        TreeMap<String, String> params = new TreeMap();
        if (!StringUtils.isEmpty(sort)){
            params.put("sort", sort);
        }
        if (!StringUtils.isEmpty(bindBrand)) {
            params.put("bindBrand", bindBrand);
        }
        if (!StringUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        if (!StringUtils.isEmpty(cateId)) {
            params.put("cateId", cateId);
        }
        if (!StringUtils.isEmpty(goodsBrand)) {
            params.put("goodsBrand", goodsBrand);
        }
        // offset and size are put whether or not any filter is present, so paging still works with
        // no filters.
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/goods/list", params,hcbi);
    }

    /**
     * 品牌库进入的关于品牌的信息
     */
    public static void postBrandRelevantNews(Context context, String brandName, String offset,
                                             HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("brandName", brandName);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/brand/relevantNews", params,hcbi);
    }


    /**
     * 讨论区 今日热点
     */
    public static void postTodayHotPosts(Context context, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/posts/todayHotPosts", params,hcbi);
    }


    /**
     * 获取吧台列表
     */
    public static void postBarList(Context context, String key, String offset, String barType,
                                   HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // The search term is sent under the key keyWorld, spelled differently from the keyWord key
        // used by postGoodsList and postSearchBar. Changing either spelling changes the request
        // the server receives.
        params.put("keyWorld", key);
        // Joining with an empty string turns a null offset into the four-character text "null"
        // instead of storing a null value in the map.
        params.put("offset", "" + offset);
        params.put("size", "20");
        params.put("barType", barType);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/bar/list", params,hcbi);
    }


    /**
     * 获取个人发布的动态(不包含回复)
     */
    public static void postUserPostsList(Context context, String viewUserId, String offset,
                                         String size, HttpCallBackInterface hcbi) {

        // The page size comes from the caller here, not fixed at 20, and viewUserId selects whose
        // posts are listed.
        TreeMap<String, String> params = new TreeMap();
        params.put("viewUserId", viewUserId);
        params.put("offset", offset);
        params.put("size", size);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/users/userPostsList", params,hcbi);
    }


    /**
     * 获取分类
     */
    public static void postGetCategory(Context context, String provinceCode,HttpCallBackInterface hcbi) {
        // The argument named provinceCode is sent under the key parentId.
        TreeMap<String,String> params=new TreeMap<>();
        params.put("parentId",provinceCode);
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/getCategory",params,hcbi);
    }


    /**
     * 获取申请v的条件
     */
    public static void postApplyRequired(Context context, HttpCallBackInterface hcbi){
        TreeMap<String,String> params=new TreeMap<>();
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/bigv/applyRequired",params,hcbi);
    }


    /**
     * 资讯列表
     */
    public static void postNewsList(Context context, String offset, String type, String secondType,
                                    HttpCallBackInterface hcbi) {
        //一级类别 1.资讯；2.培训；3.活动；4.商家；5.杂烩
        //确定二级类别
        //一、 资讯  secondType传  1:精彩推荐
        // 2:品牌
        // 3:行业动态
        // 4:视频
        // 二、 培训   secondType传  1:综合培训
        // 2:品鉴培训
        // 三、   活动   secondType传  1:综合活动
        // 2:烟草相关活动
        // 四、 商家  secondType传  1:知烟
        // 2:工作营
        // 五、 杂烩
        TreeMap<String, String> params = new TreeMap();
        // type and secondType are always put, null included, before the recommendation check
        // below.
        params.put("offset", offset);
        params.put("size", "20");
        params.put("type", type);
        params.put("secondType", secondType);
        // When no second-level type is given, isRecommend=1 is added next to the empty secondType.
        // For example, a secondType of "2" sends secondType=2 and no isRecommend key, while an
        // empty secondType sends both secondType and isRecommend=1.
        if (StringUtils.isEmpty(secondType)){
            params.put("isRecommend", "1");
        }
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/news/list", params,hcbi);

    }
    /**
     * 资讯列表，自定义每页数量
     */
    public static void postNewsList(Context context, String offset, String size,String type, String secondType,
                                    HttpCallBackInterface hcbi) {
        // Same endpoint, but the caller sets the page size. This overload never adds isRecommend,
        // even when secondType is empty, so the two overloads produce different requests for the
        // same empty input.
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", size);
        params.put("type", type);
        params.put("secondType", secondType);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/news/list", params,hcbi);
    }



    /**
     * 讨论区 微信小视频动态列表
     */
    public static void postVideoPostList(Context context, String offset, String secondType,
                                         HttpCallBackInterface hcbi) {
        // The secondType argument is sent under the key type, and it is sent even when empty or
        // null. The four-argument overload below leaves it out in that case.
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", "20");
        params.put("type", secondType);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/posts/videoPosts", params,hcbi);
    }

    /**
     * 讨论区 微信小视频动态列表
     */
    public static void postVideoPostList(Context context, String offset, String secondType,
                                         String idType,
                                         HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", "20");
        // type is set only when it is non-empty, so an empty secondType sends no type key at all
        // instead of an empty value.
        if (!StringUtils.isEmpty(secondType)) {
            //tag标签
            //0视频 1.问答 2. 长文  3.动态 4.话题  5.众筹
            params.put("type", secondType);
        }

        // idType is sent as tagId, again only when it is non-empty. Both filters can be missing
        // together, which leaves only offset, size and timestamp.
        if (!StringUtils.isEmpty(idType)) {
            params.put("tagId", idType);
        }
        params.put("timestamp", MD5Utils.getTimeStamp());
        // The map is logged before get passes it through MD5Utils.getParams, so the log shows the
        // values as collected here, timestamp included.
        Log.i("OkGo", "postVideoPostList: " + params);
        get(context,"/V1/api/posts/videoPosts", params,hcbi);
    }


    /**
     * 资讯/活动的详情获取
     */
    public static void postNewsDetail(Context context, String newsId,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("newsId", newsId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/news/newsDetail", params,hcbi);
    }

    /**
     * 获取积分使用记录
     */
    public static void postPowerLogList(Context context, String offset,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/power/userPowerLog", params,hcbi);
    }

    /**
     * 获取沉默门店列表
     */
    public static void postUnUsedStoresList(Context context, String offset, String key,
                                            String longitude, String latitude,
                                            HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // keyWord, longitude and latitude are put with no checks, null values included.
        // postStoreList below, by contrast, leaves out an empty keyword.
        params.put("keyWord", key);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/unusedStores", params,hcbi);
    }

    /**
     * 添加门店
     */
    public static void postStoreAdd(Context context, String storeId, String storeName, String content,
                                    String type,String img,
                                    String businessLicense,
                                    String businessQualification, String province,
                                    String city,String district, String address,
                                    String storeManager, String mobile,
                                    String businessHoursStart,
                                    String businessHoursEnd, String latitude,
                                    String longitude,
                                    HttpCallBackInterface hcbi) {
        // Every store field is put with no checks: sixteen fields plus the timestamp, with storeId
        // as the only optional key.
        TreeMap<String, String> params = new TreeMap();
        params.put("storeName", storeName);
        params.put("content", content);
        params.put("img", img);
        params.put("businessLicense", businessLicense);
        params.put("businessQualification", businessQualification);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("storeManager", storeManager);
        params.put("mobile", mobile);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("businessHoursStart", businessHoursStart);
        params.put("businessHoursEnd", businessHoursEnd);
        params.put("type",type);
        // storeId is added only when it is non-empty, so the same endpoint and verb handle both a
        // request without an id and one that names a store.
        if (!StringUtils.isEmpty(storeId)){
            params.put("storeId", storeId);
        }
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/store/add", params,hcbi);
    }

    /**
     * 关注用户
     */
    public static void postAttentionUser(Context context, String userId,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // The userId argument is sent under the key attentionUserId.
        params.put("attentionUserId", userId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/users/attentionUser", params,hcbi);
    }

    /**
     * 提交门店相关信息
     */
    public static void postStoreContribute(Context context, String storeId,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // This contribution call uses get, so its parameters go in the query string.
        // postBrandContribute and postGoodsContribute send theirs through post.
        params.put("storeId", storeId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/storeContribute", params,hcbi);
    }

    /**
     * 货架点赞
     */
    public static void postLikeIndex(Context context, String id, String type,
                                     HttpCallBackInterface hcbi) {
        //-1：取消热点 1:热点
        TreeMap<String, String> params = new TreeMap();
        // type carries the toggle value described above and is forwarded as the caller's string.
        // Nothing here checks it, so any other value reaches the server unchanged.
        params.put("id", id);
        params.put("type", type);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/like/index", params,hcbi);
    }

    /**
     * 评论分享
     */
    public static void postShareIndex(Context context, String id, String type, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // id and type are forwarded unchanged. postLikeIndex and postCollectIndex send the same
        // id/type pair shape to their own endpoints.
        params.put("id", id);
        params.put("type", type);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/share/index", params,hcbi);
    }

    /**
     * 门店认领
     */
    public static void postStoreClaim(Context context, String storeId, String businessLicense,
                                      String businessQualification, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // The claim is sent with get, so the storeId, licence and qualification strings go in the
        // URL query instead of a form body.
        params.put("storeId", storeId);
        params.put("businessLicense", businessLicense);
        params.put("businessQualification", businessQualification);

        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/settledStore", params,hcbi);
    }

    /**
     * 门店评论列表
     */
    public static void postShopCommentList(Context context, String storeId, String offset,
                                           HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", storeId);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/storeComment/list", params,hcbi);
    }

    /**
     * 商品评论列表
     */
    public static void postGoodsCommentList(Context context, String goodsId, String
            offset, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("goodsId", goodsId);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/goodsComment/list", params,hcbi);
    }

    /**
     * 货架收藏
     */
    public static void postCollectIndex(Context context, String id, String type,
                                        HttpCallBackInterface hcbi) {
        //-1：没有收藏，1:已收藏
        TreeMap<String, String> params = new TreeMap();
        params.put("id", id);
        params.put("type", type);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/collect/index", params,hcbi);
    }


    /**
     * 审核中的门店列表
     */
    public static void postShopAuditList(Context context, String offset, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/auditStoreList", params,hcbi);
    }


    /**
     * 门店列表
     */
    public static void postStoreList(Context context, String offset, String longitude,
                                     String latitude, String city,String district,
                                     String type, String key, String sortBy, String managerStatus,
                                     HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // city, type, sortBy and managerStatus are always put, null included. Only district and
        // keyWord are optional.
        params.put("offset", offset);
        params.put("size", "20");
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("city", city);
        // An empty district leaves the key out instead of sending an empty value.
        if (!StringUtils.isEmpty(district)){
            params.put("district", district);
        }
        params.put("type", type);
        // 排序：0 距离最近，1 全国推荐
        params.put("sortBy", sortBy);
        // 管控状态：0 已管控，  1 未管控
        params.put("managerStatus", managerStatus);
        if (!StringUtils.isEmpty(key)) {
            params.put("keyWord", key);
        }
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/list", params,hcbi);
    }

    /**
     * 获取我管控的门店
     */
    public static void postMyStores(Context context, String userId, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // The userId argument is sent as viewUserId, the same key that postUserPostsList uses.
        params.put("viewUserId", userId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/myStores", params,hcbi);
    }

    //购物车相关👇

    /**
     * 门店详情页的货架列表
     */
    public static void postShelfList(Context context, String storeId, String offset, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", storeId);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/shelfList", params,hcbi);
    }

    /**
     * 门店详情页
     */
    public static void postStoreDetail(Context context, String storeId, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", storeId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/detail", params,hcbi);
    }

    /**
     * 获取门店的品牌
     */
    public static void postStoreBrand(Context context, String storeId, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", storeId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/brand/storeBrand", params,hcbi);
    }

    /**
     * 货架商品列表
     */
    public static void postShelfGoodList(Context context, String storeId, String shelfId,
                                         String offset, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // Both storeId and shelfId are sent on every call, together with size-20 paging.
        params.put("storeId", storeId);
        params.put("shelfId", shelfId);
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/storeGoodsList", params,hcbi);
    }

    //添加货架

    /**
     * @param title 货架名称
     * @param img   图片url
     */
    public static void postCreateShelfGood(Context context, String storeId, String shelfId,
                                           String title, String img,
                                           HttpCallBackInterface hcbi) {
        // title and img are put with no checks, so null arguments become null map values.
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", storeId);
        params.put("shelfId", shelfId);
        //当货架Id:0时 传title
        params.put("title", title);
        //不是必传
        params.put("img", img);

        params.put("timestamp", MD5Utils.getTimeStamp());
        // Logs the collected map before post passes it through MD5Utils.getParams.
        Log.i("OkGo", "postCreateShelfGood: " + params);
        post(context,"/V1/api/store/createGoodsShelf", params,hcbi);
    }

    //店铺里面添加货物
    public static void postAddShelfGood(Context context, String storeId, String shelfId, String
            storesGoodsId, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", storeId);
        params.put("shelfId", shelfId);
        params.put("img", storesGoodsId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/store/addStoreGoods", params,hcbi);
    }

    /**
     * 删除货架
     */
    public static void postDelShelf(Context context, String shelfId, HttpCallBackInterface hcbi) {
        // Deletion goes through get, so the id list goes in the query string. A single id is sent
        // the same way as a comma-joined list.
        TreeMap<String, String> params = new TreeMap();
        // 货架ID
        // 货架ID是多个的话用逗号隔开,如传：1,2,3
        params.put("shelfId", shelfId);
        params.put("timestamp", MD5Utils.getTimeStamp());

        get(context,"/V1/api/store/delGoodsShelf", params,hcbi);
    }

    /**
     * 删除货架商品
     * // storesGoodsId是多个传逗号隔开
     */
    public static void postDelShelfGood(Context context, String storesGoodsId, HttpCallBackInterface
            hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // The storesGoodsId argument is sent under the key goodsId, through get.
        params.put("goodsId", storesGoodsId);
        params.put("timestamp", MD5Utils.getTimeStamp());

        get(context,"/V1/api/store/delStoreGoods", params,hcbi);
    }

    //    品评管理相关👇

    /**
     * 提交门店品评
     */
    public static void postStoreComment(Context context, String storeId, String grade, String content,
                                        String img, String video,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // grade, content, img and video are always put. A comment without media therefore sends
        // whatever the caller passes for img and video, null included.
        params.put("storeId", storeId);
        params.put("grade", grade);
        params.put("content", content);
        params.put("img", img);
        params.put("video", video);
        params.put("timestamp", MD5Utils.getTimeStamp());
        // Logs the raw map before sending, without the processing done by MD5Utils.getParams.
        Log.i("OkGo", "postStoreComment: " + params);
        post(context,"/V1/api/storeComment/add", params,hcbi);
    }

    /**
     * 提交商品品评
     *
     * @param grade 商品评分
     */
    public static void postGoodsComment(Context context, String goodsId, String grade, String content,
                                        String img, String video,HttpCallBackInterface hcbi) {
        // Mirrors postStoreComment field for field. Only the id key (goodsId) and the endpoint
        // differ.
        TreeMap<String, String> params = new TreeMap();
        params.put("goodsId", goodsId);
        params.put("grade", grade);
        params.put("content", content);
        params.put("img", img);
        params.put("video", video);
        params.put("timestamp", MD5Utils.getTimeStamp());
        Log.i("OkGo", "postStoreComment: " + params);
        post(context,"/V1/api/goodsComment/add", params,hcbi);
    }

    /**
     * 添加标签
     */
    public static void postAddTag(Context context, String storeId, String tagID, HttpCallBackInterface
            hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", storeId);
        // tagID is sent under storesTag. postAddBrandTag sends the same kind of argument under
        // brandTag to a different endpoint.
        params.put("storesTag", tagID);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/store/addTag", params,hcbi);
    }

    /**
     * 添加品牌标签
     */
    public static void postAddBrandTag(Context context, String storeId, String tagID, HttpCallBackInterface
            hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", storeId);
        params.put("brandTag", tagID);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/store/addBrandTag", params,hcbi);
    }


    /**
     * 提交/V资格证书
     */
    public static void postBigvApply(Context context, String brief, String img,HttpCallBackInterface
            hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // brief and img are sent through post as multipart form fields, with no empty check on
        // either.
        params.put("brief", brief);
        params.put("img", img);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/bigv/apply", params,hcbi);
    }


    /**
     * *获取一周分享
     * @param hcbi    回调函数  获取周榜列表
     */
    public static void postWeekRecommend(Context context, HttpCallBackInterface hcbi){
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/weekRecommend", params,hcbi);
    }

    /**
     * 区域搜索（搜索区域、品牌、商户等）
     * @param type  搜索类别 0搜索区域，1搜索品牌，2搜索门店（商户）
     * @param hcbi 回调函数
     */
    public static void postPublicSearch(Context context, String offset, String key, String type,
                                        HttpCallBackInterface hcbi){
        TreeMap<String, String> params = new TreeMap();
        // keyword and type are always sent, null included.
        params.put("keyword", key);
        params.put("type", type);
        // Paging is added for every type except "0". "0".equals(type) does not throw on null, so a
        // null type is treated like a non-zero one and still gets offset and size. For type "1"
        // with offset "40" the map holds keyword, offset=40, size=20, timestamp and type=1; for
        // type "0" it holds only keyword, timestamp and type.
        if (!"0".equals(type)) {
            params.put("offset", offset);
            params.put("size", "20");
        }
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/search", params,hcbi);
    }

    /**
     * *获取热门搜索
     * @param type 热门搜索类别 0热点，1地区，2品牌
     * @param hcbi 回调函数
     */
    public static void postHotWordSearch(Context context, String type,HttpCallBackInterface hcbi){
        TreeMap<String, String> params = new TreeMap();
        params.put("type", type);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/hotWordSearch", params,hcbi);
    }

    /**
     * 获取热门城市
     * 无参数
     */
    public static void postGetHotCity(Context context,HttpCallBackInterface hcbi){
        TreeMap<String,String> params=new TreeMap<>();
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/hotCity",params,hcbi);
    }

    /**
     * 获取省份
     */
    public static void postGetProvince(Context context,HttpCallBackInterface hcbi){
        // A raw TreeMap is used here. It holds only String keys and values, so passing it to get's
        // TreeMap<String,String> parameter compiles through an unchecked conversion.
        TreeMap params=new TreeMap();
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/getProvince",params,hcbi);
    }

    /**
     * 获取城市
     * @param provinceCode 省份代码
     */
    public static void postGetCity(Context context, String provinceCode, HttpCallBackInterface hcbi){
        TreeMap<String,String> params=new TreeMap<>();
        params.put("provinceCode",provinceCode);
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/getCity",params,hcbi);
    }

    /**
     * 获取区县
     * @param city 城市代码
     */
    public static void postGetArea(Context context, String city,HttpCallBackInterface hcbi){
        TreeMap<String, String> params = new TreeMap();
        // The city argument is sent under the key cityCode.
        params.put("cityCode", city);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/getArea", params,hcbi);
    }

    /**
     * *我的vip
     * 无参数
     */
    public static void postMyVip(Context context, HttpCallBackInterface hcbi){
        TreeMap params=new TreeMap();
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/vip/myVip",params,hcbi);
    }

    /**
     * 获取我的账单列表
     * @param type 账单类型
     * @param shopId 门店id
     * @param offset 分页使用此参数
     */
    public static void postMyBill(Context context, String type, String shopId, String
            offset,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // type is always sent. shopId is added as storeId only when it is non-empty; otherwise no
        // storeId key is present.
        params.put("type", type);
        if (!StringUtils.isEmpty(shopId))
            params.put("storeId", shopId);
        //当页号
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/bill/list", params,hcbi);
    }

    /**
     * 获取账单详情
     */
    public static void postBillDetail(Context context, String billId,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("billId", billId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/bill/billDetail", params,hcbi);
    }

    /**
     * 获取我的卡管列表
     */
    public static void postMyTicket(Context context, String type, String offset,
                                    HttpCallBackInterface hcbi) {
        // This overload fixes the page size at 20. The overload below lets the caller set the size
        // for the same endpoint.
        TreeMap<String, String> params = new TreeMap();
        //标注，会员卡使用类型：1 正常券(可使用的券)，2 ：历史券
        params.put("type", type);
        //当页号
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/ticket/myTicket", params,hcbi);
    }

    /**
     * 获取我的卡管列表
     */
    public static void postMyTicket(Context context, String type, String offset, String size,
                                    HttpCallBackInterface hcbi) {
        // The caller's size is put even when it is null or empty. postBindSmokingList, by
        // contrast, drops an empty size.
        TreeMap<String, String> params = new TreeMap();
        params.put("type", type);
        //当页号
        params.put("offset", offset);
        params.put("size", size);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/ticket/myTicket", params,hcbi);
    }

    /**
     * 获取可以使用优惠券列表
     * @param sort  是否优先使用优惠券 0==优惠券优先
     * @param totalPayNum 订单金额（单位：分）
     * @param shopId    门店id
     */
    public static void postUseTicket(Context context, String sort, String totalPayNum, String shopId,
                                     HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // sort, totalPayNum and storeId are all put with no checks. The amount is forwarded as the
        // caller's string, with no conversion or validation here.
        params.put("sort", sort);
        // 订单金额,单位：分
        params.put("totalPayNum", totalPayNum);
        params.put("storeId", shopId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/ticket/useTicket", params,hcbi);
    }

    /**
     * *获取用户的资产记录
     */
    public static void postAssetList(Context context, String offset,HttpCallBackInterface hcbi){
        TreeMap<String,String> params=new TreeMap();
        params.put("offset",offset);
        params.put("size","20");
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/asset/list",params,hcbi);
    }

    /**
     * 获取活动申请人列表
     */
    public static void postApplyActList(Context context, String offset, String id
            , String longitude, String latitude,HttpCallBackInterface hcbi) {
        // Targets a V2 path while most requests here use V1. The raw TreeMap is filled with String
        // values only, so get's typed parameter still receives strings.
        TreeMap params = new TreeMap();
        //当页号
        params.put("offset", offset);
        params.put("size", "20");
        //活动ID
        params.put("activityId", id);
        // 用户经度
        params.put("longitude", longitude);
        // 用户纬度
        params.put("latitude", latitude);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V2/api/activity/applyUsers", params,hcbi);
    }


    /**
     * 更新用户背景图片接口
     */
    public static void postUpUserBackImg(Context context, String backgroundImg,HttpCallBackInterface hcbi) {
        TreeMap params = new TreeMap();
        params.put("backgroundImg", backgroundImg);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/users/updateBackgroundImg", params,hcbi);
    }

    /**
     * 更新用户个性签名接口
     */
    public static void postUpUserSign(Context context, String sign,HttpCallBackInterface hcbi) {
        // The sign argument is sent under the key personalizedSignature.
        TreeMap params = new TreeMap();
        params.put("personalizedSignature", sign);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/users/updateUserSignature", params,hcbi);
    }

    /**
     * 修改头像等关于个人信息的修改接口
     */
    public static void postEditUserInfo(Context context, String nickName, String headUrl,
                                        String ageGroup, String province, String
                                                city, String sex,HttpCallBackInterface hcbi) {
        // Partial update. Each of the six profile fields is sent only when it is non-empty, so a
        // call that changes only the nickname sends nickName and timestamp alone. headUrl is sent
        // as avatar and sex as gender.
        TreeMap params = new TreeMap();
        //用户昵称
        if (!StringUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        //用户头像
        if (!StringUtils.isEmpty(headUrl)) {
            params.put("avatar", headUrl);
        }
        //年龄段
        if (!StringUtils.isEmpty(ageGroup)) {
            params.put("ageGroup", ageGroup);
        }
        //省份
        if (!StringUtils.isEmpty(province)) {
            params.put("province", province);
        }
        //城市
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        //性别
        if (!StringUtils.isEmpty(sex)) {
            params.put("gender", sex);
        }
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/users/editUserInfo", params,hcbi);
    }

    /**
     * 获取用户奖励记录
     *
     * @param offset
     * @param rewardType 奖励类型：1：上月 2:本月 3：总计
     */
    public static void postRewardList(Context context, String offset, String rewardType,
                                      HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // rewardType is forwarded without being checked against the three values listed above.
        params.put("offset", offset);
        params.put("rewardType", rewardType);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/rewardLog/list", params,hcbi);
    }

    /**
     * 获取我的邀请等级：
     */
    public static void postMyInviteGrade(Context context, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/myInviteGrade", params,hcbi);
    }

    /**
     * 获取提现记录
     *
     * @param offset
     */
    public static void postWithdrawList(Context context, String offset, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/withdraw/list", params,hcbi);
    }

    /**
     * 创建订单
     *
     * @param totalPayNum     总计付款订单金额，单位：分
     * @param ticketId        优惠券id订单使用的优惠券ID(多个优惠券用逗号隔开)
     * @param payType         支付方式 0 ：微信支付，1：支付宝支付 2：其他支付方式
     * @param storeId         门店id
     * @param type            订单类型
     * @param storeDiscountsId 折扣id
     */
    public static void postCreateBill(Context context, String totalPayNum, String ticketId,
                                      String payType, String storeId,
                                      String type, String storeName, String storeDiscountsId,
                                      HttpCallBackInterface hcbi) {
        // Builds an order. totalPayNum and payType are always sent, billType is taken from the
        // type argument, and ticketId, storeId, storeName and storeDiscountsId appear only when
        // they are non-empty. For example, ticketId "3,5", storeId "12" and an empty storeName
        // send ticketId=3,5 and storeId=12 with no storeName key.
        TreeMap<String, String> params = new TreeMap();
        params.put("totalPayNum", totalPayNum);
        if (!StringUtils.isEmpty(ticketId)) {
            params.put("ticketId", ticketId);
        }
        params.put("payType", payType);
        if (!StringUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }
        params.put("billType", type);
        if (!StringUtils.isEmpty(storeName)) {
            params.put("storeName", storeName);
        }
        //支付手机类型(0:Android,1:IOS)
        params.put("phoneType", "1");
        if (!StringUtils.isEmpty(storeDiscountsId)) {
            params.put("storeDiscountsId", storeDiscountsId);
        }
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/bill/createBill", params,hcbi);
    }

    /**
     * 创建活动支付订单
     */
    public static void postCreateBill(Context context, String fee, String payType, String
            activityId, String longitude,
                                      String latitude, HttpCallBackInterface hcbi) {
        // Overload for activity payment. billType is fixed to 4 instead of coming from the caller,
        // and the order carries activityId and the user's coordinates in place of store fields.
        // Both overloads post to the same createBill endpoint.
        TreeMap<String, String> params = new TreeMap();
        // 支付总金额
        params.put("totalPayNum", fee);
        // 支付方式 0 ：微信支付，1：支付宝支付 2：其他支付方式
        params.put("payType", payType);
        // 支付手机类型(0:Android,1:IOS)
        params.put("phoneType", "1");
        //活动ID
        params.put("activityId", activityId);
        //类型：4 活动支付
        params.put("billType", "4");
        // 用户经度
        params.put("longitude", longitude);
        // 用户纬度
        params.put("latitude", latitude);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/bill/createBill", params,hcbi);
    }


    /**
     * 查询排行榜
     */
    public static void postRewardRank(Context context, String offset, HttpCallBackInterface hcbi) {
        TreeMap params = new TreeMap();
        //当页号
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/rewardLog/rewardRank", params,hcbi);
    }

    /**
     * 获门店账单列表
     *
     * @param shopId       门店ID, 该门店用户的账单
     * @param selectedTime 查询时间,如 2018-04
     * @param offset       分页号
     */
    public static void postStoreBillList(Context context, String offset, String shopId, String
            selectedTime,
                                         HttpCallBackInterface hcbi) {
        // selectedTime is forwarded as the caller's string; nothing here checks its date format.
        TreeMap params = new TreeMap();
        //门店ID, 该门店用户的账单
        params.put("storeId", shopId);
        //查询时间,如 2018-04
        params.put("selectedTime", selectedTime);
        //分页号
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/bill/storeBillList", params,hcbi);
    }

    /**
     * 获取门店工具项
     * @param shopId 门店ID
     */

    public static void postStoreTool(Context context, String shopId, HttpCallBackInterface hcbi){
        TreeMap params=new TreeMap();
        params.put("storeId",shopId);
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/store/storeTool",params,hcbi);

    }

    /**
     * 开通工具
     *@param shopId 门店id
     *@param toolId  工具id
     */
    public static void postOpenTool(Context context, String shopId,String toolId, HttpCallBackInterface hcbi){
        // timestamp is put before toolId here. Because TreeMap sorts its keys, the resulting map
        // is the same as when it is put last.
        TreeMap<String,String> params = new TreeMap();
        params.put("storeId",shopId);
        params.put("timestamp",MD5Utils.getTimeStamp());
        params.put("toolId",toolId);
        post(context,"/V1/api/toolOpen/open",params,hcbi);
    }

    /**
     * 获取用户优惠列表
     */
    public static void postDiscountList(Context context, HttpCallBackInterface hcbi) {
        // The overload with no arguments and the storeId overload below call different endpoints,
        // discount/list and discount/storeDiscount, even though they share a name.
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/discount/list", params,hcbi);
    }

    /**
     * 根据门店id获取优惠列表
     * @param storeId 门店id
     */
    public static void postDiscountList(Context context,String storeId, HttpCallBackInterface hcbi) {
        // storeId is put with no empty check.
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId",storeId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/discount/storeDiscount", params,hcbi);
    }

    /**
     * 编辑优惠列表
     *
     * @param storeDiscountsId 折扣id,以逗号分隔
     */
    public static void postEditDiscountList(Context context, String storeId ,String storeDiscountsId,
                                            HttpCallBackInterface hcbi) {
        // The storeDiscountsId argument is sent under the key discountIds.
        TreeMap<String, String> params = new TreeMap();
        //门店ID
        params.put("storeId", storeId);
        //折扣id，以逗号分隔
        params.put("discountIds", storeDiscountsId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/discount/editDiscount", params,hcbi);
    }

    /**
     * 获取标签
     *
     * @param type 标签类型
     */
    public static void postThemeTagList(Context context, String type, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("type", type);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/themeTag/list", params,hcbi);
    }

    /**
     * 获取推荐动态列表
     */
    public static void postRecommendPostList(Context context, String offset,HttpCallBackInterface hcbi) {
        // Shares the V2 recommendPostsList endpoint with the longer overload below. This one sends
        // only paging, with no evaluation or keyword filters.
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V2/api/posts/recommendPostsList", params,hcbi);
    }

    /**
     * 获取关注动态列表
     */
    public static void postAttentionNavigation(Context context, String offset,HttpCallBackInterface
            hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/posts/attentionNavigationBar", params,hcbi);
    }

    /**
     * 商品详情：相关阅读列表
     */
    public static void postGoodsRelevanReadList(Context context, String offset, String brandName,
                                                HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("brandName", brandName);
        //当页号
        params.put("offset", offset);
        params.put("size", "20");
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/goods/relevantRead", params,hcbi);
    }

    /**
     * 首页右下角动态
     *
     * @param evaluationType 内容筛选，0时间最新，1离我最近
     * @param evaluationSort 内容排序，0全部动态，1关注动态
     */
    public static void postRecommendPostList(Context context, String offset, String evaluationType,
                                             String evaluationSort, String key,
                                             HttpCallBackInterface hcbi) {
        // keyWord and evaluationType are optional, each added only when it is non-empty.
        TreeMap<String, String> params = new TreeMap();
        params.put("offset", offset);
        params.put("size", "20");
        if (!StringUtils.isEmpty(key)) {
            //搜索关键字
            params.put("keyWord", key);
        }
        if (!StringUtils.isEmpty(evaluationType)) {
            params.put("evaluationType", evaluationType);
        }
        // evaluationSort is put with no check, null included, unlike the two optional filters
        // above it.
        params.put("evaluationSort", evaluationSort);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V2/api/posts/recommendPostsList", params,hcbi);
    }

    /**
     * 公共接口 热点用户
     */
    public static void postPublicHotUser(Context context, String longitude, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/hotUser", params,hcbi);
    }

    /**
     * 公共接口  热点吧
     */
    public static void postPublicHotBar(Context context, String longitude, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/hotBar", params,hcbi);
    }

    /**
     * 公共接口  热门品牌
     */
    public static void postPublicHotBrand(Context context, String longitude, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/hotBrand", params,hcbi);
    }

    /**
     * 提现申请/我的收益 提交提现申请
     * @param num  提现金额(单位:分)
     * @param trueName  真实姓名
     * @param account  支付宝账号
     */
    public static void postWithdrawApply(Context context, String num, String trueName, String account,
                                         HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // num, trueName and account are forwarded as given through post, so they go in a multipart
        // body instead of the URL query.
        params.put("num", num);
        params.put("trueName", trueName);
        params.put("account", account);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/withdraw/apply", params,hcbi);
    }

    /**
     * 绑定支付宝
     */
    public static void postBindAliPay(Context context, String aLi,HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        // The aLi argument is sent under the key accountNumber.
        params.put("accountNumber", aLi);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/public/bindAlipay", params,hcbi);
    }

    /**
     * 查询吧
     */
    public static void postSearchBar(Context context, String longitude, String latitude, String
            type,
                                     String offset, String provinceBar, String cityBar,
                                     String areaBar, String key, HttpCallBackInterface hcbi) {
        // Every filter here is optional. Longitude, latitude, type, the three region levels and
        // keyWord are each sent only when they are non-empty, while size and offset are always
        // sent.
        TreeMap<String, String> params = new TreeMap();
        if (!StringUtils.isEmpty(longitude)) {
            //当前用户所在位置的经度
            params.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            //当前用户所在位置的纬度
            params.put("latitude", latitude);
        }
        if (!StringUtils.isEmpty(type)) {
            //吧的类型：1平台权威吧，2平台推荐吧，3普通吧
            params.put("type", type);
        }
        params.put("size", "20");
        //分页
        params.put("offset", offset);
        // Choosing the nationwide city entry "全国" clears all three region arguments, so no
        // province, city or district key is sent. For example, province "A", city "全国" and area
        // "B" send none of them, while city "C" keeps province, city and district as given. The
        // isEmpty check runs first, so a null cityBar never reaches equals.
        if (!StringUtils.isEmpty(cityBar) && cityBar.equals("全国")) {
            provinceBar = "";
            cityBar = "";
            areaBar = "";
        }
        if (!StringUtils.isEmpty(provinceBar)) {
            //省级
            params.put("province", provinceBar);
        }
        if (!StringUtils.isEmpty(cityBar)) {
            //市级
            params.put("city", cityBar);
        }
        if (!StringUtils.isEmpty(areaBar)) {
            //区级
            params.put("district", areaBar);
        }
        if (!StringUtils.isEmpty(key)) {
            params.put("keyWord", key);
        }

        params.put("timestamp", MD5Utils.getTimeStamp());
        // Although this is a search, it goes through post, so the filters travel as multipart form
        // fields.
        post(context,"/V1/api/bar/searchBar", params,hcbi);
    }

    /**
     * 活动列表
     */
    public static void postActivityList2(Context context, String offset, String type, String
            timeType,
                                         String longitude, String latitude, String city,
                                         String area, String key,
                                         HttpCallBackInterface hcbi) {
        // The type argument is sent as activityType and timeType is sent under the key type. Both
        // are always put.
        TreeMap<String, String> params = new TreeMap();
        params.put("size", "20");
        params.put("offset", offset);
        params.put("activityType", type);
        params.put("type", timeType);
        if (!StringUtils.isEmpty(longitude)) {
            //当前用户所在位置的经度
            params.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            //当前用户所在位置的纬度
            params.put("latitude", latitude);
        }
        // Like postSearchBar, the nationwide entry drops both city and district, but there is no
        // province level here. A city of "全国" with any area sends neither key.
        if (!StringUtils.isEmpty(city) && city.equals("全国")) {
            //市级
            city = "";
            //区级
            area = "";
        }
        if (!StringUtils.isEmpty(city)) {
            //市级
            params.put("city", city);
        }
        if (!StringUtils.isEmpty(area)) {
            //区级
            params.put("district", area);
        }
        if (!StringUtils.isEmpty(key)) {
            //搜索关键字
            params.put("keyWord", key);
        }
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V2/api/activity/list", params,hcbi);
    }


    /**
     * 门店入驻申请返现
     * @param shopId 门店id
     */
    public static void postMoneyBackApply(Context context, String shopId, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("storeId", shopId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/moneyBack/apply", params,hcbi);
    }

    /**
     * 全部返现列表
     * @param shopId  门店id
     * @param offset  分页
     */
    public static void postMoneyBackList(Context context, String shopId, String offset,
                                         HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("size", "20");
        params.put("offset", offset);
        params.put("storeId", shopId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/moneyBack/list", params,hcbi);
    }

    /**
     * app更新数据请求
     */
    public static void postAppUpData(Context context, HttpCallBackInterface hcbi) {
        TreeMap params=new TreeMap();
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/getAppSite",params,hcbi);
    }


    /**
     * 提现详情
     */
    public static void postWithdrawDetail(Context context, String id, HttpCallBackInterface hcbi) {
        // The id argument is sent under the key checkId.
        TreeMap <String,String>params = new TreeMap<>();
        //提现id
        params.put("checkId", id);
        //时间戳
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context, "/V1/api/withdraw/detail", params,hcbi);
    }


    /**
     * 设备烟管家绑定
     */
    public static void postBindSmoking(Context context, String deviceName, String deviceNum, String
            deviceVersion, HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        // deviceNum, deviceName and deviceVersion are all put with no checks.
        params.put("deviceNum", deviceNum);
        params.put("deviceName", deviceName);
        //版本信息
        params.put("deviceVersion", deviceVersion);
        //时间戳
        params.put("timestamp", MD5Utils.getTimeStamp());
        // Binding uses post while unbinding in postRelieveSmoking uses get, so the device number
        // goes in a form body here and in the query string there.
        post(context, "/V1/api/smoking/bind", params,hcbi);
    }

    /**
     * 解绑设备
     * @param deviceNum  设备号
     */
    public static void postRelieveSmoking(Context context, String deviceNum, HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        //设备号
        params.put("deviceNum", deviceNum);
        //时间戳
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/relieve", params,hcbi);
    }

    /**
     * 领取烟管家奖励
     * @param  key  口令
     */
    public static void postGetCloud(Context context, String key, HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        // The key argument is sent under the key token.
        params.put("token", key);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context, "/V1/api/smoking/getCloud", params,hcbi);
    }

    /**
     *  获取用户奖励列表
     */
    public static void postCloudList(Context context, String offset, HttpCallBackInterface hcbi) {
        TreeMap<String, String> params = new TreeMap();
        params.put("size", "20");
        params.put("offset", offset);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/cloudList", params,hcbi);
    }

    /**
     *  获取活动列表
     */
    public static void postActivityList(Context context, String offset, HttpCallBackInterface hcbi) {
        // Uses the V1 activity list path. postActivityList2 uses a separate V2 path with location
        // and keyword filters.
        TreeMap <String,String>params = new TreeMap<>();
        params.put("size", "20");
        params.put("offset", offset);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/activity/list", params,hcbi);
    }

    /**
     *  获取资讯信息列表
     */
    public static void postInFormationList(Context context, String offset, HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        params.put("size", "20");
        params.put("offset", offset);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/informationList", params,hcbi);
    }

    /**
     *  获取我参加的活动
     */
    public static void postActivityMyAct(Context context, String ageS, String moneyS, String
            offset,
                                         HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        if (!StringUtils.isEmpty(ageS)) {
            params.put("offset", ageS);
        }
        params.put("offset", moneyS);
        params.put("size", "20");
        params.put("offset", offset);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/activity/myActivity", params,hcbi);
    }

    /**
     * 用烟接口
     */
    public static void postUseSmoking(Context context, String smokingBrand, String timeType, String deviceNum,
                                      String useTime,HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        // All four usage fields are sent as given, with no checks; timeType and useTime are plain
        // strings.
        params.put("smokingBrand", smokingBrand);
        params.put("timeType", timeType);
        params.put("deviceNum", deviceNum);
        params.put("useTime", useTime);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/smoking/useSmoking", params,hcbi);
    }


    /**
     * 设备信息上报接口
     * @param unique    设备id
     * @param currentGears  档量
     * @param currentDuration   工作时长
     * @param currentBrand      工作品牌
     * @param version           版本
     */
    public static void postDeviceInfo(Context context, String unique, String currentGears, String
            currentDuration, String
                                              currentBrand, String version, HttpCallBackInterface hcbi){
        TreeMap <String,String>params = new TreeMap<>();
        // unique is sent as deviceNum and version as deviceVersion, the same keys that
        // postBindSmoking uses.
        params.put("deviceNum", unique);
        //档量
        params.put("currentGears", currentGears);
        //工作时长
        params.put("currentDuration", currentDuration);
        //工作品牌
        params.put("currentBrand", currentBrand);
        //版本号
        params.put("deviceVersion",version);
        //时间戳
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context, "/V1/api/smoking/setDeviceInfo", params,hcbi);
    }

    /**
     * *获取已经绑定的设备号
     */
    public static void postBindSmokingList(Context context, String offset, String size,
                                           HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        // size is optional here: an empty size sends no size key, while offset is always sent.
        if (!StringUtils.isEmpty(size)) {
            params.put("size", size);
        }
        params.put("offset", offset);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/bindList", params,hcbi);
    }

    /**
     * *获取附近用户接口
     */
    public static void postNearByUsers(Context context, String offset, String longitude,
                                       String latitude,HttpCallBackInterface hcbi){
        TreeMap <String,String>params = new TreeMap<>();
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("size", "20");
        params.put("offset", offset);
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/nearbyUsers",params,hcbi);
    }

    /**
     * 获取背景图
     */
    public static void postSmokingBackgroundImg(Context context , HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/backgroundImg", params,hcbi);
    }


    /**
     * 获取超标信息列表
     * @param type  0 日报 1 周报
     */
    public static void postExcessRemindList(Context context, String type, String offset,
                                            HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        params.put("type", type);
        params.put("size", "20");
        params.put("offset", offset);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/excessRemindList", params,hcbi);
    }

    /**
     * 设置目标接口
     */
    public static void postSetSmokingUserInfo(Context context, String contentDay,
                                              String contentWeek,
                                              String contentMonth, HttpCallBackInterface hcbi) {
        TreeMap <String,String>params = new TreeMap<>();
        // contentDay, contentWeek and contentMonth are sent under dayTarget, weekTarget and
        // mouthTarget.
        params.put("dayTarget", contentDay);
        params.put("weekTarget", contentWeek);
        params.put("mouthTarget", contentMonth);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/smoking/setSmokingUserInfo", params,hcbi);
    }

    /**
     * 用烟列表页接口
     * @param longitudeS   经度
     * @param latitudeS   纬度
     * @param deviceNum   设备ID
     */
    public static void postSmokeGetInfo(Context context, String longitudeS, String latitudeS,
                                        String deviceNum, HttpCallBackInterface hcbi){
        TreeMap <String,String>params = new TreeMap<>();
        params.put("longitude", longitudeS);
        params.put("latitude", latitudeS);
        params.put("deviceNum", deviceNum);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/smokingInfo", params,hcbi);
    }

    /**
     * 获取烟管最新版本信息
     */
    public static void postSmokingVersion(Context context, HttpCallBackInterface hcbi){
        TreeMap <String,String>params = new TreeMap<>();
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/public/smokingVersion", params,hcbi);
    }


    /**
     * 获取常用列表
     * @param type     类型
     * @param offset   分页
     */
    public static void postFrequentlyUse(Context context, String type, String offset,
                                         HttpCallBackInterface hcbi){
        TreeMap <String,String>params = new TreeMap<>();
        params.put("type", type);
        params.put("size", "20");
        params.put("offset", offset);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/frequentlyUse", params,hcbi);
    }

    /**
     * 用烟统计接口
     * @param typePro   获取类型  （1：日统计  ；2：周统计  ；3月统计）
     */
    public static void postSmokingUseData(Context context, String typePro, HttpCallBackInterface hcbi){
        TreeMap <String,String>params = new TreeMap<>();
        // The typePro argument is sent under the key type.
        params.put("type", typePro);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/useData", params,hcbi);
    }

    /**
     * 抽烟总的统计接口
     * @param dateTime      查询时间
     * @param typePropExp   统计类型
     */
    public static void postSmokingUseInfo(Context context, String dateTime, String typePropExp,
                                          HttpCallBackInterface hcbi){
        TreeMap <String,String>params = new TreeMap<>();
        params.put("dateTime", dateTime);
        params.put("type", typePropExp);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/useInfo", params,hcbi);
    }

    /**
     * *获取用烟记录
     * @param typeS  记录类型
     * @param offset 分页
     * @param time   查询时间
     */
    public static void postSmokingUseLog(Context context, String typeS, String offset, String
            time,HttpCallBackInterface hcbi){
        TreeMap <String,String>params = new TreeMap<>();
        params.put("type", typeS);
        params.put("size", "20");
        params.put("offset", offset);
        params.put("dateTime", time);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/useLog", params,hcbi);
    }

    /**
     * 获取品牌列表
     */
    public static void postSmokingBrand(Context context, HttpCallBackInterface hcbi){
        TreeMap<String,String> params=new TreeMap<>();
        params.put("timestamp",MD5Utils.getTimeStamp());
        get(context,"/V1/api/smoking/brand",params,hcbi);
    }

    /**
     * 商品详情
     */
    public static void postGoodsDetail(Context context, String id, HttpCallBackInterface hcbi) {
        TreeMap params = new TreeMap();
        params.put("goodsId", id);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V1/api/goods/detail", params,hcbi);
    }

    /**
     * 活动详情
     */
    public static void postActivityDetail(Context context, String id,
                                          HttpCallBackInterface hcbi) {
        TreeMap params = new TreeMap();
        // Activity detail is read from a V2 path, while postActivityApply posts to a V1 path.
        params.put("activityId", id);
        params.put("timestamp", MD5Utils.getTimeStamp());
        get(context,"/V2/api/activity/detail", params,hcbi);
    }

    /**
     * 活动报名
     */
    public static void postActivityApply(Context context, String id, String longit,
                                         String latitude, HttpCallBackInterface
                                                 hcbi) {
        TreeMap params = new TreeMap();
        // The longit argument is sent under the key longitude.
        params.put("activityId", id);
        //当前用户所在位置的经度
        params.put("longitude", longit);
        //纬度
        params.put("latitude", latitude);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/activity/applyActivity", params,hcbi);
    }

    /**
     * 币兑换积分
     *
     * @param num  币数量
     * @param type 1:币兑换积分2：积分兑换币
     */
    public static void postChangeInt(Context context, String num, String type,
                                     HttpCallBackInterface hcbi) {
        TreeMap params = new TreeMap();
        //币数量
        params.put("num", num);
        // type is forwarded unchecked; the num amount travels with it as a string.
        params.put("type", type);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/integral/changeIntegral", params,hcbi);
    }


    /**
     * 提交商品相关信息
     */
    public static void postGoodsContribute(Context context, String goodsId,
                                           HttpCallBackInterface hcbi) {
        TreeMap params = new TreeMap();
        params.put("goodsId", goodsId);
        params.put("timestamp", MD5Utils.getTimeStamp());
        post(context,"/V1/api/goodsComment/goodsContribute", params,hcbi);
    }


    /**
     * get 请求
     *
     * @param context  用于登录失效判断
     * @param url      接口路径
     * @param params   请求参数
     * @param callBack 返回内容
     */
    public static void get(
           final Context context,
            final String url,
            TreeMap<String,String> params,
           final  HttpCallBackInterface callBack) {
        // Builds the full address by putting the fixed base in front of url and attaches whatever
        // MD5Utils.getParams returns for the sorted map. execute starts the request
        // asynchronously, so get returns before any response arrives and callers learn the outcome
        // only through callBack. Because the verb is GET, the parameters go in the URL query.
        OkGo.<BannerReportBean>get("https://api.device-service.example:18306" + url)
                .params(MD5Utils.getParams(params))
                .execute(new AbsCallback<BannerReportBean>() {
                    // Runs when OkGo reports a failure. The default handling runs first, then the
                    // failure is logged with the endpoint path and passed to callBack.onError.
                    @Override
                    public void onError(Response<BannerReportBean> response) {
                        super.onError(response);
                        Logger.e("请求失败",url+"onError: " + response.message());
                        callBack.onError(response);
                    }

                    // Only logs. The result it gets holds the null that convertResponse returns,
                    // and the caller has already been given the body inside convertResponse.
                    @Override
                    public void onSuccess(Response<BannerReportBean> response) {
                        Logger.d("请求成功",url+"onSuccess: " + response.message());
                    }

                    @Override
                    public BannerReportBean convertResponse(okhttp3.Response response)
                            throws Throwable {
                        // string() reads the whole body and closes it, so the body can be read
                        // only once. The log line below and the callback share this one copy.
                        String s = response.body().string();
                        Logger.d("请求成功", url+"接口: " + s);
                        // When LoginUtil.reLogin returns true, this method does nothing further
                        // with the body: the caller's callback is skipped and no event is posted.
                        if (LoginUtil.reLogin(context, s)) {

                        } else {
                            // The caller goes first and the event second. The BusEvent carrying
                            // NetWorkBean(2) is posted only after callBack.convertResponse returns
                            // normally, so an exception in the callback skips the event.
                            callBack.convertResponse(s);
                            EventBus.getDefault().post(new BusEvent(EventBusConfig.NET_WORK_CHANGE, new NetWorkBean(2)));
                        }
                        // No bean is produced here. Returning null means onSuccess receives a
                        // Response whose body is null.
                        return null;
                    }
                });
    }

    /**
     * post 请求（multipart）
     *
     * @param context  用于登录失效判断
     * @param url      接口路径
     * @param params   请求参数
     * @param callBack 返回内容
     */

    public static void post(
            final Context context,
            final String url,
            TreeMap<String,String> params,
            final HttpCallBackInterface callBack) {
        // Same flow as get, with three differences: the request is a POST, isMultipart(true)
        // forces a multipart form body even though every value is a string, and logging goes
        // through android.util.Log at info level instead of Logger.
        OkGo.<BannerReportBean>post("https://api.device-service.example:18306" + url)
                .params(MD5Utils.getParams(params))
                .isMultipart(true)
                .execute(new AbsCallback<BannerReportBean>() {
                    // Same failure path as in get: default handling, a log line with the endpoint
                    // path, then callBack.onError.
                    @Override
                    public void onError(Response<BannerReportBean> response) {
                        super.onError(response);
                        Log.i("请求失败",url+"onError: " + response.message());
                        callBack.onError(response);
                    }

                    // Only logs the message. The body is null because convertResponse below
                    // returns null.
                    @Override
                    public void onSuccess(Response<BannerReportBean> response) {
                        Log.i("请求成功",url+"onSuccess: " + response.message());
                    }

                    @Override
                    public BannerReportBean convertResponse(okhttp3.Response response)
                            throws Throwable {
                        // Reads the body once, as in get. The same string is logged and then given
                        // to reLogin and the callback.
                        String s = response.body().string();
                        Log.i("请求成功", url+"接口: " + s);
                        // Same check as in get: when reLogin returns true, neither the callback
                        // nor the network-change event fires.
                        if (LoginUtil.reLogin(context, s)) {

                        } else {
                            callBack.convertResponse(s);
                            EventBus.getDefault().post(new BusEvent(EventBusConfig.NET_WORK_CHANGE, new NetWorkBean(2)));
                        }
                        return null;
                    }
                });
    }

    private void httpDown(String s) {


    }
}
