/*
 * A list of QAsnALCNodeInfo records written as one SEQUENCE OF and read back until the decoder
 * signals the end; QAsnALCLinkInfo embeds one of these as its node list.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.util.Enumeration;
import java.util.Vector;

public class QAsnALCNodeInfoList extends Vector  implements net.quarania.fstru.FStruct {
	public QAsnALCNodeInfoList(){
	}

	public QAsnALCNodeInfoList(QAsnALCNodeInfoList arg){
		// Shares the QAsnALCNodeInfo objects with arg rather than creating new ones.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()){
			addElement((QAsnALCNodeInfo)((QAsnALCNodeInfo)e.nextElement()));
		}	
	}
	public void serialize(net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		java.util.Enumeration e = elements();
		while(e.hasMoreElements()){
			((QAsnALCNodeInfo)((QAsnALCNodeInfo)e.nextElement())).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr)){
			QAsnALCNodeInfo tmp = new QAsnALCNodeInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os,int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		java.util.Enumeration e = elements();
		// With indent 0 and two nodes, the output is the header line, two spaces, the first node,
		// a comma and line break, two spaces, the second node, a line break, then '}'; an empty
		// list prints only the header line and '}'.
		while(e.hasMoreElements()){
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
			((QAsnALCNodeInfo)e.nextElement()).print(os,indent+2);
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
