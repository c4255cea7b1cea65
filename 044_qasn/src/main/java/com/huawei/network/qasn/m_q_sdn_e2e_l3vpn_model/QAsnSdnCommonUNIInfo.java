/*
 * Groups two integers, a byte-string name and a nested QAsnSdnCtpKey, and writes them as one
 * sequence with no optional parts, so every field must be present in both directions. The nested
 * key encodes itself inside that sequence, after the name and before the sequence is closed.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnCommonUNIInfo implements FStruct
{
	public BigInteger iNeID;
	public BigInteger iServiceType;
	public byte[] strXcName;
	/**
	 * Created up front so deserialize can fill it in place. Setting it to null would make
	 * serialize, deserialize and print throw NullPointerException.
	 */
	public QAsnSdnCtpKey oCtpKey = new QAsnSdnCtpKey();
	
	public QAsnSdnCommonUNIInfo()
	{
	
	}
	
	
	/**
	 * Copies the name array and the key into new objects; arg.strXcName must be non-null.
	 */
	public QAsnSdnCommonUNIInfo(QAsnSdnCommonUNIInfo arg)
	{
	
		iNeID = arg.iNeID;
	
		iServiceType = arg.iServiceType;
	
		strXcName = new byte[arg.strXcName.length];
		System.arraycopy(arg.strXcName, 0, strXcName, 0, arg.strXcName.length);
	
		oCtpKey = new QAsnSdnCtpKey(arg.oCtpKey);
	}
	
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iNeID);
		enc.serializeInteger(iServiceType);
		enc.serializeOctetString(strXcName);
		oCtpKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iNeID = dec.deserializeInteger();
		iServiceType = dec.deserializeInteger();
		strXcName = dec.deserializeOctetString();
		// Decodes into the existing key object rather than a new one, so any other holder of this
		// oCtpKey reference sees the decoded values.
		oCtpKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNeID = ");
		os.print(iNeID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iServiceType = ");
		os.print(iServiceType.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strXcName = ");
		os.print(FStruFormat.convertToString(strXcName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oCtpKey = ");
		oCtpKey.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
