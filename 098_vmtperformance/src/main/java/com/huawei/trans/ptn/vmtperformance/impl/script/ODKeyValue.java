package com.huawei.trans.ptn.vmtperformance.impl.script;

/**
 * One script parameter of an OD performance backup: the event name and its value(s), joined with '&'.
 */
public class ODKeyValue {
    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Several values come as one string joined with '&', e.g. "a&b".
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
