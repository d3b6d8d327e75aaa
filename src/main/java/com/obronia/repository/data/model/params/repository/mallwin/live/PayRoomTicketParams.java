/*
 * Ticket payment object that converts a string anchorId to a long. Any failure while parsing,
 * including a null input, is printed and leaves anchorId at 0, while amount is always stored.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class PayRoomTicketParams {

  @JSONField(name = "anchorId")
  public long anchorId;

  @JSONField(name = "amount")
  public int amount;

  public PayRoomTicketParams(String anchorId, int amount) {
    try {
      this.anchorId = Long.parseLong(anchorId);
    } catch (Throwable t) {
      t.printStackTrace();
    }
    this.amount = amount;
  }
}
