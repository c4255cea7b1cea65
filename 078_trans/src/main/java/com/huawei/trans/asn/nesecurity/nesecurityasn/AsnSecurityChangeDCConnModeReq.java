/*
 * Request carrying a mission ID, a user ID and a list of DCN connection-mode entries to change.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

@NiClass
/**
 打开/关闭DCN隧道注册容灾重试列表 | 对应ASN结构 SecurityChangeDCConnModeReq
 */
public class AsnSecurityChangeDCConnModeReq extends BaseFStruct {

    public int missionID;
    public int userId;
    public AsnDCConnModeList connModeList = new AsnDCConnModeList();

    public AsnSecurityChangeDCConnModeReq() {
    }

    public AsnSecurityChangeDCConnModeReq(AsnSecurityChangeDCConnModeReq source) {
        copy(source);
    }

    /**
     * Returns a new Vector holding the same AsnDCConnMode objects, so adding or removing entries
     * on it leaves connModeList unchanged, while edits to an entry show in both.
     */
    public Vector<AsnDCConnMode> getObjList() {
    	Vector<AsnDCConnMode> list = new Vector<AsnDCConnMode>(connModeList);
        return list;
    }
}
