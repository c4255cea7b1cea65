/*
 * Stores an ordered list of AsnResAttrTab elements in a Vector and codes it as a SEQUENCE OF.
 * serialize writes the elements in index order. deserialize decodes and appends elements until the
 * decoder reports the end. print shows them inside braces.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class AsnResourceTabSeqOf extends java.util.Vector implements net.quarania.fstru.FStruct  {

	
	public AsnResourceTabSeqOf()
	{
	}
	
	
	/**
	 * The new list refers to the same AsnResAttrTab objects as arg, so element edits are shared
	 * between the two lists.
	 */
	public AsnResourceTabSeqOf(AsnResourceTabSeqOf arg)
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
		// With no encoded elements the loop body never runs; decoded elements are appended after
		// any existing ones.
		while (!dec.finishedBy(seq_of_nr)) { 
			AsnResAttrTab tmp = new AsnResAttrTab(); 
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
			((AsnResAttrTab)(AsnResAttrTab)e.nextElement()).print(os, indent+2);
			// The last element gets a plain newline instead of a comma, so the closing brace
			// starts its own line.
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
