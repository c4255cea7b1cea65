/*
 * Port creation report for a given userID, neID and slotID. createPortInfo holds the port
 * parameters as an AsnPortInfoPara, which is non-null after default construction.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         创建端口上报消息.
 */
@NiClass
public class AsnCreatePortNtfToC extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public BigInteger slotID;

    public AsnPortInfoPara createPortInfo = new AsnPortInfoPara();

    public AsnCreatePortNtfToC() {
        super();
    }
    
    public AsnCreatePortNtfToC(AsnCreatePortNtfToC asnCreatePortNtfToC) {
        copy(asnCreatePortNtfToC);
    }
}
