/*
 * Holds a userID, the parent element and parent line IDs, and a src and a snk
 * AsnMarineOcaeLineStruct. It also holds src and snk slot numbers for opu1, opu2, wss and lmi,
 * eqptNum and newEqptNum with the list eqptStrLst, and a remark and a newRemark byte array.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyMarineOcaeLineReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger parentNeID;
    public BigInteger parentLineID;
    public AsnMarineOcaeLineStruct srcLineStr;
    public AsnMarineOcaeLineStruct snkLineStr;
    public BigInteger srcOpu1Slot;
    public BigInteger snkOpu1Slot;
    public BigInteger srcOpu2Slot;
    public BigInteger snkOpu2Slot;
    public BigInteger srcWssSlot;
    public BigInteger snkWssSlot;
    public BigInteger srcLmiSlot;
    public BigInteger snkLmiSlot;
    public BigInteger eqptNum;
    public BigInteger newEqptNum;
    public AsnOcaeEqptStructList eqptStrLst;
    public byte[] remark;
    public byte[] newRemark;

    //构造函数
    public AsnModifyMarineOcaeLineReq(AsnModifyMarineOcaeLineReq struct) {
        // The two line records and eqptStrLst are created before copy(struct) is called, matching
        // what the no-argument constructor sets up. The scalar and byte-array fields are not set
        // beforehand.
        this.srcLineStr = new AsnMarineOcaeLineStruct();
        this.snkLineStr = new AsnMarineOcaeLineStruct();
        this.eqptStrLst = new AsnOcaeEqptStructList();
        copy(struct);
    }
    //构造函数
    public AsnModifyMarineOcaeLineReq() {
        this.srcLineStr = new AsnMarineOcaeLineStruct();
        this.snkLineStr = new AsnMarineOcaeLineStruct();
        this.eqptStrLst = new AsnOcaeEqptStructList();
    }
}
