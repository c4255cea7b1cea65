/*
 * Carries VNF reference information: the MANO IP address, the vendor VNF identifier, the message
 * forwarding address, type, name and version, all held as strings. The public constants give each
 * attribute's name and match the field names. Equality and hashing are not overridden here, so
 * they come from VmfMO, and getFeatureName always returns FeatureName.VNF.
 */
package com.huawei.vmf.adapter.fservice.vnf.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * VNF参考信息
 */
public class VnfRefInfo extends VmfMO {

    private static final long serialVersionUID = 1874769682608592413L;

    // 属性名称
    public static final String MANO_IP = "manoIP"; // MANO的IP地址

    public static final String VNF_ID = "vnfID"; // 厂商VNF标识

    public static final String REST_IP = "restIP"; // 消息转发地址

    public static final String TYPE = "type"; // VNF类型

    /**
     * NAME and VERSION follow the same rule as the constants above: each value is the matching
     * field name.
     */
    public static final String VERSION = "version";

    public static final String NAME = "name";

    // Fields
    private String manoIP; // MANO的IP地址

    private String vnfID; // 厂商VNF标识

    private String restIP; // 消息转发地址

    private String type; // VNF类型

    private String name; // vnf名称

    private String version; // 版本

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VNF;
    }

    public String getManoIP() {
        return manoIP;
    }

    public String getVnfID() {
        return vnfID;
    }

    public String getRestIP() {
        return restIP;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setManoIP(String manoIP) {
        this.manoIP = manoIP;
    }

    public void setVnfID(String vnfID) {
        this.vnfID = vnfID;
    }

    public void setRestIP(String restIP) {
        this.restIP = restIP;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
