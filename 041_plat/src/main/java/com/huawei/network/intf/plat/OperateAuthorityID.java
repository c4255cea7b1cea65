/*
 * Holds one operation-authority record and converts it to and from the encoder's SEQUENCE form.
 * The record has five required integers and one optional trailing integer. serialize, deserialize
 * and print all handle the fields in the same order, so a new field has to go into the same
 * position in all three. objectType is the only optional member, and null marks it absent.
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
 * Class OperateAuthorityID<br>
 * 操作权限ID结构表
 */
public class OperateAuthorityID implements FStruct
{
	// 全局唯一ID
	public BigInteger guID;

	// 对象序号
	public BigInteger objectNumber;

	// 对象类型主
	public BigInteger mainType;

	// 对象类型从
	public BigInteger subType;

	// 命令ID
	public BigInteger operateCmd;

	// 对象子类型(可选)
	public BigInteger objectType = null;

	/**
	 * Constructor
	 */
	public OperateAuthorityID()
	{
	}

	/**
	 * Copy constructor
	 */
	public OperateAuthorityID(OperateAuthorityID arg)
	{
		// Every BigInteger is shared rather than copied, which is enough because BigInteger is
		// immutable.
		guID = arg.guID;
		objectNumber = arg.objectNumber;
		mainType = arg.mainType;
		subType = arg.subType;
		operateCmd = arg.operateCmd;
		// The null test leaves objectType null when arg has none.
		if (arg.objectType != null)
		{
			objectType = arg.objectType;
		}
	}

	/**
	 * ASN.1 encoding of type OperateAuthorityID
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// The five required integers are written with no null checks, so callers must set them
		// before serialize.
		enc.serializeInteger(guID);
		enc.serializeInteger(objectNumber);
		enc.serializeInteger(mainType);
		enc.serializeInteger(subType);
		enc.serializeInteger(operateCmd);
		// An absent objectType writes nothing, leaving operateCmd as the last element of the
		// sequence.
		if (objectType != null)
		{
			enc.serializeInteger(objectType);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * ASN.1 decoding of type OperateAuthorityID
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		guID = dec.deserializeInteger();
		objectNumber = dec.deserializeInteger();
		mainType = dec.deserializeInteger();
		subType = dec.deserializeInteger();
		operateCmd = dec.deserializeInteger();

		// optional trailing INTEGER (untagged)
		if (!dec.isNextOptional(Decoder.buildTag(0, 2)))
		{
			// This is read only when isNextOptional finds an element. Otherwise objectType keeps
			// its value, which is null on a fresh object.
			objectType = dec.deserializeInteger();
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
		os.print("guID = ");
		// Precondition: the required fields must be non-null, since toString() is called on each
		// of them.
		os.print(guID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("objectNumber = ");
		os.print(objectNumber.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("mainType = ");
		os.print(mainType.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("subType = ");
		os.print(subType.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("operateCmd = ");
		os.print(operateCmd.toString());
		os.println(',');
		if (objectType != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("objectType = ");
			os.print(objectType.toString());
			// objectType is last, so its line ends with no comma.
			os.println();
		}

		// The closing brace uses the caller's indent. With indent 4, field lines get 6 spaces and
		// the brace 4.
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
