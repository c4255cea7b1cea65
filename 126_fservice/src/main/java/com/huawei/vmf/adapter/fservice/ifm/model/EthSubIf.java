/*
 * Holds one model object that reports the ETHERNET feature: scalar settings such as flow type,
 * VLAN ids, remark settings and send and receive values, plus six child collections of flow, QinQ
 * and policy entries. Callers fill it through setters or through the add methods, which create
 * each list on first use and append to it. Equality and hash code extend the parent's with ifName
 * only, so objects with equal parent identity and the same ifName are equal whatever their other
 * settings. The VLAN bitmap is kept in three string fields. getDot1qBitMapValue takes the stored
 * form first and falls back to converting the input form.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowGroup;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Qinq1ToXMapping;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Qinq2ToXMapping;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqMapping;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class EthSubIf extends DeployableMO
{
    /**
     * This fixed id keeps serialized instances readable across builds; changing it makes earlier
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -2154823067418525651L;

    // attribute name
    public static final String ARP_BROADCAST_ENABLE = "arpBroadcastEnable";
    
    /**
     * Each key string in this block equals the name of a field below, for example controlVid for
     * the Long field controlVid.
     */
    public static final String CONTROL_VID = "controlVid";
    
    public static final String FLOW_DOT1QS = "flowDot1qs";
    
    public static final String FLOW_GROUPS = "flowGroups";
    
    /**
     * 流类型:0-“Vlan-Type”;1-“Dot1q-Term”;2-“QinQ-Term”;3-“Stacking” 
     * 1to1 映射：4 -mapping1to1 
     */
    public static final String FLOW_TYPE = "flowType";
    
    public static final String IF_NAME = "ifName";
    
    /**
     * 策略类型：1：对称策略;0：非对称策略 
     */
    public static final String IS_SYMMETRY = "isSymmetry";
    
    public static final String PRECEDENCE_VAL = "precedenceVal";
    
    public static final String QINQ_TERMINATES = "qinqTerminates";
    
    public static final String QINQ_MAPPINGS = "qinqMappings";
    
    /**
     * 重标记类型:-1-“Precedence”;0-“Trust-vlan”;1-“Trust-precedence” 
     */
    public static final String REMARK_TYPE = "remarkType";

    public static final String TAG = "tag";
    
    public static final String USER_MODE = "userMode";
    
    public static final String VLAN_TYPE_VID = "vlanTypeVid";
    
    /**
     * These three keys name the three bitmap fields: the plain bitmap, the stored form, and the
     * input form that getDot1qBitMapValue converts when there is no stored form.
     */
    public static final String DOT1Q_BIT_MAP = "dot1qBitmap";
    
    public static final String DOT1Q_BIT_MAP_TO_DB = "dot1qBitmapToDb";

    public static final String DOT1Q_IN_BITMAP_DB = "dot1qInBitmapToDb";
    
    public static final String SERVICE_MODE = "serviceMode";
    
    public static final String POLICYS = "policys";
    
    public static final String PEVID = "peVid";
    
    public static final String VIDPRIORITY = "vidPriority";

    public static final String QINQ_1TOX_MAPPINGS = "qinq1ToXMappings";
    
    public static final String QINQ_2TOX_MAPPINGS = "qinq2ToXMappings";
    
    public static final String SLICE_INSTANCE_ID = "sliceInstanceId";
    
    public static final String SLICE_INSTANCE_DESCR = "sliceInstanceDescr";
    
    public static final String SEND_SRS_VALUE = "sendSrsValue";
    
    public static final String SEND_GEN_VALUE = "sendGenValue";

    public static final String SEND_WRN_VALUE = "sendWrnValue";
    
    public static final String REV_SRS_VALUE = "revSrsValue";
    
    public static final String REV_GEN_VALUE = "revGenValue";
    
    public static final String REV_WRN_VALUE = "revWrnValue";
    
    public static final String BANDWIDTH = "bandwidth";
    
    public static final String MODE_CHANNEL_FLAG = "modeChannelFlag";
    
    /**
     * The codes here and in the classes below are boxed Integer constants, and the fields they
     * match are Integer too, so compare them with equals or Objects.equals rather than ==.
     */
    public static final class SERVICE_MODE_ENUM
    {
        public static final Integer USER = 1;
        
        public static final Integer SERVICE = 2;
        
    }
    
    /**
     * INVALID (-1) sits beside ENABLE (1) and DISABLE (0), giving a third non-null state.
     */
    public static final class USER_MODE_ENUM
    {
        public static final Integer ENABLE = 1;
        
        public static final Integer DISABLE = 0;

        public static final Integer INVALID = -1;

    }

    /**
     * Uses the 1 and 0 meanings given on IS_SYMMETRY and adds -1 as INVALID.
     */
    public static final class IS_SYMMETRY_ENUM
    {
        public static final Integer SYMMETRY = 1;

        public static final Integer ASYMMETRY = 0;

        public static final Integer INVALID = -1;

    }

    /**
     * Tag codes run from 1 to 3; no 0 value is defined.
     */
    public static final class TAG_ENUM
    {
        public static final Integer LOCAL_SWITCH = 3;

        public static final Integer NONE = 2;

        public static final Integer RT_PROTOCOL = 1;

    }

    /**
     * These are the same three codes, -1, 0 and 1, that REMARK_TYPE documents.
     */
    public static final class REMARK_TYPE_ENUM
    {
        public static final Integer PRECEDENCE = -1;

        public static final Integer TRUST_CE8021P = 0;

        public static final Integer TRUST_PE8021P = 1;
    }
    
    /**
     * Codes 0 to 4 match the list on FLOW_TYPE; 5 to 10 extend it with policy variants, a channel
     * type and a QinQ link type, with no gap and no repeated value.
     */
    public static final class FLOW_TYPE_ENUM
    {

        public static final Integer DOT1Q_TERM = 1;

        public static final Integer QIN_QTERM = 2;

        public static final Integer STACKING = 3;

        public static final Integer VLAN_TYPE = 0;
        
        public static final Integer MAPPING1TO1 = 4;
        
        public static final Integer VLAN_TYPE_POLICY = 5;

        public static final Integer STACKING_POLICY = 6;
        
        public static final Integer DOT1Q_TERM_POLICY = 7;
        
        public static final Integer UNTAGGED_POLICY =8;
        
        public static final Integer ETH_CHANNEL = 9;
        
        public static final Integer QIN_QLINK = 10;
 
    }
    
    // attribute variable

    private Integer sliceInstanceId;
    
    private String sliceInstanceDescr;

    private Integer sendSrsValue;
    
    private Integer sendGenValue;

    private Integer sendWrnValue;
    
    private Integer revSrsValue;
    
    private Integer revGenValue;
    
    private Integer revWrnValue;
    
    private Integer bandwidth;

    private Boolean arpBroadcastEnable;

    /**
     * Long, unlike vlanTypeVid and peVid, which are Integer.
     */
    private Long controlVid;

    /**
     * Each child collection starts as null and is only created by its add method or set by its
     * setter, so readers must handle null as well as empty.
     */
    private Collection<FlowDot1q> flowDot1qs;

    private Collection<FlowGroup> flowGroups;

    private Collection<Policy> policys;
    
    private Integer flowType;

    private String ifName;

    private Integer isSymmetry;

    private Integer precedenceVal;

    private Collection<QinqTerminate> qinqTerminates;

    private Collection<QinqMapping> qinqMappings;

    private Integer remarkType;

    private Integer tag;

    private Integer userMode;

    private Integer vlanTypeVid;

    /**
     * The plain bitmap; getDot1qBitMapValue never reads it and looks only at the two ToDb fields.
     */
    private String dot1qBitmap;

    
    /**
     * The stored bitmap form. It may carry surrounding whitespace until getDot1qBitmapToDb trims
     * it.
     */
    private String dot1qBitmapToDb;
    
    /**
     * The input bitmap form. setDot1qInBitmapToDb cuts it at its first colon.
     */
    private String dot1qInBitmapToDb;
    
    private Integer serviceMode;
    
    private Integer peVid;
    
    private Integer vidPriority;
    
    private Collection<Qinq1ToXMapping> qinq1ToXMappings;
    
    private Collection<Qinq2ToXMapping> qinq2ToXMappings;
    
    private Boolean modeChannelFlag;
    
    /**
     * Null or empty input does nothing and leaves a null field null. Otherwise the list is created
     * on first use and the items are appended in order, with duplicates kept. If setFlowDot1qs
     * installed a caller's collection, that same collection grows.
     */
    public void addFlowDot1qs(Collection<FlowDot1q> flowDot1qs) {
        if (CollectionUtils.isEmpty(flowDot1qs)) {
            return;
        }
        
        if (null == this.flowDot1qs) {
            this.flowDot1qs = new ArrayList<FlowDot1q>();
        }
        
        this.flowDot1qs.addAll(flowDot1qs);
    }

    /**
     * Same append rule as addFlowDot1qs: no-op on null or empty, lazy ArrayList, duplicates kept.
     */
    public void addFlowGroups(Collection<FlowGroup> flowGroups) {
        if (CollectionUtils.isEmpty(flowGroups)) {
            return;
        }
        
        if (null == this.flowGroups) {
            this.flowGroups = new ArrayList<FlowGroup>();
        }
        
        this.flowGroups.addAll(flowGroups);
    }

    /**
     * Same append rule as addFlowDot1qs, applied to the QinQ terminate list.
     */
    public void addQinqTerminates(Collection<QinqTerminate> qinqTerminates) {
        if (CollectionUtils.isEmpty(qinqTerminates)) {
            return;
        }
        
        if (null == this.qinqTerminates) {
            this.qinqTerminates = new ArrayList<QinqTerminate>();
        }
        
        this.qinqTerminates.addAll(qinqTerminates);
    }

    /**
     * Same append rule as addFlowDot1qs, applied to the QinQ mapping list.
     */
    public void addQinqMappings(Collection<QinqMapping> qinqMappings) {
        if (CollectionUtils.isEmpty(qinqMappings)) {
            return;
        }
        
        if (null == this.qinqMappings) {
            this.qinqMappings = new ArrayList<QinqMapping>();
        }
        
        this.qinqMappings.addAll(qinqMappings);
    }
    
    /**
     * Same append rule as addFlowDot1qs, applied to the 2-to-X mapping list.
     */
    public void addQinq2ToXMappings(Collection<Qinq2ToXMapping> qinq2ToXMappings) {
        if (CollectionUtils.isEmpty(qinq2ToXMappings)) {
            return;
        }
        
        if (null == this.qinq2ToXMappings) {
            this.qinq2ToXMappings = new ArrayList<Qinq2ToXMapping>();
        }
        
        this.qinq2ToXMappings.addAll(qinq2ToXMappings);
    }
    
    /**
     * Same append rule as addFlowDot1qs, applied to the 1-to-X mapping list.
     */
    public void addQinq1ToXMappings(Collection<Qinq1ToXMapping> qinq1ToXMappings) {
        if (CollectionUtils.isEmpty(qinq1ToXMappings)) {
            return;
        }
        
        if (null == this.qinq1ToXMappings) {
            this.qinq1ToXMappings = new ArrayList<Qinq1ToXMapping>();
        }
        
        this.qinq1ToXMappings.addAll(qinq1ToXMappings);
    }

    /**
     * Checks the parent's equality first, then requires the exact same runtime class, so an
     * instance of a subclass never equals an EthSubIf. Last it compares ifName, where two null
     * names count as equal. No other field of this class takes part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EthSubIf other = (EthSubIf) obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * Always ETHERNET, whatever the field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    /**
     * Mixes the parent hash with ifName. Objects that are equal share ifName, so they get the same
     * extra term. For example, a parent hash of 7 with a null ifName gives 31 * 7 + 0 = 217.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    /**
     * Trims in place: the field itself is overwritten, so every later read sees the trimmed text,
     * e.g. " ab " is stored back as "ab". getDot1qBitMapValue reads the field directly and sees
     * the whitespace until this getter has run once.
     */
    public String getDot1qBitmapToDb()
    {
        if(!StringUtil.isEmpty(dot1qBitmapToDb))
        {
            // 存储的值可能带空白，读取时去掉
            dot1qBitmapToDb =  dot1qBitmapToDb.trim();
        }
        return dot1qBitmapToDb;
    }
    
    /**
     * Same append rule as addFlowDot1qs, applied to the policy list.
     */
    public void addPolicys(Collection<Policy> policys) {
        if (CollectionUtils.isEmpty(policys)) {
            return;
        }
        
        if (null == this.policys) {
            this.policys = new ArrayList<Policy>();
        }
        
        this.policys.addAll(policys);
    }
    
    /**
     * Keeps only the text before the first colon. For example, "abc:def" becomes "abc", and "abc:"
     * also becomes "abc" because split drops trailing empty parts. Null and values without a colon
     * are stored unchanged.
     */
    public void setDot1qInBitmapToDb(String dot1qInBitmapToDb)
    {
        if(null != dot1qInBitmapToDb && dot1qInBitmapToDb.contains(":"))
        {
            // 只保留冒号前的值
            this.dot1qInBitmapToDb = dot1qInBitmapToDb.split(":")[0];
        }
        else
        {
            this.dot1qInBitmapToDb = dot1qInBitmapToDb;
        }
    }
    
    /**
     * Returns the stored form unchanged when it is non-empty. Otherwise it returns the input form
     * converted by BitMapUtil.convertToNmsValue with 4096 passed through. If both are null or
     * empty it returns null. The stored form is read from the field, not through
     * getDot1qBitmapToDb, so no trimming happens here.
     */
    public String getDot1qBitMapValue()
    {
        String value = null;
        
        // 优先取已存储的位图，否则把输入位图转换为网管格式
        if(!StringUtils.isEmpty(dot1qBitmapToDb))
        {
            value = dot1qBitmapToDb;
        }
        else if(!StringUtils.isEmpty(dot1qInBitmapToDb))
        {
            value = BitMapUtil.convertToNmsValue(dot1qInBitmapToDb,4096);
        }
        return value;
    }
    
    public Integer getSliceInstanceId() {
        return sliceInstanceId;
    }

    public void setSliceInstanceId(Integer sliceInstanceId) {
        this.sliceInstanceId = sliceInstanceId;
    }

    public String getSliceInstanceDescr() {
        return sliceInstanceDescr;
    }

    public void setSliceInstanceDescr(String sliceInstanceDescr) {
        this.sliceInstanceDescr = sliceInstanceDescr;
    }

    public Integer getSendSrsValue() {
        return sendSrsValue;
    }

    public void setSendSrsValue(Integer sendSrsValue) {
        this.sendSrsValue = sendSrsValue;
    }

    public Integer getSendGenValue() {
        return sendGenValue;
    }

    public void setSendGenValue(Integer sendGenValue) {
        this.sendGenValue = sendGenValue;
    }

    public Integer getSendWrnValue() {
        return sendWrnValue;
    }

    public void setSendWrnValue(Integer sendWrnValue) {
        this.sendWrnValue = sendWrnValue;
    }

    public Integer getRevSrsValue() {
        return revSrsValue;
    }

    public void setRevSrsValue(Integer revSrsValue) {
        this.revSrsValue = revSrsValue;
    }

    public Integer getRevGenValue() {
        return revGenValue;
    }

    public void setRevGenValue(Integer revGenValue) {
        this.revGenValue = revGenValue;
    }

    public Integer getRevWrnValue() {
        return revWrnValue;
    }

    public void setRevWrnValue(Integer revWrnValue) {
        this.revWrnValue = revWrnValue;
    }

    public Integer getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(Integer bandwidth) {
        this.bandwidth = bandwidth;
    }

    public Boolean getArpBroadcastEnable() {
        return arpBroadcastEnable;
    }

    public void setArpBroadcastEnable(Boolean arpBroadcastEnable) {
        this.arpBroadcastEnable = arpBroadcastEnable;
    }

    public Long getControlVid() {
        return controlVid;
    }

    public void setControlVid(Long controlVid) {
        this.controlVid = controlVid;
    }

    /**
     * Returns the live collection, or null if nothing was set or added; changes the caller makes
     * show up in this object.
     */
    public Collection<FlowDot1q> getFlowDot1qs() {
        return flowDot1qs;
    }

    /**
     * Stores the reference as given. Null clears the list, and a later addFlowDot1qs then starts a
     * fresh ArrayList.
     */
    public void setFlowDot1qs(Collection<FlowDot1q> flowDot1qs) {
        this.flowDot1qs = flowDot1qs;
    }

    public Collection<FlowGroup> getFlowGroups() {
        return flowGroups;
    }

    public void setFlowGroups(Collection<FlowGroup> flowGroups) {
        this.flowGroups = flowGroups;
    }

    public Collection<Policy> getPolicys() {
        return policys;
    }

    public void setPolicys(Collection<Policy> policys) {
        this.policys = policys;
    }

    public Integer getFlowType() {
        return flowType;
    }

    /**
     * No check against FLOW_TYPE_ENUM; any Integer, including null, is stored.
     */
    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public Integer getIsSymmetry() {
        return isSymmetry;
    }

    public void setIsSymmetry(Integer isSymmetry) {
        this.isSymmetry = isSymmetry;
    }

    public Integer getPrecedenceVal() {
        return precedenceVal;
    }

    public void setPrecedenceVal(Integer precedenceVal) {
        this.precedenceVal = precedenceVal;
    }

    public Collection<QinqTerminate> getQinqTerminates() {
        return qinqTerminates;
    }

    public void setQinqTerminates(Collection<QinqTerminate> qinqTerminates) {
        this.qinqTerminates = qinqTerminates;
    }

    public Collection<QinqMapping> getQinqMappings() {
        return qinqMappings;
    }

    public void setQinqMappings(Collection<QinqMapping> qinqMappings) {
        this.qinqMappings = qinqMappings;
    }

    public Integer getRemarkType() {
        return remarkType;
    }

    public void setRemarkType(Integer remarkType) {
        this.remarkType = remarkType;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public Integer getUserMode() {
        return userMode;
    }

    public void setUserMode(Integer userMode) {
        this.userMode = userMode;
    }

    public Integer getVlanTypeVid() {
        return vlanTypeVid;
    }

    public void setVlanTypeVid(Integer vlanTypeVid) {
        this.vlanTypeVid = vlanTypeVid;
    }

    public String getDot1qBitmap() {
        return dot1qBitmap;
    }

    public void setDot1qBitmap(String dot1qBitmap) {
        this.dot1qBitmap = dot1qBitmap;
    }
    
    /**
     * Stores the value untrimmed; only getDot1qBitmapToDb trims it.
     */
    public void setDot1qBitmapToDb(String dot1qBitmapToDb) {
         this.dot1qBitmapToDb = dot1qBitmapToDb;
}
    
    /**
     * Returns the value as cut by setDot1qInBitmapToDb, before any bitmap conversion.
     */
    public String getDot1qInBitmapToDb() {
        return dot1qInBitmapToDb;
   }

    public Integer getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    public Integer getPeVid() {
        return peVid;
    }

    public void setPeVid(Integer peVid) {
        this.peVid = peVid;
    }

    public Integer getVidPriority() {
        return vidPriority;
    }

    public void setVidPriority(Integer vidPriority) {
        this.vidPriority = vidPriority;
    }

    public Collection<Qinq1ToXMapping> getQinq1ToXMappings() {
        return qinq1ToXMappings;
    }

    public void setQinq1ToXMappings(Collection<Qinq1ToXMapping> qinq1ToXMappings) {
        this.qinq1ToXMappings = qinq1ToXMappings;
    }

    public Collection<Qinq2ToXMapping> getQinq2ToXMappings() {
        return qinq2ToXMappings;
    }

    public void setQinq2ToXMappings(Collection<Qinq2ToXMapping> qinq2ToXMappings) {
        this.qinq2ToXMappings = qinq2ToXMappings;
    }

    public Boolean getModeChannelFlag() {
        return modeChannelFlag;
    }

    public void setModeChannelFlag(Boolean modeChannelFlag) {
        this.modeChannelFlag = modeChannelFlag;
    }
}
