/*
 * Describes an alarm template as a mutable bean on top of VmfMO: id, name, type, description, a
 * default flag, time strings, integer select times, a rule type in maskType, a level bit mask in
 * maskLevelType, and lists of alarm entries and alarm names. Helper predicates turn raw values
 * into booleans: isDefault reads the string flag, two checks test maskType, and four level checks
 * each test one bit of maskLevelType. Equality rests on VmfMO state, templateId and templateType,
 * while the hash adds only templateId to VmfMO's.
 */
package com.huawei.vmf.adapter.fservice.alarmsupp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.List;

public class TemplateInfo extends VmfMO {
    private static final long serialVersionUID = -5856081229714187228L;

    /**
     * Plain Integer constants, not a Java enum; templateType accepts any Integer, and nothing in
     * this class checks it against these three values.
     */
    public static final class TEMPLATE_TYPE_ENUM {
        /**
         * 查询模板
         */
        public static final Integer QUERY_TEMPLATE = 2;

        /**
         * 抑制模板(模块)
         */
        public static final Integer MASK_TEMPLATE = 1;

        /**
         * 上报抑制
         */
        public static final Integer SUPRESS_TEMPLATE = 0;
    }

    /**
     * Each String constant spells the name of one field below, which is also its bean property
     * name; maskAlarmNames has no matching constant.
     */
    public static final String ALARM_INFOS = "alarmInfos";

    public static final String CREATE_TIME = "createTime";

    public static final String DOMAIN_TYPE = "domainType";

    public static final String END_TIME = "endTime";

    public static final String IS_DEFAULT = "isDefault";

    public static final String MASK_LEVEL_TYPE = "maskLevelType";

    public static final String MASK_TYPE = "maskType";

    public static final String MODIFY_TIME = "modifyTime";

    public static final String SELECT_END_TIME = "selectEndTime";

    public static final String SELECT_START_TIME = "selectStartTime";

    public static final String START_TIME = "startTime";

    public static final String TEMPLATE_DESCRIPTION = "templateDescription";

    public static final String TEMPLATE_ID = "templateId";

    /**
     * 模板名称
     */
    public static final String TEMPLATE_NAME = "templateName";

    public static final String TEMPLATE_TYPE = "templateType";

    /**
     * Order: identity, then VmfMO's equality, then an instanceof test. Because it is instanceof
     * and not an exact class test, a subclass instance can pass. Then, if templateId is null, the
     * other's templateId only needs to be null and templateType is not compared; otherwise
     * templateId and templateType must both match, templateType null-safely.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof TemplateInfo)) {
            return false;
        }
        TemplateInfo other = (TemplateInfo) obj;
        // Example: ids both null with types 0 and 2 gives equal; ids both 7 with types 0 and 2
        // gives not equal.
        if (templateId == null) {
            return (other.templateId == null);
        } else
            return templateId.equals(other.templateId) && (templateType == null
                ? other.templateType == null : templateType.equals(other.templateType));
    }

    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    /**
     * Only templateId is added to VmfMO's hash. Every pair that passes equals shares templateId,
     * so leaving templateType out keeps this part in step with equals; templates that differ only
     * in type share a hash value. Example: templateId 7 and super hash s give 31 * s + 7.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((templateId == null) ? 0 : templateId.hashCode());
        return result;
    }

    /**
     * A case-sensitive match on the exact text "true"; null, "TRUE" or "yes" all give false.
     */
    public boolean isDefault() {
        return "true".equals(this.isDefault);
    }

    /**
     * In these two checks maskType 1 means suppression by alarm and 0 means suppression by level.
     * Null or any other value makes both false, and no value makes both true.
     */
    public boolean isSuppressByAlarm() {
        return maskType != null && maskType == 1;
    }

    public boolean isSuppressByLevel() {
        return maskType != null && maskType == 0;
    }

    /**
     * maskLevelType is a bit mask: 8 for critical, 4 for major, 2 for minor and 1 for warning,
     * each tested by its own method. Example: 12 is 8 + 4, so the critical and major checks return
     * true and the minor and warning checks return false; null makes all four false.
     */
    public boolean isSuppressCriticalLevel() {
        return maskLevelType != null && ((maskLevelType & 8) != 0);// NOSONAR
    }

    public boolean isSuppressMajorLevel() {
        return maskLevelType != null && ((maskLevelType & 4) != 0);// NOSONAR
    }

    public boolean isSuppressMinorLevel() {
        return maskLevelType != null && ((maskLevelType & 2) != 0);// NOSONAR
    }

    public boolean isSuppressWarningLevel() {
        return maskLevelType != null && ((maskLevelType & 1) != 0);
    }

    /**
     * Prints every scalar field; the two lists are not included.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(200);
        buf.append("[templateId=");
        buf.append(this.templateId);
        buf.append(",templateName=");
        buf.append(this.templateName);
        buf.append(",templateDescription=");
        buf.append(this.templateDescription);
        buf.append(",templateType=");
        buf.append(this.templateType);
        buf.append(",createTime=");
        buf.append(this.createTime);
        buf.append(",domainType=");
        buf.append(this.domainType);
        buf.append(",endTime=");
        buf.append(this.endTime);
        buf.append(",isDefault=");
        buf.append(this.isDefault);
        buf.append(",maskLevelType=");
        buf.append(this.maskLevelType);
        buf.append(",modifyTime=");
        buf.append(this.modifyTime);
        buf.append(",startTime=");
        buf.append(this.startTime);
        buf.append(",maskType=");
        buf.append(this.maskType);
        buf.append(",selectStartTime=");
        buf.append(this.selectStartTime);
        buf.append(",selectEndTime=");
        buf.append(this.selectEndTime);
        buf.append(']');
        return buf.toString();
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this template; it
     * is null if never set.
     */
    public List<AlarmInfo> getAlarmInfos() {
        return alarmInfos;
    }

    /**
     * Like getAlarmInfos, returns the stored names list as is, without a copy.
     */
    public List<String> getMaskAlarmNames() {
        return maskAlarmNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDomainType() {
        return domainType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public Integer getMaskLevelType() {
        return maskLevelType;
    }

    public Integer getMaskType() {
        return maskType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public Integer getSelectEndTime() {
        return selectEndTime;
    }

    public Integer getSelectStartTime() {
        return selectStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTemplateDescription() {
        return templateDescription;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setAlarmInfos(List<AlarmInfo> alarmInfos) {
        this.alarmInfos = alarmInfos;
    }

    public void setMaskAlarmNames(List<String> maskAlarmNames) {
        this.maskAlarmNames = maskAlarmNames;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDomainType(Integer domainType) {
        this.domainType = domainType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setMaskLevelType(Integer maskLevelType) {
        this.maskLevelType = maskLevelType;
    }

    public void setMaskType(Integer maskType) {
        this.maskType = maskType;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setSelectEndTime(Integer selectEndTime) {
        this.selectEndTime = selectEndTime;
    }

    public void setSelectStartTime(Integer selectStartTime) {
        this.selectStartTime = selectStartTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTemplateDescription(String templateDescription) {
        this.templateDescription = templateDescription;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    /**
     * 告警信息列表
     */
    private List<AlarmInfo> alarmInfos;

    /**
     * 告警名称列表
     */
    private List<String> maskAlarmNames;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 域类型
     */
    private Integer domainType;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 是否是默认模板，取值为true或者false
     */
    private String isDefault;

    /**
     * 告警掩码类型
     */
    private Integer maskLevelType;

    /**
     * 屏蔽规则类型
     */
    private Integer maskType;

    /**
     * 修改时间
     */
    private String modifyTime;

    /**
     * 结束时间
     */
    private Integer selectEndTime;

    /**
     * 开始时间
     */
    private Integer selectStartTime;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 模板描述信息
     */
    private String templateDescription;

    /**
     * 模板ID
     */
    private Integer templateId;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 查询模板类型：<br/>
     * · 0：过滤模板<br/>
     * · 1：掩码屏蔽模板<br/>
     * · 2：查询模板
     */
    private Integer templateType;
}
