/*
 * Keeps an ordered list of AsnTopoDevType elements and encodes, decodes or prints it as a
 * sequence-of, with each element handling its own part in list order.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAddSnmpDevReqSeqOf extends Vector implements FStruct
{
	public AsnAddSnmpDevReqSeqOf()
	{
	}
	
/**
 * Copy ctor.
 */	
	public AsnAddSnmpDevReqSeqOf(AsnAddSnmpDevReqSeqOf arg)
	{
		// The new list holds the same element objects as arg, not copies, so a change made to an
		// element through one list shows in the other.
		Enumeration e = arg.elements();
		
		while (e.hasMoreElements())
		{
			addElement((AsnTopoDevType)((AsnTopoDevType)e.nextElement()));
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		{
			Enumeration e = elements();
			while (e.hasMoreElements())
			{
				((AsnTopoDevType)e.nextElement()).serialize(enc);
			}
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until finishedBy reports the end of this sequence-of. Each decoded
		// element is appended after any the list already held.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnTopoDevType tmp;
			tmp = new AsnTopoDevType();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	/**
	 * Separates elements with a comma and newline and ends the last with a newline. An empty list
	 * prints only the header line and the closing brace.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements() ; e.hasMoreElements() ;)
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++)
			{
				os.print(' ');
			}
			((AsnTopoDevType)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (int ii=0; ii<indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream p)
	{
		print(p,0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
