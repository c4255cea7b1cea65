/*
 * Reply to a scheduled export carrying a return result and, optionally, the export type and
 * exported file name, tagged 2 and 4 in tag class 0.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPfmScheduleDataRsp extends BaseFStruct
{
  
    /**
     * result is created eagerly, so it is present even when the optional members stay null.
     */
    public AsnSingleReturn result = new AsnSingleReturn();                     /* 用户结果 */
    
    /**
    * 导出类型
    */
    @Optional(value = 2, tagClass = 0)
    public BigInteger exportType;
           
    /**
    * 导出文件名称
    */
    @Optional(value = 4, tagClass = 0)
    public byte[]    exportFileName;  

    public AsnPfmScheduleDataRsp(){}

    public AsnPfmScheduleDataRsp(AsnPfmScheduleDataRsp v)
    {
        this.copy(v);
    }

}
