/*
 * Structure describing one VUNI of an Ethernet service. It holds the slot and port, a VLAN list
 * and a PBITS list, broadcast and unknown-traffic check flags, and an error-code holder, followed
 * by optional fields tagged 0 to 7. The two required lists and errCode start as fresh objects,
 * while each optional field starts null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnVUNI extends BaseFStruct
{
	public BigInteger     vuniID; /*UNIvid*/
	public BigInteger      role; /*主备标志*/ 
	public BigInteger      slotID; /*端口所在槽位号*/
	public BigInteger      portID; /*端口号*/
	public AsnEthPtnVLANList vlanList = new AsnEthPtnVLANList(); /*CVID列表*/ 
	public AsnEthPtnPBITSList pbitsList = new AsnEthPtnPBITSList(); /*VID对应的PBITS*/
    public BigInteger  broadcastenable;
	public BigInteger  broadcastchk;		  /*M2P方向广播报文*/
	public BigInteger  unknowP2Pchk;        /* 单包送单播地址表使能*/
	public BigInteger  unknowP2Mchk;        /* 从用户侧UNKNOWN流量到同步环侧的检查*/
	public AsnSingleReturn errCode = new AsnSingleReturn();  /*错误码*/
	   
	/**
	 * Tag numbering starts again at 0 in this class and runs to 7, with each value used once, just
	 * as AsnEthPtnVNNI numbers its own tags from 0.
	 */
	@Optional(value = 0 , tagClass = 2)
	public BigInteger   svlanID; /*SVLANID*/
	@Optional(value = 1 , tagClass = 2)
	public BigInteger   isVlanFilter; /*VLAN表过滤，有滤除不匹配报文功能*/
    @Optional(value = 2 , tagClass = 2)
    public BigInteger    pbType; /*0-单槽，1-跨槽*/ 
	@Optional(value = 3 , tagClass = 2)
	public BigInteger    shgID; /*水平分割组id*/
	@Optional(value = 4 , tagClass = 2)
	public AsnEthVuniPtpClock     ptpClock; /*PTP Clock*/
	/**
	 * Unlike vlanList, this list and delVlanList have no initialiser, so a caller must create them
	 * before adding VLAN ids.
	 */
	@Optional(value = 5 , tagClass = 2)
	public AsnEthPtnVLANList    addVlanList; /*增加的VLAN列表*/
	@Optional(value = 6 , tagClass = 2)
	public AsnEthPtnVLANList	delVlanList; /*删除的VLAN列表*/
	@Optional(value = 7 , tagClass = 2)
	public BigInteger			elanVUniSwitchEn; /*ELAN UNI侧是否开启U交换,1:开启，2:关闭*/

    public AsnEthPtnVUNI(){}
    public AsnEthPtnVUNI(AsnEthPtnVUNI obj){ this.copy(obj); }
}
