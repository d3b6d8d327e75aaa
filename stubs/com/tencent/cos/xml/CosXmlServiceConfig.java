// Stand-in for Tencent COS com.tencent.cos.xml.CosXmlServiceConfig: region and scheme of the service, which the
// local folder of the stand-in service does not need.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private CosXmlServiceConfig() {
    }

    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
