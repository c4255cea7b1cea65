/*
 * Holds an ordered list of AsnVPortMapInfo entries and encodes it as a sequence-of, each entry
 * serializing its own three integers inside the outer span. deserialize creates one
 * AsnVPortMapInfo per element and appends it until the decoder reports the span finished. print
 * nests each entry's dump two columns deeper, comma-separated.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnVPortMapInfoList extends Vector implements FStruct
{
	public AsnVPortMapInfoList ()
	{
	}
	
	public AsnVPortMapInfoList (AsnVPortMapInfoList source)
	{
		// Copies without a cast, so any element type in the source is accepted here; a
		// non-AsnVPortMapInfo element only fails later, in serialize or print.
		for (Enumeration e = source.elements (); e.hasMoreElements ();)
			addElement (e.nextElement ());
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();
		
		for (Enumeration e = elements (); e.hasMoreElements ();)
			((AsnVPortMapInfo)e.nextElement ()).serialize (enc);
			
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr;
		
		// finishedBy is tested before each element, so an empty sequence leaves the list
		// unchanged.
		for (seq_of_nr = dec.deserializeSequenceOf (); ! dec.finishedBy (seq_of_nr);)
		{
			AsnVPortMapInfo tmp = new AsnVPortMapInfo ();
			
			tmp.deserialize (dec);
			addElement (tmp);
		}
	}

	public void print (PrintStream os, int indent)
	{
		boolean none_printed = true;
		
		// Like its element type, this list prints no "asn file name" header line.
		os.println ("{ -- SEQUENCE OF --");
		for (Enumeration e = elements (); e.hasMoreElements ();)
		{
			if (! none_printed)
				os.println (',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print (' ');
			((AsnVPortMapInfo)e.nextElement ()).print (os, indent + 2);
			if (! e.hasMoreElements ())
				os.println ();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		this.print (os, 0);
	}
}
