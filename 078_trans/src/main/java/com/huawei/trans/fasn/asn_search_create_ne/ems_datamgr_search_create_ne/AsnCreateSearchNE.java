/*
 * Holds the parameters for creating or searching an NE, with identifiers, text fields, gateway
 * settings, credentials, version data and map placement. Text values are raw byte arrays, numbers
 * are BigInteger, and the nested gateWaySetting starts as an empty struct. toString prints the
 * fields for display, but leaves the password out.
 */
package com.huawei.trans.fasn.asn_search_create_ne.ems_datamgr_search_create_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Arrays;

@NiClass
public class AsnCreateSearchNE extends BaseFStruct {
    public BigInteger userID;
    public BigInteger type;
    public BigInteger neID;
    public byte[]     name;
    public byte[]     memo;
    /**
     * gateWaySetting starts non-null, so callers can set its fields directly; the other object
     * fields start null and isPreConfig starts false.
     */
    public AsnGateWaySettingForCreateNe gateWaySetting = new AsnGateWaySettingForCreateNe();
    public byte[] neUser;
    /**
     * password is the one field left out of toString, so printed or logged instances do not show
     * it.
     */
    public byte[]      password;
    public boolean isPreConfig;
    public BigInteger neVersion;
    public byte[] tNodeType;
    public byte[] parentSubmapID;
    public byte[] parentViewID;
    public BigInteger posX;
    public BigInteger posY;
    public BigInteger odwdmNEID;

    public AsnCreateSearchNE() {
        super();
    }

    public AsnCreateSearchNE(final AsnCreateSearchNE fstruct) {
        super();
        this.copy(fstruct);
    }

    @Override
    public String toString() {
        // Byte arrays go through Arrays.toString, so a name holding bytes {65, 66} prints as [65,
        // 66] rather than as text or an array hash; null arrays print as null.
        return "AsnCreateSearchNE{" +
                "userID=" + userID +
                ", type=" + type +
                ", neID=" + neID +
                ", name=" + Arrays.toString(name) +
                ", memo=" + Arrays.toString(memo) +
                ", gateWaySetting=" + gateWaySetting +
                ", neUser=" + Arrays.toString(neUser) +
                ", isPreConfig=" + isPreConfig +
                ", neVersion=" + neVersion +
                ", tNodeType=" + Arrays.toString(tNodeType) +
                ", parentSubmapID=" + Arrays.toString(parentSubmapID) +
                ", parentViewID=" + Arrays.toString(parentViewID) +
                ", posX=" + posX +
                ", posY=" + posY +
                ", odwdmNEID=" + odwdmNEID +
                '}';
    }
}
