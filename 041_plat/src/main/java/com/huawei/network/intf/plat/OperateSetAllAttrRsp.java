/*
 * Holds a response made of a login user ID and a result code, plus an optional common-attribute
 * block and an optional list of OperateInfo entries. The two integers are always encoded. The
 * optional parts use implicit tags 0 and 1, written in that order by serialize and probed in that
 * order by deserialize, and null means absent. When present, the list is decoded by
 * OperateSetAllAttrRspSeqOf, which keeps reading OperateInfo elements until its sequence ends.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class OperateSetAllAttrRsp<br>
 * 操作命令属性全集响应
 */
public class OperateSetAllAttrRsp implements FStruct
{
	// 登录用户ID
	public BigInteger loginUserID;

	// 结果
	public BigInteger result;

	// 公共属性
	public OperateSetCommonAttr operateSetCommonAttr = null;

	// 操作信息列表
	public OperateSetAllAttrRspSeqOf operateIDList = null;

	/**
	 * Constructor
	 */
	public OperateSetAllAttrRsp()
	{
	}

	/**
	 * Copy constructor
	 */
	public OperateSetAllAttrRsp(OperateSetAllAttrRsp arg)
	{
		// The two integers are shared. The nested parts are rebuilt through their own copy
		// constructors, and only when arg has them.
		loginUserID = arg.loginUserID;
		result = arg.result;
		if (arg.operateSetCommonAttr != null)
		{
			operateSetCommonAttr = new OperateSetCommonAttr(arg.operateSetCommonAttr);
		}
		if (arg.operateIDList != null)
		{
			operateIDList = new OperateSetAllAttrRspSeqOf(arg.operateIDList);
		}
	}

	/**
	 * ASN.1 encoding of type OperateSetAllAttrRsp
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// Precondition: loginUserID and result must be set, because they are written with no null
		// check and printed with toString().
		enc.serializeInteger(loginUserID);
		enc.serializeInteger(result);

		if (operateSetCommonAttr != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			operateSetCommonAttr.serialize(enc);
		}

		if (operateIDList != null)
		{
			// The list's own serialize opens its SEQUENCE OF under this tag.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			operateIDList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * ASN.1 decoding of type OperateSetAllAttrRsp
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		loginUserID = dec.deserializeInteger();
		result = dec.deserializeInteger();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A new block is created only when present. If a reused instance decodes a message
			// without the block, it keeps the one it already had.
			operateSetCommonAttr = new OperateSetCommonAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			operateSetCommonAttr.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// The list is created empty here and filled by its own deserialize, which appends
			// elements until the sequence ends.
			operateIDList = new OperateSetAllAttrRspSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			operateIDList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * print to stream
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("loginUserID = ");
		os.print(loginUserID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("result = ");
		os.print(result.toString());
		os.println(',');
		if (operateSetCommonAttr != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("operateSetCommonAttr = ");
			operateSetCommonAttr.print(os, indent + 2);
			os.println(',');
		}
		if (operateIDList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("operateIDList = ");
			operateIDList.print(os, indent + 2);
			// operateIDList is last, so its line ends with no comma.
			os.println();
		}

		// The closing brace is indented by the caller's indent. With indent 2, field lines get 4
		// spaces.
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * print to stream
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * convert toString()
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
