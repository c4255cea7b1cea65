/*
 * Keeps an ordered list of AsnEthPtnL2ServiceResult entries on a raw Vector and encodes it as a
 * SEQUENCE OF. Each element handles its own serialize, deserialize and print. Every element must
 * be an AsnEthPtnL2ServiceResult, or the casts in these methods throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 名称：AsnEthPtnL2ServiceResultList<br>
 * <p>描述：</p>
 * <br>
 * 
 *
 */
@Deprecated
public class AsnEthPtnL2ServiceResultList extends Vector implements FStruct
{
	/**
	 * <p>描述：Constructor</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResultList()
	{
	}


	/**
	 * <p>描述：Copy constructor</p>
	 * <br>
	 * 
	 * @param arg 参数
	 */
	@SuppressWarnings("unchecked")
	public AsnEthPtnL2ServiceResultList(AsnEthPtnL2ServiceResultList arg)
	{
		// Adds the same element objects that arg holds, so both lists share their entries
		// afterwards; a change to a field of one entry shows in both.
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			this.addElement((AsnEthPtnL2ServiceResult) ((AsnEthPtnL2ServiceResult) e.nextElement()));
		}
	}


	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			((AsnEthPtnL2ServiceResult) ((AsnEthPtnL2ServiceResult) e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Decoded entries are appended after any already present. The loop stops when finishedBy
		// reports the end of this sequence, so an empty encoding adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnEthPtnL2ServiceResult tmp = new AsnEthPtnL2ServiceResult();

			tmp.deserialize(dec);
			this.addElement((AsnEthPtnL2ServiceResult) tmp);
		}
	}


	/** {@inheritDoc} */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		int ii;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// Commas go only between entries: each entry after the first starts with a comma line,
			// and the last is followed by a bare newline. An empty list prints just the header and
			// the closing brace.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnEthPtnL2ServiceResult) ((AsnEthPtnL2ServiceResult) e.nextElement())).print(os, indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}


	/** {@inheritDoc} */
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
