/*
 * A query request for the MAC forwarding entries of one ELAN, addressed by NE and slot. Its
 * filters are the VLAN ID, the MAC address type and the wildcard MAC held in macAddrWildCardChrt.
 * macFDBNum and getFlag sit beside getFinishFlag in AsnEthPtnGetElanMacCFDBRsp as the fields tied
 * to reading the table across repeated requests.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetElanMacCFDBReq extends BaseFStruct 
{
    public BigInteger                userID;                             // 操作用户ID   需求:autoreq   数据类型:非自定义
    public BigInteger                neID;                               // 网元ID       需求:mandatory数据类型:网元ID类型
    public BigInteger                slotID;                             // 槽位号       需求:autoreq   数据类型:非自定义
    public BigInteger                missionID;                          // 任务ID       需求:autoreq   数据类型:非自定义
    public AsnEthPthElanIndex       elanIndex = new AsnEthPthElanIndex(); // E-LAN业务索引           需求:mandatory数据类型:EthPtnElanIndex  
    public BigInteger                vlanID;                             // vlan标签     需求:autoreq   数据类型:非自定义
    public BigInteger                macFDBNum;                          // 指定查询条目有效值范围:500~500  需求:autoreq   数据类型:非自定义
    public BigInteger                macAddrType;                        // MAC地址类型, 支持通配符、明细地址、组播地址,本地、NNI侧、不分类型           需求:mandatory数据类型:2层数据类型
    public BigInteger                getFlag;                            // 首次查询/连续查询指示         需求:autoreq   数据类型:非自定义
    /**
     * The field initializer creates this object, so the wildcard is non-null even when the caller
     * sets nothing in it; elanIndex behaves the same way.
     */
    public AsnPTNEtherMACAddr        macAddrWildCardChrt = new AsnPTNEtherMACAddr(); // MAC地址通配符限定 需求:mandatory数据类型:2层数据类型

    public AsnEthPtnGetElanMacCFDBReq() 
    {
    	
    }
    
    public AsnEthPtnGetElanMacCFDBReq(AsnEthPtnGetElanMacCFDBReq asnEthPtnGetElanMacCFDBReq) 
    {
    	copy(asnEthPtnGetElanMacCFDBReq);
    }
}
