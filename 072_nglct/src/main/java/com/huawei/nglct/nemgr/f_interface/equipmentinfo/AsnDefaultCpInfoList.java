/*
 * Untyped Vector of AsnDefaultCpInfo entries that is encoded as a SEQUENCE OF, each element
 * serialized in list order. Decoding keeps creating and filling new entries until the decoder
 * reports that the sequence is finished. print separates the entries with commas inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDefaultCpInfoList extends Vector implements FStruct{

	public AsnDefaultCpInfoList()
	{
		super();
	}

	public AsnDefaultCpInfoList(AsnDefaultCpInfoList arg)
	{
		super();
		for(Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			// The copy holds the same AsnDefaultCpInfo objects as arg, so editing an entry's slot
			// or type through either list changes both.
			addElement((AsnDefaultCpInfo)((AsnDefaultCpInfo)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr=enc.serializeSequenceOf();
		for(Enumeration e = elements(); e.hasMoreElements(); ) {
			((AsnDefaultCpInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr=dec.deserializeSequenceOf();
		// The loop appends to the current contents; an encoded empty sequence leaves the list
		// unchanged.
		while(!dec.finishedBy(seq_of_nr)) {
			AsnDefaultCpInfo tmp=new AsnDefaultCpInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnDefaultCpInfoList --"); //$NON-NLS-1$
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --"); //$NON-NLS-1$
		for(Enumeration e = elements(); e.hasMoreElements(); ) {
			// The comma is printed before every entry except the first, so three entries give two
			// commas. The newline after the last entry puts the closing brace on its own line.
			if(!nonePrinted) os.println(',');
			nonePrinted=false;
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
			((AsnDefaultCpInfo)e.nextElement()).print(os,indent+2);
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
