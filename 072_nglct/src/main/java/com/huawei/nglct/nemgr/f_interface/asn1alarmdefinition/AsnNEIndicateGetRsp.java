package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF response entries; the elements must all be AsnNEIndicateSeqRet, because serialize
 * and print cast each one to that type and throw ClassCastException on anything else.
 */
@Deprecated
public class AsnNEIndicateGetRsp extends Vector implements FStruct
{
	
	/**
	 * Constructor for Asn1 Sequence Of;.
	 */
	public AsnNEIndicateGetRsp()
	{
		super();
	}
	
	/**
	 * Constructor for Asn1 Sequence Of; the elements are shared, not copied.
	 * @param arg an AsnNEIndicateGetRsp object to get the attribute value of the instance
	 */
	public AsnNEIndicateGetRsp(AsnNEIndicateGetRsp arg)
	{
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			// The cast makes the copy fail on a foreign element type before it is ever added to
			// this list.
			this.addElement((AsnNEIndicateSeqRet) e.nextElement());
		}
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here must be handed to finishedBy to close this SEQUENCE OF; the
		// elements are written in Vector order.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			AsnNEIndicateSeqRet value = (AsnNEIndicateSeqRet) e.nextElement();
			value.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	/**
	 * Deserializes the actual.
	 * @param dec the decoder which delivers the information to convert
	 * @exception FStruException conversion error
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop ends only when the decoder reports the end of this SEQUENCE OF. New elements
		// are appended after any that were already in the list, so deserializing into a list that
		// is not empty keeps its old entries.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnNEIndicateSeqRet tmp = new AsnNEIndicateSeqRet();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 * @param indent the column offset of the text
	 */
	public void print(PrintStream os, final int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// Each comma goes before the next element rather than after the previous one, so none
			// follows the last. An empty list prints just the header and the closing brace.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			AsnNEIndicateSeqRet value = (AsnNEIndicateSeqRet) e
					.nextElement();
			value.print(os, indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
