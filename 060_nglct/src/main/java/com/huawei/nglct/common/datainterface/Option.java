package com.huawei.nglct.common.datainterface;

import java.io.Serializable;

/**
 * One selectable value of a Param (written as an &lt;option value="..."/&gt; element).
 */
public class Option implements Serializable, Cloneable {
    private static final long serialVersionUID = -6532207846318127215L;

    /**
     * Null when built with the no-argument constructor and never set.
     */
    private String _value;

    public Option() {
    }

    public Option(String value) {
        this._value = value;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        this._value = value;
    }
}
