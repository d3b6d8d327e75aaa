/*
 * Parameter object holding one list of category strings, which fastjson writes under the key
 * categorys.
 */
package com.obronia.repository.data.model.params.repository.mallwin.language;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class languageCategorysParams {
  @JSONField(name = "categorys")
  public List<String> categorys;

  public languageCategorysParams(List<String> categorys){
    this.categorys = categorys;
  }


}
