/*
 * Keeps the app's sticker and emoji groups in a static list, filled lazily from a key-value cache
 * or, if that holds nothing, from a built-in JSON default. faceGroup() parses on first use and
 * whenever the list is null or empty. The overload that takes a list writes it to the cache under
 * the same key and replaces the in-memory copy. init() asks the resource repository for stickers
 * once and, on a non-empty answer, stores them through that overload, so later faceGroup() calls
 * return the fetched groups rather than the cached or default ones.
 */
package com.obronia.repository.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.model.response.common.FaceGroup;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.repository.mmkv.ICache;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class FaceMgr {


    /**
     * Fallback JSON array of two groups. The first, type 1, holds entries with only a code string.
     * The second, type 2, holds entries with desc, code and an image url. It is parsed only when
     * the cache under "_Face" is null or empty.
     */
    private static final String DEFAULT_FACE = "[{\"type\":1,\"name\":\"表情\",\"icon\":\"https://static.cdn.example/static/images/public/icon_lts_expression@3x.png\",\"list\":[{\"code\":\"\uD83D\uDE00\"},{\"code\":\"\uD83D\uDE03\"},{\"code\":\"\uD83D\uDE04\"},{\"code\":\"\uD83D\uDC2E\"},{\"code\":\"\uD83D\uDCC8\"},{\"code\":\"\uD83D\uDCC9\"},{\"code\":\"\uD83D\uDC4C\"},{\"code\":\"✌\"},{\"code\":\"\uD83D\uDC4D\"},{\"code\":\"\uD83D\uDC4E\"},{\"code\":\"\uD83E\uDD23\"},{\"code\":\"\uD83D\uDE02\"},{\"code\":\"\uD83D\uDE01\"},{\"code\":\"\uD83D\uDE06\"},{\"code\":\"\uD83D\uDE0C\"},{\"code\":\"\uD83D\uDE10\"},{\"code\":\"\uD83D\uDE11\"},{\"code\":\"\uD83D\uDE13\"},{\"code\":\"\uD83D\uDE15\"},{\"code\":\"\uD83D\uDE16\"},{\"code\":\"\uD83D\uDE19\"},{\"code\":\"\uD83D\uDE1A\"},{\"code\":\"\uD83D\uDE1E\"},{\"code\":\"\uD83D\uDE20\"},{\"code\":\"\uD83D\uDE22\"},{\"code\":\"\uD83D\uDE23\"},{\"code\":\"\uD83D\uDE25\"},{\"code\":\"\uD83D\uDE26\"},{\"code\":\"\uD83D\uDE27\"},{\"code\":\"\uD83D\uDE28\"},{\"code\":\"\uD83D\uDE29\"},{\"code\":\"\uD83D\uDE2B\"},{\"code\":\"\uD83D\uDE2C\"},{\"code\":\"\uD83D\uDE2D\"},{\"code\":\"\uD83D\uDE2E\"},{\"code\":\"\uD83D\uDE30\"},{\"code\":\"\uD83D\uDE32\"},{\"code\":\"\uD83D\uDE33\"},{\"code\":\"\uD83D\uDE38\"},{\"code\":\"\uD83D\uDE39\"},{\"code\":\"\uD83D\uDE3A\"},{\"code\":\"\uD83D\uDE3B\"},{\"code\":\"\uD83D\uDE3C\"},{\"code\":\"\uD83D\uDE3D\"},{\"code\":\"\uD83D\uDE3E\"},{\"code\":\"\uD83D\uDE3F\"},{\"code\":\"\uD83D\uDE40\"},{\"code\":\"\uD83D\uDE41\"},{\"code\":\"\uD83D\uDE42\"},{\"code\":\"\uD83D\uDE0A\"},{\"code\":\"\uD83D\uDE1F\"},{\"code\":\"\uD83D\uDE0D\"},{\"code\":\"\uD83D\uDE18\"},{\"code\":\"\uD83D\uDE0B\"},{\"code\":\"\uD83D\uDE1C\"},{\"code\":\"\uD83D\uDE0F\"},{\"code\":\"\uD83D\uDE12\"},{\"code\":\"\uD83D\uDE14\"},{\"code\":\"\uD83D\uDE34\"},{\"code\":\"\uD83D\uDE2A\"},{\"code\":\"\uD83D\uDE24\"},{\"code\":\"\uD83D\uDE43\"},{\"code\":\"\uD83D\uDE07\"},{\"code\":\"\uD83D\uDE17\"},{\"code\":\"\uD83D\uDE1D\"},{\"code\":\"\uD83E\uDD11\"},{\"code\":\"\uD83E\uDD17\"},{\"code\":\"\uD83E\uDD14\"},{\"code\":\"\uD83D\uDE44\"},{\"code\":\"\uD83D\uDE37\"},{\"code\":\"\uD83E\uDD22\"},{\"code\":\"\uD83D\uDE0E\"},{\"code\":\"\uD83D\uDE33\"},{\"code\":\"\uD83D\uDE31\"},{\"code\":\"\uD83D\uDE08\"},{\"code\":\"\uD83D\uDC80\"},{\"code\":\"\uD83D\uDC8B\"},{\"code\":\"\uD83E\uDD1D\"},{\"code\":\"\uD83C\uDF45\"},{\"code\":\"\uD83C\uDF53\"},{\"code\":\"\uD83D\uDE2F\"},{\"code\":\"\uD83E\uDD10\"},{\"code\":\"\uD83D\uDE36\"},{\"code\":\"\uD83E\uDD25\"},{\"code\":\"\uD83E\uDD24\"},{\"code\":\"\uD83E\uDD12\"},{\"code\":\"\uD83E\uDD15\"},{\"code\":\"\uD83D\uDE35\"},{\"code\":\"\uD83D\uDE1B\"},{\"code\":\"\uD83C\uDF85\"},{\"code\":\"\uD83C\uDF84\"},{\"code\":\"\uD83D\uDD14\"},{\"code\":\"\uD83D\uDE21\"},{\"code\":\"\uD83D\uDCA9\"},{\"code\":\"\uD83D\uDC4C\"},{\"code\":\"✌\"},{\"code\":\"\uD83D\uDC4D\"},{\"code\":\"\uD83D\uDC4E\"},{\"code\":\"\uD83D\uDCAA\"},{\"code\":\"\uD83D\uDE48\"},{\"code\":\"\uD83D\uDE49\"},{\"code\":\"\uD83D\uDE4A\"},{\"code\":\"\uD83D\uDE09\"},{\"code\":\"❤\"},{\"code\":\"\uD83C\uDF81\"},{\"code\":\"\uD83C\uDF78\"},{\"code\":\"\uD83D\uDD25\"},{\"code\":\"\uD83D\uDCA3\"},{\"code\":\"\uD83D\uDCB0\"},{\"code\":\"\uD83D\uDE05\"},{\"code\":\"\uD83E\uDD13\uFE0F\"},{\"code\":\"\uD83C\uDF7A\"},{\"code\":\"\uD83C\uDF89\"},{\"code\":\"\uD83D\uDC90\"},{\"code\":\"\uD83C\uDF39\"},{\"code\":\"\uD83C\uDF82\"},{\"code\":\"\uD83C\uDF88\"},{\"code\":\"\uD83C\uDF70\"},{\"code\":\"\uD83D\uDC9B\"},{\"code\":\"\uD83D\uDC91\"},{\"code\":\"\uD83D\uDE45\"},{\"code\":\"\uD83D\uDE46\"},{\"code\":\"\uD83D\uDE47\"},{\"code\":\"\uD83D\uDE4B\"},{\"code\":\"\uD83D\uDE4C\"},{\"code\":\"\uD83D\uDE4D\"},{\"code\":\"\uD83D\uDE4E\"}]},{\"type\":2,\"icon\":\"https://static.cdn.example/static/images/public/icon_gif_expression@3x.png\",\"name\":\"gif动图\",\"list\":[{\"desc\":\"哈哈\",\"code\":\"[:哈哈:]\",\"url\":\"http://res.emoticons.example/images/emoticon/xiaohuangya.gif\"},{\"desc\":\"宝贝\",\"code\":\"[:宝贝:]\",\"url\":\"http://res.emoticons.example/images/emoticon/baobei.gif\"},{\"desc\":\"逮捕\",\"code\":\"[:逮捕:]\",\"url\":\"http://res.emoticons.example/images/emoticon/daibu.gif\"},{\"desc\":\"又会有期\",\"code\":\"[:又会有期:]\",\"url\":\"http://res.emoticons.example/images/emoticon/houhuiyouqi.png\"},{\"desc\":\"湿垃圾\",\"code\":\"[:湿垃圾:]\",\"url\":\"http://res.emoticons.example/images/emoticon/shilaji.gif\"},{\"desc\":\"偷心\",\"code\":\"[:偷心:]\",\"url\":\"http://res.emoticons.example/images/emoticon/touxin.gif\"},{\"desc\":\"永别\",\"code\":\"[:永别:]\",\"url\":\"http://res.emoticons.example/images/emoticon/yongbie.png\"},{\"desc\":\"有害垃圾\",\"code\":\"[:有害垃圾:]\",\"url\":\"http://res.emoticons.example/images/emoticon/youhailaji.gif\"},{\"desc\":\"优秀\",\"code\":\"[:优秀:]\",\"url\":\"http://res.emoticons.example/images/emoticon/youxiu.gif\"},{\"desc\":\"咋整\",\"code\":\"[:咋整:]\",\"url\":\"http://res.emoticons.example/images/emoticon/zhazheng.gif\"},{\"desc\":\"整事\",\"code\":\"[:整事:]\",\"url\":\"http://res.emoticons.example/images/emoticon/zhengshi.gif\"},{\"desc\":\"姿势\",\"code\":\"[:姿势:]\",\"url\":\"http://res.emoticons.example/images/emoticon/zhishi.png\"}]}]";

    /**
     * Process-wide parsed copy shared by both faceGroup methods; it stays null until the first
     * read or set.
     */
    private static List<FaceGroup> FACE;

    public static List<FaceGroup> faceGroup() {
        // An empty list counts as unloaded, so if an empty list is stored here, every call
        // re-reads and re-parses the cache.
        if (FACE == null || FACE.isEmpty()) {
            String face = ICache.face().get("_Face");
            // TextUtils.isEmpty is true for both null and "", so a missing key and an empty stored
            // value both fall back to the default.
            if (TextUtils.isEmpty(face)) {
                face = DEFAULT_FACE;
            }
            // This parsed list is what later calls return until the setter replaces it.
            FACE = JSON.parseArray(face, FaceGroup.class);
        }
        return FACE;
    }


    /**
     * Writes the cache before memory, so the next process start parses the same groups. The
     * caller's list object itself is kept as FACE, so later changes the caller makes to it show up
     * in faceGroup().
     */
    public static void faceGroup(List<FaceGroup> result) {
        ICache.face().put("_Face", JSON.toJSONString(result));
        FACE = result;
    }

    public static void init(){
        // singleOrError turns the repository stream into a Single that fails if the stream
        // completes with no item or emits more than one.
        MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance()
                , MwResourceLocalDataSource.getInstance())
                .getStickers().singleOrError().
                subscribe(new DisposableSingleObserver<List<FaceGroup>>() {
                    @Override
                    public void onSuccess(List<FaceGroup> result) {
                        // A null or empty result is ignored, which leaves the current cached or
                        // default groups in place.
                        if (result != null && !result.isEmpty()) {
                            faceGroup(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, and the current list stays as it was.
                        e.printStackTrace();
                    }
                });
    }
}
