/*
 * Holds the filter used to select EAPS records and converts it to and from the fstru encoding as
 * one SEQUENCE. serialize and deserialize walk the same ten fields in the same order, so any
 * change to the order must be made in both methods. The extension list is the only optional
 * element, and it is written under an implicit tag built from (2, 0). print writes an indented
 * text dump, and toString captures that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * APS查询条件
 *
 */
public class QAsnEApsFilterCondition implements FStruct
{
	/** EAPS域ID */
	public int eapsGroupID = -1;

	/** 主节点ID */
	public byte[] masterNEName;

	/** 主设备IP */
	public byte[] masterNEIP;

	/** 工作端口名 */
	public byte[] workingIf;

	/** 工作端口工作状态 */
	public int workingIfStatus = -1;

	/** 互联设备ID */
	public byte[] backupNEName;

	/** 互联设备IP */
	public byte[] backupNEIP;

	/** 保护端口名 */
	public byte[] protectionIf;

	/** 保护端口工作状态 */
	public int protectionIfStatus = -1;

	/** 对象扩展属性 */
	public QAsnNVSList poExAttrList = null;

	public QAsnEApsFilterCondition()
	{
	}

	/**
	 * Deep-copies arg by cloning each byte array into a new array of the same length. arg must
	 * have all six arrays non-null, because each length is read. The extension list is copied
	 * through its own copy constructor only when it is present.
	 */
	public QAsnEApsFilterCondition(QAsnEApsFilterCondition arg)
	{
		eapsGroupID = arg.eapsGroupID;
		masterNEName = new byte[arg.masterNEName.length];
		System.arraycopy(arg.masterNEName, 0, masterNEName, 0,
				arg.masterNEName.length);
		masterNEIP = new byte[arg.masterNEIP.length];
		System.arraycopy(arg.masterNEIP, 0, masterNEIP, 0,
				arg.masterNEIP.length);
		workingIf = new byte[arg.workingIf.length];
		System.arraycopy(arg.workingIf, 0, workingIf, 0, arg.workingIf.length);
		workingIfStatus = arg.workingIfStatus;
		backupNEName = new byte[arg.backupNEName.length];
		System.arraycopy(arg.backupNEName, 0, backupNEName, 0,
				arg.backupNEName.length);
		backupNEIP = new byte[arg.backupNEIP.length];
		System.arraycopy(arg.backupNEIP, 0, backupNEIP, 0,
				arg.backupNEIP.length);
		protectionIf = new byte[arg.protectionIf.length];
		System.arraycopy(arg.protectionIf, 0, protectionIf, 0,
				arg.protectionIf.length);
		protectionIfStatus = arg.protectionIfStatus;
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// serializeSequence returns a marker that finishedBy later uses to close this SEQUENCE, so
		// every member must be written between the two calls.
		int seq_nr = enc.serializeSequence();
		// The three int fields are written as INTEGER through BigInteger, so the -1 default is
		// encoded as a negative value rather than left out.
		enc.serializeInteger(BigInteger.valueOf(eapsGroupID));
		enc.serializeOctetString(masterNEName);
		enc.serializeOctetString(masterNEIP);
		enc.serializeOctetString(workingIf);
		enc.serializeInteger(BigInteger.valueOf(workingIfStatus));
		enc.serializeOctetString(backupNEName);
		enc.serializeOctetString(backupNEIP);
		enc.serializeOctetString(protectionIf);
		enc.serializeInteger(BigInteger.valueOf(protectionIfStatus));
		// The list is written only when it is non-null, and the implicit tag is set just before
		// it; deserialize looks for the same tag to detect the list.
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Reads the fields in exactly the order serialize wrote them.
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// On a null integer the field keeps its current value, which is -1 on a new object;
		// BigInteger.intValue keeps only the low 32 bits of a larger number.
		if (null != bi)
		{
			eapsGroupID = bi.intValue();
		}
		masterNEName = dec.deserializeOctetString();
		masterNEIP = dec.deserializeOctetString();
		workingIf = dec.deserializeOctetString();
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
		{
			workingIfStatus = bi1.intValue();
		}
		backupNEName = dec.deserializeOctetString();
		backupNEIP = dec.deserializeOctetString();
		protectionIf = dec.deserializeOctetString();
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2)
		{
			protectionIfStatus = bi2.intValue();
		}
		// The list is built only when isNextOptional returns false for the tag from (2, 0);
		// otherwise poExAttrList keeps its value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Puts each field on its own line with indent + 2 leading spaces and a trailing comma, then
	 * the closing brace after indent spaces. With indent 0, each field line starts with two spaces
	 * and '}' starts at column 0. The opening line gets no indent because the caller has already
	 * written a label.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("eapsGroupID = ");
		os.print(eapsGroupID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("masterNEName = ");
		os.print(FStruFormat.convertToString(masterNEName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("masterNEIP = ");
		os.print(FStruFormat.convertToString(masterNEIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("workingIf = ");
		os.print(FStruFormat.convertToString(workingIf));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("workingIfStatus = ");
		os.print(workingIfStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("backupNEName = ");
		os.print(FStruFormat.convertToString(backupNEName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("backupNEIP = ");
		os.print(FStruFormat.convertToString(backupNEIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("protectionIf = ");
		os.print(FStruFormat.convertToString(protectionIf));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("protectionIfStatus = ");
		os.print(protectionIfStatus);
		os.println(',');
		// The extension list line appears only when the list is present, and it is printed with
		// indent + 2 so that its nested lines sit under this object's fields.
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}

			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}

		os.print('}');
		return;
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Prints with indent 0 into an in-memory buffer and returns the buffer decoded with the
	 * platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
