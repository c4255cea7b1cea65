/*
 * Holds a reply with a user result, a list of monitored objects, buffer ID, count and start
 * position, pack numbering and a list of UAT records. The list and result members are built empty
 * at construction, while the BigInteger fields and the file name start null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmGetBsUATRspToNemgr extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();                 /* 用户结果 */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();           /* 监视对象 */
    public BigInteger bufID;                                               /* 缓存ID */
    public BigInteger count;                                               /* 存放个数 */
    public BigInteger pos;                                                 /* 起始位置 */
    /**
     * iCurPack and iMaxPack number the packs of a split transfer, so a receiver can tell the last
     * pack when iCurPack reaches iMaxPack.
     */
    public BigInteger iCurPack;                                            /* 第几个包(nem转UAT给UI) */
    public BigInteger iMaxPack;                                            /* 包数(nem转UAT给UI) */
    public AsnPfmUATRecordList uatList = new AsnPfmUATRecordList();        /* UAT内容 */
    public byte[] bufFileName;                                             /* 缓存文件名(nem发给UAT) */
    
    public AsnPfmGetBsUATRspToNemgr(){}

    /**
     * Copy constructor: builds a new instance and fills it from v through the inherited copy
     * method.
     */
    public AsnPfmGetBsUATRspToNemgr(AsnPfmGetBsUATRspToNemgr v)
    {
        this.copy(v);
    }

}
