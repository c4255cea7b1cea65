/*
 * A growable list of QAsnALCInfoStru elements that writes itself as one SEQUENCE OF through the
 * encoder and rebuilds itself from a decoder. It also renders itself as indented text. serialize
 * and deserialize both walk the elements in list order, and print(os) and toString reuse the
 * indented print.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.util.Enumeration;
import java.util.Vector;

public class QAsnALCInfoStruList extends Vector  implements net.quarania.fstru.FStruct {
	public QAsnALCInfoStruList(){
	}

	public QAsnALCInfoStruList(QAsnALCInfoStruList arg){
		// Copies element references from arg, so both lists share the same QAsnALCInfoStru
		// objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()){
			addElement((QAsnALCInfoStru)((QAsnALCInfoStru)e.nextElement()));
		}	
	}
	public void serialize(net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		// The returned number opens the SEQUENCE OF and is handed back to finishedBy once every
		// element is written.
		int seq_of_nr = enc.serializeSequenceOf();

		java.util.Enumeration e = elements();
		while(e.hasMoreElements()){
			((QAsnALCInfoStru)((QAsnALCInfoStru)e.nextElement())).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are appended to whatever the list already holds, because nothing is cleared
		// first.
		while(!dec.finishedBy(seq_of_nr)){
			QAsnALCInfoStru tmp = new QAsnALCInfoStru();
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
			((QAsnALCInfoStru)e.nextElement()).print(os,indent+2);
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
		// Closing the PrintStream flushes it before the buffered bytes become a String in the
		// platform default charset.
		print(ps);
		ps.close();
		return baos.toString();
	}
}
