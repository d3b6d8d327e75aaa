/*
 * Parameter object holding a list of category strings and one language code, which fastjson writes
 * under the keys categorys and langcode.
 */
package com.obronia.repository.data.model.params.repository.mallwin.language;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LanguageLangCodeParams {
  @JSONField(name = "categorys")
  public List<String> categorys;

  @JSONField(name = "langcode")
  public String langcode;

  public LanguageLangCodeParams(List<String> categorys, String langcode) {
    this.categorys = categorys;
    this.langcode = langcode;
  }
}
