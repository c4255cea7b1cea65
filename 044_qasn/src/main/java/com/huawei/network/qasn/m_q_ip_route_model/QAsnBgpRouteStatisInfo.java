/*
 * Carries one peer's route counters, the local and peer addresses as raw bytes, an instance type
 * and an optional name/value extension list, and moves them through an Encoder and Decoder as a
 * SEQUENCE. serialize and deserialize must handle the fields in the same order: two octet strings,
 * five integers, then the extension list only under its implicit tag. print and toString give an
 * indented text dump of the same fields.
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
 * 路由统计信息
 * </br>
 */
public class QAsnBgpRouteStatisInfo implements FStruct
{
	/**
	 * 本端地址
	 * <li>适用于IPv4或IPv6的地址</li>
	 * </br>
	 */
	public byte[] localIP;

	/**
	 * 对端地址
	 * <li>适用于IPv4或IPv6的地址</li>
	 * </br>
	 */
	public byte[] peerIP;

	/**
	 * 实例类型
	 * </br>
	 */
	public int afType;

	/**
	 * 接收的路由数量
	 * </br>
	 */
	public int receiveNum;

	/**
	 * 发送的路由数量
	 * </br>
	 */
	public int sendNum;

	/**
	 * 接收对等体的路由中接收的数量
	 * </br>
	 */
	public int acceptNum;

	/**
	 * 接收者通报的无效路由的数量
	 * </br>
	 */
	public int rejectNum;

	/**
	 * 扩展信息，key为属性名称，value为属性值
	 * </br>
	 */
	public QAsnNVSList poExAttrList;

	/**
	 * 无参构造函数，每个变量取默认值
	 * </br>
	 */
	public QAsnBgpRouteStatisInfo()
	{
		// -1 marks each integer as unset; deserialize replaces a value only when the decoder
		// returns a non-null integer, while localIP and peerIP stay null until filled.
		afType = -1;
		receiveNum = -1;
		sendNum = -1;
		acceptNum = -1;
		rejectNum = -1;
		poExAttrList = null;
	}

	/**
	 * 拷贝构造函数，包括深拷贝操作
	 * </br>
	 */
	public QAsnBgpRouteStatisInfo(QAsnBgpRouteStatisInfo arg)
	{
		// arg.localIP and arg.peerIP must be non-null because their lengths are read; the bytes go
		// into new arrays, so later changes to arg's arrays do not reach this copy.
		localIP = new byte[arg.localIP.length];
		System.arraycopy(arg.localIP, 0, localIP, 0, arg.localIP.length);
		peerIP = new byte[arg.peerIP.length];
		System.arraycopy(arg.peerIP, 0, peerIP, 0, arg.peerIP.length);
		afType = arg.afType;
		receiveNum = arg.receiveNum;
		sendNum = arg.sendNum;
		acceptNum = arg.acceptNum;
		rejectNum = arg.rejectNum;

		// A null extension list in arg stays null here, which also leaves it out of serialize and
		// print.
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(localIP);
		enc.serializeOctetString(peerIP);
		// BigInteger.valueOf keeps the sign, so an unset -1 is written as -1 rather than skipped.
		enc.serializeInteger(BigInteger.valueOf(afType));
		enc.serializeInteger(BigInteger.valueOf(receiveNum));
		enc.serializeInteger(BigInteger.valueOf(sendNum));
		enc.serializeInteger(BigInteger.valueOf(acceptNum));
		enc.serializeInteger(BigInteger.valueOf(rejectNum));
		// The list is written under an implicit tag only when present; deserialize checks the same
		// buildTag(2, 0x0) value to decide whether to read it, so the two must stay equal.
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0x0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		localIP = dec.deserializeOctetString();
		peerIP = dec.deserializeOctetString();
		// A null result leaves afType at its previous value, -1 on a new object; intValue keeps
		// only the low 32 bits of a wider number.
		java.math.BigInteger afTypeValue = dec.deserializeInteger();
		if (null != afTypeValue)
		{
			afType = afTypeValue.intValue();
		}

		java.math.BigInteger receiveNumValue = dec.deserializeInteger();
		if (null != receiveNumValue)
		{
			receiveNum = receiveNumValue.intValue();
		}

		java.math.BigInteger sendNumValue = dec.deserializeInteger();
		if (null != sendNumValue)
		{
			sendNum = sendNumValue.intValue();
		}

		java.math.BigInteger acceptNumValue = dec.deserializeInteger();
		if (null != acceptNumValue)
		{
			acceptNum = acceptNumValue.intValue();
		}

		java.math.BigInteger rejectNumValue = dec.deserializeInteger();
		if (null != rejectNumValue)
		{
			rejectNum = rejectNumValue.intValue();
		}

		// Reads the list only when isNextOptional returns false for its tag; otherwise
		// poExAttrList keeps its earlier value, null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0x0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field goes on its own line at indent + 2 ending in a comma, and the closing brace is
	 * printed at indent with no newline, leaving the separator to an enclosing printer.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("localIP = ");
		os.print(FStruFormat.convertToString(localIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("peerIP = ");
		os.print(FStruFormat.convertToString(peerIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("afType = ");
		os.print(afType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("receiveNum = ");
		os.print(receiveNum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("sendNum = ");
		os.print(sendNum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("acceptNum = ");
		os.print(acceptNum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("rejectNum = ");
		os.print(rejectNum);
		os.println(',');
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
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
	 * Closing the PrintStream flushes it into the buffer before the bytes become a String in the
	 * platform default charset.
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
