/*
 * Settings for one interface in an IGP area. It covers the network type, hello, dead and cost
 * values, BFD, authentication and LDP sync, plus IS-IS max-cost fields and a unified resource ID.
 * Eighteen fields are tagged optional, with tag values 0 through 17 in declaration order. The
 * constructor sets each optional int to -1 and creates ifResID. Optional BigInteger and byte[]
 * fields stay null when unset.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnInterface extends BaseFStruct {
	/**
	 * The constructor does not set this array, so it is null until assigned.
	 */
	public byte[] ifName;

	
	public int networkType;         //1:BROADCAST 2:P2MP 3:P2P 4:NBMA
	@Optional(value=0, tagClass=2)
	public BigInteger helloInterval;       //1-255
	@Optional(value = 1, tagClass = 2)
	public BigInteger deadInterval;
	@Optional(value = 2, tagClass = 2)
	public BigInteger configCost;
	@Optional(value = 3, tagClass = 2)
	public int smartDiscover;               //only used in ospf
	
	@Optional(value = 4, tagClass = 2)
	public int bfdblock;                    //0:FALSE 1:TRUE
	@Optional(value = 5, tagClass = 2)
	public int bfdEnable;                   //0:FALSE 1:TRUE
	@Optional(value = 6, tagClass = 2)
	public BigInteger bfdDetectMultiplierValue;
	@Optional(value = 7, tagClass = 2)
	public BigInteger bfdMinTxInterval;
	@Optional(value = 8, tagClass = 2)
	public BigInteger bfdMinRxInterval;
	
	/**
	 * This field is not optional. An int that is never assigned reads 0, which the comment lists
	 * as the NULL mode.
	 */
	public int authenticationMode;                 //0:NULL 1:SIMPLE 2:MD5
	/**
	 * Tags 9 to 11 hold the credentials. Tag 9 is the simple-mode text, while tags 10 and 11 are
	 * the key ID and MD5 text.
	 */
	@Optional(value = 9, tagClass = 2)
	public byte[] authTextSimple;
	@Optional(value = 10, tagClass = 2)
	public BigInteger keyId;
	@Optional(value = 11, tagClass = 2)
	public byte[] authTextMd5;
	
	@Optional(value=12, tagClass=2)
	public int ldpSyncBlock;                //only used in ospf
	@Optional(value=13, tagClass=2)
	public int ldpSynchronicEnable;         //only used in isis
	
	//for ISIS
	@Optional(value=14, tagClass=2)
	public int maxCostFlag;                 //0:FALSE 1:TRUE
	@Optional(value=15, tagClass=2)
	public BigInteger maxCostInterval;
	@Optional(value=16, tagClass=2)
	public int infiniteFlag;                 //0:FALSE 1:TRUE
	
	/**
	 * Although this field is optional, the constructor always allocates it, so it is non-null on a
	 * new object.
	 */
	@Optional(value=17, tagClass=2)
	public AsnUniResID ifResID;
	
	public AsnInterface()
	{
		// Optional ints get -1 because they cannot be null. For the flags documented as 0:FALSE
		// 1:TRUE, -1 can be mistaken for neither value.
		smartDiscover = -1;
		bfdblock = -1;
		bfdEnable = -1;
		ldpSyncBlock = -1;
		ldpSynchronicEnable = -1;
		maxCostFlag = -1;
		infiniteFlag = -1;
		ifResID = new AsnUniResID();
	}
	
	/**
	 * Calling this() first sets the -1 sentinels and the ifResID object before copy runs.
	 */
	public AsnInterface(AsnInterface arg) {
		this();
		copy(arg);
	}
}
