package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF AsnNeCurrGneChange; any other element type fails the casts in serialize and print.
 */
@Deprecated
public class AsnNeCurrGneChangeEvent extends Vector implements FStruct
{
	
	/**
	 * Constructor for Asn1 Sequence Of;.
	 */
	public AsnNeCurrGneChangeEvent()
	{
		super();
	}
	
	/**
	 * Constructor for Asn1 Sequence Of; the elements are shared, not copied.
	 * @param arg an AsnNeCurrGneChangeEvent object to get the attribute
	 *            value of the instance
	 */
	public AsnNeCurrGneChangeEvent(AsnNeCurrGneChangeEvent arg)
	{
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			// The copied list shares its element objects with arg.
			this.addElement((AsnNeCurrGneChange) e.nextElement());
		}
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			AsnNeCurrGneChange value = (AsnNeCurrGneChange) e.nextElement();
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
		// Decoding appends until the decoder reports the end of the sequence; an empty sequence
		// leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnNeCurrGneChange tmp = new AsnNeCurrGneChange();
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
		os.println("-- asn file name: AsnNeCurrGneChangeEvent --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// The comma goes between elements, not after the last one; an empty list prints only
			// the headers and the closing brace.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			AsnNeCurrGneChange value = (AsnNeCurrGneChange) e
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
