/*
 * Keeps an ordered list of BigInteger values on a raw Vector and encodes it as an fstru SEQUENCE
 * OF plain integers; print shows one value per indented line. Every element must be a BigInteger,
 * or the casts throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 名称：AsnEthPtnPBITSList<br>
 * <p>描述：</p>
 * <br>
 * 
 *
 */
@Deprecated
public class AsnEthPtnPBITSList extends Vector implements FStruct
{
	/**
	 * <p>描述：Constructor</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnPBITSList()
	{
	}


	/**
	 * <p>描述：Copy constructor</p>
	 * <br>
	 * 
	 * @param arg 参数
	 */
	@SuppressWarnings("unchecked")
	public AsnEthPtnPBITSList(AsnEthPtnPBITSList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			// The same BigInteger objects are added, but since BigInteger is immutable the new
			// list is still independent of arg.
			this.addElement((BigInteger) ((BigInteger) e.nextElement()));
		}
	}


	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			enc.serializeInteger((BigInteger) ((BigInteger) e.nextElement()));
		}
		enc.finishedBy(seq_of_nr);
	}


	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Decoded values are appended to any existing elements until finishedBy reports the end of
		// the sequence.
		while (!dec.finishedBy(seq_of_nr))
		{
			BigInteger tmp;

			tmp = dec.deserializeInteger();
			this.addElement((BigInteger) tmp);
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
			// With values 3 and 5 at indent 0, the output is the header line, then "  3," and then
			// "  5" with a newline, then "}". An empty list prints only the header and the brace.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print(((BigInteger) ((BigInteger) e.nextElement())).toString());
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
