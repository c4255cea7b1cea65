/*
 * Holds one link record from the inventory as plain Jackson-mapped properties: the network
 * elements and LTPs at its A and Z ends, plus the interface name on each end. FixedNetworkLinkUtil
 * returns lists of it, typed through its LINKResponse class. The class adds no logic beyond
 * storing and returning these six strings.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FixedNetworkLink extends BaseInvMo{
    /**
     * Every field and setter names its JSON key explicitly, so the key used on read is fixed to
     * the exact spelling shown rather than left to Jackson's accessor-derived naming.
     */
    @JsonProperty("refAEndNE")
    private String refAEndNE;
    @JsonProperty("refZEndNE")
    private String refZEndNE;
    @JsonProperty("refAEndLTP")
    private String refAEndLTP;
    @JsonProperty("refZEndLTP")
    private String refZEndLTP;
    @JsonProperty("aEndInterfaceName")
    private String aEndInterfaceName;
    @JsonProperty("zEndInterfaceName")
    private String zEndInterfaceName;


    public String getRefAEndNE() {
        return refAEndNE;
    }

    public String getRefZEndNE() {
        return refZEndNE;
    }

    public String getRefAEndLTP() {
        return refAEndLTP;
    }

    public String getRefZEndLTP() {
        return refZEndLTP;
    }

    public String getAEndInterfaceName() {
        return aEndInterfaceName;
    }

    public String getZEndInterfaceName() {
        return zEndInterfaceName;
    }

    @JsonProperty("refAEndNE")
    public void setRefAEndNE(String refAEndNE) {
        this.refAEndNE = refAEndNE;
    }

    @JsonProperty("refZEndNE")
    public void setRefZEndNE(String refZEndNE) {
        this.refZEndNE = refZEndNE;
    }

    @JsonProperty("refAEndLTP")
    public void setRefAEndLTP(String refAEndLTP) {
        this.refAEndLTP = refAEndLTP;
    }

    @JsonProperty("refZEndLTP")
    public void setRefZEndLTP(String refZEndLTP) {
        this.refZEndLTP = refZEndLTP;
    }

    /**
     * The key aEndInterfaceName is pinned here because the accessor pair
     * getAEndInterfaceName/setAEndInterfaceName would lead Jackson to a name starting with
     * lowercase aend; zEndInterfaceName below is handled the same way.
     */
    @JsonProperty("aEndInterfaceName")
    public void setAEndInterfaceName(String aEndInterfaceName) {
        this.aEndInterfaceName = aEndInterfaceName;
    }

    @JsonProperty("zEndInterfaceName")
    public void setZEndInterfaceName(String zEndInterfaceName) {
        this.zEndInterfaceName = zEndInterfaceName;
    }
}
