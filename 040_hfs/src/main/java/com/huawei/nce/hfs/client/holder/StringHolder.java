package com.huawei.nce.hfs.client.holder;

/**
 * 字符串持有类
 */
public class StringHolder {

    /**
     * Mutable holder, so a callee can hand back a String through a parameter. Starts as null
     * until set.
     */
    private String val = null;

    /**
     * 构造方法
     */
    public StringHolder() {}

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
