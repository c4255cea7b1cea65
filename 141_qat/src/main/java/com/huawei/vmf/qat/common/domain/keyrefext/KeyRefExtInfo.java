/*
 * Collects the settings of one key reference between a source type and a target type: attribute
 * xpaths on each side, an auto-delete flag, source conditions, appended tab columns, attribute
 * selection, a target filter, function masks and a message id. It only stores values; setters
 * replace whole references and nothing checks that the fields agree with each other.
 */
package com.huawei.vmf.qat.common.domain.keyrefext;

import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeyRefExtInfo {
    /**
     * The two attribute xpath lists and funcMaskList start empty rather than null, while the other
     * reference fields start null until set; a setter can still store null.
     */
    private List<String> srcAttrXPathList = new ArrayList<String>();

    private List<String> targetAttrXPathList = new ArrayList<String>();

    /**
     * False unless setAutoDel is called.
     */
    private boolean autoDel;

    private String srcTypeXPath = null;

    private String targetTypeXPath = null;

    /**
     * Each map in the list holds one source condition as string keys to string values.
     */
    private List<Map<String, String>> srcConditionInfos;

    private List<TabAppendColumnInfo> tabAppendColumnInfo;

    private TabAttrSelInfo tabAttrSelInfo;

    private TabFilterCondInfo targetFilterCondInfo;

    private List<String> funcMaskList = new ArrayList<String>();

    private String okMessageId = null;

    public boolean isAutoDel() {
        return autoDel;
    }

    /**
     * Getters hand out the stored lists themselves, so adding to a returned list changes this
     * object.
     */
    public List<String> getSrcAttrXPathList() {
        return srcAttrXPathList;
    }

    public List<Map<String, String>> getSrcConditionInfos() {
        return srcConditionInfos;
    }

    public String getSrcTypeXPath() {
        return srcTypeXPath;
    }

    public List<TabAppendColumnInfo> getTabAppendColumnInfo() {
        return tabAppendColumnInfo;
    }

    public TabAttrSelInfo getTabAttrSelInfo() {
        return tabAttrSelInfo;
    }

    public List<String> getTargetAttrXPathList() {
        return targetAttrXPathList;
    }

    public TabFilterCondInfo getTargetFilterCondInfo() {
        return targetFilterCondInfo;
    }

    public String getTargetTypeXPath() {
        return targetTypeXPath;
    }

    public List<String> getFuncMaskList() {
        return funcMaskList;
    }

    public String getOkMessageId() {
        return okMessageId;
    }

    public void setAutoDel(boolean autoDel) {
        this.autoDel = autoDel;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSrcAttrXPathList(List<String> srcAttrXPathList) {
        this.srcAttrXPathList = srcAttrXPathList;
    }

    public void setSrcConditionInfos(List<Map<String, String>> srcConditionInfos) {
        this.srcConditionInfos = srcConditionInfos;
    }

    public void setSrcTypeXPath(String srcTypeXPath) {
        this.srcTypeXPath = srcTypeXPath;
    }

    public void setTabAppendColumnInfo(List<TabAppendColumnInfo> tabAppendColumnInfo) {
        this.tabAppendColumnInfo = tabAppendColumnInfo;
    }

    public void setTabAttrSelInfo(TabAttrSelInfo tabAttrSelInfo) {
        this.tabAttrSelInfo = tabAttrSelInfo;
    }

    public void setTargetAttrXPathList(List<String> targetAttrXPathList) {
        this.targetAttrXPathList = targetAttrXPathList;
    }

    public void setTargetFilterCondInfo(TabFilterCondInfo targetFilterCondInfo) {
        this.targetFilterCondInfo = targetFilterCondInfo;
    }

    public void setTargetTypeXPath(String targetTypeXPath) {
        this.targetTypeXPath = targetTypeXPath;
    }

    public void setFuncMaskList(List<String> funcMaskList) {
        this.funcMaskList = funcMaskList;
    }

    public void setOkMessageId(String okMessageId) {
        this.okMessageId = okMessageId;
    }

}
