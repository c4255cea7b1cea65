/*
 * Holds LoginUserInfo elements, which GroupAllAttr carries as onLineUserList under tag (2, 5), and
 * encodes, decodes and prints them as a sequence-of. Elements are written in vector order and read
 * back into the same order by appending each decoded LoginUserInfo until finishedBy reports the
 * end. print nests each element at indent + 2 and separates them with comma lines.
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
public class GroupAllAttrSeqOf3 extends Vector implements FStruct
{
	public GroupAllAttrSeqOf3()
	{
	}

	public GroupAllAttrSeqOf3(GroupAllAttrSeqOf3 arg)
	{
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
			addElement(((LoginUserInfo)e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
	
		Enumeration e = elements();
		for(; e.hasMoreElements(); )
                        ((LoginUserInfo) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		LoginUserInfo tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop appends to the current contents, so decoding into a non-empty instance keeps
		// its earlier elements.
		while (!dec.finishedBy(seq_of_nr))
		{
			tmp = new LoginUserInfo();
			tmp.deserialize(dec);
			addElement(tmp);
                }
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("-- asn file name: GroupAllAttrSeqOf3 --");
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((LoginUserInfo) e.nextElement()).print(os, indent + 2);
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
