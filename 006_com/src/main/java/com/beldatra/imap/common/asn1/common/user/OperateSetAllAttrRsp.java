/*
 * Carries a login user id and a result, then two optional members: an operation set's common
 * attributes and a list of OperateInfo entries.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 获取操作组属性
 */
@SuppressWarnings( {"unused" , "serial"} )
@NiClass
public class OperateSetAllAttrRsp extends BaseFStruct {
    public BigInteger loginUserID;                                         //  1
    public BigInteger result;                                              //  2
    // Declared without an initializer, unlike OperateSetAttr, where the same type is created up
    // front, so here it is null until set.
    @Optional(0)
    public OperateSetCommonAttr operateSetCommonAttr;                      //  3
    @Optional(1)
    public OperateSetAllAttrRspSeqOf operateIDList;                        //  4


    public OperateSetAllAttrRsp(){}


    public OperateSetAllAttrRsp ( OperateSetAllAttrRsp gtst ) {
		copy((BaseFStruct)gtst);
	}
}
