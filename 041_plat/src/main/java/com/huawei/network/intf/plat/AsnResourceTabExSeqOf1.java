/*
 * Stores an ordered list of AsnDevMaintenanceInfo records in a Vector and codes it as a SEQUENCE
 * OF. serialize writes the elements in index order. deserialize decodes and appends records until
 * the decoder reports the end. print renders the records comma-separated inside braces.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class AsnResourceTabExSeqOf1 extends java.util.Vector implements net.quarania.fstru.FStruct  {

	
	public AsnResourceTabExSeqOf1()
	{
	}
	
	
	/**
	 * The copy holds the same AsnDevMaintenanceInfo objects as arg; only the list itself is new.
	 */
	public AsnResourceTabExSeqOf1(AsnResourceTabExSeqOf1 arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnDevMaintenanceInfo)(AsnDevMaintenanceInfo)e.nextElement());
		}
	}
	
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf(); 
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnDevMaintenanceInfo)(AsnDevMaintenanceInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is tested before each record, so an encoded empty list leaves this list
		// unchanged; any record already present stays ahead of the decoded ones.
		while (!dec.finishedBy(seq_of_nr)) { 
			AsnDevMaintenanceInfo tmp = new AsnDevMaintenanceInfo(); 
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	
	public void print(java.io.PrintStream os, int indent)
	{ 
		// nonePrinted makes the separator appear only between records; for example, three records
		// give two commas.
		boolean nonePrinted = true; 
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii<indent+2; ii++) os.print(' ');
			((AsnDevMaintenanceInfo)(AsnDevMaintenanceInfo)e.nextElement()).print(os, indent+2);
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
		// print output is captured in memory and decoded with the platform default charset when
		// converted to a String.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
