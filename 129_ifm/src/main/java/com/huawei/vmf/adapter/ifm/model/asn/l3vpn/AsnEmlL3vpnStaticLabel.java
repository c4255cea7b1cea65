package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//VRF静态标签
@NiClass
public class AsnEmlL3vpnStaticLabel extends BaseFStruct 
{
    public BigInteger iDevID;//设备ID
    public byte[] strVrfName;//VRF名称
    public byte[] strPeerIP;//对端Peer IP
    /**
     * Per the note, only labels from 16 to 1023 are valid; this class does not check the range.
     */
    public BigInteger iOutLabel;//VPN Label //标签取值范围是16~1023
    /**
     * 1 adds, 2 modifies and 3 deletes; the list note below gives delete and modify the other way
     * round.
     */
    public BigInteger iOperType;//操作类型 1- 添加 2- 修改 3- 删除
    /**
     * 1 is preset and 2 is deployed.
     */
    public BigInteger iDeployStatus;//部署状态 1：预置  2: 已部署
    

	public AsnEmlL3vpnStaticLabel()
	{
	}

	public AsnEmlL3vpnStaticLabel(AsnEmlL3vpnStaticLabel obj)
	{
		this.copy(obj);
	}
}
