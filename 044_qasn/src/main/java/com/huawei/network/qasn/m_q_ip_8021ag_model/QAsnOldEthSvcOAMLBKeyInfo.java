/*
 * Models the key of a loopback entry: nine fixed fields written in a set order without tags,
 * followed by one optional tagged octet string. serialize and deserialize walk the fields in the
 * same order, and print lists them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldEthSvcOAMLBKeyInfo implements FStruct
{
	/**
	 * Integer fields start at -1 and the three mandatory arrays, strMDName, strMAName and
	 * strRMPMAC, start null; they must be assigned before copying, because the copy constructor
	 * reads their lengths.
	 */
	public QAsnOldEthSvcOAMLBKeyInfo()
	{
		neID = -1;
		poVrID = -1;
		iMDID = -1;
		iMAID = -1;
		iMEPID = -1;
		iRMEPID = -1;
		potestCaseFlag = null;
	}
 	/**
 	 * Requires arg's three mandatory arrays to be non-null, because their lengths are read
 	 * unconditionally; only potestCaseFlag is checked for null.
 	 */
 	public QAsnOldEthSvcOAMLBKeyInfo(QAsnOldEthSvcOAMLBKeyInfo arg)
	{
		neID = arg.neID;
		poVrID = arg.poVrID;
		iMDID = arg.iMDID;
		strMDName = new byte[arg.strMDName.length];
		System.arraycopy(arg.strMDName, 0, strMDName, 0, arg.strMDName.length);
		iMAID = arg.iMAID;
		strMAName = new byte[arg.strMAName.length];
		System.arraycopy(arg.strMAName, 0, strMAName, 0, arg.strMAName.length);
		iMEPID = arg.iMEPID;
		iRMEPID = arg.iRMEPID;
		strRMPMAC = new byte[arg.strRMPMAC.length];
		System.arraycopy(arg.strRMPMAC, 0, strRMPMAC, 0, arg.strRMPMAC.length);
		if (arg.potestCaseFlag != null)
		{
			potestCaseFlag = new byte[arg.potestCaseFlag.length];
			System.arraycopy(arg.potestCaseFlag, 0, potestCaseFlag, 0, arg.potestCaseFlag.length);
		}
	}
 	/**
 	 * Primitive int fields cannot be absent, so they are always encoded.
 	 */
 	public int neID;
	public int poVrID;
	public int iMDID;
	public byte strMDName[];
	public int iMAID;
	public byte strMAName[];
	public int iMEPID;
	public int iRMEPID;
	public byte strRMPMAC[];
	public byte potestCaseFlag[];
 	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();    // BEGIN SEQ
		// mandatory field
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		enc.serializeInteger(java.math.BigInteger.valueOf(poVrID));
		enc.serializeInteger(java.math.BigInteger.valueOf(iMDID));
		enc.serializeOctetString(strMDName);
		enc.serializeInteger(java.math.BigInteger.valueOf(iMAID));
		enc.serializeOctetString(strMAName);
		enc.serializeInteger(java.math.BigInteger.valueOf(iMEPID));
		enc.serializeInteger(java.math.BigInteger.valueOf(iRMEPID));
		enc.serializeOctetString(strRMPMAC);
		// optional field
		if (potestCaseFlag != null)
		{
			// This tag 0 belongs to this key's own sequence; the enclosing record reuses tag 0 for
			// a different field inside its own sequence.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(potestCaseFlag);
		}
		enc.finishedBy(seq_nr);         // END SEQ
	}
 	public void deserialize(Decoder dec) throws FStruException
	{
		// If deserializeInteger returns null, an int field keeps its previous value, for example
		// the -1 set by the default constructor.
		final int seq_nr = dec.deserializeSequence();   // seq begin
		{
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				neID = bi.intValue();
			}
		}
		{
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				poVrID = bi.intValue();
			}
		}
		{
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMDID = bi.intValue();
			}
		}
		// Mandatory octet strings are read without a presence check, in the same slots serialize
		// writes them.
		strMDName = dec.deserializeOctetString();
		{
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMAID = bi.intValue();
			}
		}
		strMAName = dec.deserializeOctetString();
		{
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMEPID = bi.intValue();
			}
		}
		{
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iRMEPID = bi.intValue();
			}
		}
		strRMPMAC = dec.deserializeOctetString();
		// optional field
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			potestCaseFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);  // seq end
	}
 	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		// Integers are printed in decimal through print(int), and the arrays are rendered through
		// FStruFormat.
		os.print("neID"); os.print(" = "); os.print(neID);
		os.println(',');
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("poVrID"); os.print(" = "); os.print(poVrID);
		os.println(',');
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iMDID"); os.print(" = "); os.print(iMDID);
		os.println(',');
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strMDName"); os.print(" = "); os.print(FStruFormat.convertToString(strMDName));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iMAID"); os.print(" = "); os.print(iMAID);
		os.println(',');
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strMAName"); os.print(" = "); os.print(FStruFormat.convertToString(strMAName));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iMEPID"); os.print(" = "); os.print(iMEPID);
		os.println(',');
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iRMEPID"); os.print(" = "); os.print(iRMEPID);
		os.println(',');
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strRMPMAC"); os.print(" = "); os.print(FStruFormat.convertToString(strRMPMAC));
		os.println(',');
		// The flag line ends with a plain newline instead of a comma, and it is omitted entirely
		// when the flag is null.
		if (potestCaseFlag != null)
		{
			for(int ii=0; ii<indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("potestCaseFlag"); os.print(" = "); os.print(FStruFormat.convertToString(potestCaseFlag));
			os.println();
		}
		for(int ii=0; ii<indent; ii++)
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
 	 * Captures print(os) in a byte buffer and decodes it with the platform default charset.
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
