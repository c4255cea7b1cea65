/*
 * Stores an ordered list of AsnResAttrTab elements in a Vector and codes it as a SEQUENCE OF.
 * serialize writes each element in index order. deserialize keeps appending decoded elements until
 * the decoder reports the end of the list.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class AsnResourceTabExSeqOf extends java.util.Vector implements net.quarania.fstru.FStruct  {

	
	public AsnResourceTabExSeqOf()
	{
	}
	
	
	/**
	 * Shallow copy: the new list holds the same AsnResAttrTab objects as arg, so changing an
	 * element shows in both lists.
	 */
	public AsnResourceTabExSeqOf(AsnResourceTabExSeqOf arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnResAttrTab)(AsnResAttrTab)e.nextElement());
		}
	}
	
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf(); 
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnResAttrTab)(AsnResAttrTab)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check runs before each element, so an empty encoded list adds nothing; elements
		// are appended after any already present.
		while (!dec.finishedBy(seq_of_nr)) { 
			AsnResAttrTab tmp = new AsnResAttrTab(); 
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	
	/**
	 * An empty list prints the header line and then '}'. With two elements, the first ends with
	 * ',' and a newline and the second with a newline only.
	 */
	public void print(java.io.PrintStream os, int indent)
	{ 
		boolean nonePrinted = true; 
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii<indent+2; ii++) os.print(' ');
			((AsnResAttrTab)(AsnResAttrTab)e.nextElement()).print(os, indent+2);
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
		print(ps);
		ps.close();
		return baos.toString();
	}

}
