/*
 * Request body for creating a network element. It carries the user, type and ID numbers, name and
 * memo bytes, gateway settings, login bytes, status and pre-config flag, version, parent map and
 * view IDs, and x/y position. Four extra fields marked Optional follow these. BigInteger and
 * byte-array fields start null and isPreConfig starts false. gateWaySetting is the one member
 * built eagerly, so a freshly constructed request always has a non-null AsnGateWaySetting to fill
 * in. The copy constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * 功能说明：创建网元请求
 */
@NiClass
public class AsnCreateNEReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger type;
    public BigInteger neID;
    public BigInteger phyID;
    public byte[] name;
    public byte[] memo;
    /**
     * Created empty here so callers can set gateway fields directly without constructing the
     * nested struct first.
     */
    public AsnGateWaySetting gateWaySetting = new AsnGateWaySetting();
    public byte[] neUser;
    public byte[] password;
    public BigInteger status;
    public boolean isPreConfig;
    public BigInteger neVersion;
    public byte[] tNodeType;
    public byte[] parentSubmapID;
    public byte[] parentViewID;
    public BigInteger posX;
    public BigInteger posY;
    public BigInteger odwdmNEID;
    /**
     * The trailing Optional fields use tag values 0 to 3 in tagClass 2, in declaration order.
     * Unlike gateWaySetting, they start null.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnNVSList nExAttribList;
    @Optional(value = 1, tagClass = 2)
    public BigInteger clientIPAddr;
    @Optional(value = 2, tagClass = 2)
    public byte[] locationName;
    @Optional(value = 3, tagClass = 2)
    public AsnVRPV8SnmpPara snmpPara;

    public AsnCreateNEReq() {
    }

    public AsnCreateNEReq(AsnCreateNEReq other) {
        copy(other);
    }

    /**
     * Byte arrays are printed with Arrays.toString, so a name holding bytes 65 and 66 appears as
     * [65, 66], not as text. A null array prints as null.
     */
    @Override
    public String toString() {
        // The password field is left out of this string, while every other declared field is
        // included. Nested structs and lists print through their own toString.
        return "AsnCreateNEReq{" +
                "userID=" + userID +
                ", type=" + type +
                ", neID=" + neID +
                ", phyID=" + phyID +
                ", name=" + Arrays.toString(name) +
                ", memo=" + Arrays.toString(memo) +
                ", gateWaySetting=" + gateWaySetting +
                ", neUser=" + Arrays.toString(neUser) +
                ", status=" + status +
                ", isPreConfig=" + isPreConfig +
                ", neVersion=" + neVersion +
                ", tNodeType=" + Arrays.toString(tNodeType) +
                ", parentSubmapID=" + Arrays.toString(parentSubmapID) +
                ", parentViewID=" + Arrays.toString(parentViewID) +
                ", posX=" + posX +
                ", posY=" + posY +
                ", odwdmNEID=" + odwdmNEID +
                ", nExAttribList=" + nExAttribList +
                ", clientIPAddr=" + clientIPAddr +
                ", locationName=" + Arrays.toString(locationName) +
                ", snmpPara=" + snmpPara +
                '}';
    }
}
