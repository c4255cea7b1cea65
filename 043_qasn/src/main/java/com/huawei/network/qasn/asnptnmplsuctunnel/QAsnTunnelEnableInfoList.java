/*
 * Holds an ordered list of QAsnTunnelEnableInfo entries and encodes or decodes it as a SEQUENCE
 * OF, handing each entry to its own serialize or deserialize between the opening call and
 * finishedBy. The request and report messages embed it as their tunnelList.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelEnableInfoList extends Vector
	implements FStruct
{

public QAsnTunnelEnableInfoList()
{
}

public QAsnTunnelEnableInfoList(QAsnTunnelEnableInfoList arg)
{
	Enumeration e = arg.elements();
	while(e.hasMoreElements())
	{
		// Adds the same element objects, so the copy and arg share entries. An element of another
		// type makes the cast throw ClassCastException.
		addElement((QAsnTunnelEnableInfo)((QAsnTunnelEnableInfo)e.nextElement()));
	}
}

public void serialize(Encoder enc)
throws FStruException
{
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = elements();
	while(e.hasMoreElements())
	{
		((QAsnTunnelEnableInfo)((QAsnTunnelEnableInfo)e.nextElement()))
			.serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
	int seq_of_nr = dec.deserializeSequenceOf();
	while(!dec.finishedBy(seq_of_nr))
	{
		QAsnTunnelEnableInfo tmp = new QAsnTunnelEnableInfo();
		tmp.deserialize(dec);
		addElement(tmp);
	}
}

/**
 * With indent 0 and two entries, the output is the header line, then two lines indented by two
 * spaces with a comma ending the first, then a closing brace with no newline after it.
 */
public void print(PrintStream os, int indent)
{
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e = elements();
	while(e.hasMoreElements())
	{
		if(nonePrinted == false)
		{
			os.println(',');
		}
		nonePrinted = false;
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		((QAsnTunnelEnableInfo)((QAsnTunnelEnableInfo)e.nextElement()))
			.print(os, indent+2);
		if(e.hasMoreElements() == false)
		{
			os.println();
		}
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
