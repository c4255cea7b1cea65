/*
 * Pairs a byte-string group with an integer role and encodes them as a two-field sequence. The int
 * role is widened to BigInteger on write and narrowed back with intValue on read. print and
 * toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnCfgExtendInfo implements FStruct
{
	public byte[] strGroup;
	/**
	 * Stays -1 unless set or decoded; deserialize leaves it unchanged if the decoder yields a null
	 * integer.
	 */
	public int iRole = -1; 
	

	public QAsnSdnCfgExtendInfo()
	{
	
	}

	/**
	 * arg.strGroup must be non-null, because its length is read to size the fresh copy.
	 */
	public QAsnSdnCfgExtendInfo(QAsnSdnCfgExtendInfo arg)
	{
		strGroup = new byte[arg.strGroup.length];
		System.arraycopy(arg.strGroup, 0, strGroup, 0, arg.strGroup.length);
		iRole = arg.iRole;
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strGroup);
		
		enc.serializeInteger(BigInteger.valueOf(iRole));
		
		enc.finishedBy(seq_nr);
	}
	

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		strGroup = dec.deserializeOctetString();
		
		BigInteger b = dec.deserializeInteger();
		if (null != b) {
			// intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
			// instead of raising an error.
			iRole = b.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strGroup = ");
		os.print(FStruFormat.convertToString(strGroup));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iRole = ");
		os.print(iRole);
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
