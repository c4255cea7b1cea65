/*
 * Keeps an ordered, untyped Vector of AsnAttrSupport entries and encodes them one after another as
 * a SEQUENCE OF. Decoding builds new entries until the decoder reports that this sequence has
 * ended. print lists the entries, separated by commas, inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnAttrSupportList
 *
 */

@Deprecated
public class AsnAttrSupportList extends Vector implements FStruct{

	public AsnAttrSupportList()
	{
		super();
	}

	public AsnAttrSupportList(AsnAttrSupportList arg)
	{
		super();
		// The new list holds the same AsnAttrSupport objects as arg, so a change to an entry
		// through one list shows in the other.
		for(Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			addElement((AsnAttrSupport)((AsnAttrSupport)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr=enc.serializeSequenceOf();
		for(Enumeration e = elements(); e.hasMoreElements(); ) {
			((AsnAttrSupport)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr=dec.deserializeSequenceOf();
		// Entries are appended to whatever the list already holds; an encoded empty list adds
		// nothing and leaves the list as it was.
		while(!dec.finishedBy(seq_of_nr)) {
			AsnAttrSupport tmp=new AsnAttrSupport();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnAttrSupportList --"); //$NON-NLS-1$
		os.println("-- asn file name: AsnAttrSupportList --"); //$NON-NLS-1$
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --"); //$NON-NLS-1$
		for(Enumeration e = elements(); e.hasMoreElements(); ) {
			// With two entries the output is the first entry, a comma and newline, the second
			// entry, then a newline before the closing brace; an empty list prints only the header
			// line and the brace.
			if(!nonePrinted) os.println(',');
			nonePrinted=false;
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
			((AsnAttrSupport)e.nextElement()).print(os,indent+2);
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
