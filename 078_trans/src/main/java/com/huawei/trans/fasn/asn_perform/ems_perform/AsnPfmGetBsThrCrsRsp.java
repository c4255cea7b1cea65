/*
 * Reply to the threshold-crossing query. It holds the result, moList, bufID, count, pos and a list
 * of threshold records. Unlike the data replies, it has no iCurPack, iMaxPack or bufFileName
 * fields.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取基站门限查询Report消息
 */
@NiClass
public class AsnPfmGetBsThrCrsRsp extends BaseFStruct {
    /**
     * Created eagerly, so the result is non-null on a new reply.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 获取到门限查询数据的网元列表 */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    /** 门限查询数据缓存ID */
    public BigInteger bufID;

    /**
     * Has no initializer; it and pos stay null until set.
     */
    public BigInteger count;

    /** 游标位置 */
    public BigInteger pos;

    /** 门限查询数据缓存的记录列表 */
    public AsnPfmThrRecordList thrCrsList = new AsnPfmThrRecordList();

    public AsnPfmGetBsThrCrsRsp() {
    }

    public AsnPfmGetBsThrCrsRsp(AsnPfmGetBsThrCrsRsp o) {
        this.copy(o);
    }

}
