/*
 * Mutable holder for the four integers otid, ostid, oid and cmdid of one right request.
 * InterfaceRightCheck converts each of them to a BigInteger for its ASN request and reads cmdid
 * for logging.
 */
package com.huawei.commextend.frameutil;

public class IMapRight {

    private int otid;

    private int ostid;

    private int oid;

    private int cmdid;

    public IMapRight(int otid, int ostid, int oid, int cmdid) {
        this.otid = otid;
        this.ostid = ostid;
        this.oid = oid;
        this.cmdid = cmdid;
    }


    public int getOtid() {
        return otid;
    }


    public int getOstid() {
        return ostid;
    }


    public int getOid() {
        return oid;
    }


    public int getCmdid() {
        return cmdid;
    }


    public void setOtid(int otid) {
        this.otid = otid;
    }


    public void setOstid(int ostid) {
        this.ostid = ostid;
    }


    public void setOid(int oid) {
        this.oid = oid;
    }


    public void setCmdid(int cmdid) {
        this.cmdid = cmdid;
    }


}
