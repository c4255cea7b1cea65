/*
 * Carries a device-add request of thirteen mandatory fields, integers and byte arrays, followed by
 * six optional ones, and converts it to and from one encoded sequence. The mandatory fields are
 * written and read unconditionally in a fixed order. Each optional field is written only when
 * non-null, preceded by setNextImplicit with a tag built from (2, k), where k runs from 0 to 5 in
 * field order. deserialize mirrors this: for each tag it asks isNextOptional and decodes the field
 * only on a false answer, so changing an order or a tag number on one side alone breaks decoding.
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

public class AsnAddMmlDevReq implements FStruct
{

	public BigInteger iUserID;
	public byte[] strDevIP;
	public byte[] strDevIPMask;
	public byte[] strDevName;
	public byte[] strPhyPath;
	public BigInteger iMPort;
	public BigInteger iWPort;
	public BigInteger iSPort;
	public byte[] strUserName;
	public byte[] strUserPwd;
	public byte[] strComment;
	public BigInteger iPosX;
	public BigInteger iPosY;
	/**
	 * Optional fields start null, and null means absent: serialize skips them, print omits them,
	 * and deserialize only assigns them when their element is present.
	 */
	public AsnTopoDevType oDevType = null;
	public AsnDevInfoEx oDevInfoEx = null;
	public BigInteger iEmState = null;
	public AsnEmsIfZoneInfo oZoneInfo = null;
	public byte[] strNodeAlias = null;
	public BigInteger iSecurityProtocol = null;

	public AsnAddMmlDevReq()
	{
	}

	/**
	 * Mandatory byte arrays are copied into fresh arrays, and BigIntegers are shared as immutable
	 * values. Optional fields are copied only when non-null, nested structures through their own
	 * copy constructors, so a field absent in arg stays null in the copy.
	 */
	public AsnAddMmlDevReq(final AsnAddMmlDevReq arg)
	{
		iUserID = arg.iUserID;
		strDevIP = new byte[arg.strDevIP.length];
		System.arraycopy(arg.strDevIP, 0, strDevIP, 0, arg.strDevIP.length);
		strDevIPMask = new byte[arg.strDevIPMask.length];
		System.arraycopy(arg.strDevIPMask, 0, strDevIPMask, 0,
				arg.strDevIPMask.length);
		strDevName = new byte[arg.strDevName.length];
		System.arraycopy(arg.strDevName, 0, strDevName, 0,
				arg.strDevName.length);
		strPhyPath = new byte[arg.strPhyPath.length];
		System.arraycopy(arg.strPhyPath, 0, strPhyPath, 0,
				arg.strPhyPath.length);
		iMPort = arg.iMPort;
		iWPort = arg.iWPort;
		iSPort = arg.iSPort;
		strUserName = new byte[arg.strUserName.length];
		System.arraycopy(arg.strUserName, 0, strUserName, 0,
				arg.strUserName.length);
		strUserPwd = new byte[arg.strUserPwd.length];
		System.arraycopy(arg.strUserPwd, 0, strUserPwd, 0,
				arg.strUserPwd.length);
		strComment = new byte[arg.strComment.length];
		System.arraycopy(arg.strComment, 0, strComment, 0,
				arg.strComment.length);
		iPosX = arg.iPosX;
		iPosY = arg.iPosY;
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
			System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0,
					arg.strNodeAlias.length);
		}
		if (arg.iSecurityProtocol != null)
		{
			iSecurityProtocol = arg.iSecurityProtocol;
		}
	}

	@Override
	public void serialize(final Encoder enc) throws FStruException
	{
		// The number from serializeSequence is passed to finishedBy after the last optional field
		// to close the sequence.
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeOctetString(strDevIP);
		enc.serializeOctetString(strDevIPMask);
		enc.serializeOctetString(strDevName);
		enc.serializeOctetString(strPhyPath);
		enc.serializeInteger(iMPort);
		enc.serializeInteger(iWPort);
		enc.serializeInteger(iSPort);
		enc.serializeOctetString(strUserName);
		enc.serializeOctetString(strUserPwd);
		enc.serializeOctetString(strComment);
		enc.serializeInteger(iPosX);
		enc.serializeInteger(iPosY);
		// Each optional element is preceded by setNextImplicit with its own tag, the same tag
		// deserialize tests with isNextOptional; oDevType uses (2, 0) on both sides.
		if (oDevType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oDevType.serialize(enc);
		}
		if (oDevInfoEx != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			oDevInfoEx.serialize(enc);
		}
		// iEmState is a plain integer, so its tag is applied to serializeInteger directly instead
		// of a nested serialize call.
		if (iEmState != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(iEmState);
		}
		if (oZoneInfo != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			oZoneInfo.serialize(enc);
		}
		if (strNodeAlias != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(strNodeAlias);
		}
		if (iSecurityProtocol != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(iSecurityProtocol);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(final Decoder dec) throws FStruException
	{
		// Mandatory fields are read with no presence check, in the same order serialize wrote
		// them.
		final int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		strDevIP = dec.deserializeOctetString();
		strDevIPMask = dec.deserializeOctetString();
		strDevName = dec.deserializeOctetString();
		strPhyPath = dec.deserializeOctetString();
		iMPort = dec.deserializeInteger();
		iWPort = dec.deserializeInteger();
		iSPort = dec.deserializeInteger();
		strUserName = dec.deserializeOctetString();
		strUserPwd = dec.deserializeOctetString();
		strComment = dec.deserializeOctetString();
		iPosX = dec.deserializeInteger();
		iPosY = dec.deserializeInteger();
		// Tags are tested in order 0 to 5. If the optional part holds only iEmState and
		// strNodeAlias, blocks (2, 2) and (2, 4) decode. oDevType, oDevInfoEx, oZoneInfo and
		// iSecurityProtocol keep their current values, which are null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			oDevType = new AsnTopoDevType();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oDevType.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			oDevInfoEx = new AsnDevInfoEx();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			oDevInfoEx.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			iEmState = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			oZoneInfo = new AsnEmsIfZoneInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			oZoneInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			strNodeAlias = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			iSecurityProtocol = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes each mandatory field at indent+2 spaces followed by a comma, then each non-null
	 * optional field, with nested structures printed by their own print at indent+2. At indent 0
	 * with no optional fields, the output is the header, thirteen lines such as '  iUserID = 5,'
	 * with the iPosY line keeping its comma, and a final '}'.
	 */
	public void print(final PrintStream os, final int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iUserID = ");
			os.print(iUserID.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strDevIP = ");
			os.print(FStruFormat.convertToString(strDevIP));
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strDevIPMask = ");
			os.print(FStruFormat.convertToString(strDevIPMask));
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strDevName = ");
			os.print(FStruFormat.convertToString(strDevName));
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strPhyPath = ");
			os.print(FStruFormat.convertToString(strPhyPath));
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iMPort = ");
			os.print(iMPort.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iWPort = ");
			os.print(iWPort.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iSPort = ");
			os.print(iSPort.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strUserName = ");
			os.print(FStruFormat.convertToString(strUserName));
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strUserPwd = ");
			os.print(FStruFormat.convertToString(strUserPwd));
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strComment = ");
			os.print(FStruFormat.convertToString(strComment));
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iPosX = ");
			os.print(iPosX.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iPosY = ");
			os.print(iPosY.toString());
			os.println(',');
		}
		if (oDevType != null)
		{
			{
				for (int ii = 0; ii < indent + 2; ii++)
				{
					os.print(' ');
				}
				os.print("oDevType = ");
				oDevType.print(os, indent + 2);
				os.println(',');
			}
		}
		if (oDevInfoEx != null)
		{
			{
				for (int ii = 0; ii < indent + 2; ii++)
				{
					os.print(' ');
				}
				os.print("oDevInfoEx = ");
				oDevInfoEx.print(os, indent + 2);
				os.println(',');
			}
		}
		if (iEmState != null)
		{
			{
				for (int ii = 0; ii < indent + 2; ii++)
				{
					os.print(' ');
				}
				os.print("iEmState = ");
				os.print(iEmState.toString());
				os.println(',');
			}
		}
		if (oZoneInfo != null)
		{
			{
				for (int ii = 0; ii < indent + 2; ii++)
				{
					os.print(' ');
				}
				os.print("oZoneInfo = ");
				oZoneInfo.print(os, indent + 2);
				os.println(',');
			}
		}
		if (strNodeAlias != null)
		{
			{
				for (int ii = 0; ii < indent + 2; ii++)
				{
					os.print(' ');
				}
				os.print("strNodeAlias = ");
				os.print(FStruFormat.convertToString(strNodeAlias));
				os.println(',');
			}
		}
		// iSecurityProtocol is the last field, so its line ends with a newline instead of a comma
		// before the closing brace.
		if (iSecurityProtocol != null)
		{
			{
				for (int ii = 0; ii < indent + 2; ii++)
				{
					os.print(' ');
				}
				os.print("iSecurityProtocol = ");
				os.print(iSecurityProtocol.toString());
				os.println();
			}
		}
		{
			for (int ii = 0; ii < indent; ii++)
			{
				os.print(' ');
			}
			os.print('}');
		}
	}

	public void print(final PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		// Renders with print at indent 0 into an in-memory buffer; close flushes the PrintStream
		// before baos.toString decodes the bytes with the platform default charset.
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
