/*
 * Declares a list of OperateInfo elements, used for operateIDList in OperateSetAllAttrRsp; the
 * copy constructor passes the source to the inherited BaseFStructList copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 操作组属性响应SEQ
 */
@SuppressWarnings( {"unused" , "serial"} )
public class OperateSetAllAttrRspSeqOf extends BaseFStructList <OperateInfo> {
    private static final long serialVersionUID = -7163561026284565564L;

    public OperateSetAllAttrRspSeqOf(){
    }


    public OperateSetAllAttrRspSeqOf ( OperateSetAllAttrRspSeqOf gtsq ) {
        copy((BaseFStructList)gtsq);
    }
}
