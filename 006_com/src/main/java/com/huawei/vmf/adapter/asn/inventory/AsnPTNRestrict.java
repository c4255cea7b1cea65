/*
 * Resource specification record for one PTN network element, held in AsnPTNRestrictList and
 * returned by AsnQueryPTNRestrictRsp. After neID come eleven BigInteger counts covering ISIS, DCN,
 * tunnel, L2VPN and L3VPN resources, all null until set. errAttrID and result belong to this
 * element alone, apart from the response-level result; result is created up front while errAttrID
 * starts null.
 */
package com.huawei.vmf.adapter.asn.inventory;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * PTN网元资源规格
 */
@NiClass
public class AsnPTNRestrict extends BaseFStruct
{
    /**
     * 网元ID
     * */
    public BigInteger neID;
    
    /**
     * ISIS节点个数 
     * */
    public BigInteger nodeNum;

    /**
     * ISIS邻居个数 
     * */
    public BigInteger isisPeerNum;

    /**
     * DCN链路个数 
     * */
    public BigInteger dcnLinkNum;

    /**
     * DCN节点个数 
     * */
    public BigInteger dcnNodeNum;

    /**
     * 隧道个数 
     * */
    public BigInteger tunnelNum;

    /**
     * L2VPN PW个数 
     * */
    public BigInteger l2VpnPwNum;

    /**
     * L2VPN软PW个数 
     * */
    public BigInteger l2VpnTldpPeerNum;

    /**
     * L3VPN VRF个数 
     * */
    public BigInteger l3VpnVrfNum;

    /**
     * L3VPN静态路由个数 
     * */
    public BigInteger l3VpnLocPriRouteNum;

    /**
     * L3VPN OSPF路由个数 
     * */
    public BigInteger l3VpnPriRouteNum;

    /**
     * L3VPN BGP邻居个数 
     * */
    public BigInteger l3VpnBgpPeerNum;

    /**
     * 错误属性ID 
     * */
    public BigInteger errAttrID;

    /**
     * 操作结果 
     * */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnPTNRestrict()
    {
    }

    /**
     * result already exists from its initializer before copy(arg) runs, so copy writes over that
     * fresh default.
     */
    public AsnPTNRestrict(AsnPTNRestrict arg)
    {
        super();
        copy(arg);
    }
}
