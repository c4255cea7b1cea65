/*
 * Mutable record for one trap alarm: its identifiers, texts, classification and strategy values,
 * OID and mate data, status flags and a list of VBInfo entries. Some fields start with fixed
 * defaults, while others stay null until set. equals and hashCode rest only on alarmOID and
 * isHWEquipment, so two records with the same OID and flag are treated as one whatever their alarm
 * ID, name or other fields. toString prints most identifier and text fields but leaves out the
 * OID, mate, flag and VBInfo data.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class name: AlarmInfo
 */
public class AlarmInfo { 
    
    
    /**
     * Has no initializer, so it reads 0 until setRecord is called.
     */
    private int record;
    
    /**
     * operation flag to indicate the alarm can be adapted.
     */
    private int operateFlag = 1;
    
    /**
     * Starts with a fixed group value rather than null; setGroupID can replace it, including with
     * null.
     */
    private Long groupID = 268382986L;

    /**
     * alarmID through expFormat have no initializer and stay null until set, so unboxing the Long
     * or Integer ones before they are set throws NullPointerException.
     */
    private Long alarmID;

    private Long reasonID;

    private Integer category;

    private Integer alarmLevel;

    private Integer alarmType;

    private String alarmName;

    private String explain;

    private String clearAdvice;

    private String expFormat;

    /**
     * The boxed fields from here that have initializers start non-null, but their setters still
     * accept null.
     */
    private Integer linkType = -1;

    private Integer expTimeStamp = 0;

    private Integer operationType = 0;

    private Integer reasonType = 0;

    private String alarmGroupLabel = "";

    private String meaning = "";

    private Integer defineField = 0;

    /**
     * relativeAlmID is the only one of these that starts null; the first call to getRelativeAlmID
     * replaces it with 0.
     */
    private Long relativeAlmID;

    private Integer clearStrategy = 2;

    private Integer mergeStrategy = 0;

    private Integer clearCategory = 1;

    private Boolean isHWEquipment;

    private String alarmOID;

    private String mateOID;

    private Long mateID;

    /**
     * The three boolean flags start false and change only through their setters.
     */
    private boolean adapted = false;

    /**
     * ensure loading current trap alarm,if true indicate ensure loading.
     */
    private boolean userEnsureLoad = false;

    /**
     * indicate current trap alarm have been mated or not.
     */
    private boolean mated = false;

    /**
     * The field is final, so the list object never changes, but getVBInfos returns this same list,
     * so callers add or remove VBInfo entries on it directly.
     */
    private final List<VBInfo> vbInfos = new ArrayList<VBInfo>();

    public List<VBInfo> getVBInfos() {
        return vbInfos;
    }

    public Long getRelativeAlmID() {
        // A null value is written back as 0L, so this getter changes state: toString prints
        // RelativeAlmID=null before the first call and RelativeAlmID=0 after it.
        if (relativeAlmID == null) {
            relativeAlmID = 0L;
        }
        return relativeAlmID;
    }

    @Override
    public String toString() {
        // Reads fields directly, so relativeAlmID is not defaulted here; alarmOID, isHWEquipment,
        // the mate data, the boolean flags and vbInfos are left out.
        return new StringBuilder().append("Record=").append(record)
                .append(",OperateFlag=").append(operateFlag)
                .append(",GroupID=").append(groupID).append(",AlarmID=")
                .append(alarmID).append(",ReasonID=").append(reasonID)
                .append(",Category=").append(category).append(",AlarmLevel=")
                .append(alarmLevel).append(",AlarmType=").append(alarmType)
                .append(",AlarmName=").append(alarmName).append(",Explain=")
                .append(explain).append(",ClearAdvice=").append(clearAdvice)
                .append(",ExpFormat=").append(expFormat).append(",LinkType=")
                .append(linkType).append(",ExpTimeStamp=")
                .append(expTimeStamp).append(",OperationType=")
                .append(operationType).append(",ReasonType=")
                .append(reasonType).append(",AlarmGroupLabel=")
                .append(alarmGroupLabel).append(",Meaning=").append(meaning)
                .append(",DefineField=").append(defineField)
                .append(",RelativeAlmID=").append(relativeAlmID)
                .append(",ClearStrategy=").append(clearStrategy)
                .append(",MergeStrategy=").append(mergeStrategy)
                .append(",ClearCategory=").append(clearCategory).toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only alarmOID and isHWEquipment feed the hash, matching equals. Example: a null OID with
        // isHWEquipment TRUE gives 31*(31*1+0)+1231 = 2192, since Boolean.TRUE hashes to 1231.
        result =
                prime * result + ((alarmOID == null) ? 0 : alarmOID.hashCode());
        result =
                prime * result
                        + ((isHWEquipment == null) ? 0 : isHWEquipment.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AlarmInfo other = (AlarmInfo) obj;
        // Both fields are compared null-safely: two nulls match, and a null never matches a
        // non-null value.
        if (alarmOID == null) {
            if (other.alarmOID != null)
                return false;
        } else if (!alarmOID.equals(other.alarmOID))
            return false;
        if (isHWEquipment == null) {
            if (other.isHWEquipment != null)
                return false;
        } else if (!isHWEquipment.equals(other.isHWEquipment))
            return false;
        return true;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public int getOperateFlag() {
        return operateFlag;
    }

    public void setOperateFlag(int operateFlag) {
        this.operateFlag = operateFlag;
    }

    public Long getGroupID() {
        return groupID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public Long getAlarmID() {
        return alarmID;
    }

    public void setAlarmID(Long alarmID) {
        this.alarmID = alarmID;
    }

    public Long getReasonID() {
        return reasonID;
    }

    public void setReasonID(Long reasonID) {
        this.reasonID = reasonID;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;

    }

    public Integer getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(Integer alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getClearAdvice() {
        return clearAdvice;
    }

    public void setClearAdvice(String clearAdvice) {
        this.clearAdvice = clearAdvice;
    }

    public String getExpFormat() {
        return expFormat;
    }

    public void setExpFormat(String expFormat) {
        this.expFormat = expFormat;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public Integer getExpTimeStamp() {
        return expTimeStamp;
    }

    public void setExpTimeStamp(Integer expTimeStamp) {
        this.expTimeStamp = expTimeStamp;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Integer getReasonType() {
        return reasonType;
    }

    public void setReasonType(Integer reasonType) {
        this.reasonType = reasonType;
    }

    public String getAlarmGroupLabel() {
        return alarmGroupLabel;
    }

    public void setAlarmGroupLabel(String alarmGroupLabel) {
        this.alarmGroupLabel = alarmGroupLabel;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public Integer getDefineField() {
        return defineField;
    }

    public void setDefineField(Integer defineField) {
        this.defineField = defineField;
    }

    public void setRelativeAlmID(Long relativeAlmID) {
        this.relativeAlmID = relativeAlmID;
    }

    public Integer getClearStrategy() {
        return clearStrategy;
    }

    public void setClearStrategy(Integer clearStrategy) {
        this.clearStrategy = clearStrategy;
    }

    public Integer getMergeStrategy() {
        return mergeStrategy;
    }

    public void setMergeStrategy(Integer mergeStrategy) {
        this.mergeStrategy = mergeStrategy;
    }

    public Integer getClearCategory() {
        return clearCategory;
    }

    public void setClearCategory(Integer clearCategory) {
        this.clearCategory = clearCategory;
    }

    public Boolean getIsHWEquipment() {
        return isHWEquipment;
    }

    /**
     * isHWEquipment is part of the identity used by equals and hashCode, so changing it while the
     * object sits in a hash-based collection means the entry can no longer be found.
     */
    public void setIsHWEquipment(Boolean isHWEquipment) {
        this.isHWEquipment = isHWEquipment;
    }

    public String getAlarmOID() {
        return alarmOID;
    }

    /**
     * The same applies to the OID: it is the other field in equals and hashCode.
     */
    public void setAlarmOID(String alarmOID) {
        this.alarmOID = alarmOID;
    }

    public String getMateOID() {
        return mateOID;
    }

    public void setMateOID(String mateOID) {
        this.mateOID = mateOID;
    }

    public Long getMateID() {
        return mateID;
    }

    public void setMateID(Long mateID) {
        this.mateID = mateID;
    }

    public boolean isAdapted() {
        return adapted;
    }

    public void setAdapted(boolean adapted) {
        this.adapted = adapted;
    }

    public boolean isUserEnsureLoad() {
        return userEnsureLoad;
    }

    public void setUserEnsureLoad(boolean userEnsureLoad) {
        this.userEnsureLoad = userEnsureLoad;
    }

    /**
     * mated is kept apart from mateOID and mateID; setting those does not change this flag.
     */
    public boolean isMated() {
        return mated;
    }

    public void setMated(boolean mated) {
        this.mated = mated;
    }
}
