/*
 * Keeps an ordered, growable list of AsnMacContent entries and encodes it as an fstru sequence-of,
 * with one nested sequence per element. deserialize keeps reading entries until the decoder
 * reports the sequence finished. print lays the entries out comma-separated inside a brace block.
 * The code matches AsnMacContentList, but the two are distinct types.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnMacContentErrInfo extends Vector implements FStruct
{
    public AsnMacContentErrInfo()
	{
		super();
    }

    /**
     * Copies references only: the new list holds the same AsnMacContent objects as arg, so editing
     * an entry through either list shows in both.
     */
    public AsnMacContentErrInfo(AsnMacContentErrInfo arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
	    addElement(((AsnMacContent)e.nextElement()));
		}
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
	AsnMacContent tmp;
	int seq_of_nr=enc.serializeSequenceOf();
	for (Enumeration e = elements();
	e.hasMoreElements();) {
	// The Vector is raw, so any non-AsnMacContent element added through inherited methods fails
	// here with ClassCastException.
	tmp=(AsnMacContent)e.nextElement();
		tmp.serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
	int seq_of_nr=dec.deserializeSequenceOf();
	// New entries are appended after whatever the list already holds, because nothing clears it
	// first.
	while (!dec.finishedBy(seq_of_nr))
	{
	    AsnMacContent tmp=new AsnMacContent();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
    }

    /**
     * With two entries the output is the header line, then the first entry with a trailing comma
     * and newline, then the second with a newline, then the brace. An empty list prints only the
     * header and the brace.
     */
    public void print(PrintStream os, int indent)
	{
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements();e.hasMoreElements();)
		{
			if( !nonePrinted ) os.println(',');
			nonePrinted = false;
			for(int ii=0;ii<indent+2; ++ii) os.print(' ');
			((AsnMacContent)e.nextElement()).print(os,indent+2);
			if( !e.hasMoreElements() ) os.println();
		}
		for(int ii=0;ii<indent; ++ii) os.print(' ');
		os.print('}');	
	}

    public void print(PrintStream os)														
	{ print(os,0); }												
									
									
}
