/*
 * Holds OperateAuthorityID elements that GroupAllAttr carries as authorityList under tag (2, 4),
 * and encodes, decodes and prints them as a sequence-of. serialize writes the elements in vector
 * order. deserialize decodes new OperateAuthorityID objects until finishedBy reports the end and
 * appends them. Any element of another type makes the casts throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GroupAllAttrSeqOf2 extends Vector implements FStruct
{
	public GroupAllAttrSeqOf2()
	{
	}

	public GroupAllAttrSeqOf2(GroupAllAttrSeqOf2 arg)
	{
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
			addElement(((OperateAuthorityID)e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
	
		Enumeration e = elements();
		for(; e.hasMoreElements(); )
                        ((OperateAuthorityID) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		OperateAuthorityID tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass allocates a new element, so no decoded object is shared between entries.
		while (!dec.finishedBy(seq_of_nr))
		{
			tmp = new OperateAuthorityID();
			tmp.deserialize(dec);
			addElement(tmp);
                }
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("-- asn file name: GroupAllAttrSeqOf2 --");
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// The comma line goes before each element after the first.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((OperateAuthorityID) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
