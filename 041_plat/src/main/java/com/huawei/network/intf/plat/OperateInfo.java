/*
 * Describes one operation and converts it to and from the encoder's SEQUENCE form. It holds a
 * required command-attribute object followed by four optional parts: name bytes, terminal
 * operation type, right-check value and peril level. Each optional part has its own implicit tag
 * numbered 0 to 3. serialize writes the parts in that order and deserialize probes them in that
 * order, so a part's tag and position must match in both methods. Null marks a part absent in
 * serialize, print and the copy constructor. Instances are also the elements that
 * OperateSetAllAttrRspSeqOf stores, encodes and decodes.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Class OperateInfo<br>
 * 操作信息
 */
public class OperateInfo implements FStruct
{
	// 操作命令属性
	public CmdAttr operateCode = new CmdAttr();

	// 操作或服务名称
	public byte operateName[] = null;

	// 终端操作类型
	public BigInteger operateType = null;

	// 是否需要进行权限检查
	public BigInteger operateIsRightCheck = null;

	// 操作危险等级
	public BigInteger operatePerilLevel = null;

	/**
	 * Constructor
	 */
	public OperateInfo()
	{
	}

	/**
	 * Copy constructor
	 */
	public OperateInfo(OperateInfo arg)
	{
		// operateCode is rebuilt through its copy constructor and the name bytes are cloned. The
		// three BigIntegers are shared because they are immutable. The null tests keep absent
		// parts null in the copy.
		operateCode = new CmdAttr(arg.operateCode);
		if (arg.operateName != null)
		{
			operateName = new byte[arg.operateName.length];
			System.arraycopy(arg.operateName, 0, operateName, 0, arg.operateName.length);
		}
		if (arg.operateType != null)
		{
			operateType = arg.operateType;
		}
		if (arg.operateIsRightCheck != null)
		{
			operateIsRightCheck = arg.operateIsRightCheck;
		}
		if (arg.operatePerilLevel != null)
		{
			operatePerilLevel = arg.operatePerilLevel;
		}
	}

	/**
	 * ASN.1 encoding of type OperateInfo
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// operateCode is always written first with no tag override, since it is required and
		// starts as a new empty CmdAttr.
		operateCode.serialize(enc);

		if (operateName != null)
		{
			// Setting the tag right before the write puts the name under tag 0 in place of its
			// usual tag. deserialize sets the same tag before reading it back.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(operateName);
		}

		if (operateType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(operateType);
		}

		if (operateIsRightCheck != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(operateIsRightCheck);
		}

		if (operatePerilLevel != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(operatePerilLevel);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * ASN.1 decoding of type OperateInfo
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// The decoded values go into the existing operateCode object rather than a new one.
		operateCode.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			operateName = dec.deserializeOctetString();
		}

		// Each probe checks for its own tag and reads the part only when present. An absent part
		// leaves the field unchanged, which is null on a fresh object but may hold an older value
		// on a reused one.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			operateType = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			operateIsRightCheck = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			operatePerilLevel = dec.deserializeInteger();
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
		os.print("operateCode = ");
		// The nested command attributes print at indent+2. With indent 0, its field lines get 4
		// spaces and its closing brace 2.
		operateCode.print(os, indent + 2);
		os.println(',');
		if (operateName != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("operateName = ");
			os.print(FStruFormat.convertToString(operateName));
			os.println(',');
		}
		if (operateType != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("operateType = ");
			// Precondition for every optional part: the value is printed only when its field is
			// non-null.
			os.print(operateType.toString());
			os.println(',');
		}
		if (operateIsRightCheck != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("operateIsRightCheck = ");
			os.print(operateIsRightCheck.toString());
			os.println(',');
		}
		if (operatePerilLevel != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("operatePerilLevel = ");
			os.print(operatePerilLevel.toString());
			// operatePerilLevel is last in order, so its line ends with no comma, while every
			// earlier part's line ends with one.
			os.println();
		}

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
		// toString prints from indent 0 into a byte buffer, closes the stream to flush it, and
		// returns the text.
		print(ps);
		ps.close();
		return baos.toString();
	}
}
