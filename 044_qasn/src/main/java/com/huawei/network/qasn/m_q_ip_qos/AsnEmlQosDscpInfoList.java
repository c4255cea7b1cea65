/*
 * Holds DSCP entries as a raw Vector and maps them to and from a SEQUENCE OF. serialize encodes
 * each element in list order. deserialize appends one newly decoded entry per item until the
 * decoder reports the end. print lists the entries comma-separated, one per indented block.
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

public class AsnEmlQosDscpInfoList extends Vector implements FStruct
{
	public AsnEmlQosDscpInfoList()
	{

	}


	public AsnEmlQosDscpInfoList(AsnEmlQosDscpInfoList arg)
	{
		// elements are shared with the source list, not copied
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// The cast means a non-AsnEmlQosDscpInfo element in the source list fails here with
			// ClassCastException.
			this.addElement((AsnEmlQosDscpInfo)e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
			((AsnEmlQosDscpInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check runs before every element, so an empty encoded list leaves this Vector as
		// it was. Nothing is cleared first.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmlQosDscpInfo tmp = new AsnEmlQosDscpInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
			((AsnEmlQosDscpInfo)e.nextElement()).print(os, indent + 2);
			// Only the last element gets a bare newline; every earlier one is followed by ',' and
			// a newline when the next one starts.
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
