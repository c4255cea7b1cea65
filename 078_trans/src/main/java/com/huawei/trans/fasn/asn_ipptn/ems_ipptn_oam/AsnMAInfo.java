/*
 * Carries one MA record: its name and indexes, service identity and VPN, CC period, RMEP ids and
 * an error code, plus four optional fields tagged 0 to 3. AsnMaMepInfo embeds one of these beside
 * its MEP list.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnMAInfo extends BaseFStruct{

	//MA名称
	public byte[] name;
	/**
	 * mdIndex, maIndex and serviceIndex appear together again in AsnMASlotInfo and AsnMEPInfo. A
	 * change of type here should be matched in those classes.
	 */
	public BigInteger mdIndex;
	public BigInteger maIndex;
	//业务索引
	public BigInteger serviceIndex; 
	//业务所属VPN ID
	public BigInteger vpnID; 
	//业务名称
	public byte[] serviceName;
	//维护点发送CC报文间隔
	public BigInteger ccPeriod; 
	//远端维护点个数
	public BigInteger rmepNum; 
	//远端维护点列表
	public AsnRMEPIDList rmepIDList = new AsnRMEPIDList(); 
	//错误码
	public AsnSingleReturn errorCode = new AsnSingleReturn(); 
	//业务类型（可选)
	@Optional(value=0, tagClass = 2)
	public BigInteger serviceType; 
	//CFM或ccmr
	@Optional(value=1, tagClass = 2)
	public BigInteger standardType; 
	//MA类型 0:MN,1:MEG
	@Optional(value=2, tagClass = 2)
	public BigInteger megType; 
	//MEGID
	@Optional(value=3, tagClass = 2)
	public byte[] megID; 
	public AsnMAInfo(){
		super();
	}
	/**
	 * Field initializers run before this.copy(other). So rmepIDList and errorCode already hold new
	 * empty objects when the copy starts, while the optional fields are still null.
	 */
	public AsnMAInfo(final AsnMAInfo other){
		this.copy(other);
	}
	
}
