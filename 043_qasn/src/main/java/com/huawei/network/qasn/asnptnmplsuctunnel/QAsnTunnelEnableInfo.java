/*
 * Describes one tunnel entry: a QAsnTunnelServiceID that is always present, followed by two
 * optional integers, enable and cosType, each marked by its own implicit tag. serialize writes
 * only the non-null integers, and deserialize checks each tag in the same order, so a null field
 * means the value was absent in the encoding. print lists serviceID and whichever integers are
 * set.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelEnableInfo implements FStruct
{
	


    //QAsnTunnelServiceID
    public QAsnTunnelServiceID serviceID = new QAsnTunnelServiceID();

 
    //INTEGER
	public Integer enable = null;

 
    //INTEGER
	public Integer cosType = null;

	

public QAsnTunnelEnableInfo()
{
}

/**
 * Integer values are immutable, so sharing the reference copies the value. serviceID is copied
 * through its own constructor.
 */
public QAsnTunnelEnableInfo(QAsnTunnelEnableInfo arg)
{
	serviceID = new QAsnTunnelServiceID(arg.serviceID);
	if(arg.enable != null)
	{
		enable =arg.enable;
	}
	if(arg.cosType != null)
	{
		cosType =arg.cosType;
	}
}

public void serialize(Encoder enc)
	throws FStruException
{
	int seq_nr = enc.serializeSequence();
	serviceID.serialize(enc);
	if(enable != null)
	{
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		enc.serializeInteger(BigInteger.valueOf(enable.intValue()));
	}

	if(cosType != null)
	{
		// This tag differs from the one used for enable, which lets the decoder tell the two
		// optional integers apart when only one is sent, for example cosType alone.
		enc.setNextImplicit(Encoder.buildTag(2, 1));
		enc.serializeInteger(BigInteger.valueOf(cosType.intValue()));
	}

	enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec)
	throws FStruException
{
	int seq_nr = dec.deserializeSequence();
	serviceID.deserialize(dec);
	if( dec.isNextOptional(Decoder.buildTag(2, 0) ) == false)
	{
		// Preset to 0 so that a present field whose integer decodes as null reads back as 0 rather
		// than as absent.
		enable = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			enable = bi.intValue();
		}
	}
	if( dec.isNextOptional(Decoder.buildTag(2, 1) ) == false)
	{
		cosType = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2, 1));
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			cosType = bi.intValue();
		}
	}
	dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent)
{
	os.println("{ -- SEQUENCE --");
	for(int ii=0; ii<indent+2; ii++)
	{
		os.print(' ');
	}
	os.print("serviceID = ");
	serviceID.print(os, indent+2);
	os.println(',');	

	if(enable != null)
	{
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("enable = ");

		os.print(enable.toString());
		os.println(',');	
	}

	if(cosType != null)
	{
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("cosType = ");

		os.print(cosType.toString());
		os.println();	
	}

	for(int ii=0; ii<indent; ii++)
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
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}
}
