/*
 * Holds the extra data sent with a VPN-IPv4 route update: an integer neID, a peer address as raw
 * bytes, a nested QAsnBgpPeerVPNV4Unicast route, and two optional parts, an extension list and a
 * peer group name. serialize writes the required fields in order and then each optional part under
 * its own implicit tag; deserialize reads them in the same order and uses those tags to detect
 * which optional parts are present. The two tags differ, which lets a decoder tell a lone group
 * name from a lone extension list.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 更新VPN-IPV4路由时的扩展属性
 * </br>
 */
public class QAsnBgpVpnV4Info implements FStruct
{
	/**
	 * neID
	 * </br>
	 */
	public int neID;

	/**
	 * peerAddr
	 * <li>此处为IPv4或IPv6的地址</li>
	 * </br>
	 */
	public byte[] peerAddr;

	/**
	 * 路由信息
	 * </br>
	 */
	public QAsnBgpPeerVPNV4Unicast peerVPNV4Unicast;

	/**
	 * 扩展信息，key为属性名称，value为属性值
	 * </br>
	 */
	public QAsnNVSList poExAttrList;

	/**
	 * 对等体组名
	 * </br>
	 */
	public byte[] poPeerGrpName;

	/**
	 * 无参构造函数，每个变量取默认值
	 * </br>
	 */
	public QAsnBgpVpnV4Info()
	{
		// neID starts at -1 and both optional parts start null, so a new object encodes neither;
		// peerVPNV4Unicast is created up front because the other methods use it without a null
		// check.
		neID = -1;
		peerVPNV4Unicast = new QAsnBgpPeerVPNV4Unicast();
		poExAttrList = null;
		poPeerGrpName = null;
	}

	/**
	 * 拷贝构造函数，包括深拷贝操作
	 * </br>
	 */
	public QAsnBgpVpnV4Info(QAsnBgpVpnV4Info arg)
	{
		// arg.peerAddr must be non-null since its length is read; the nested route is copied
		// through its own copy constructor, and both optional parts are copied only when arg has
		// them.
		neID = arg.neID;
		peerAddr = new byte[arg.peerAddr.length];
		System.arraycopy(arg.peerAddr, 0, peerAddr, 0, arg.peerAddr.length);
		peerVPNV4Unicast = new QAsnBgpPeerVPNV4Unicast(arg.peerVPNV4Unicast);

		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poPeerGrpName != null)
		{
			poPeerGrpName = new byte[arg.poPeerGrpName.length];
			System.arraycopy(arg.poPeerGrpName, 0, poPeerGrpName, 0, arg.poPeerGrpName.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(peerAddr);
		peerVPNV4Unicast.serialize(enc);
		// The extension list uses tag buildTag(2, 0x0) and the group name uses buildTag(2, 0x1);
		// each must match the tag checked in deserialize, and the list must come before the name.
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0x0));
			poExAttrList.serialize(enc);
		}
		if (poPeerGrpName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0x1));
			enc.serializeOctetString(poPeerGrpName);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue)
		{
			neID = neIDValue.intValue();
		}

		peerAddr = dec.deserializeOctetString();
		// Decodes into the nested route made by the constructor, overwriting it in place.
		peerVPNV4Unicast.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0x0));
			poExAttrList.deserialize(dec);
		}
		// When the group-name tag is absent, poPeerGrpName keeps its earlier value, null on a new
		// object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0x1));
			poPeerGrpName = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Optional parts are printed only when non-null, each at indent + 2, and the block ends on a
	 * closing brace without a newline.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("peerAddr = ");
		os.print(FStruFormat.convertToString(peerAddr));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("peerVPNV4Unicast = ");
		peerVPNV4Unicast.print(os, indent + 2);
		os.println(',');
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (poPeerGrpName != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poPeerGrpName = ");
			os.print(FStruFormat.convertToString(poPeerGrpName));
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Renders through print into a byte buffer and converts it using the platform default charset
	 * after closing the stream.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
