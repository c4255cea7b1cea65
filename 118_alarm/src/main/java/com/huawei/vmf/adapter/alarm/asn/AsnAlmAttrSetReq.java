/*
 * Request to set alarm attributes on behalf of a user. userID and the optional progress context
 * start null, while the attribute list starts empty.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * 告警属性设置
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmAttrSetReq extends BaseFStruct {

    public AsnAlmAttrSetReq() {

    }

    public AsnAlmAttrSetReq(AsnAlmAttrSetReq arg) {
        super.copy(arg);
    }

    /**
     * userID
     */
    public BigInteger userID;
    /**
     * 告警查询上下文
     */
    @Optional(0)
    public AsnAlmProgress progress;
    public AsnAlmAttrList almAttrList = new AsnAlmAttrList();

    /** 返回告警属性列表的副本 */
    public java.util.Vector<AsnAlmAttrStru> getObjList() {
        // Builds a new Vector from the list's elements, so adding to or removing from the result
        // leaves almAttrList unchanged; the AsnAlmAttrStru objects themselves are still shared.
        java.util.Vector<AsnAlmAttrStru> objList = new java.util.Vector<AsnAlmAttrStru>(
                this.almAttrList);
        return objList;
    }
}
