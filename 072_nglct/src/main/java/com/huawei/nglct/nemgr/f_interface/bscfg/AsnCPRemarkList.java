/*
 * Wraps a Vector of AsnNECPRemark objects as an encodable SEQUENCE OF, serializing each element in
 * order between the encoder's open and close calls. deserialize decodes elements until finishedBy
 * reports the end and appends them to the list. print writes a banner line naming the list,
 * followed by the braced, comma-separated elements.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCPRemarkList extends Vector implements FStruct
{
	public AsnCPRemarkList()
	{
	}

	public AsnCPRemarkList(AsnCPRemarkList arg)
	{
		// Shares element objects with arg rather than copying them; a non-AsnNECPRemark element
		// throws ClassCastException.
		Enumeration<?> e;

		for (e = arg.elements(); e.hasMoreElements();)
			addElement((AsnNECPRemark)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here identifies the open sequence and must be passed to finishedBy
		// after the last element.
		int seq_of_nr = enc.serializeSequenceOf();

		for(Enumeration<?> e = elements();e.hasMoreElements();)
			((AsnNECPRemark)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		while(!dec.finishedBy(seq_of_nr))
		{
			AsnNECPRemark tmp = new AsnNECPRemark();

			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		os.println("-- asn file name: AsnCPRemarkList --");

		os.println("{ -- SEQUENCE OF --");

		for(Enumeration<?> e = elements();e.hasMoreElements();)
		{
			if (!nonePrinted) os.println(',');

			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			((AsnNECPRemark)e.nextElement()).print(os,indent + 2);
			if (!e.hasMoreElements()) os.println();
		}

		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) { print(os,0); }
}
