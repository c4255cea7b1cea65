/*
 * Carries a report made of an optional octet-string flag and a QAsnTunnelEnableInfoList, encoded
 * as one SEQUENCE in that order. deserialize mirrors serialize step by step and uses the same
 * implicit tag to tell whether taskFlag was sent. print renders the fields as an indented block,
 * which toString captures.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetTunnelEnableRpt implements FStruct
{
	


 
    //OCT STR
    public byte[] taskFlag = null;

 
    //QAsnTunnelEnableInfoList
    public QAsnTunnelEnableInfoList tunnelList = new QAsnTunnelEnableInfoList();

	

public QAsnSetTunnelEnableRpt()
{
}

public QAsnSetTunnelEnableRpt(QAsnSetTunnelEnableRpt arg)
{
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
	// taskFlag is written only when it is non-null, while tunnelList is always written; an empty
	// list still goes through its opening and closing calls.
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
	// The flag is read only when isNextOptional returns false for its tag. Otherwise taskFlag
	// keeps its current value, which is null on a fresh object.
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

	// Unlike tunnelList, taskFlag gets a line only when it is present.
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
