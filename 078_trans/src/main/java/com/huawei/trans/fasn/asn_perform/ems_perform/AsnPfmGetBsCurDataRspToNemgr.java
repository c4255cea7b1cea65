/*
 * Reply carrying current monitoring data. It holds the result, the elements that returned data,
 * the buffer ID and cursor values, a list of current-data records and a buffer file name. The
 * result, moList and curDataList start as empty instances; the numeric fields and bufFileName
 * start null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取基站实时监控数据
 */
@NiClass
public class AsnPfmGetBsCurDataRspToNemgr extends BaseFStruct {
    /**
     * Created eagerly, so a reply built here always has a result object to fill.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 获取到实时监控数据的网元列表 */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    /** 缓存ID */
    public BigInteger bufID;

    /**
     * Sits beside pos and curDataList; it has no initializer, so it is null until set.
     */
    public BigInteger count;

    /** 游标位置 */
    public BigInteger pos;

    /**
     * Has no initializer; it and iMaxPack are null until set.
     */
    public BigInteger iCurPack;
    public BigInteger iMaxPack;

    /** 当前数据 */
    public AsnPfmBsCurDataRecordList curDataList = new AsnPfmBsCurDataRecordList();

    /** 实时数据文件名称 */
    public byte[] bufFileName;

    /**
     * Leaves bufID, count, pos, iCurPack, iMaxPack and bufFileName null.
     */
    public AsnPfmGetBsCurDataRspToNemgr() {
    }

    public AsnPfmGetBsCurDataRspToNemgr(AsnPfmGetBsCurDataRspToNemgr o) {
        this.copy(o);
    }

}
