/*
 * Monthly family summary request: familyId and date strings serialized under the same key names.
 */
package com.obronia.repository.data.model.params.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

public class FamilyMonthLiveSumParams {

    @JSONField(name = "familyId")
    public String familyId;

    @JSONField(name = "date")
    public String date;
}
