/*
 * Holds an ordered list of QAsnTunnelGetAlmObj elements, which is encoded as a SEQUENCE OF and
 * printed as an indented block. The structure matches the other list types here and differs only
 * in element type.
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

public class QAsnTunnelGetAlmObjList extends Vector
	implements FStruct
{

public QAsnTunnelGetAlmObjList()
{
}

public QAsnTunnelGetAlmObjList(QAsnTunnelGetAlmObjList arg)
{
	Enumeration e = arg.elements();
	while(e.hasMoreElements())
	{
		addElement((QAsnTunnelGetAlmObj)((QAsnTunnelGetAlmObj)e.nextElement()));
	}
}

public void serialize(Encoder enc)
throws FStruException
{
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = elements();
	while(e.hasMoreElements())
	{
		((QAsnTunnelGetAlmObj)((QAsnTunnelGetAlmObj)e.nextElement()))
			.serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
	int seq_of_nr = dec.deserializeSequenceOf();
	// Decoded entries are appended, so calling deserialize on a non-empty list keeps the old
	// entries ahead of the new ones.
	while(!dec.finishedBy(seq_of_nr))
	{
		QAsnTunnelGetAlmObj tmp = new QAsnTunnelGetAlmObj();
		tmp.deserialize(dec);
		addElement(tmp);
	}
}

public void print(PrintStream os, int indent)
{
	boolean nonePrinted = true;
	// An empty list prints only this header line, followed by the closing brace at the given
	// indent.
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
		((QAsnTunnelGetAlmObj)((QAsnTunnelGetAlmObj)e.nextElement()))
			.print(os, indent+2);
		// The last element gets its newline here because the separator branch above never runs
		// after it.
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
