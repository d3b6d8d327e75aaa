/*
 * Request body that filters countries by LOGIN, REGISTER or ALL, turning the enum value into a
 * nullable integer.
 */
package com.obronia.repository.data.model.params.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class CountryParams {
    @JSONField(name = "type")
    public Integer type;

    public CountryParams(Type type) {
        // ALL becomes null rather than 0, LOGIN gives 1 and REGISTER gives 2. A null argument is
        // not equal to ALL, so reading its value throws NullPointerException.
        this.type = type == Type.ALL ? null : Integer.valueOf(type.value);
    }

    public enum Type {
        ALL(0),
        LOGIN(1),
        REGISTER(2)
        ;

        final int value;

        Type(int value) {
            this.value = value;
        }
    }

}
