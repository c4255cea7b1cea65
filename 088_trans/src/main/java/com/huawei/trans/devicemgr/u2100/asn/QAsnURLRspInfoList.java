/*
 * A Vector of QAsnURLRspInfo entries encoded as a SEQUENCE OF, one element per entry in vector
 * order. It is decoded by appending one new entry per element until the decoder reports the end.
 */
package com.huawei.trans.devicemgr.u2100.asn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnURLRspInfoList extends Vector<QAsnURLRspInfo>  implements FStruct
{
	public QAsnURLRspInfoList()
	{
		super();
	}

	public QAsnURLRspInfoList(QAsnURLRspInfoList arg)
	{
	    // The copy gets its own vector but shares the source's entry objects.
	    Enumeration<QAsnURLRspInfo> e = arg.elements();
		
		while (e.hasMoreElements())
			addElement(e.nextElement());
	}
	
	private static final long serialVersionUID = -1513899112751553307L;

	public void deserialize(Decoder dec) throws FStruException{
		// Existing entries stay, and decoded ones are appended after them. An empty encoding adds
		// none.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnURLRspInfo tmp = new QAsnURLRspInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration<QAsnURLRspInfo> e = elements();
		while (e.hasMoreElements())
			e.nextElement().serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void print(PrintStream os){
		print(os, 0);
	}

	public void print(PrintStream os, int indent){
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration<QAsnURLRspInfo> e = elements();
		while (e.hasMoreElements())
		{
			// Commas separate entries, and a newline follows the last one. An empty list prints
			// its header line followed directly by the indented closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			e.nextElement().print(os, indent+2);
			if (!e.hasMoreElements())
				os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
}
