/*
 * Carries the action IDs to disable for a tab: a general mask list given at construction, plus
 * separate lists for cut operations and for table pop-ups.
 */
package com.huawei.vmf.qat.common.domain.tab;

import java.util.List;

public class TabFuncMasksInfo {
    private List<String> maskList;

    private List<String> cutActionList; // 剪切时对菜单禁用的操作按钮ID

    private List<String> popActionList; // 在表格弹出框中禁用的操作按钮ID

    /**
     * Only maskList is set here; the cut and pop-up lists stay null until their setters run, so
     * readers must allow for null.
     */
    public TabFuncMasksInfo(List<String> maskList) {
        this.maskList = maskList;
    }

    public List<String> getMaskList() {
        return maskList;
    }

    public List<String> getCutActionList() {
        return cutActionList;
    }

    public List<String> getPopActionList() {
        return popActionList;
    }

    public void setMaskList(List<String> maskList) {
        this.maskList = maskList;
    }

    public void setCutActionList(List<String> cutActionList) {
        this.cutActionList = cutActionList;
    }

    public void setPopActionList(List<String> popActionList) {
        this.popActionList = popActionList;
    }

}
