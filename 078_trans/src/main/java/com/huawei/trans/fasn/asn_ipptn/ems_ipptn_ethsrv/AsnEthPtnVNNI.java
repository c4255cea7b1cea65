/*
 * Structure describing one VNNI of an Ethernet service. It has five required numeric fields, then
 * a run of optional fields that can reference a pseudowire entry, a QinQ link, an AsnEthPtnVNNI1ad
 * block or a PTP clock setting, then an error-code holder. The optional fields have no
 * initialiser, so each stays null until a caller assigns it.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPwMplsEntry;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk.AsnPTNQinqLink;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnVNNI extends BaseFStruct
{
	public BigInteger     vnniID; /*VNNI id*/	
	public BigInteger      role; /*主备标志*/
	public BigInteger      carrierType; /*承载类型*/
	public BigInteger      carrierIdx1; /*承载索引1*/
	public BigInteger      carrierIdx2; /*承载索引2*/
	/**
	 * Optional tag values run from 0 to 13 in declaration order, all in tagClass 2, and each value
	 * is used once; give a new optional field an unused value.
	 */
	@Optional(value = 0 , tagClass = 2)
	public AsnPwMplsEntry  pw; /*pw和qinqlink中二选一*/
	@Optional(value = 1 , tagClass = 2)
	public AsnPTNQinqLink   qinqLnk;
	@Optional(value = 2 , tagClass = 2)
	public AsnEthPtnVNNI1ad ad;
	@Optional(value = 3 , tagClass = 2)
	public BigInteger   pbType; /*0-单槽，1-跨槽*/ 
	@Optional(value = 4 , tagClass = 2)
	public BigInteger    shgID; /*水平分割组id*/
    @Optional(value = 5 , tagClass = 2)
    public BigInteger    pwBlock; /*0-不Block 1-block 伪线备用时设置为1*/
	@Optional(value = 6 , tagClass = 2)
    public BigInteger    springID;
	@Optional(value = 7 , tagClass = 2)
	public BigInteger    actPwBlock; /*0-不Block 1-block 伪线备用时设置为1*/
	@Optional(value = 8 , tagClass = 2)
    public AsnEthVuniPtpClock     ptpClock; /*PTP Clock*/
	@Optional(value = 9 , tagClass = 2)
    public BigInteger  broadcastenable;
	@Optional(value = 10 , tagClass = 2)
    public BigInteger  broadcastchk;		  /*M2P方向广播报文*/
	@Optional(value = 11 , tagClass = 2)
    public BigInteger  unknowP2Pchk;        /* 单包送单播地址表使能*/
	@Optional(value = 12 , tagClass = 2)
    public BigInteger  unknowP2Mchk;        /* 从用户侧UNKNOWN流量到同步环侧的检查*/
	@Optional(value = 13 , tagClass = 2)
    public BigInteger  blockedState;           /* 0:不Block  1:block*/
	/**
	 * The error-code holder is created at construction, so it is non-null on a new instance,
	 * unlike the optional fields above.
	 */
	public AsnSingleReturn errCode = new AsnSingleReturn();  /*错误码*/
	   
    public AsnEthPtnVNNI(){}
    /**
     * Copy constructor that hands all field copying to the copy method inherited from BaseFStruct.
     */
    public AsnEthPtnVNNI(AsnEthPtnVNNI obj){ this.copy(obj); }
}
