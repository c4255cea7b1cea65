/*
 * CRL download request naming target NEs plus user and mission IDs; through AsnMultiNEUtil, its NE
 * IDs are exposed as a BigInteger vector.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnDownLoadCrlReq extends BaseFStruct implements AsnMultiNEUtil {
    public AsnDownLoadCrlReq() {
    }
    
    public AsnDownLoadCrlReq(final AsnDownLoadCrlReq that) {
        this.copy(that);
    }
    
    // 下载吊销表的网元列表
    public AsnNEIDList nelist = new AsnNEIDList();
    
    // 用户id
    public int userID;
    
    // 任务id
    public int missionID;
    
    @Override
    public Vector<BigInteger> getObjList() {
        // Builds a new Vector holding the same NE IDs, so adding or removing entries from it
        // leaves nelist unchanged; an empty nelist gives an empty vector.
        return new Vector<BigInteger>(this.nelist);
    }
}
