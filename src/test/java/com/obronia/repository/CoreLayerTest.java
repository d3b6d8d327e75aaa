/*
 * Checks two parts of the repository and HTTP layers under Robolectric. The first is that the
 * OkHttp client from MallWinHttpUtil stamps each request with an x-value header and an MD5
 * signature. The second is that the envelope handling turns a tips reply into a
 * ResponseTipsException and a 403 into a logout. The capturing interceptor is added last, so it
 * sees the request after the builder's earlier interceptors.
 */
package com.obronia.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.exception.ResponseTipsException;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.UrlCollection;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.ResultUtils;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The repository and http layers as the app's own start sets them up. */
@RunWith(RobolectricTestRunner.class)
public class CoreLayerTest {

    @Test
    public void requestsCarryXValueAndSignature() throws Exception {
        // The URL config is loaded from the flavor's cached JSON, and then pathData is replaced
        // with a known string so the expected signature can be computed here.
        UrlCollection urls = JSON.parseObject(ApiEnv.flavor().cacheJson, UrlCollection.class);
        urls.pathData = "abcdefghijklmnop";
        UrlConstants.initUrlConfig(urls);
        // A fixed UUID, which must appear as the second x-value field and at the start of the
        // signed text.
        AppConstants.saveUUID("uuid-1");
        // A one-element array lets the lambda hand the captured request back.
        Request[] seen = new Request[1];
        OkHttpClient client = new MallWinHttpUtil().createOkHttpClientBuilder()
                .addInterceptor(chain -> {
                    seen[0] = chain.request();
                    // The interceptor answers with an empty 200 JSON body without calling proceed,
                    // so no network is used.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();
        // execute is synchronous, so seen[0] is set when it returns; close frees the response.
        client.newCall(new Request.Builder().url("http://127.0.0.1:18080/resource/app/GetModules").build()).execute().close();

        // x-value is comma-separated: the service id, the UUID, a third field taken as is into the
        // signature, and the API version.
        String[] value = seen[0].header("x-value").split(",");
        assertEquals(AppConfigManager.get().serviceId, value[0]);
        assertEquals("uuid-1", value[1]);
        assertEquals(AppConfigManager.get().apiVersion, value[3]);
        // pdk: the characters of pathdata at prime indices 2, 3, 5, 7, 11, 13
        String expected = md5("uuid-1" + value[2] + "cdfhln" + seen[0].header("x-token"));
        // The signature is the MD5 of the UUID, the third x-value field, the pdk and the x-token
        // header, as 32 lower-case hex digits.
        assertEquals(expected, seen[0].header("signature"));
    }

    @Test
    public void envelopeTipsAnd403() {
        JSONObject tips = new JSONObject();
        tips.put("tips", "banned");
        // A state-0 reply with error "tips" and a tips text in its data must reach subscribers as
        // a ResponseTipsException, not as data.
        Flowable.just(result(0, "tips", (Object) tips)).compose(new HttpResultFlowableTransformer<>()).test()
                .assertError(e -> e instanceof ResponseTipsException);

        MemberInfo member = new MemberInfo();
        member.id = "7";
        member.token = "t";
        // A member with an id and a token counts as logged in, which the 403 check below must
        // undo.
        MemberInfoLiveData.updateMemberInfo(member);
        assertTrue(MemberInfoLiveData.isLogin());
        // Passing a 403 result through checkResult must clear the login.
        ResultUtils.checkResult(result(403, "token", (Object) null));
        assertFalse(MemberInfoLiveData.isLogin());
    }

    /**
     * Builds a response envelope by hand, so each test sets only state, error and data.
     */
    private static <T> HttpResult<T> result(int state, String error, T data) {
        HttpResult<T> result = new HttpResult<>();
        result.state = state;
        result.error = error;
        result.data = data;
        return result;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x pads with leading zeros, which BigInteger drops; a digest starting with byte 0x0a
        // would otherwise give 31 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
