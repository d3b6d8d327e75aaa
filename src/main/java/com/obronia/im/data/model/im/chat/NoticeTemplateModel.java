/*
 * Holds a notice template and its payload map, and renders the text through TemplateUtils.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.util.TemplateUtils;

import java.util.Map;
import java.util.Objects;

public class NoticeTemplateModel {

    public NoticeTemplateModel() {
    }

    @JSONField(name = "template")
    public String template;
    @JSONField(name = "payload")
    public Map<String, String> payload;

    /**
     * Equality compares payload only, so the same payload under different templates counts as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoticeTemplateModel that = (NoticeTemplateModel) o;
        return Objects.equals(payload, that.payload);
    }

    /**
     * Renders without key colours by passing null to the two-argument form.
     */
    public String getTemplate(){
        return getTemplate(null);
    }

    /**
     * Hands the raw template, the payload and the optional colour map to TemplateUtils, so the
     * result depends entirely on that helper.
     */
    public String getTemplate(Map<String, String> keyColor){
        return TemplateUtils.getTemplate(this.template,this.payload,keyColor);
    }
}
