/*
 * Maps a language payload whose "langs" object holds per-locale key/value sets under "en-US" and
 * "zh-CN", alongside a defaultLang string.
 */
package com.obronia.repository.data.model.response.repository.mallwin.language;

import com.alibaba.fastjson.annotation.JSONField;

public class LanguageCategorysModel {

    @JSONField(name = "langs")
    public LangsModel langs;
    @JSONField(name = "defaultLang")
    public String defaultLang;

    public static class LangsModel {

        /**
         * The hyphenated JSON keys are not valid Java identifiers, so these explicit names are
         * what bind them to the fields.
         */
        @JSONField(name = "en-US")
        public EnUSModel enUS;
        @JSONField(name = "zh-CN")
        public ZhCNModel zhCN;

        /**
         * Shared shape for both locales: only these four keys are bound, and other keys in the
         * object are skipped.
         */
        public static class KeyValuesModel {

            @JSONField(name = "test_add_key2")
            public String testAddKey2;
            @JSONField(name = "test_add_key")
            public String testAddKey;
            @JSONField(name = "member_rpc_login_error")
            public String memberRpcLoginError;
            @JSONField(name = "member_rpc_register_error")
            public String memberRpcRegisterError;
        }

        public static class EnUSModel {

            @JSONField(name = "keyValues")
            public KeyValuesModel keyValues;
        }

        public static class ZhCNModel {

            @JSONField(name = "keyValues")
            public KeyValuesModel keyValues;
        }
    }
}
