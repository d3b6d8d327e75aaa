/*
 * A plain JSON holder for max, min and a value read from the key "times" into the field time.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardTime {

    @JSONField(name = "max")   public int max;
    @JSONField(name = "min")   public int min;
    @JSONField(name = "times") public long time;
}
