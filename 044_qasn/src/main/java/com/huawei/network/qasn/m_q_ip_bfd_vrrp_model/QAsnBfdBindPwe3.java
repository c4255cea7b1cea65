/*
 * Holds a mandatory QAsnUniResID, a mandatory integer and an optional integer, and converts them
 * to and from an Encoder/Decoder stream as one sequence. serialize writes the two mandatory values
 * untagged and writes poCompOperMask under tag (2, 0) only when it is non-null. deserialize reads
 * them in that order, and print and toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBfdBindPwe3 implements FStruct
{
	/**
	 * strPwe3Fdn is created here because serialize, deserialize and print call methods on it
	 * directly, which would throw NullPointerException if it were null.
	 */
	public QAsnBfdBindPwe3()
	{
		strPwe3Fdn = new QAsnUniResID();
	}
	
	public QAsnBfdBindPwe3(QAsnBfdBindPwe3 arg)
	{
		// strPwe3Fdn is rebuilt rather than shared, while pwRole and the immutable Integer are
		// assigned directly.
		strPwe3Fdn = new QAsnUniResID(arg.strPwe3Fdn);

		pwRole = arg.pwRole; 

		if(arg.poCompOperMask != null)
		{
			poCompOperMask = arg.poCompOperMask; 
		}

	}

	public QAsnUniResID strPwe3Fdn;

	public int pwRole = -1;

	public Integer poCompOperMask = null;
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		strPwe3Fdn.serialize(enc);
	
		enc.serializeInteger(BigInteger.valueOf(pwRole));
	
		if(poCompOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
		}
	
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		// Fills the existing strPwe3Fdn in place.
		strPwe3Fdn.deserialize(dec);
		bi = dec.deserializeInteger();
		if(null!=bi)
		{
			pwRole = bi.intValue();	
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A present mask whose decoded integer is null reads as 0. An absent mask keeps any
			// earlier value.
			poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if(null!=bi)
			{
				poCompOperMask = bi.intValue();	
			}
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent)
	{
		int ii;
		
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("strPwe3Fdn = ");
		strPwe3Fdn.print(os, indent + 2);
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("pwRole = ");
		os.print(this.pwRole);
		os.println(',');
		if(poCompOperMask != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println();
		}
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos;
		PrintStream ps;
    
		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);
		print(ps);
		ps.close();
    
		return baos.toString();
	}
}
