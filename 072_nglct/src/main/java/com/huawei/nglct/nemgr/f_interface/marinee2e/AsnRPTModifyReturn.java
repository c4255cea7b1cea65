/*
 * Carries the outcome of modifying an RPT as a BaseFStruct: its ID, byte-array name, vDrop value
 * and an AsnSingleReturn result.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRPTModifyReturn extends BaseFStruct{
    public BigInteger rptId;
    public byte[] name;
    public BigInteger vDrop;
    /**
     * result is created at declaration, so it is non-null on a newly constructed instance.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnRPTModifyReturn() {
    }

    public AsnRPTModifyReturn(AsnRPTModifyReturn source) {
        copy(source);
    }
}
