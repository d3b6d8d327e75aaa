/*
 * Request body carrying a package name.
 */
package com.obronia.repository.data.model.params.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class AppVersionParams {
    /**
     * Java forbids a field named package, so the field is called packageName and the annotation
     * sends it under the key package.
     */
    @JSONField(name = "package")
    public String packageName;
}
