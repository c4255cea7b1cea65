/*
 * Combines an AsnSingleReturn result with an AsnExtendBrdTypeList, so a reader checks the result
 * together with the list of type entries.
 */
package com.huawei.trans.asn.staticdata;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetExtendBoardStaticDataRsp extends BaseFStruct
{
    /**
     * 返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * 扩展单板列表
     */
    public AsnExtendBrdTypeList brdExtendTypeList = new AsnExtendBrdTypeList();
    
    /**
     * Both members are created by their initializers, so neither is null after construction.
     */
    public AsnGetExtendBoardStaticDataRsp()
    {
        
    }
    
    public AsnGetExtendBoardStaticDataRsp(AsnGetExtendBoardStaticDataRsp other)
    {
        copy(other);
    }
    
}
