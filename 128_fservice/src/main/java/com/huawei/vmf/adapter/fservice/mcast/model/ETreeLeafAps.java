/*
 * Holds the configuration of an APS protection instance on an E-Tree leaf: its timers, its work
 * and protect ports, and a collection of ETreeLeafApsInfo status entries. It reports itself under
 * FeatureName.L2VPN. Identity rests on the base DeployableMO equality plus eTreeLeafApsId alone,
 * so ports, timers and the status list never affect equals or hashCode. Status entries are either
 * replaced wholesale through the setters or appended through addETreeLeafApsInfo, which creates
 * the list on first use.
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
* The class is the DO of the model of ETree leaf node APS config
     */
public class ETreeLeafAps extends DeployableMO {

    private static final long serialVersionUID = 5117440446551850149L;

    /**
     * Each String constant below holds the exact name of the field it refers to, including the
     * spellings "hodeOff" and, under ETREE_LEAF_APSINFPO, "eTreeLeafApsInfo".
     */
    public static final String ETREE_LEAF_APS_ID = "eTreeLeafApsId";
    public static final String HODE_OFF = "hodeOff";
    public static final String OPERATION_TYPE = "operationType";
    public static final String WTR = "wtr";
    public static final String ETREELEAFAPSWORKPORT = "eTreeLeafApsWorkPort";
    public static final String ETREELEAFAPSPROTPORT = "eTreeLeafApsProtPort";
    public static final String INSTANCE_NAME = "instanceName";
    public static final String ETREE_LEAF_APSINFPO = "eTreeLeafApsInfo";

    // Etree leaf node APS ID
    private Integer eTreeLeafApsId;
    //holde off time
    private Integer hodeOff;
    //reverse mode
    private Integer operationType;
    //wtr timer
    private Integer wtr;
    // work port name
    private String eTreeLeafApsWorkPort;
    // protect port name
    private String eTreeLeafApsProtPort;

    // APS information list
    private Collection<ETreeLeafApsInfo> eTreeLeafApsInfo;
    // APS protect mode
    private Integer iProctectType;

    /**
     * A primitive int, so it reads 0 until setErrorCode is called, while the Integer fields above
     * start as null.
     */
    private int errorCode;
    //vsi name
    private String instanceName;

    /**
     * This getter and getETreeLeafApsId below both return the same field, so either spelling gives
     * the same result.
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

    public Collection<ETreeLeafApsInfo> geteTreeLeafApsInfo() {
        return eTreeLeafApsInfo;
    }

    /**
     * Stores the caller's collection by reference, not a copy, so a later addETreeLeafApsInfo
     * appends into that same collection. setETreeLeafApsInfo below writes the same field.
     */
    public void seteTreeLeafApsInfo(Collection<ETreeLeafApsInfo> eTreeLeafApsInfo) {
        this.eTreeLeafApsInfo = eTreeLeafApsInfo;
    }

    public String geteTreeLeafApsWorkPort() {
        return eTreeLeafApsWorkPort;
    }

    public void seteTreeLeafApsWorkPort(String eTreeLeafApsWorkPort) {
        this.eTreeLeafApsWorkPort = eTreeLeafApsWorkPort;
    }

    public String geteTreeLeafApsProtPort() {
        return eTreeLeafApsProtPort;
    }


    public void seteTreeLeafApsProtPort(String eTreeLeafApsProtPort) {
        this.eTreeLeafApsProtPort = eTreeLeafApsProtPort;
    }

    public Collection<ETreeLeafApsInfo> getETreeLeafApsInfo() {
        return eTreeLeafApsInfo;
    }

    public void setETreeLeafApsInfo(Collection<ETreeLeafApsInfo> eTreeLeafApsInfo) {
        this.eTreeLeafApsInfo = eTreeLeafApsInfo;
    }

    public Integer getiProctectType() {
        return iProctectType;
    }

    public void setiProctectType(Integer iProctectType) {
        this.iProctectType = iProctectType;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * A null or empty argument returns at once and leaves the field untouched, even when it is
     * still null. Otherwise the field becomes an ArrayList only if it is null, and then all
     * elements are appended with no duplicate filtering; e.g. an existing list of 2 plus an
     * argument of 3 gives 5 entries.
     */
    public void addETreeLeafApsInfo(Collection<ETreeLeafApsInfo> etreeLeafAps) {
        if (CollectionUtils.isEmpty(etreeLeafAps)) {
            return;
        }
        if (null == eTreeLeafApsInfo) {
            eTreeLeafApsInfo = new ArrayList<ETreeLeafApsInfo>();
        }
        eTreeLeafApsInfo.addAll(etreeLeafAps);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base check runs before the class comparison, so whatever DeployableMO compares must
        // match before eTreeLeafApsId is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ETreeLeafAps other = (ETreeLeafAps) obj;
        // Objects.equals treats two null IDs as equal, so two instances without an ID that pass
        // the checks above compare equal.
        return Objects.equals(eTreeLeafApsId, other.eTreeLeafApsId);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mirrors equals by mixing only the base hash and the ID, where a null ID adds 0; e.g. a
        // base hash of 7 and ID 5 give 31 * 7 + 5 = 222.
        result = prime * result + ((eTreeLeafApsId == null) ? 0 : eTreeLeafApsId.hashCode());
        return result;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints only the device, VR, ID and deploy status; ports, timers and the status list are
        // left out.
        builder.append("ETreeLeafAps [devID=");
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

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * A holder of Integer constants rather than a Java enum, so operationType accepts any Integer
     * and nothing here limits it to these two values.
     */
    public static final class OPERATION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
        非回复式
         */
        public static final Integer NON_REVERTIVE = 0;

        /**
        回复式
         */
        public static final Integer REVERTIVE = 1;
    }

}
