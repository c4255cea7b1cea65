/*
 * Request record with int user and mission IDs and an NE ID list, which it exposes through
 * AsnMultiNEUtil.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

@NiClass
public class AsnQueryNePowSaveReq extends BaseFStruct implements AsnMultiNEUtil
{
    public int userID;
    public int missionID;
    public AsnNEIDList neNeIDList = new AsnNEIDList();

    public AsnQueryNePowSaveReq()
    {}

    public AsnQueryNePowSaveReq(AsnQueryNePowSaveReq oSrc)
    {
         copy(oSrc);
    }

    @Override
    public Vector getObjList() {
        // Returns the field itself, not a copy as AsnQueryCPPowerReq does, so changes made through
        // the returned Vector also change neNeIDList.
        return neNeIDList;
    }
}
