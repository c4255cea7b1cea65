/*
 * Carries one device's identity and access settings: ids, name, type, version, protocol, proxy
 * name and four proxy ports, address, login user, password, connection mode and certificate path.
 * Every field is written as either an integer or an octet string into one SEQUENCE, and
 * deserialize reads them back in exactly the same order, so the two methods must change together.
 * The default constructor sets only iNeID, leaving every object field null until deserialize or
 * the caller fills it. print lists each field on its own line, showing byte arrays through
 * FStruFormat.convertToString and the password only as a fixed mask.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * License信息
 */
public class QAsnNeLicenseInfoForDC implements FStruct
{
	/** 
	 * 设备版本信息与设备Id相关
	 */ 
	public BigInteger iPhyDevID;

	/** 
	 * NE唯一ID
	 */ 
	public int iNeID;

	/** 
	 * 设备名称
	 */ 
	public byte[] strDevName;

	/** 
	 * 设备类型
	 */ 
	public BigInteger iDevType;

	/** 
	 * 设备版本
	 */ 
	public BigInteger iDevVersion;

	/** 
	 * 采集协议
	 */ 
	public BigInteger iDevProtocol;

	/** 
	 * SBIProxy名称
	 */ 
	public byte[] strSBIProxyName;

	/** 
	 * SBIProxy端口(OSPort)
	 */ 
	public BigInteger iSBIProxyPort;

	/** 
	 * (OSSSLPort)
	 */ 
	public BigInteger iSBIProxySSLPort;

	/** 
	 * SBIProxy端口(TL1Port)
	 */ 
	public BigInteger iSBIProxyTL1Port;

	/** 
	 * (TL1SSLPort)
	 */ 
	public BigInteger iSBIProxyTL1SSLPort;

	/** 
	 * 设备IP地址
	 */ 
	public byte[] strDevIP;

	/** 
	 * 登录设备的用户名（TL1协议）
	 */ 
	public byte[] strNEUser;

	/** 
	 * 登录设备的密码（TL1协议）
	 */ 
	public byte[] strNEPassword;

	/** 
	 * 登录设备的连接模式（TL1协议）
	 */ 
	public BigInteger iConnectionMode;

	/** 
	 * SSL客户端证书存放路径地址（TL1协议）
	 */ 
	public byte[] strSSLPath;

	/** 
	 * Creates a new instance of QAsnNeLicenseInfoForDC 
	 */
	public QAsnNeLicenseInfoForDC()
	{
		// Only the element id gets a default, with -1 meaning not set; all BigInteger and byte[]
		// fields stay null, and print throws NullPointerException on the BigInteger ones until
		// they are filled.
		iNeID = -1;
	}

	/**
	 * Creates a new instance of QAsnNeLicenseInfoForDC 
	 */ 	
	public QAsnNeLicenseInfoForDC(QAsnNeLicenseInfoForDC p_cElem)
	{
		// BigInteger values are immutable, so sharing them with the source is enough; the byte
		// arrays below are copied with arraycopy, so the copy owns its own buffers.
		iPhyDevID = p_cElem.iPhyDevID;
		iNeID = p_cElem.iNeID;
		// Each byte array of p_cElem must be non-null, because its length is read before copying;
		// a null throws NullPointerException.
		strDevName = new byte[p_cElem.strDevName.length];
		System.arraycopy(p_cElem.strDevName, 0,strDevName, 0,p_cElem.strDevName.length);
		iDevType = p_cElem.iDevType;
		iDevVersion = p_cElem.iDevVersion;
		iDevProtocol = p_cElem.iDevProtocol;
		strSBIProxyName = new byte[p_cElem.strSBIProxyName.length];
		System.arraycopy(p_cElem.strSBIProxyName, 0,strSBIProxyName, 0,p_cElem.strSBIProxyName.length);
		iSBIProxyPort = p_cElem.iSBIProxyPort;
		iSBIProxySSLPort = p_cElem.iSBIProxySSLPort;
		iSBIProxyTL1Port = p_cElem.iSBIProxyTL1Port;
		iSBIProxyTL1SSLPort = p_cElem.iSBIProxyTL1SSLPort;
		strDevIP = new byte[p_cElem.strDevIP.length];
		System.arraycopy(p_cElem.strDevIP, 0,strDevIP, 0,p_cElem.strDevIP.length);
		strNEUser = new byte[p_cElem.strNEUser.length];
		System.arraycopy(p_cElem.strNEUser, 0,strNEUser, 0,p_cElem.strNEUser.length);
		strNEPassword = new byte[p_cElem.strNEPassword.length];
		System.arraycopy(p_cElem.strNEPassword, 0,strNEPassword, 0,p_cElem.strNEPassword.length);
		iConnectionMode = p_cElem.iConnectionMode;
		strSSLPath = new byte[p_cElem.strSSLPath.length];
		System.arraycopy(p_cElem.strSSLPath, 0,strSSLPath, 0,p_cElem.strSSLPath.length);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#serialize(Encoder p_cEnc)
	 */
	public void serialize(Encoder p_cEnc)throws FStruException
	{
		int iSeq = p_cEnc.serializeSequence();
		// Fields are written in declaration order, which deserialize mirrors one for one; moving
		// or inserting a field on only one side shifts every later field.
		p_cEnc.serializeInteger(iPhyDevID);
		// The int id is widened to a BigInteger for the encoder; a default object writes -1.
		p_cEnc.serializeInteger(BigInteger.valueOf(iNeID));
		p_cEnc.serializeOctetString(strDevName);
		p_cEnc.serializeInteger(iDevType);
		p_cEnc.serializeInteger(iDevVersion);
		p_cEnc.serializeInteger(iDevProtocol);
		p_cEnc.serializeOctetString(strSBIProxyName);
		p_cEnc.serializeInteger(iSBIProxyPort);
		p_cEnc.serializeInteger(iSBIProxySSLPort);
		p_cEnc.serializeInteger(iSBIProxyTL1Port);
		p_cEnc.serializeInteger(iSBIProxyTL1SSLPort);
		p_cEnc.serializeOctetString(strDevIP);
		p_cEnc.serializeOctetString(strNEUser);
		p_cEnc.serializeOctetString(strNEPassword);
		p_cEnc.serializeInteger(iConnectionMode);
		p_cEnc.serializeOctetString(strSSLPath);
		p_cEnc.finishedBy(iSeq);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#deserialize(Decoder p_cDec)
	 */
	public void deserialize(Decoder p_cDec)throws FStruException
	{
		int iSeq = p_cDec.deserializeSequence();
		// Unlike iNeID, the other fields take whatever the decoder returns, with no null check.
		iPhyDevID = p_cDec.deserializeInteger();
		BigInteger cNeID = p_cDec.deserializeInteger();

		if (null != cNeID)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1; a null
			// leaves iNeID at its prior value, which is -1 for a new object.
			iNeID = cNeID.intValue();
		}
		strDevName = p_cDec.deserializeOctetString();
		iDevType = p_cDec.deserializeInteger();
		iDevVersion = p_cDec.deserializeInteger();
		iDevProtocol = p_cDec.deserializeInteger();
		strSBIProxyName = p_cDec.deserializeOctetString();
		iSBIProxyPort = p_cDec.deserializeInteger();
		iSBIProxySSLPort = p_cDec.deserializeInteger();
		iSBIProxyTL1Port = p_cDec.deserializeInteger();
		iSBIProxyTL1SSLPort = p_cDec.deserializeInteger();
		strDevIP = p_cDec.deserializeOctetString();
		strNEUser = p_cDec.deserializeOctetString();
		strNEPassword = p_cDec.deserializeOctetString();
		iConnectionMode = p_cDec.deserializeInteger();
		strSSLPath = p_cDec.deserializeOctetString();
		p_cDec.finishedBy(iSeq);

	}

	/** 
	 * @see net.quarania.fstru.FStruct#print(PrintStream p_cOs, int p_iIndentSpace)
	 */
	public void print(PrintStream p_cOs, int p_iIndentSpace)
	{
		// Every field line below is indented by p_iIndentSpace + 2 and ends with a comma, except
		// the last field, which ends with a bare newline before the closing brace.
		p_cOs.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iPhyDevID = ");
		// Calling toString on a null BigInteger throws NullPointerException, so printing requires
		// every integer field to be set.
		p_cOs.print(iPhyDevID.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iNeID = ");
		p_cOs.print(iNeID);
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("strDevName = ");
		// Byte arrays go through FStruFormat.convertToString rather than being printed as array
		// references.
		p_cOs.print(FStruFormat.convertToString(strDevName));
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iDevType = ");
		p_cOs.print(iDevType.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iDevVersion = ");
		p_cOs.print(iDevVersion.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iDevProtocol = ");
		p_cOs.print(iDevProtocol.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("strSBIProxyName = ");
		p_cOs.print(FStruFormat.convertToString(strSBIProxyName));
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iSBIProxyPort = ");
		p_cOs.print(iSBIProxyPort.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iSBIProxySSLPort = ");
		p_cOs.print(iSBIProxySSLPort.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iSBIProxyTL1Port = ");
		p_cOs.print(iSBIProxyTL1Port.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iSBIProxyTL1SSLPort = ");
		p_cOs.print(iSBIProxyTL1SSLPort.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("strDevIP = ");
		p_cOs.print(FStruFormat.convertToString(strDevIP));
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("strNEUser = ");
		p_cOs.print(FStruFormat.convertToString(strNEUser));
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		// the password is masked so it never ends up in printed or logged output
		p_cOs.print("strNEPassword = ");
		// The mask is six characters whatever the password's length; serialize still encodes the
		// real bytes.
		p_cOs.print("******");
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("iConnectionMode = ");
		p_cOs.print(iConnectionMode.toString());
		p_cOs.println(',');

		for(int ii = 0; ii < (p_iIndentSpace + 2); ii++)
		{
			p_cOs.print(' ');
		}

		p_cOs.print("strSSLPath = ");
		p_cOs.print(FStruFormat.convertToString(strSSLPath));
		p_cOs.println();

		for(int ii = 0; ii < p_iIndentSpace; ii++)
		{
			p_cOs.print(' ');
		}

		// No newline follows the closing brace, so an enclosing print can put a comma or newline
		// right after it.
		p_cOs.print('}');

	}

	/** 
	 * @see net.quarania.fstru.FStruct#print(PrintStream p_cOs)
	 */
	public void print(PrintStream p_cOs)
	{
		print(p_cOs, 0);
	}
	
	/** 
	 * @see net.quarania.fstru.FStruct#toString()
	 */
	public String toString()
	{
		// toString routes through print, so it gets the same layout and the same password mask;
		// closing the PrintStream flushes it into the buffer, which is then decoded with the
		// platform default charset.
		ByteArrayOutputStream bOs = new ByteArrayOutputStream();
		PrintStream cOs = new PrintStream(bOs);
		print(cOs);
		cOs.close();

		return bOs.toString();
	}

}
