/*
 * Holds one profile record for the BRASCUCONTROLLER feature as a VmfMO subclass: nine string
 * settings with plain getters and setters, plus a public name constant for each. Identity is the
 * inherited state plus backupProfileName alone, so equals and hashCode agree and the other eight
 * settings never affect set or map membership. toString prints the inherited device ID followed by
 * every setting.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description: umPro数据类
 */
public class BrCuRuiPrfNode extends VmfMO {
    /**
     * Each of these constants holds exactly the name of the matching field below, so renaming a
     * field means changing its constant too to keep them in step.
     */
    public static final String BACKUP_PROFILE_NAME = "backupProfileName";

    public static final String IPV4_ASS_MODE = "ipv4AssMode";

    public static final String IPV6_ASS_MODE = "ipv6AssMode";

    public static final String NAS_LOGIC_PORT = "nasLogicPort";

    public static final String MASTER_INTERFACE = "masterInterface";

    public static final String SLAVE_INTERFACE = "slaveInterface";

    public static final String FAIL_REC_FLAG = "failRecFlag";

    public static final String LOAD_BALANCE = "loadbalance";

    public static final String DELAY_TIME = "delayTime";

    private static final long serialVersionUID = 51576557955906656L;

    /**
     * The only field of this class that takes part in equals and hashCode.
     */
    private String backupProfileName;

    private String ipv4AssMode;

    private String ipv6AssMode;

    private String nasLogicPort;

    private String masterInterface;

    private String slaveInterface;

    private String failRecFlag;

    private String loadbalance;

    private String delayTime;

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once, before any field is read.
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a BrCuRuiPrfNode;
        // the null test here also keeps the later cast from failing.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Inherited state must match first; only then is the profile name compared.
        if (!super.equals(obj)) {
            return false;
        }
        BrCuRuiPrfNode that = (BrCuRuiPrfNode) obj;
        // Objects.equals treats two null names as equal, so two nodes with matching inherited
        // state and no name set are equal.
        return Objects.equals(backupProfileName, that.backupProfileName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same single field that equals compares, so equal nodes hash alike; a null
        // name adds 0, e.g. super hash 5 and a null name give 31*5+0=155.
        result = prime * result + (backupProfileName == null ? 0 : backupProfileName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Settings are concatenated as raw values, so unset fields appear as the text null.
        return "ProfileHot{" + "devID='" + getDevID() + '\'' +
                "backupProfileName='" + backupProfileName + '\'' +
                ", ipv4AssMode='" + ipv4AssMode + '\'' +
                ", ipv6AssMode='" + ipv6AssMode + '\'' +
                ", nasLogicPort='" + nasLogicPort + '\'' +
                ", masterInterface='" + masterInterface + '\'' +
                ", slaveInterface='" + slaveInterface + '\'' +
                ", failRecFlag='" + failRecFlag + '\'' +
                ", loadbalance='" + loadbalance + '\'' +
                ", delayTime='" + delayTime + '\'' +
                '}';
    }

    /**
     * 设置所属网元
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        // Every instance reports the same feature whatever its field values are.
        return FeatureName.BRASCUCONTROLLER;
    }

    public String getBackupProfileName() {
        return backupProfileName;
    }

    public String getIpv4AssMode() {
        return ipv4AssMode;
    }

    public String getIpv6AssMode() {
        return ipv6AssMode;
    }

    public String getNasLogicPort() {
        return nasLogicPort;
    }

    public String getMasterInterface() {
        return masterInterface;
    }

    public String getSlaveInterface() {
        return slaveInterface;
    }

    public String getFailRecFlag() {
        return failRecFlag;
    }

    public String getLoadbalance() {
        return loadbalance;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setBackupProfileName(String backupProfileName) {
        this.backupProfileName = backupProfileName;
    }

    public void setIpv4AssMode(String ipv4AssMode) {
        this.ipv4AssMode = ipv4AssMode;
    }

    public void setIpv6AssMode(String ipv6AssMode) {
        this.ipv6AssMode = ipv6AssMode;
    }

    public void setNasLogicPort(String nasLogicPort) {
        this.nasLogicPort = nasLogicPort;
    }

    public void setMasterInterface(String masterInterface) {
        this.masterInterface = masterInterface;
    }

    public void setSlaveInterface(String slaveInterface) {
        this.slaveInterface = slaveInterface;
    }

    public void setFailRecFlag(String failRecFlag) {
        this.failRecFlag = failRecFlag;
    }

    public void setLoadbalance(String loadbalance) {
        this.loadbalance = loadbalance;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }
}
