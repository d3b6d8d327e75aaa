// Stand-in for Tencent COS com.tencent.cos.xml.model.CosXmlResult: HTTP status and the URL of the object.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
