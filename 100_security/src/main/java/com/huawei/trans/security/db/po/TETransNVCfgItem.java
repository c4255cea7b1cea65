package com.huawei.trans.security.db.po;

/**
 * One transport NV configuration item of MCDB: its name and its value.
 */
public class TETransNVCfgItem {
    /**
     * 配置项名称
     */
    private String name;

    /**
     * 配置项值
     */
    private String value;

    /**
     * Plain bean: both fields start null, and no setter checks its argument.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
