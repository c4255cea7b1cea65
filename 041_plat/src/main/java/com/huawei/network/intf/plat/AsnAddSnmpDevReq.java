/*
 * Holds one request record and converts it to and from its encoded form through the Encoder and
 * Decoder, or prints it as indented text. serialize and deserialize walk the fields in the same
 * fixed order: nine mandatory fields first, then each optional field under its own implicit tag.
 * The two methods must therefore be changed together. An optional field is absent when it is null,
 * and print and toString read the same fields to produce a readable dump.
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

public class AsnAddSnmpDevReq implements FStruct
{
	/**
	 * Fields from iUserID through iPosY are always encoded and must be non-null before serialize,
	 * print or the copy constructor runs. Every field after iPosY is optional, and null means
	 * absent.
	 */
	public BigInteger iUserID;
	public byte[] strDevIP;
	public byte[] strDevIPMask;
	public byte[] strDevName;
	public byte[] strPhyPath;
	/**
	 * Nested record, encoded inline between strPhyPath and strComment.
	 */
	public AsnSnmpPara oSnmp;
	public byte[] strComment;
	public BigInteger iPosX;
	public BigInteger iPosY;
	/**
	 * Optional fields start here; each has its own tag number, used identically in serialize and
	 * deserialize.
	 */
	public AsnAddSnmpDevReqSeqOf oDevTypeSet;
	public AsnDevInfoEx oDevInfoEx;
	public BigInteger iEmState;
	public AsnEmsIfZoneInfo oZoneInfo;
	public byte[] strNodeAlias;
	public byte[] strTaskRemark;
	public AsnMap oParamMap;
	public byte[] strSecuClass;

	public AsnAddSnmpDevReq()
	{
		// oSnmp is created here because deserialize fills it in place rather than creating it. The
		// other mandatory fields stay null until they are set or decoded.
		oSnmp = new AsnSnmpPara();
		
		// All eight optional fields start absent, so a fresh object serializes only the mandatory
		// fields.
		oDevTypeSet = null;
		oDevInfoEx = null;
		iEmState = null;
		oZoneInfo = null;
		strNodeAlias = null;
		strTaskRemark = null;
		oParamMap = null;
		strSecuClass = null;
	}
	
/**
 * Copy ctor.
 */	
	public AsnAddSnmpDevReq(AsnAddSnmpDevReq arg)
	{
		// BigInteger values are immutable, so sharing the reference is enough, while each byte
		// array gets its own copy. Every mandatory array in arg is read for its length, so a null
		// one throws NullPointerException.
		iUserID = arg.iUserID;
		strDevIP = new byte[arg.strDevIP.length];
		System.arraycopy(arg.strDevIP,0,strDevIP,0,arg.strDevIP.length);
		strDevIPMask = new byte[arg.strDevIPMask.length];
		System.arraycopy(arg.strDevIPMask,0,strDevIPMask,0,arg.strDevIPMask.length);
		strDevName = new byte[arg.strDevName.length];
		System.arraycopy(arg.strDevName,0,strDevName,0,arg.strDevName.length);
		strPhyPath = new byte[arg.strPhyPath.length];
		System.arraycopy(arg.strPhyPath,0,strPhyPath,0,arg.strPhyPath.length);
		// The nested record goes through its own copy constructor rather than sharing arg's
		// object.
		oSnmp = new AsnSnmpPara(arg.oSnmp);
		strComment = new byte[arg.strComment.length];
		System.arraycopy(arg.strComment,0,strComment,0,arg.strComment.length);
		iPosX = arg.iPosX;
		iPosY = arg.iPosY;
		// Each optional field is copied only when present in arg; absent ones stay null, matching
		// arg.
		if (arg.oDevTypeSet != null)
		{
			oDevTypeSet = new AsnAddSnmpDevReqSeqOf(arg.oDevTypeSet);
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
		if (arg.strTaskRemark != null)
		{
			strTaskRemark = new byte[arg.strTaskRemark.length];
			System.arraycopy(arg.strTaskRemark,0,strTaskRemark,0,arg.strTaskRemark.length);
		}
		if (arg.oParamMap != null)
		{
			oParamMap = new AsnMap(arg.oParamMap);
		}
		if (arg.strSecuClass != null)
		{
			strSecuClass = new byte[arg.strSecuClass.length];
			System.arraycopy(arg.strSecuClass,0,strSecuClass,0,arg.strSecuClass.length);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The number returned here is handed back to finishedBy at the end to close this sequence.
		// The mandatory fields follow in the order deserialize reads them.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeOctetString(strDevIP);
		enc.serializeOctetString(strDevIPMask);
		enc.serializeOctetString(strDevName);
		enc.serializeOctetString(strPhyPath);
		oSnmp.serialize(enc);
		enc.serializeOctetString(strComment);
		enc.serializeInteger(iPosX);
		enc.serializeInteger(iPosY);
		// Before each present optional field, setNextImplicit replaces the tag of the next element
		// written with the one built from (2,n). The same (2,n) must be checked in deserialize. A
		// null field writes nothing at all.
		if (oDevTypeSet != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			oDevTypeSet.serialize(enc);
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
		if (strTaskRemark != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeOctetString(strTaskRemark);
		}
		if (oParamMap != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			oParamMap.serialize(enc);
		}
		// strSecuClass uses tag number 9, and deserialize checks that tag last.
		if (strSecuClass != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,9));
			enc.serializeOctetString(strSecuClass);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Reads in exactly the order serialize writes; changing one order without the other
		// misreads every later field.
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		strDevIP = dec.deserializeOctetString();
		strDevIPMask = dec.deserializeOctetString();
		strDevName = dec.deserializeOctetString();
		strPhyPath = dec.deserializeOctetString();
		// Decoded in place, so oSnmp must already exist, which both constructors ensure.
		oSnmp.deserialize(dec);
		strComment = dec.deserializeOctetString();
		iPosX = dec.deserializeInteger();
		iPosY = dec.deserializeInteger();
		// An optional field is read only when isNextOptional reports false for its tag. That tag
		// is then set as implicit before the read so the decoder accepts it. A field whose check
		// fails keeps its current value, which is null in an object built by the no-argument
		// constructor.
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			oDevTypeSet = new AsnAddSnmpDevReqSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			oDevTypeSet.deserialize(dec);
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
		if (!dec.isNextOptional(Decoder.buildTag(2,5)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,5));
			strTaskRemark = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,6)))
		{
			oParamMap = new AsnMap();
			dec.setNextImplicit(Decoder.buildTag(2,6));
			oParamMap.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,9)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,9));
			strSecuClass = dec.deserializeOctetString();
		}
		// Closes the sequence opened at the start, using its number.
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes one "name = value" line per field, indented by indent+2 spaces, with nested records
	 * printed at that deeper level. The closing brace goes at indent spaces with no newline after
	 * it. iUserID, iPosX, iPosY and oSnmp are dereferenced directly, so they must be non-null. For
	 * indent 0 and iUserID 7, the first lines are "{ -- SEQUENCE --" and "  iUserID = 7,".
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
		os.print("oSnmp = ");
		oSnmp.print(os, indent+2);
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
		// Optional fields appear only when non-null, in the same order as in the encoding.
		if (oDevTypeSet != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("oDevTypeSet = ");
		oDevTypeSet.print(os, indent+2);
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
		if (strNodeAlias != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strNodeAlias = ");
		os.print(FStruFormat.convertToString(strNodeAlias));
		os.println(',');
		}
		if (strTaskRemark != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strTaskRemark = ");
		os.print(FStruFormat.convertToString(strTaskRemark));
		os.println(',');
		}
		if (oParamMap != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("oParamMap = ");
		oParamMap.print(os, indent+2);
		os.println(',');
		}
		// Only strSecuClass ends its line without a comma; when it is null, the last printed line
		// keeps its trailing comma.
		if (strSecuClass != null)
		{
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strSecuClass = ");
		os.print(FStruFormat.convertToString(strSecuClass));
		os.println();
		}
		for (int ii=0; ii<indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints at the outermost level, with the fields indented by two spaces.
	 */
	public void print(PrintStream p)
	{
		print(p,0);
	}

	public String toString()
	{
		// Captures print's output in memory. Closing the stream flushes it before the bytes become
		// a String in the platform's default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
