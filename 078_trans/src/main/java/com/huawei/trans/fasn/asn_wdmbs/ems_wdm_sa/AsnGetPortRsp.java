/*
 * Response to AsnGetPortReq, holding the operation result and the list of CP/MCA port pairs that
 * were found.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_sa;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/** 
 * Description: 获取端口对信息命令响应
 * 
 */
@NiClass
public class AsnGetPortRsp extends BaseFStruct
{
    /**
     * Uses the AsnSingleReturn from asn_util, not the class of the same name declared in the
     * selfcheck package.
     */
    public AsnSingleReturn result = new AsnSingleReturn(); // 操作结果
    
    public AsnCPPortIndexPairList portPairLst = new AsnCPPortIndexPairList();
    //端口对列表
    
    public AsnGetPortRsp()
    {
        
    }
    
    public AsnGetPortRsp(AsnGetPortRsp copyObj)
    {
       copy(copyObj); 
    }
}
