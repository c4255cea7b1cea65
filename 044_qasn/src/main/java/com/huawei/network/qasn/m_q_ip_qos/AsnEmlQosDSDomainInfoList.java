/*
 * Holds a list of DS domain records as a raw Vector and maps it to and from a SEQUENCE OF. Each
 * element is encoded in list order. deserialize builds one new record per encoded item until the
 * decoder reports the end of the sequence. print writes the elements comma-separated inside one
 * brace pair.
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

public class AsnEmlQosDSDomainInfoList extends Vector implements FStruct
{
	public AsnEmlQosDSDomainInfoList()
	{

	}


	public AsnEmlQosDSDomainInfoList(AsnEmlQosDSDomainInfoList arg)
	{
		// elements are shared with the source list, not copied
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Each element is cast, so the source list must hold only AsnEmlQosDSDomainInfo
			// objects.
			this.addElement((AsnEmlQosDSDomainInfo)e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
			((AsnEmlQosDSDomainInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
		// items are appended after any elements the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmlQosDSDomainInfo tmp = new AsnEmlQosDSDomainInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * An empty list prints the header line and then '}' at the indent. With two elements it prints
	 * the first followed by ',' and a newline, then the second followed by a newline.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
			((AsnEmlQosDSDomainInfo)e.nextElement()).print(os, indent + 2);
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
