/*
 * Structure for one VLAN forwarding entry: an entry id, the inbound interface type, id and VLAN,
 * and the outbound interface type, id and VLAN.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnVlanFwdEntry extends BaseFStruct
{
	public BigInteger     ftbID; /*转发表项ID*/
	public BigInteger     inIFType; /*入向接口类型*/
	public BigInteger     inIFID; /*入向接口ID*/
	public BigInteger     inVLAN; /*入向vlan*/
	public BigInteger     outIFType; /*出向接口类型*/
	public BigInteger     outIFID; /*出向接口ID*/
	public BigInteger     outVLAN; /*出向vlan*/
    /**
     * Created at construction, so each entry carries its own result object from the start.
     */
    public AsnSingleReturn       errCode = new AsnSingleReturn();
    
    public AsnEthPtnVlanFwdEntry(){}
    public AsnEthPtnVlanFwdEntry(AsnEthPtnVlanFwdEntry obj){ this.copy(obj); }
}
