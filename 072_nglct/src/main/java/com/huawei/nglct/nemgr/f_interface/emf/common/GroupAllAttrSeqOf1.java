/*
 * Holds the UserInfo entries that GroupAllAttr carries as userInfoList under tag (2, 2), and
 * encodes, decodes and prints them as a sequence-of. serialize emits each element's own encoding
 * in vector order between serializeSequenceOf and finishedBy. deserialize loops until finishedBy
 * reports the end, adding one freshly decoded UserInfo per pass.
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
public class GroupAllAttrSeqOf1 extends Vector implements FStruct
{
	public GroupAllAttrSeqOf1()
	{
	}

	public GroupAllAttrSeqOf1(GroupAllAttrSeqOf1 arg)
	{
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
			addElement(((UserInfo)e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
	
		Enumeration e = elements();
		for(; e.hasMoreElements(); )
                        ((UserInfo) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		UserInfo tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			tmp = new UserInfo();
			tmp.deserialize(dec);
			addElement(tmp);
                }
	}

	/**
	 * Example with indent 0 and two elements: the header lines, then 2 spaces and the first
	 * element, a comma line, 2 spaces and the second element, a newline, and finally the brace at
	 * column 0.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("-- asn file name: GroupAllAttrSeqOf1 --");
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((UserInfo) e.nextElement()).print(os, indent + 2);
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
