/*
 * Request with a required userID and two optional integers, ovpnID and strategy, where null means
 * absent. serialize writes userID and then each present optional value under its own implicit tag.
 * deserialize checks each tag in the same order before it reads a value. print shows only the
 * optional fields that are set, and toString turns print's output into a String.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QASN
 */

@SuppressWarnings("unused")
public class QAsonOtnGetOptTELinkIdleResReq implements FStruct {
	public int userID;
	/**
	 * Stays null unless the caller sets it, a copy carries it over, or a decoded value arrives
	 * under tag 0.
	 */
	public Integer ovpnID=null;
	public Integer strategy=null;
	
	public	QAsonOtnGetOptTELinkIdleResReq()
	{
		userID = -1;
	}
	
	public	QAsonOtnGetOptTELinkIdleResReq(QAsonOtnGetOptTELinkIdleResReq arg)
	{
		userID = arg.userID;
		// The null checks only skip assignments; a null source leaves this field at its null
		// default, the same result as copying it directly.
		if(arg.ovpnID!=null)
			ovpnID = arg.ovpnID;		
		if(arg.strategy!=null)
			strategy = arg.strategy;		
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// optional fields carry implicit context tags 0 and 1
		if (ovpnID != null) 
        {
			enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(ovpnID));
        }
		if (strategy != null) 
        {
			enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(strategy));
        }
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			userID = bi.intValue();
		}
        // The value is read only when isNextOptional returns false for tag 0; otherwise the field
        // keeps whatever it held before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                0)))
        {
			// Setting 0 first means a present field whose integer decodes as null ends up as 0,
			// not null.
			ovpnID=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,
                    0));
			BigInteger tmp =  dec.deserializeInteger();
			if(null!=tmp)
				ovpnID = tmp.intValue();
		}
			
		// Tag 1 is checked after tag 0 because serialize writes ovpnID before strategy.
		if (!dec.isNextOptional(Decoder.buildTag(2,
                1)))
        {
			strategy=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,
                    1));
			BigInteger tmp =  dec.deserializeInteger();
			if(null!=tmp)
				strategy = tmp.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int		ii;

		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		if(ovpnID != null)
        {
			for(ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("ovpnID = ");
			os.print(ovpnID.toString());
			os.println(',');
		}
		if(strategy != null)
        {
			for(ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strategy = ");
			os.print(strategy.toString());
			os.println();
		}
	
		for(ii = 0; ii < indent; ii++)
		{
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
		ByteArrayOutputStream	baos;
		PrintStream		ps;

		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
