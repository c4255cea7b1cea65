/*
 * Message structure reporting status for one pgID: the current work path, the states of the work
 * and protect cross-connections, a switch state, and an AsnNVSList of further attributes.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSWSNCPSWState extends BaseFStruct {
    /**
     * These BigInteger fields stay null until assigned, while attrList starts as an empty list.
     */
    public BigInteger pgID;
    public BigInteger curWorkPath;
    public BigInteger workXCState;
    public BigInteger protectXCState;
    public BigInteger switchState;
    public AsnNVSList attrList = new AsnNVSList();

    public AsnSWSNCPSWState() {
        super();
    }

    public AsnSWSNCPSWState(AsnSWSNCPSWState arg) {
        copy(arg);
    }
}
