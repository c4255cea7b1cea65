/*
 * Holds one managed-resource authority record, converts it to and from the encoder's SEQUENCE
 * form, and prints it in readable form. serialize and deserialize walk the fields in the same
 * fixed order: ID, DN bytes, type, subtype, then the optional submap ID. Adding or moving a field
 * therefore means changing both methods the same way, and print follows that order too. The submap
 * ID is the only optional member, and null marks it absent when writing and when reading.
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
 * Class ManagableAuthorityID<br>
 * 可管理设备权限结构表
 */
public class ManagableAuthorityID implements FStruct
{
	// 全局唯一ID
	public BigInteger iGUID;

	// 设备的完整路径名称
	public byte strResDN[];

	// 设备类型
	public BigInteger iResType;

	// 子类型
	public BigInteger iResSubType;

	// 子图ID(可选)
	public byte strSubmapID[] = null;

	/**
	 * Constructor
	 */
	public ManagableAuthorityID()
	{
	}

	/**
	 * Copy constructor
	 */
	public ManagableAuthorityID(ManagableAuthorityID arg)
	{
		iGUID = arg.iGUID;
		// Precondition: arg.strResDN must be non-null, because its length is read with no guard.
		// The DN bytes are cloned so the two objects share no array. The BigInteger fields can be
		// shared because BigInteger is immutable.
		strResDN = new byte[arg.strResDN.length];
		System.arraycopy(arg.strResDN, 0, strResDN, 0, arg.strResDN.length);
		iResType = arg.iResType;
		iResSubType = arg.iResSubType;
		if (arg.strSubmapID != null)
		{
			strSubmapID = new byte[arg.strSubmapID.length];
			System.arraycopy(arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length);
		}
	}

	/**
	 * ASN.1 encoding of type ManagableAuthorityID
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number identifies this open sequence and is handed back to finishedBy after
		// the last field.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iGUID);
		enc.serializeOctetString(strResDN);
		enc.serializeInteger(iResType);
		enc.serializeInteger(iResSubType);

		// A null submap ID writes nothing, so the sequence ends right after the subtype.
		if (strSubmapID != null)
		{
			enc.serializeOctetString(strSubmapID);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * ASN.1 decoding of type ManagableAuthorityID
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		iGUID = dec.deserializeInteger();
		strResDN = dec.deserializeOctetString();
		iResType = dec.deserializeInteger();
		iResSubType = dec.deserializeInteger();

		// optional trailing OCTET STRING (untagged)
		if (!dec.isNextOptional(Decoder.buildTag(0, 4)))
		{
			// This is reached only when isNextOptional finds the element present. Otherwise
			// strSubmapID keeps its current value, which is null on a fresh object.
			strSubmapID = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * print to stream
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		// Field lines sit two spaces deeper than the caller's indent. With indent 0, each field
		// line gets 2 spaces and the closing brace none.
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iGUID = ");
		// Precondition: the required fields must be non-null here, since toString() is called on
		// them directly.
		os.print(iGUID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strResDN = ");
		os.print(FStruFormat.convertToString(strResDN));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iResType = ");
		os.print(iResType.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iResSubType = ");
		os.print(iResSubType.toString());
		os.println(',');
		if (strSubmapID != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strSubmapID = ");
			os.print(FStruFormat.convertToString(strSubmapID));
			// The submap ID is last in order, so its line ends with no comma.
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
		print(ps);
		// Closing the stream flushes it before the buffered bytes become a String in the platform
		// default charset.
		ps.close();
		return baos.toString();
	}
}
