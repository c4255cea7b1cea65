/*
 * Holds one IP interface row for a device: its type, index, description, admin and operational
 * status, and its addresses. None of the ten fields has an Optional marker or an initializer, so
 * each starts null.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmsNEIPIfTab extends BaseFStruct
{
	public BigInteger iDevID;
	public BigInteger iIfType;
	public BigInteger iIfIndex;
	public byte[] strPortDescr;
	public BigInteger iIfAdminStat;
	public BigInteger iIfOperStat;
	/**
	 * The IP address, mask, network address and physical address are raw byte arrays; nothing here
	 * checks their format.
	 */
	public byte[] strIfIPAddr;
	public byte[] strIfIPMask;
	public byte[] strIfNetAddr;
	public byte[] strPhysAddr;
	
	public AsnEmsNEIPIfTab()
	{
	}

	public AsnEmsNEIPIfTab(AsnEmsNEIPIfTab pVal)
	{
		copy(pVal);
	}
}
