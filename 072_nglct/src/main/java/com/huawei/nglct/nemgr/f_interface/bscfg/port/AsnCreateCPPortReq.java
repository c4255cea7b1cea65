/*
 * Request naming a user, NE and slot, whose BigInteger IDs start null, with two lists that start
 * empty: port info entries and port modifications. The copy constructor uses the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortInfoExtList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateCPPortReq extends BaseFStruct
{
    public java.math.BigInteger userID;

    public java.math.BigInteger neID;

    public java.math.BigInteger slotID;

    public AsnPortInfoExtList portInfoList = new AsnPortInfoExtList();

    public AsnModifyPortList portModifyInfoList = new AsnModifyPortList();

    public AsnCreateCPPortReq()
    {
    }

    public AsnCreateCPPortReq(AsnCreateCPPortReq arg)
    {
        this.copy(arg);
    }
}
