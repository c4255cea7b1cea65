/*
 * Holds a list of byte arrays and encodes each one as an octet string inside a single sequence-of,
 * in list order. deserialize appends each decoded array as a new element. print writes each array
 * through a FormatedOutputStream wrapped around the stream, printing a placeholder for any element
 * whose bytes fail to write.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnStrList extends Vector implements FStruct
{
	public AsnStrList ()
	{
	}
	
	public AsnStrList (AsnStrList source)
	{
		// Adds the same array objects, so changing an array's contents through one list shows
		// through the other.
		for (Enumeration e = source.elements (); e.hasMoreElements ();)
			addElement ((byte[])e.nextElement ());
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();
		
		for (Enumeration e = elements (); e.hasMoreElements ();)
			enc.serializeOctetString ((byte[])e.nextElement ());
			
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr;
		
		for (seq_of_nr = dec.deserializeSequenceOf (); ! dec.finishedBy (seq_of_nr);)
		{
			byte[] tmp = dec.deserializeOctetString ();
			
			addElement (tmp);
		}
	}

	public void print (PrintStream os, int indent)
	{
		boolean none_printed = true;
		
		os.println ("-- asn file name: AsnStrList --");
		os.println ("{ -- SEQUENCE OF --");
		for (Enumeration e = elements (); e.hasMoreElements ();)
		{
			if (! none_printed)
				os.println (',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print (' ');
			// A new FormatedOutputStream wraps os for each element; if writing throws IOException,
			// a placeholder replaces that element and the remaining elements still print.
			try {
				(new FormatedOutputStream (os)).write ((byte[])e.nextElement ());
			} catch (IOException ex) {
				os.print ("( unprintable OCTET STRING value )");
			}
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
