/*
 * Holds the fields of one WDM cross-connection as public BigInteger values: source and sink slot,
 * port, path and type, plus level, state, flag, circuit and lock values, with an attribute list.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_xc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单次交叉关系类型 Class.
 */

@NiClass
public class AsnWDMSingleXC extends BaseFStruct {

    public BigInteger xcID;
    public BigInteger srcSlotID;
    public BigInteger srcPortID;
    public BigInteger srcPathID;
    public BigInteger srcType;
    public BigInteger snkSlotID;
    public BigInteger snkPortID;
    public BigInteger snkPathID;
    public BigInteger snkType;
    public BigInteger xcLevel;
    public BigInteger activeState;
    public BigInteger pgNo;
    public BigInteger xcFlag;

    /**
     * Created with each instance, so after the no-argument constructor this list is never null.
     */
    public AsnNVSList attrList = new AsnNVSList();

    public BigInteger belongToCircuit;

    public BigInteger isLock;


    /**
     * Fills this instance from arg through the inherited copy method; the attrList initialiser has
     * already run before that call.
     */
    public AsnWDMSingleXC(AsnWDMSingleXC arg) {
        copy(arg);
    }

    /**
     * Leaves every BigInteger field null; only attrList holds a value.
     */
    public AsnWDMSingleXC()
    {

    }

}
