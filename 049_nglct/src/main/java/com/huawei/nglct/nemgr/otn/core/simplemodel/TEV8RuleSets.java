/*
 * Groups named rules under a set name and a start set name. The constructor sets both names, and
 * the setters can change them later.
 */
package com.huawei.nglct.nemgr.otn.core.simplemodel;

import java.util.Map;

/**
 * 包含多种参数取值规则的集合
 *
 */
public class TEV8RuleSets {
    private String name;

    private String startSetName;

    /**
     * 所有的取值规则,
     * key - rule name
     * value - 取值规则
     */
    private Map<String, TEV8Rule> ruls;

    public TEV8RuleSets(String name, String statrSetName) {
        this.name = name;
        this.startSetName = statrSetName;
    }

    public String getName() {
        return name;
    }

    public String getStartSetName() {
        return startSetName;
    }

    /**
     * The constructor does not initialise ruls, so this returns null until setRuls is called.
     * After that it returns the live map.
     */
    public Map<String, TEV8Rule> getRuls() {
        return ruls;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartSetName(String startSetName) {
        this.startSetName = startSetName;
    }

    public void setRuls(Map<String, TEV8Rule> ruls) {
        this.ruls = ruls;
    }
}
