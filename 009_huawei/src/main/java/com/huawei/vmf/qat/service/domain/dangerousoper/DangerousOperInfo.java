/*
 * Describes one dangerous operation: the xpath of the action, its type, level, command code,
 * prompt settings, the conditions that trigger it, and the second-authentication entries that
 * apply. Equality and hashing use only the action xpath and the operation type, so two instances
 * with the same pair count as one in sets and maps whatever their conditions or levels.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DangerousOperInfo {
    /**
     * One of the two fields that define identity in equals and hashCode. Changing it while the
     * object sits in a HashSet or HashMap leaves it in the wrong bucket.
     */
    private String actionXpath;

    private List<DangerousOperCondition> conditions;

    private DangerousOperType operType;

    /**
     * Number of prompts, kept as a string as in DangerousOperCondition.
     */
    private String tipTimes;

    private CustomMessageType customMessageType;

    private DangerousOperLevel dangerousLevel;

    /**
     * Boolean flags default to false until their setters are called.
     */
    private boolean isCustomMessage;

    private boolean isCustomDetailInfos;

    private boolean isStopSyn;

    /**
     * Defaults to 0 until setCmdCode is called.
     */
    private long cmdCode;

    private List<DangerousOperDoubleAuth> secondAuths;

    private DangerousOperDetailsType detailType;

    /**
     * 是否根据自定义危险操作信息进行提示
     * @return 是否根据自定义危险操作信息进行提示
     */
    public boolean isCustomDetailInfos() {
        return isCustomDetailInfos;
    }

    public void setCustomDetailInfos(boolean isCustomDetailInfos) {
        this.isCustomDetailInfos = isCustomDetailInfos;
    }

    /**
     * 是否自定义危险操作提示信息
     * @return 是否自定义危险操作提示信息
     */
    public boolean isCustomMessage() {
        return isCustomMessage;
    }

    public void setCustomMessage(boolean isCustomMessage) {
        this.isCustomMessage = isCustomMessage;
    }

    /**
     * 是否无阻塞提示
     * @return 是否无阻塞提示
     */
    public boolean isStopSyn() {
        return isStopSyn;
    }

    public void setStopSyn(boolean isStopSyn) {
        this.isStopSyn = isStopSyn;
    }

    /**
     * Uses the common 31-multiplier formula over the two identity fields. With both fields null
     * the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((actionXpath == null) ? 0 : actionXpath.hashCode());
        result = prime * result
                + ((operType == null) ? 0 : operType.hashCode());
        return result;
    }

    /**
     * Must stay consistent with hashCode. Both methods use only actionXpath and operType, so
     * adding a field to one requires adding it to the other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass is compared rather than instanceof, so a subclass instance never equals a
        // DangerousOperInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DangerousOperInfo other = (DangerousOperInfo) obj;
        // StringUtils.equals treats two null xpaths as equal. operType is an enum, so == is
        // enough.
        return StringUtils.equals(this.actionXpath, other.actionXpath)
                && this.operType == other.operType;
    }

    /**
     * 获取操作对应的Xpath
     * 
     * @return 操作对应的xpath
     */
    public String getActionXpath() {
        return actionXpath;
    }

    /**
     * 设置操作对应的XPath
     * 
     * @param actionXpath 操作对应的XPath
     */
    public void setActionXpath(String actionXpath) {
        this.actionXpath = actionXpath;
    }

    /**
     * 获取操作对应条件链表
     * 
     * @return 操作对应的条件链表
     */
    public List<DangerousOperCondition> getConditions() {
        return conditions;
    }

    /**
     * 设置操作对应的条件链表
     * 
     * @param conditions 操作对应的条件链表
     */
    public void setConditions(List<DangerousOperCondition> conditions) {
        this.conditions = conditions;
    }

    /**
     * 获取操作类型
     * 
     * @return 操作类型
     */
    public DangerousOperType getOperType() {
        return operType;
    }

    /**
     * 设置操作类型
     * 
     * @param operType 操作类型
     */
    public void setOperType(DangerousOperType operType) {
        this.operType = operType;
    }

    /**
     * 获取提醒次数
     * 
     * @return 提醒次数
     */
    public String getTipTimes() {
        return tipTimes;
    }

    /**
     * 设置提醒次数
     * 
     * @param tipTimes 提醒次数
     */
    public void setTipTimes(String tipTimes) {
        this.tipTimes = tipTimes;
    }

    /**
     * 获取自定义危险操作提示信息类型
     * 
     * @return 自定义危险操作提示信息类型
     */
    public CustomMessageType getCustomMessageType() {
        return customMessageType;
    }

    /**
     * 设置自定义危险操作提示信息类型
     * 
     * @param customMessageType 自定义危险操作提示信息类型
     */
    public void setCustomMessageType(CustomMessageType customMessageType) {
        this.customMessageType = customMessageType;
    }

    /**
     * 获取危险操作级别
     * 
     * @return 危险操作级别
     */
    public DangerousOperLevel getDangerousLevel() {
        return dangerousLevel;
    }

    /**
     * 设置危险操作级别
     * 
     * @param dangerousLevel 危险操作级别
     */
    public void setDangerousLevel(DangerousOperLevel dangerousLevel) {
        this.dangerousLevel = dangerousLevel;
    }

    /**
     * 获取命令码
     * 
     * @return 命令码
     */
    public long getCmdCode() {
        return cmdCode;
    }

    /**
     * 设置命令码
     * 
     * @param cmdCode 命令码
     */
    public void setCmdCode(long cmdCode) {
        this.cmdCode = cmdCode;
    }

    /**
     * 获取二次认证的链表
     * 
     * @return 二次认证的链表
     */
    public List<DangerousOperDoubleAuth> getSecondAuths() {
        return secondAuths;
    }

    /**
     * 设置二次认证的链表
     * 
     * @param secondAuths 二次认证的链表
     */
    public void setSecondAuths(List<DangerousOperDoubleAuth> secondAuths) {
        this.secondAuths = secondAuths;
    }

    /**
     * 获取危险操作提示内容类型
     * 
     * @return 危险操作提示内容类型
     */
    public DangerousOperDetailsType getDetailType() {
        return detailType;
    }

    /**
     * 设置危险操作提示内容类型
     * 
     * @param detailType 危险操作提示内容类型
     */
    public void setDetailType(DangerousOperDetailsType detailType) {
        this.detailType = detailType;
    }

}
