/*
 * Carries a request made of a user ID, an optional octet-string flag and a
 * QAsnTunnelEnableInfoList, all encoded as one SEQUENCE. serialize and deserialize must walk the
 * fields in the same order (userID, then taskFlag under its implicit tag, then tunnelList), or the
 * decoder misreads the stream. print and toString give a readable dump of the same fields.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetTunnelEnableReq implements FStruct
{
	


	//INTEGER
	public int userID = -1;

 
    //OCT STR
    public byte[] taskFlag = null;

 
    //QAsnTunnelEnableInfoList
    public QAsnTunnelEnableInfoList tunnelList = new QAsnTunnelEnableInfoList();

	

public QAsnSetTunnelEnableReq()
{
}

/**
 * Copies taskFlag into a new array and builds a new list, but that list shares its element objects
 * with arg.
 */
public QAsnSetTunnelEnableReq(QAsnSetTunnelEnableReq arg)
{
	userID = arg.userID;
	if(arg.taskFlag != null)
	{
		taskFlag = new byte[arg.taskFlag.length];
		System.arraycopy(arg.taskFlag, 0, taskFlag, 0,
			arg.taskFlag.length);
	}
	tunnelList = new QAsnTunnelEnableInfoList(arg.tunnelList);
}

public void serialize(Encoder enc)
	throws FStruException
{
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	// A null taskFlag is left out of the encoding, so the decoder below finds the optional tag
	// absent and leaves taskFlag null.
	if(taskFlag != null)
	{
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		enc.serializeOctetString(taskFlag);
	}

	tunnelList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec)
	throws FStruException
{
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	// If the decoder yields no integer, userID keeps its prior value, which is -1 on a fresh
	// object. Larger values keep only their low 32 bits through intValue.
	if (null != bi)
	{
		userID = bi.intValue();
	}
	if( dec.isNextOptional(Decoder.buildTag(2, 0) ) == false)
	{
		
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		taskFlag = dec.deserializeOctetString();
	}
	tunnelList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent)
{
	os.println("{ -- SEQUENCE --");
	for(int ii=0; ii<indent+2; ii++)
	{
		os.print(' ');
	}
	os.print("userID = ");

	os.print(userID);
	os.println(',');	

	if(taskFlag != null)
	{
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("taskFlag = ");

		os.print(FStruFormat.convertToString(taskFlag));
		os.println(',');	
	}

	for(int ii=0; ii<indent+2; ii++)
	{
		os.print(' ');
	}
	os.print("tunnelList = ");
	tunnelList.print(os, indent+2);

	os.println();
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
