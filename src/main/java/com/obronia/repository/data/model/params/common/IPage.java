/*
 * Paging contract whose methods each return an IPage, so calls can be chained; the JSONField flags
 * keep these methods out of fastjson serialization and deserialization.
 */
package com.obronia.repository.data.model.params.common;

import com.alibaba.fastjson.annotation.JSONField;

public interface IPage{
    @JSONField(serialize = false, deserialize = false)
    public IPage nextPage();
    @JSONField(serialize = false, deserialize = false)
    public IPage revertPage();
    @JSONField(serialize = false, deserialize = false)
    public IPage setPage(int page);
    @JSONField(serialize = false, deserialize = false)
    public IPage setLimit(int limit);
}
