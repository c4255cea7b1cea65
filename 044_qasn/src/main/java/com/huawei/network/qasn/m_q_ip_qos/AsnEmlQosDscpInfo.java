/*
 * Maps one DSCP entry to and from a single-field encoded SEQUENCE holding an integer. It prints
 * that entry as an indented text block.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosDscpInfo implements FStruct
{
	/**
	 * print calls toString on this, so it must be set before printing or toString.
	 */
	public BigInteger iDscpValue;
	
	public AsnEmlQosDscpInfo()
	{
	}

	/**
	 * The BigInteger reference is shared, which needs no copy because BigInteger is immutable.
	 */
	public AsnEmlQosDscpInfo(AsnEmlQosDscpInfo arg)
	{
		this.iDscpValue = arg.iDscpValue;
	}

	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iDscpValue);
		enc.finishedBy(seq_nr);
	}

	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.iDscpValue = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * At indent 0 this prints the header line, then "  iDscpValue = n" on its own line, then '}'
	 * with no newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("iDscpValue = ");
		os.print(this.iDscpValue.toString()); //type(BigInteger)
		os.println();
		
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
