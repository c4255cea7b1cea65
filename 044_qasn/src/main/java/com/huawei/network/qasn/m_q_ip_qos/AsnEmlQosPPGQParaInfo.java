/*
 * Holds a pair of required integers and encodes them as an untagged two-item sequence, which
 * deserialize reads back in the same order. print shows each value on its own indented line.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosPPGQParaInfo implements FStruct
{
	/**
	 * Both values are required: serialize, deserialize and print use them unconditionally, so they
	 * must be set before encoding or printing.
	 */
	public BigInteger iPriority;
	public BigInteger iPriWeight;
	
	public AsnEmlQosPPGQParaInfo()
	{
	}
	
	/**
	 * Shares the BigInteger values with arg, and because BigInteger is immutable the two objects
	 * cannot affect each other through them.
	 */
	public AsnEmlQosPPGQParaInfo(AsnEmlQosPPGQParaInfo arg)
	{
		this.iPriority = arg.iPriority;
		this.iPriWeight = arg.iPriWeight;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iPriority);
		enc.serializeInteger(this.iPriWeight);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		this.iPriority = dec.deserializeInteger();
		this.iPriWeight = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * With indent 2 and values 1 and 10, this prints the header, "    iPriority = 1,", "
	 * iPriWeight = 10", then two spaces and "}".
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');		
		}
		os.print("iPriority = ");
		os.print(this.iPriority.toString());
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');		
		}
		os.print("iPriWeight = ");
		os.print(this.iPriWeight.toString());
		os.println();
		for(ii = 0; ii < indent; ii++) {
			os.print(' ');		
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return(baos.toString());
	}
}
