/*
 * Describes one gateway device for the DCN feature: its device and physical IDs, gateway type, IP
 * address, port, SSL directory and a communication protocol type, all set and read through plain
 * accessors. Boxed fields stay null until set, while the primitive iCommuProType defaults to 0.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 网关信息，存储设备选择的网关信息
 */
public class TEEthGne extends VmfMO {
    private static final long serialVersionUID = 8895146049357833774L;

    /**
     * Each constant spells a field name exactly, and COMMUPROTYPE_FIELD matches iCommuProType;
     * devGneType has no constant.
     */
    public static final String DEVID_FIELD = "devID";

    public static final String DEVPHYID_FIELD = "devPhyID";

    public static final String IP_FIELD = "devIP";

    public static final String DEVPORT_FIELD = "devPort";

    public static final String DEVSSLDIR_FIELD = "devSSLDir";

    public static final String COMMUPROTYPE_FIELD = "iCommuProType";

    private Integer             devID;

    private Integer             devPhyID;

    private Integer             devGneType;

    private String              devIP;

    private Integer             devPort;

    private String              devSSLDir;

    /**
     * Type codes are ethernet 1, serial 2 and TP4 3; devGneType is an Integer, so it can also hold
     * null or a value outside these codes.
     */
    public static class GNEType { // gne网关类型
        private static final long serialVersionUID = 1L;

        public static final int GNE_ETHERNET = 1;

        public static final int GNE_SERIAL = 2;

        public static final int GNE_TP4 = 3;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DCN;
    }

    public int getiCommuProType() {
        return iCommuProType;
    }

    public void setiCommuProType(int iCommuProType) {
        this.iCommuProType = iCommuProType;
    }

    /**
     * Primitive int, unlike the other fields, so an unset value reads as 0 rather than null.
     */
    private int iCommuProType;

    @Override
    public String toString() {
        // Labels the output TEGne and leaves out iCommuProType; a null field prints as the text
        // null.
        return "TEGne [devID=" + devID + ",devPhyID=" + devPhyID + ",devGneType=" + devGneType + ",devIP=" + devIP + ",devPort=" + devPort + ",devSSLDir=" + devSSLDir + "]";
    }

    /**
     * @return devID
     */

    public Integer getDevID() {
        return devID;
    }

    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    /**
     * @return devPhyID
     */

    public Integer getDevPhyID() {
        return devPhyID;
    }

    public void setDevPhyID(Integer devPhyID) {
        this.devPhyID = devPhyID;
    }

    /**
     * @return devGneType
     */

    public Integer getDevGneType() {
        return devGneType;
    }

    public void setDevGneType(Integer devGneType) {
        this.devGneType = devGneType;
    }

    /**
     * @return devIP
     */

    public String getDevIP() {
        return devIP;
    }

    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }

    /**
     * @return devPort
     */

    public Integer getDevPort() {
        return devPort;
    }

    /**
     * No range check: any Integer, including null, is stored as the port.
     */
    public void setDevPort(Integer devPort) {
        this.devPort = devPort;
    }

    /**
     * @return devSSLDir
     */

    public String getDevSSLDir() {
        return devSSLDir;
    }

    public void setDevSSLDir(String devSSLDir) {
        this.devSSLDir = devSSLDir;
    }

}
