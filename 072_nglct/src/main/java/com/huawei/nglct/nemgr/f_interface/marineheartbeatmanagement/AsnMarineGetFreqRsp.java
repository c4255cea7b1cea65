/*
 * Carries the reply to a frequency query: an overall return value, a frequency count, the
 * frequency values as an integer list, and detailed errors.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetFreqRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * Stored separately from freqList. Nothing in this class keeps the count equal to the list
     * size, so the sender must set both.
     */
    public BigInteger freqNum;

    public AsnIntList freqList = new AsnIntList();

    /**
     * Starts empty rather than null, like result and freqList.
     */
    public AsnDetailErrList detailRet = new AsnDetailErrList();

    /** Initialize an empty object. */
    public AsnMarineGetFreqRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetFreqRsp(AsnMarineGetFreqRsp other) {
        copy(other);
    }

}
