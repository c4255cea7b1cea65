package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.notify.AsnParaList;

import java.math.BigInteger;

/**
 * The Class AsnSyslogServerInfo.
 */
@NiClass
public class AsnSyslogServerInfo extends BaseFStruct {

	/**
	 * no :
	 */
	public BigInteger no;

	/**
	 * masterIP :
	 */
	public byte[] masterIP;

	/**
	 * masterPort :
	 */
	public BigInteger masterPort;

	/**
	 * slaveIP :
	 */
	public byte[] slaveIP;

	/**
	 * slavePort :
	 */
	public BigInteger slavePort;

	/**
	 * protocal :
	 */
	public BigInteger protocal;

	/**
	 * enable :
	 */
	public BigInteger enable;

	/**
	 * status :
	 */
	public BigInteger status;

	/**
	 * severeLevel :
	 */
	public BigInteger severeLevel;

	/**
	 * strfilter :
	 */
	public byte[] strfilter;

	/**
	 * remark :
	 */
	public byte[] remark;

	/**
	 * paraList :
	 */
	public AsnParaList paraList = new AsnParaList();

	/**
	 * Instantiates a new asn syslog server info.
	 */
	public AsnSyslogServerInfo()
	{
		// paraList starts empty rather than null; every other field starts as null until set or
		// decoded.
		super();
	}

	/**
	 * Instantiates a new asn syslog server info.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSyslogServerInfo(AsnSyslogServerInfo oOther)
	{
		super();
		// Copies all twelve fields from oOther, replacing the empty paraList created by its
		// initializer.
		copy(oOther);
	}
}
