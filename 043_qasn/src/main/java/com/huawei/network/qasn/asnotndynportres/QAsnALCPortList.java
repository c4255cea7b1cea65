/*
 * A sequence of QAsnALCPort entries, encoded as a SEQUENCE OF in list order and decoded by reading
 * ports until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.util.Enumeration;
import java.util.Vector;

public class QAsnALCPortList extends Vector  implements net.quarania.fstru.FStruct {
	public QAsnALCPortList(){
	}

	public QAsnALCPortList(QAsnALCPortList arg){
		// Copies references only, so both lists hold the same QAsnALCPort objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()){
			addElement((QAsnALCPort)((QAsnALCPort)e.nextElement()));
		}	
	}
	public void serialize(net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		java.util.Enumeration e = elements();
		while(e.hasMoreElements()){
			((QAsnALCPort)((QAsnALCPort)e.nextElement())).serialize(enc);
		}

		// Closing with the number obtained at the start ties every port written above to this
		// SEQUENCE OF.
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The list is not cleared, so decoding into a non-empty list keeps the old ports ahead of
		// the decoded ones.
		while(!dec.finishedBy(seq_of_nr)){
			QAsnALCPort tmp = new QAsnALCPort();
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
			((QAsnALCPort)e.nextElement()).print(os,indent+2);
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
		// Closing the PrintStream flushes it before the bytes are turned into a String.
		print(ps);
		ps.close();
		return baos.toString();
	}
}
