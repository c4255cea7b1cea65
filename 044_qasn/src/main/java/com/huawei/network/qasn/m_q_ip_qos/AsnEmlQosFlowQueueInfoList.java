/*
 * Holds flow queue records as a raw Vector and maps them to and from a SEQUENCE OF. serialize
 * writes the elements in list order inside one SEQUENCE OF. deserialize decodes new records and
 * appends them until the decoder signals the end. print emits them comma-separated between braces.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosFlowQueueInfoList extends Vector implements FStruct
{
	public AsnEmlQosFlowQueueInfoList()
	{

	}


	public AsnEmlQosFlowQueueInfoList(AsnEmlQosFlowQueueInfoList arg)
	{
		// elements are shared with the source list, not copied
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Each element is cast, so the source list must contain only AsnEmlQosFlowQueueInfo
			// objects.
			this.addElement((AsnEmlQosFlowQueueInfo)e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
			((AsnEmlQosFlowQueueInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one full record into a new instance; an empty encoded list adds no
		// elements. Any elements already in the list are kept ahead of the new ones.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmlQosFlowQueueInfo tmp = new AsnEmlQosFlowQueueInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// The flag puts ',' and a newline between elements only, so a single element at indent 0
		// prints as the header, two spaces, the element and a newline, followed by '}'.
		for (Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
			((AsnEmlQosFlowQueueInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}

		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
