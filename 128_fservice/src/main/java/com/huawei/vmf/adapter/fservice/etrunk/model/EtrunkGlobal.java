/*
 * Holds the global etrunk settings and counters: LACP priority and system id, the UDP port, two
 * received-error counters, and the numbers of etrunks in total and in master, backup and init
 * state. Every field is a nullable wrapper that is set and read on its own, and the class does not
 * relate the counts to one another. Hashing comes only from the superclass. Equality is the
 * superclass check plus an exact class match, and no field of this class takes part in either.
 */
package com.huawei.vmf.adapter.fservice.etrunk.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 *
 * 功能描述
 *以太网聚合接口全局配置信息表
 */
public class EtrunkGlobal extends VmfMO{

    private static final long serialVersionUID = 8403650093242768341L;

    /**
     * lacpPriority：查询字段
     */
    public static final String LACP_PRIORITY = "lacpPriority";

    /**
     * lacpSysId：查询字段
     */
    public static final String LACP_SYS_ID = "lacpSysId";
    
    /**
     * udpPort：查询字段
     */
    public static final String UDP_PORT = "udpPort";
    
    /**
     * recEtrunkIdErrs：查询字段
     */
    public static final String REC_ETRUNK_ID_ERRS = "recEtrunkIdErrs";
    
    /**
     * recLengthErrs：查询字段
     */
    public static final String REC_LENGTH_ERRS = "recLengthErrs";
    
    /**
     * etrunkAllNum：查询字段
     */
    public static final String ETRUNK_ALL_NUM = "etrunkAllNum";
    
    /**
     * etrunkMasterNum：查询字段
     */
    public static final String ETRUNK_MASTER_NUM = "etrunkMasterNum";
    
    /**
     * etrunkBackupNum：查询字段
     */
    public static final String ETRUNK_BACKUP_NUM = "etrunkBackupNum";
    
    /**
     * etrunkInitNum：查询字段
     */
    public static final String ETRUNK_INIT_NUM = "etrunkInitNum";
    
    /**
     * lacpPriority：查询字段
     */
    private Integer lacpPriority; 

    /**
     * lacpSysId：查询字段
     */
    private String lacpSysId; 

    /**
     * udpPort：查询字段
     */
    private Integer udpPort; 

    /**
     * recEtrunkIdErrs：查询字段
     */
    private Long recEtrunkIdErrs; 

    /**
     * recLengthErrs：查询字段
     */
    private Long recLengthErrs; 

    /**
     * etrunkAllNum：查询字段
     */
    private Integer etrunkAllNum; 

    /**
     * etrunkMasterNum：查询字段
     */
    private Integer etrunkMasterNum; 

    /**
     * etrunkBackupNum：查询字段
     */
    private Integer etrunkBackupNum; 

    /**
     * etrunkInitNum：查询字段
     */
    private Integer etrunkInitNum;

    /**
     * @return feature name
     */
    public FeatureName getFeatureName() {
        // Returns the same ETRUNK tag as the other etrunk model classes.
        return FeatureName.ETRUNK;
    }

    /**
     * 
     * @return int hashcode
     */
    public int hashCode() {
        // Delegates fully to the superclass, so lacpPriority, udpPort and the counters do not
        // affect the hash. This keeps the hash consistent with equals below, which also ignores
        // them.
        return super.hashCode();
    }

    /**
     * 
     * @param obj other object
     * @return True|False
     */
    public boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }
        // The superclass result decides equality: two EtrunkGlobal objects with different ports or
        // counters are equal whenever it accepts them.
        if (!super.equals(obj))
        {
            return false;
        }
        // Rejects any object whose class differs, subclasses included.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        // Reaching this line means both earlier checks passed, so the result is true.
        return true && true;
    }

    /**
     * 获取lacpPriority
     * @return lacpPriority
     */
    public Integer getLacpPriority() {
        return lacpPriority;
    }

    /**
     * 获取lacpSysId
     * @return lacpSysId
     */
    public String getLacpSysId() {
        return lacpSysId;
    }

    /**
     * 获取udpPort
     * @return udpPort
     */
    public Integer getUdpPort() {
        return udpPort;
    }

    /**
     * 获取recEtrunkIdErrs
     * @return recEtrunkIdErrs
     */
    public Long getRecEtrunkIdErrs() {
        // Held as Long, so error counts past 2147483647 fit. The getter returns null while no
        // value has been set.
        return recEtrunkIdErrs;
    }

    /**
     * 获取recLengthErrs
     * @return recLengthErrs 
     */
    public Long getRecLengthErrs() {
        return recLengthErrs;
    }

    /**
     * 获取etrunkAllNum
     * @return etrunkAllNum
     */
    public Integer getEtrunkAllNum() {
        // Stored exactly as given. It is not computed from etrunkMasterNum, etrunkBackupNum and
        // etrunkInitNum, so the class does not keep the four counts in step.
        return etrunkAllNum;
    }

    /**
     * 获取etrunkMasterNum
     * @return etrunkMasterNum
     */
    public Integer getEtrunkMasterNum() {
        return etrunkMasterNum;
    }

    /**
     * 获取etrunkBackupNum
     * @return etrunkBackupNum
     */
    public Integer getEtrunkBackupNum() {
        return etrunkBackupNum;
    }

    /**
     * 获取etrunkInitNum
     * @return etrunkInitNum 
     */
    public Integer getEtrunkInitNum() {
        return etrunkInitNum;
    }

    /**
     * 参数lacpPriority
     * @param lacpPriority Integer
     */
    public void setLacpPriority(Integer lacpPriority) {
        // Like every setter here, it stores the value as passed, null included, with no range
        // check.
        this.lacpPriority = lacpPriority;
    }

    /**
     * 参数lacpSysId
     * @param lacpSysId String
     */
    public void setLacpSysId(String lacpSysId) {
        this.lacpSysId = lacpSysId;
    }

    /**
     * 参数udpPort
     * @param udpPort Integer
     */
    public void setUdpPort(Integer udpPort) {
        this.udpPort = udpPort;
    }

    /**
     * 参数recEtrunkIdErrs
     * @param recEtrunkIdErrs Long
     */
    public void setRecEtrunkIdErrs(Long recEtrunkIdErrs) {
        this.recEtrunkIdErrs = recEtrunkIdErrs;
    }

    /**
     * 参数recLengthErrs
     * @param recLengthErrs Long
     */
    public void setRecLengthErrs(Long recLengthErrs) {
        this.recLengthErrs = recLengthErrs;
    }

    /**
     * 参数etrunkAllNum
     * @param etrunkAllNum Integer
     */
    public void setEtrunkAllNum(Integer etrunkAllNum) {
        this.etrunkAllNum = etrunkAllNum;
    }

    /**
     * 参数etrunkMasterNum
     * @param etrunkMasterNum Integer
     */
    public void setEtrunkMasterNum(Integer etrunkMasterNum) {
        this.etrunkMasterNum = etrunkMasterNum;
    }

    /**
     * 参数etrunkBackupNum
     * @param etrunkBackupNum Integer
     */
    public void setEtrunkBackupNum(Integer etrunkBackupNum) {
        this.etrunkBackupNum = etrunkBackupNum;
    }

    /**
     * 参数etrunkInitNum
     * @param etrunkInitNum Integer
     */
    public void setEtrunkInitNum(Integer etrunkInitNum) {
        this.etrunkInitNum = etrunkInitNum;
    }
}
