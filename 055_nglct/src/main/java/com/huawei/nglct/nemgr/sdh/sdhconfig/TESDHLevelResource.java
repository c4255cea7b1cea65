/*
 * Holds one SDH level as a number and a display name, together with a list of usable port entries.
 * The class is a plain holder whose getters and setters pass the fields through unchanged.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;

public class TESDHLevelResource {
    private String sdhName = "";//级别名称
    private int sdhLevel = -1;//级别号
    /**
     * Raw ArrayList, so the element type is not checked.
     */
    private ArrayList usableList = new ArrayList();//端口可用列表

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public TESDHLevelResource(int sdhLevel, String sdhName, ArrayList usableList) {
        this.sdhLevel = sdhLevel;
        this.sdhName = sdhName;
        this.usableList = usableList;
    }

    public void setsdhLevel(int sdhLevel) {
        this.sdhLevel = sdhLevel;
    }

    public void setsdhName(String sdhName) {
        this.sdhName = sdhName;
    }

    public void setusableList(ArrayList usableList) {
        this.usableList = usableList;
    }

    public int getsdhLevel() {
        return sdhLevel;
    }

    public String getsdhName() {
        return sdhName;
    }

    public ArrayList getusableList() {
        return usableList;
    }
}
