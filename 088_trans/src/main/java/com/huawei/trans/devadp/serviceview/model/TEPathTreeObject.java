/*
 * Holds one node of the path view tree: its own key, its parent's key, display name, status codes,
 * rate, resource text and lists of peer and protection-group name keys, and flattens all of it
 * into an ASN path view object in toAsn. The converters shown build an instance with the
 * no-argument constructor, set fields, and hand it on for toAsn. The key-only constructor skips
 * those defaults, so toAsn supplies its own substitutes for null text fields.
 */
package com.huawei.trans.devadp.serviceview.model;

import com.huawei.trans.asn.serviceview.AsnV8PathViewObject;
import com.huawei.trans.asn.serviceview.AsnV8PathViewObjectKey;

import java.math.BigInteger;
import java.util.List;

public class TEPathTreeObject {
    private TEPathObjectKey parentNode;
    private TEPathObjectKey curNode;
    private String name;
    private List<TEPathObjectNameKey> peerNodeVec;
    private int deployStatus;
    private int direction;
    private int portStatus;
    private String cir;
    private int loopStatus;
    private int runState;
    private int serviceState;
    private String resourceInfo;
    private List<TEPathObjectNameKey> protectGroupVec;

    public TEPathTreeObject() {
        init();
    }

    /**
     * Leaves every other field at its Java default: null name, cir and resource text, and zero
     * status codes rather than the 0xFF that init sets.
     */
    public TEPathTreeObject(AsnV8PathViewObjectKey objKey) {
        curNode = new TEPathObjectKey(objKey);
    }

    /**
     * Defaults for the no-argument constructor: each status code 0xFF (255), rate "-1", resource
     * "--" and an empty name. toAsn passes them through unchanged unless a setter replaces them.
     */
    private void init() {
        name = "";
        deployStatus = 0xFF;
        direction = 0xFF;
        portStatus = 0xFF;
        loopStatus = 0xFF;
        runState = 0xFF;
        serviceState = 0xFF;
        cir = String.valueOf(-1);
        resourceInfo = "--";
    }

    public AsnV8PathViewObject toAsn() {
        AsnV8PathViewObject asnV8PathViewObject = new AsnV8PathViewObject();
        // Keys are converted only when present, so a node without a parent leaves parentID at its
        // ASN default. The FDN field is always empty bytes, and names and resource text are
        // encoded with the platform default charset.
        if (null != curNode) {
            asnV8PathViewObject.objectID = curNode.toAsn();
        }
        if (null != parentNode) {
            asnV8PathViewObject.parentID = parentNode.toAsn();
        }

        asnV8PathViewObject.strFDN = "".getBytes();
        asnV8PathViewObject.name = null != name ? name.getBytes() : "Unkown".getBytes();

        // Null peer or protection-group lists add nothing; each entry's toAsn needs its object key
        // set.
        if (null != getPeerNodeVec()) {
            for (TEPathObjectNameKey peerNode : getPeerNodeVec()) {
                asnV8PathViewObject.peerNodeList.add(peerNode.toAsn());
            }
        }
        asnV8PathViewObject.deploy = BigInteger.valueOf(deployStatus);
        asnV8PathViewObject.direction = BigInteger.valueOf(direction);
        asnV8PathViewObject.portState = BigInteger.valueOf(portStatus);
        asnV8PathViewObject.loopbackState = BigInteger.valueOf(loopStatus);
        asnV8PathViewObject.runState = BigInteger.valueOf(runState);
        asnV8PathViewObject.serviceState = BigInteger.valueOf(serviceState);
        asnV8PathViewObject.resource = (resourceInfo != null ? resourceInfo : "--").getBytes();
        // cir must hold a decimal long, e.g. "-1" from init gives speed -1; a non-numeric string
        // makes parseLong throw NumberFormatException.
        asnV8PathViewObject.speed = BigInteger.valueOf(cir != null ? Long.parseLong(cir) : -1);

        if (null != getProtectGroupVec()) {
            for (TEPathObjectNameKey pr : getProtectGroupVec()) {
                asnV8PathViewObject.protectGroupList.add(pr.toAsn());
            }
        }
        return asnV8PathViewObject;
    }

    public TEPathObjectKey getParentNode() {
        return parentNode;
    }

    public TEPathObjectKey getCurNode() {
        return curNode;
    }

    public String getName() {
        return name;
    }

    /**
     * Null unless a setter supplied a list; toAsn skips it then.
     */
    public List<TEPathObjectNameKey> getPeerNodeVec() {
        return peerNodeVec;
    }

    public int getDeployStatus() {
        return deployStatus;
    }

    public int getDirection() {
        return direction;
    }

    public int getPortStatus() {
        return portStatus;
    }

    public String getCir() {
        return cir;
    }

    public int getLoopStatus() {
        return loopStatus;
    }

    public int getRunState() {
        return runState;
    }

    public int getServiceState() {
        return serviceState;
    }

    public String getResourceInfo() {
        return resourceInfo;
    }

    public List<TEPathObjectNameKey> getProtectGroupVec() {
        return protectGroupVec;
    }

    public void setParentNode(TEPathObjectKey parentNode) {
        this.parentNode = parentNode;
    }

    public void setCurNode(TEPathObjectKey curNode) {
        this.curNode = curNode;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list without copying, so later changes to it show up in toAsn.
     */
    public void setPeerNodeVec(List<TEPathObjectNameKey> peerNodeVec) {
        this.peerNodeVec = peerNodeVec;
    }

    public void setDeployStatus(int deployStatus) {
        this.deployStatus = deployStatus;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPortStatus(int portStatus) {
        this.portStatus = portStatus;
    }

    public void setCir(String cir) {
        this.cir = cir;
    }

    public void setLoopStatus(int loopStatus) {
        this.loopStatus = loopStatus;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public void setResourceInfo(String resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public void setProtectGroupVec(List<TEPathObjectNameKey> protectGroupVec) {
        this.protectGroupVec = protectGroupVec;
    }
}
