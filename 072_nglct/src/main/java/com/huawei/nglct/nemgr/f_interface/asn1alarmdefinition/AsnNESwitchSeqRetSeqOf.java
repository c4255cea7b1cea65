package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements must be AsnNESwitchSeqRet; serialize and print cast each element to that type.
 */
@Deprecated
public class AsnNESwitchSeqRetSeqOf extends Vector implements FStruct
{
	
	/**
	 * Constructor for Asn1 Sequence Of;.
	 */
	public AsnNESwitchSeqRetSeqOf()
	{
		super();
	}
	
	/**
	 * Constructor for Asn1 Sequence Of; the elements are shared, not copied.
	 * @param arg an AsnNESwitchSeqRetSeqOf object to get the attribute
	 *            value of the instance
	 */
	public AsnNESwitchSeqRetSeqOf(AsnNESwitchSeqRetSeqOf arg)
	{
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			// This is a shallow copy: the same AsnNESwitchSeqRet objects end up in both lists.
			this.addElement((AsnNESwitchSeqRet) e.nextElement());
		}
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// Elements are encoded in Vector order, and finishedBy with the same number closes the
		// container.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			AsnNESwitchSeqRet value = (AsnNESwitchSeqRet) e.nextElement();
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
		// The loop stops when the decoder reaches the end of this SEQUENCE OF; an empty sequence
		// adds nothing. Decoded entries are appended to what is already there.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnNESwitchSeqRet tmp = new AsnNESwitchSeqRet();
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
		// The header line is printed before the opening brace, so nested output also gets this
		// extra line at the start.
		os.println("-- asn file name: AsnNESwitchSeqRetSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			AsnNESwitchSeqRet value = (AsnNESwitchSeqRet) e.nextElement();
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
