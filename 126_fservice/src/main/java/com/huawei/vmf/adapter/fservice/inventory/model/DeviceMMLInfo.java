/*
 * Carries the login and routing details for one network element: its ID and name, user name,
 * password, protocol code, gateway IP held as a Long, and a port. Records are matched by the
 * device ID from the base object. getPsd and setPsd are aliases for the password field, so both
 * accessor pairs read and write the same value.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DeviceMMLInfo extends VmfMO {
    private static final long serialVersionUID = 7709459524785866461L;

    private Integer neid;

    private String neName;

    /**
     * Defaults to "", like password, so getters return non-null until a setter stores null.
     */
    private String userName = "";

    private String password = "";

    private Integer devProtocol;

    private Long gatewayIP;
    
    private Integer iPPort;

    @Override
    public boolean equals(Object object) {
        // Using instanceof rather than a class check lets a subclass instance compare equal when
        // device IDs match; a null argument fails this test and returns false.
        if (!(object instanceof DeviceMMLInfo)) {
            return false;
        }
        DeviceMMLInfo compareObj = (DeviceMMLInfo) object;
        // Only the device ID is compared; base fields and the other fields here are not, and two
        // null IDs count as equal.
        return getDevID() == null ? compareObj.getDevID() == null : getDevID().equals(compareObj.getDevID());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash and mixes in the device ID; a null ID adds 0.
        int results = super.hashCode();
        results = prime * results + ((getDevID() == null) ? 0 : getDevID().hashCode());
        return results;
    }

    public String getPsd() {
        // Same field as getPassword: after setPsd("x"), getPassword() returns "x".
        return password;
    }

    public void setPsd(String psd) {
        this.password = psd;
    }

    public Integer getiPPort() {
        return iPPort;
    }

    public void setiPPort(Integer iPPort) {
        this.iPPort = iPPort;
    }

    public FeatureName getFeatureName() {
        return null;
    }

    public Integer getNeid() {
        return neid;
    }

    public void setNeid(Integer neid) {
        this.neid = neid;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getDevProtocol() {
        return devProtocol;
    }

    public void setDevProtocol(Integer devProtocol) {
        this.devProtocol = devProtocol;
    }

    public Long getGatewayIP() {
        return gatewayIP;
    }

    public void setGatewayIP(Long gatewayIP) {
        this.gatewayIP = gatewayIP;
    }
}
