/*
 * Holds one request record and converts it to and from its encoded form through the Encoder and
 * Decoder, or prints it as indented text. Ten mandatory fields are always written and read in a
 * fixed order. After them come five optional fields, each written only when non-null and under its
 * own implicit tag. serialize and deserialize must keep the same order and tags, and toString
 * captures print's output.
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

public class AsnAddXmlDevReq implements FStruct
{
	/**
	 * Fields from iUserID through iPosY are mandatory and must be non-null before serialize, print
	 * or the copy constructor runs. The fields after iPosY are optional, and null means absent.
	 */
	public BigInteger iUserID;
	public byte[] strDevIP;
	public byte[] strDevIPMask;
	public byte[] strDevName;
	public byte[] strPhyPath;
	public byte[] strUserName;
	public byte[] strUserPwd;
	public byte[] strComment;
	public BigInteger iPosX;
	public BigInteger iPosY;
	/**
	 * A single optional device-type record under tag (2,0); its element type is the one the
	 * sequence-of list holds.
	 */
	public AsnTopoDevType oDevType;
	public AsnDevInfoEx oDevInfoEx;
	public BigInteger iEmState;
	public AsnEmsIfZoneInfo oZoneInfo;
	public byte[] strNodeAlias;

	public AsnAddXmlDevReq()
	{
		// Only the five optional fields are set here, all to absent. The mandatory fields stay
		// null until they are assigned or decoded, so they must be filled before serialize or
		// print.
		oDevType = null;
		oDevInfoEx = null;
		iEmState = null;
		oZoneInfo = null;
		strNodeAlias = null;
	}
	
/**
 * Copy ctor.
 */	
	public AsnAddXmlDevReq(AsnAddXmlDevReq arg)
	{
		// Shares the immutable BigInteger values and gives each byte array its own copy. Reading
		// each mandatory array's length means a null one in arg throws NullPointerException.
		iUserID = arg.iUserID;
		strDevIP = new byte[arg.strDevIP.length];
		System.arraycopy(arg.strDevIP,0,strDevIP,0,arg.strDevIP.length);
		strDevIPMask = new byte[arg.strDevIPMask.length];
		System.arraycopy(arg.strDevIPMask,0,strDevIPMask,0,arg.strDevIPMask.length);
		strDevName = new byte[arg.strDevName.length];
		System.arraycopy(arg.strDevName,0,strDevName,0,arg.strDevName.length);
		strPhyPath = new byte[arg.strPhyPath.length];
		System.arraycopy(arg.strPhyPath,0,strPhyPath,0,arg.strPhyPath.length);
		strUserName = new byte[arg.strUserName.length];
		System.arraycopy(arg.strUserName,0,strUserName,0,arg.strUserName.length);
		strUserPwd = new byte[arg.strUserPwd.length];
		System.arraycopy(arg.strUserPwd,0,strUserPwd,0,arg.strUserPwd.length);
		strComment = new byte[arg.strComment.length];
		System.arraycopy(arg.strComment,0,strComment,0,arg.strComment.length);
		iPosX = arg.iPosX;
		iPosY = arg.iPosY;
		// Each optional field is copied only when present in arg, so absent ones stay null here
		// too.
		if (arg.oDevType != null)
		{
			oDevType = new AsnTopoDevType(arg.oDevType);
		}
		if (arg.oDevInfoEx != null)
		{
			oDevInfoEx = new AsnDevInfoEx(arg.oDevInfoEx);
		}
		if (arg.iEmState != null)
		{
			iEmState = arg.iEmState;
		}
		if (arg.oZoneInfo != null)
		{
			oZoneInfo = new AsnEmsIfZoneInfo(arg.oZoneInfo);
		}
		if (arg.strNodeAlias != null)
		{
			strNodeAlias = new byte[arg.strNodeAlias.length];
			System.arraycopy(arg.strNodeAlias,0,strNodeAlias,0,arg.strNodeAlias.length);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The sequence number is kept for finishedBy at the end. strUserName and strUserPwd are
		// written between strPhyPath and strComment, the same place deserialize reads them.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeOctetString(strDevIP);
		enc.serializeOctetString(strDevIPMask);
		enc.serializeOctetString(strDevName);
		enc.serializeOctetString(strPhyPath);
		enc.serializeOctetString(strUserName);
		enc.serializeOctetString(strUserPwd);
		enc.serializeOctetString(strComment);
		enc.serializeInteger(iPosX);
		enc.serializeInteger(iPosY);
		// For each non-null optional field, setNextImplicit gives the next element written the tag
		// built from (2,n); deserialize must check the same n. Null fields write nothing.
		if (oDevType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			oDevType.serialize(enc);
		}
		if (oDevInfoEx != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			oDevInfoEx.serialize(enc);
		}
		if (iEmState != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(iEmState);
		}
		if (oZoneInfo != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			oZoneInfo.serialize(enc);
		}
		if (strNodeAlias != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeOctetString(strNodeAlias);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Must mirror serialize field for field; any change in order shifts every later read.
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		strDevIP = dec.deserializeOctetString();
		strDevIPMask = dec.deserializeOctetString();
		strDevName = dec.deserializeOctetString();
		strPhyPath = dec.deserializeOctetString();
		strUserName = dec.deserializeOctetString();
		strUserPwd = dec.deserializeOctetString();
		strComment = dec.deserializeOctetString();
		iPosX = dec.deserializeInteger();
		iPosY = dec.deserializeInteger();
		// An optional field is read only when isNextOptional reports false for its tag, after that
		// tag is set as implicit for the read. Otherwise the field keeps its current value, which
		// is null for a freshly constructed object.
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			oDevType = new AsnTopoDevType();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			oDevType.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			oDevInfoEx = new AsnDevInfoEx();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			oDevInfoEx.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,2));
			iEmState = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,3)))
		{
			oZoneInfo = new AsnEmsIfZoneInfo();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			oZoneInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,4));
			strNodeAlias = dec.deserializeOctetString();
		}
		// Closes the sequence opened at the start, using its number.
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Prints each field as an indented "name = value" line, with nested records printed at
	 * indent+2. The closing brace goes at indent spaces with no trailing newline. iUserID, iPosX
	 * and iPosY are dereferenced directly, so they must be non-null.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strDevIP = ");
		os.print(FStruFormat.convertToString(strDevIP));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strDevIPMask = ");
		os.print(FStruFormat.convertToString(strDevIPMask));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strDevName = ");
		os.print(FStruFormat.convertToString(strDevName));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strPhyPath = ");
		os.print(FStruFormat.convertToString(strPhyPath));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strUserName = ");
		os.print(FStruFormat.convertToString(strUserName));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strUserPwd = ");
		os.print(FStruFormat.convertToString(strUserPwd));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strComment = ");
		os.print(FStruFormat.convertToString(strComment));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iPosX = ");
		os.print(iPosX.toString());
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iPosY = ");
		os.print(iPosY.toString());
		os.println(',');
		// Optional fields print only when non-null, in encoding order.
		if (oDevType != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("oDevType = ");
		oDevType.print(os, indent+2);
		os.println(',');
		}
		if (oDevInfoEx != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("oDevInfoEx = ");
		oDevInfoEx.print(os, indent+2);
		os.println(',');
		}
		if (iEmState != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iEmState = ");
		os.print(iEmState.toString());
		os.println(',');
		}
		if (oZoneInfo != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("oZoneInfo = ");
		oZoneInfo.print(os, indent+2);
		os.println(',');
		}
		// strNodeAlias is the only line without a trailing comma; when it is null, the previous
		// printed line keeps its comma.
		if (strNodeAlias != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strNodeAlias = ");
		os.print(FStruFormat.convertToString(strNodeAlias));
		os.println();
		}
		for (int ii=0; ii<indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints at the outermost level, indent 0.
	 */
	public void print(PrintStream p)
	{
		print(p,0);
	}

	public String toString()
	{
		// Collects print's output in memory. Closing the stream flushes it before the bytes are
		// turned into a String in the platform's default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
