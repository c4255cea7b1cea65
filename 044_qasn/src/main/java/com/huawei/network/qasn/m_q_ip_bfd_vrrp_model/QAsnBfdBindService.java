/*
 * Holds a service-type integer, seven optional nested binding records and an optional integer, and
 * converts them to and from an Encoder/Decoder stream as one sequence. serialize writes
 * iBindServiceType untagged, then each non-null binding under implicit tags 0 to 6 in declaration
 * order, and poCompOperMask under tag 7. deserialize reads them back in that order, creating each
 * nested object before it decodes itself. Nothing here limits how many bindings are set: every
 * non-null one is written, copied and printed.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBfdBindService implements FStruct
{
	public QAsnBfdBindService()
	{
	}
	
	/**
	 * Each non-null nested binding is rebuilt through its own copy constructor instead of being
	 * shared. poCompOperMask is an immutable Integer and is assigned directly.
	 */
	public QAsnBfdBindService(QAsnBfdBindService arg)
	{
		iBindServiceType = arg.iBindServiceType; 

		if(arg.poBfdBindIpLink != null)
		{
			poBfdBindIpLink = new QAsnBfdBindIpLink(arg.poBfdBindIpLink);
		}

		if(arg.poBfdBindVrfIp != null)
		{
			poBfdBindVrfIp = new QAsnBfdBindVrfIp(arg.poBfdBindVrfIp);
		}

		if(arg.poBfdBindVllPw != null)
		{
			poBfdBindVllPw = new QAsnBfdBindVllPw(arg.poBfdBindVllPw);
		}

		if(arg.poBfdBindTeTunnel != null)
		{
			poBfdBindTeTunnel = new QAsnBfdBindTeTunnel(arg.poBfdBindTeTunnel);
		}

		if(arg.poBfdBindTeLsp != null)
		{
			poBfdBindTeLsp = new QAsnBfdBindTeLsp(arg.poBfdBindTeLsp);
		}

		if(arg.poBfdBindVsiPw != null)
		{
			poBfdBindVsiPw = new QAsnBfdBindVsiPw(arg.poBfdBindVsiPw);
		}

		if(arg.poBfdBindPwe3 != null)
		{
			poBfdBindPwe3 = new QAsnBfdBindPwe3(arg.poBfdBindPwe3);
		}

		if(arg.poCompOperMask != null)
		{
			poCompOperMask = arg.poCompOperMask; 
		}

	}

	/**
	 * Always written. It is -1 on a new object and stays -1 when the decoder yields no integer.
	 */
	public int iBindServiceType = -1;

	public QAsnBfdBindIpLink poBfdBindIpLink = null;

	public QAsnBfdBindVrfIp poBfdBindVrfIp = null;

	public QAsnBfdBindVllPw poBfdBindVllPw = null;

	public QAsnBfdBindTeTunnel poBfdBindTeTunnel = null;

	public QAsnBfdBindTeLsp poBfdBindTeLsp = null;

	public QAsnBfdBindVsiPw poBfdBindVsiPw = null;

	public QAsnBfdBindPwe3 poBfdBindPwe3 = null;
	public Integer poCompOperMask = null;
	
	/**
	 * Example: with iBindServiceType 1 and only poBfdBindPwe3 set, the output holds the integer 1,
	 * then tag (2, 6) followed by the Pwe3 record's own sequence (its fdn, pwRole and, if set, its
	 * mask under its own tag (2, 0)). finishedBy then closes the outer sequence.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(iBindServiceType));
	
		if(poBfdBindIpLink != null)
		{
			// The tag is set immediately before the nested serialize, whose first write is its own
			// serializeSequence.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poBfdBindIpLink.serialize(enc);
		}
	
		if(poBfdBindVrfIp != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poBfdBindVrfIp.serialize(enc);
		}
	
		if(poBfdBindVllPw != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poBfdBindVllPw.serialize(enc);
		}
	
		if(poBfdBindTeTunnel != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poBfdBindTeTunnel.serialize(enc);
		}
	
		if(poBfdBindTeLsp != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poBfdBindTeLsp.serialize(enc);
		}
	
		if(poBfdBindVsiPw != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poBfdBindVsiPw.serialize(enc);
		}
	
		if(poBfdBindPwe3 != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poBfdBindPwe3.serialize(enc);
		}
	
		if(poCompOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
		}
	
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Each binding is decoded only when isNextOptional returns false for its tag. Absent bindings
	 * keep their current value, which is null on a new object but may be left over if the object
	 * is reused.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null!=bi)
		{
			iBindServiceType = bi.intValue();	
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// The nested object must exist before its deserialize fills it. The tag given to the
			// decoder must match the one serialize wrote.
			poBfdBindIpLink = new QAsnBfdBindIpLink();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poBfdBindIpLink.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poBfdBindVrfIp = new QAsnBfdBindVrfIp();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poBfdBindVrfIp.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poBfdBindVllPw = new QAsnBfdBindVllPw();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poBfdBindVllPw.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poBfdBindTeTunnel = new QAsnBfdBindTeTunnel();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poBfdBindTeTunnel.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			poBfdBindTeLsp = new QAsnBfdBindTeLsp();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poBfdBindTeLsp.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			poBfdBindVsiPw = new QAsnBfdBindVsiPw();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poBfdBindVsiPw.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			poBfdBindPwe3 = new QAsnBfdBindPwe3();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poBfdBindPwe3.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			// A present mask whose decoded integer is null becomes 0.
			poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			bi = dec.deserializeInteger();
			if(null!=bi)
			{
				poCompOperMask = bi.intValue();	
			}
		}
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Each nested print starts on the "name = " line and leaves its closing brace unterminated, so
	 * the following println(',') ends that line. Nested fields therefore sit two spaces deeper.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iBindServiceType = ");
		os.print(this.iBindServiceType);
		os.println(',');
		if(poBfdBindIpLink != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poBfdBindIpLink = ");
			poBfdBindIpLink.print(os, indent + 2);
			os.println(',');
		}
		if(poBfdBindVrfIp != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poBfdBindVrfIp = ");
			poBfdBindVrfIp.print(os, indent + 2);
			os.println(',');
		}
		if(poBfdBindVllPw != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poBfdBindVllPw = ");
			poBfdBindVllPw.print(os, indent + 2);
			os.println(',');
		}
		if(poBfdBindTeTunnel != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poBfdBindTeTunnel = ");
			poBfdBindTeTunnel.print(os, indent + 2);
			os.println(',');
		}
		if(poBfdBindTeLsp != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poBfdBindTeLsp = ");
			poBfdBindTeLsp.print(os, indent + 2);
			os.println(',');
		}
		if(poBfdBindVsiPw != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poBfdBindVsiPw = ");
			poBfdBindVsiPw.print(os, indent + 2);
			os.println(',');
		}
		if(poBfdBindPwe3 != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poBfdBindPwe3 = ");
			poBfdBindPwe3.print(os, indent + 2);
			os.println(',');
		}
		if(poCompOperMask != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			// The mask line ends without a comma.
			os.println();
		}
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Returns print's output at indent 0, decoded with the platform default charset.
	 */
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
