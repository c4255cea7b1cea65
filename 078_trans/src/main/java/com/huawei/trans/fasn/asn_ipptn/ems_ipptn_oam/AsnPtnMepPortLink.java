/*
 * Carries a MEP's port-link settings (portlinkStatus, holdoffTime and wtrtime) as optional fields
 * 0 to 2, with a required error code. AsnMEPInfo numbers the same three fields 6 to 8, so tags
 * cannot be reused between the two classes.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPtnMepPortLink extends BaseFStruct{

	@Optional(value=0, tagClass = 2)
	public BigInteger portlinkStatus; //端口联动状态
	@Optional(value=1, tagClass = 2)
	public BigInteger holdoffTime; //链接抑制时间
	@Optional(value=2, tagClass = 2)
	public BigInteger wtrtime; //信号等待恢复时间
	public AsnSingleReturn errCode=new AsnSingleReturn();
	public AsnPtnMepPortLink(){
		super();
	}
	public AsnPtnMepPortLink(final AsnPtnMepPortLink other){
		this.copy(other);
	}
	
}
