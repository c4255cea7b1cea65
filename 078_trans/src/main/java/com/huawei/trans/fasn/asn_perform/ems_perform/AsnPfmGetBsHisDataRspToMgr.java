/*
 * Reply carrying historical monitoring data. It mirrors the current-data reply: result, moList,
 * bufID, count, pos, iCurPack, iMaxPack, a record list and a buffer file name. The history records
 * go in hisDataList instead.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取基站历史信息上报
 */
@NiClass
public class AsnPfmGetBsHisDataRspToMgr extends BaseFStruct {
    /** 操作结果 */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 获取到历史监控数据的网元列表 */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    /** 缓存ID */
    public BigInteger bufID;

    /**
     * Has no initializer, so it is null until set.
     */
    public BigInteger count;

    /** 游标位置 */
    public BigInteger pos;

    /**
     * Has no initializer; it and iMaxPack are null until set.
     */
    public BigInteger iCurPack;
    public BigInteger iMaxPack;

    /** 历史数据 */
    public AsnPfmBsHisDataRecordList hisDataList = new AsnPfmBsHisDataRecordList();

    /** 历史数据文件名称 */
    public byte[] bufFileName;

    /**
     * Only result, moList and hisDataList are created; the rest stay null.
     */
    public AsnPfmGetBsHisDataRspToMgr() {
    }

    public AsnPfmGetBsHisDataRspToMgr(AsnPfmGetBsHisDataRspToMgr o) {
        this.copy(o);
    }

}
