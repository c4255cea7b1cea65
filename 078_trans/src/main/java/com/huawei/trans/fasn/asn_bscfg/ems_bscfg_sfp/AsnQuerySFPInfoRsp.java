/*
 * Response to an SFP query: a result description plus two lists, the SFP entries and the error
 * records. All three members are created empty, so they are never null after construction.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQuerySFPInfoRsp extends BaseFStruct {
    // 结果描述
    public AsnSingleReturn result = new AsnSingleReturn();
    // ne sfp 信息
    public AsnSFPInfoList sfpInfoList = new AsnSFPInfoList();
    // ne sfp 错误信息
    public AsnSfpErrorInfoList errorInfoList = new AsnSfpErrorInfoList();

    public AsnQuerySFPInfoRsp(){}
    /**
     * Fills this response from inputData with the inherited copy.
     */
    public AsnQuerySFPInfoRsp(AsnQuerySFPInfoRsp inputData){
        copy(inputData);
    }
}
