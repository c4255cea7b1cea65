/*
 * Request for port pair information: it names the user and lists the CP ports to look up.
 * AsnGetPortRsp answers it with the matching pairs.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_sa;

import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnCPPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description: 获取端口对信息命令请求. <br>
 * 
 * 
 */
@NiClass
public class AsnGetPortReq extends BaseFStruct
{
    /**
     * Stays null until set, since a BigInteger field gets no default value, unlike portLst, which
     * starts as an empty list.
     */
    public BigInteger userID; // 用户ID
    
    public AsnCPPortIndexList portLst = new AsnCPPortIndexList(); //端口编号列表
    
    public AsnGetPortReq()
    {
        
    }
    
    public AsnGetPortReq(AsnGetPortReq copyObj)
    {
        copy(copyObj);
    }
}
