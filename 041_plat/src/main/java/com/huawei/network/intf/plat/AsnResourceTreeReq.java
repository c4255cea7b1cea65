/*
 * Stores an ordered list of AsnResourceReq requests in a Vector and codes it as a SEQUENCE OF.
 * serialize writes each request in index order. deserialize decodes and appends requests until the
 * decoder reports the end. print shows them comma-separated inside braces.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class AsnResourceTreeReq extends java.util.Vector implements net.quarania.fstru.FStruct  {

	
	public AsnResourceTreeReq()
	{
	}
	
	
	public AsnResourceTreeReq(AsnResourceTreeReq arg)
	{
		// Only the list is new; each AsnResourceReq element is the same object held by arg.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnResourceReq)(AsnResourceReq)e.nextElement());
		}
	}
	
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf(); 
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnResourceReq)(AsnResourceReq)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end test comes first, so an empty encoded list adds no elements; new ones go after
		// existing ones.
		while (!dec.finishedBy(seq_of_nr)) { 
			AsnResourceReq tmp = new AsnResourceReq(); 
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	
	public void print(java.io.PrintStream os, int indent)
	{ 
		boolean nonePrinted = true; 
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii<indent+2; ii++) os.print(' ');
			((AsnResourceReq)(AsnResourceReq)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	
	
	public void print(java.io.PrintStream os)
	{
		print(os, 0); 
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		// Closing the PrintStream flushes it, so all printed text is in baos before it is
		// converted.
		print(ps);
		ps.close();
		return baos.toString();
	}

}
