/*
 * An ordered list of QAsnALCLinkInfo records that encodes as a single SEQUENCE OF and prints as an
 * indented block. It decodes by reading link records until the decoder reports the sequence
 * closed. Encoding and decoding both keep the list's element order.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.util.Enumeration;
import java.util.Vector;

public class QAsnALCLinkInfoList extends Vector  implements net.quarania.fstru.FStruct {
	public QAsnALCLinkInfoList(){
	}

	public QAsnALCLinkInfoList(QAsnALCLinkInfoList arg){
		// Shallow copy: the same QAsnALCLinkInfo objects end up in both lists, so changing one
		// record through either list shows in the other.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()){
			addElement((QAsnALCLinkInfo)((QAsnALCLinkInfo)e.nextElement()));
		}	
	}
	public void serialize(net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		java.util.Enumeration e = elements();
		while(e.hasMoreElements()){
			((QAsnALCLinkInfo)((QAsnALCLinkInfo)e.nextElement())).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass builds a fresh QAsnALCLinkInfo, lets it consume one SEQUENCE, then appends it;
		// an empty SEQUENCE OF adds nothing.
		while(!dec.finishedBy(seq_of_nr)){
			QAsnALCLinkInfo tmp = new QAsnALCLinkInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os,int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		java.util.Enumeration e = elements();
		while(e.hasMoreElements()){
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
			((QAsnALCLinkInfo)e.nextElement()).print(os,indent+2);
			if (!e.hasMoreElements())
				os.println();
		}

		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
