/*
 * Holds one E-TREE leaf APS configuration as a deployable object tagged with the L2VPN feature,
 * together with the batch of per-group status entries that belong to it. Beyond the parent's own
 * comparison, identity rests on eTreeLeafApsId alone, so two objects whose ports, peer or timers
 * differ still compare equal when the id and the parent comparison match. The child collection is
 * filled by addMceTreeLeafApsInfo, which builds the list lazily, or replaced wholesale through its
 * setter. The String constants repeat the field names so callers can name attributes without
 * spelling them out, and the nested holder classes list the integer codes defined for neType,
 * operationType and pwType.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 
 * 源dar上E-TREE叶子节点APS配置
 */
public class MceTreeLeafAps extends DeployableMO{
    /**
     * 默认序列化ID
     */
    private static final long serialVersionUID = 1509397099663071076L;

    /**
     * 对象标识
     */
    private Integer eTreeLeafApsId;
    
    /**
     * mce树a-leaf的主备保护组集合
     */
    private Collection<MceTreeLeafApsInfo> mceTreeLeafApsInfo;
    
    /**
     * 主备类型
     */
    private Integer neType;
    
    /**
     * 是否开启触发抑制
     */
    private Integer hodeOff;
    
    /**
     * 恢复类型
     */
    private Integer operationType;
    
    /**
     * 恢复时间
     */
    private Integer wtr;
    
    /**
     * 源端出接口名称
     */
    private String mceTreeLeafApsPort;
    
    /**
     * 对端地址
     */
    private String lsrId;
    
    /**
     * 虚电路标识
     */
    private Integer vcId;
    
    /**
     * pw类型
     */
    private Integer pwType;
    
    /**
     * 对端标识
     */
    private Integer peerApsId;
    
    /**
     * 错误码，0正常
     */
    private Integer errorCode = 0;
    
    /**
     * 实例名称
     */
    private String instanceName;
    
    // 属性名称定义
    /**
     * 对象标识
     */
    public static final String ETREE_LEAF_APS_ID = "eTreeLeafApsId";
    /**
     * 主备类型
     */
    public static final String NE_TYPE = "neType";
    /**
     * 是否开启触发抑制
     */
    public static final String HODE_OFF = "hodeOff";
    /**
     * 恢复类型
     */
    public static final String OPERATION_TYPE = "operationType";
    /**
     * 恢复时间
     */
    public static final String WTR = "wtr";
    /**
     * 源端出接口名称
     */
    public static final String MCETREE_LEAF_APS_PORT = "mceTreeLeafApsPort";
    /**
     * 对端地址
     */
    public static final String LSR_ID = "lsrId";
    /**
     * 虚电路标识
     */
    public static final String VC_ID = "vcId";
    
    /**
     * pw类型
     */
    public static final String PW_TYPE = "pwType";
    
    /**
     * 对端标识
     */
    public static final String PEER_APS_ID = "peerApsId";
    
    /**
     * 实例名称
     */
    public static final String INSTANCE_NAME = "instanceName";
    

    /**
     * 向mceTreeLeafApsInfo集合中添加一批对象
     *
     * @param etreeLeafAps mce树a-leaf的主备保护组实体集合
     */
    public void addMceTreeLeafApsInfo(Collection<MceTreeLeafApsInfo> etreeLeafAps) {
        // A null or empty batch is ignored before anything else, so the collection stays null
        // while only empty batches arrive, and callers of getMceTreeLeafApsInfo must still handle
        // null.
        if (CollectionUtils.isEmpty(etreeLeafAps)) {
            return;
        }
        // The list is created only for the first non-empty batch; a collection already placed
        // through setMceTreeLeafApsInfo is kept and appended to instead.
        if (null == mceTreeLeafApsInfo) {
            mceTreeLeafApsInfo = new ArrayList<MceTreeLeafApsInfo>();
        }
        // When the field holds an ArrayList, addAll appends without any duplicate check, so adding
        // the same batch twice yields each entry twice.
        mceTreeLeafApsInfo.addAll(etreeLeafAps);
    }
    
    @Override
    public FeatureName getFeatureName() {
        // Every instance reports L2VPN, whatever its field values.
        return FeatureName.L2VPN;
    }
    
    /**
     * Checks run in order: same reference short-circuits to true, then the parent's comparison
     * must hold, then the exact runtime class must match so a subclass instance never equals this
     * class, and finally only eTreeLeafApsId is compared, with Objects.equals treating two null
     * ids as equal.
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
        MceTreeLeafAps other = (MceTreeLeafAps)obj;
        return Objects.equals(eTreeLeafApsId, other.eTreeLeafApsId);
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the parent hash keeps this consistent with equals, which also requires the
        // parent comparison to hold.
        int result = super.hashCode();
        // Only the id is mixed in, the one field equals checks; for example a parent hash of 10
        // and id 3 give 31 * 10 + 3 = 313, while a null id adds 0.
        result = prime * result + (eTreeLeafApsId == null ? 0 : eTreeLeafApsId.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // Only device, VR, id and deploy status are printed, giving text like "MceTreeLeafAps
        // [devID=..., vrID=..., eTreeLeafApsId=3, deployStatus=...]"; the APS settings and child
        // entries are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("MceTreeLeafAps [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", eTreeLeafApsId=");
        builder.append(eTreeLeafApsId);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Both capitalisations of the getter return the same field, so code expecting either naming
     * reads the same value; only the lowercase-e setter is declared here.
     */
    public Integer geteTreeLeafApsId() {
        return eTreeLeafApsId;
    }
    
    public Integer getETreeLeafApsId() {
        return eTreeLeafApsId;
    }
    
    public void seteTreeLeafApsId(Integer eTreeLeafApsId) {
        this.eTreeLeafApsId = eTreeLeafApsId;
    }
    
    /**
     * Returns the field itself, possibly null, not a copy, so changes made through the returned
     * collection show up in this object.
     */
    public Collection<MceTreeLeafApsInfo> getMceTreeLeafApsInfo() {
        return mceTreeLeafApsInfo;
    }
    
    /**
     * Stores the reference as given, null included; later addMceTreeLeafApsInfo calls append to
     * this same collection.
     */
    public void setMceTreeLeafApsInfo(Collection<MceTreeLeafApsInfo> mceTreeLeafApsInfo) {
        this.mceTreeLeafApsInfo = mceTreeLeafApsInfo;
    }
    
    public Integer getNeType() {
        return neType;
    }
    
    public void setNeType(Integer neType) {
        this.neType = neType;
    }
    
    public Integer getHodeOff() {
        return hodeOff;
    }
    
    public void setHodeOff(Integer hodeOff) {
        this.hodeOff = hodeOff;
    }
    
    public Integer getOperationType() {
        return operationType;
    }
    
    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
    
    public Integer getWtr() {
        return wtr;
    }
    
    public void setWtr(Integer wtr) {
        this.wtr = wtr;
    }
    
    public String getMceTreeLeafApsPort() {
        return mceTreeLeafApsPort;
    }
    
    public void setMceTreeLeafApsPort(String mceTreeLeafApsPort) {
        this.mceTreeLeafApsPort = mceTreeLeafApsPort;
    }
    
    public String getLsrId() {
        return lsrId;
    }
    
    public void setLsrId(String lsrId) {
        this.lsrId = lsrId;
    }
    
    public Integer getVcId() {
        return vcId;
    }
    
    public void setVcId(Integer vcId) {
        this.vcId = vcId;
    }
    
    public Integer getPwType() {
        return pwType;
    }
    
    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }
    
    public Integer getPeerApsId() {
        return peerApsId;
    }
    
    public void setPeerApsId(Integer peerApsId) {
        this.peerApsId = peerApsId;
    }

    /**
     * Starts at 0 from the field initialiser, so an object nobody has marked reports the value its
     * comment names as normal.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
    
    /**
     * Holder classes of Integer constants rather than Java enums, so the fields take plain Integer
     * values and nothing limits them to these codes; neType takes MASTER or SLAVE.
     */
    public static final class NE_TYPE_ENUM {
        public static final Integer SLAVE = 0x1c;
        public static final Integer MASTER = 0x1b;
        private static final long serialVersionUID = 1L;
    }
    
    /**
     * Codes for operationType: 0 for non-revertive, 1 for revertive.
     */
    public static final class OPERATION_TYPE_ENUM {
        public static final Integer NON_REVERTIVE = 0;
        public static final Integer REVERTIVE = 1;
        private static final long serialVersionUID = 1L;
    }
    
    /**
     * Codes for pwType: 4 for VLAN, 5 for Ethernet.
     */
    public static final class PW_TYPE_ENUM {
        public static final Integer VLAN = 4;
        public static final Integer ETHERNET = 5;
        private static final long serialVersionUID = 1L;
    }
    
}
