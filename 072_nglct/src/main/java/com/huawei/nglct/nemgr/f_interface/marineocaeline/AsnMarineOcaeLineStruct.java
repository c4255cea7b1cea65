/*
 * Carries one line record as an @NiClass structure on BaseFStruct. It holds the element and line
 * IDs, parent element and parent line IDs, and a serial number. It also has slot and port pairs
 * for opu1, opu2, wss and lmi, a lineState, a DRValue, a byte-array remark and an opNeID.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineOcaeLineStruct extends BaseFStruct {
    public BigInteger neID;
    // 线路ID
    public BigInteger lineID;
    public BigInteger parentNeID;
    public BigInteger parentLineID;
    public BigInteger serialNum;
    public BigInteger opu1SlotID;
    public BigInteger opu1PortID;
    public BigInteger opu2SlotID;
    public BigInteger opu2PortID;
    public BigInteger wssSlotID;
    public BigInteger wssPortID;
    public BigInteger lmiSlotID;
    public BigInteger lmiPortID;
    public BigInteger lineState;
    public BigInteger DRValue;
    public byte[] remark;
    public BigInteger opNeID;

    public AsnMarineOcaeLineStruct() {

    }

    /**
     * No field is created before copy(struct) is called, because this class holds only scalars and
     * a byte array and no nested structures.
     */
    public AsnMarineOcaeLineStruct(AsnMarineOcaeLineStruct struct) {
        copy(struct);
    }
}
