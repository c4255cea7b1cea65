/*
 * Holds a list of UserInfo elements in a Vector and encodes, decodes and prints it as a
 * sequence-of; GetUserRsp uses it for userInfoList. serialize writes the elements in vector order
 * between serializeSequenceOf and finishedBy. deserialize builds and decodes a new UserInfo on
 * each pass until finishedBy reports the end. Every element must be a UserInfo, or the casts throw
 * ClassCastException.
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
public class GetUserRspSeqOf extends Vector implements FStruct
{
	public GetUserRspSeqOf()
	{
	}

	public GetUserRspSeqOf(GetUserRspSeqOf arg)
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
		// Decoded elements are appended after any the vector already holds.
		while (!dec.finishedBy(seq_of_nr))
		{
			tmp = new UserInfo();
			tmp.deserialize(dec);
			addElement(tmp);
                }
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("-- asn file name: GetUserRspSeqOf --");
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// Writes the comma line before every element but the first, so none trails the last.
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
