package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements must be AsnNMAlmAttrStru; serialize and print cast each element to that type.
 */
@Deprecated
public class AsnNMAlmAttrStruSeqOf extends Vector implements FStruct
{
	
	/**
	 * Constructor for Asn1 Sequence Of;.
	 */
	public AsnNMAlmAttrStruSeqOf()
	{
		super();
	}
	
	/**
	 * Constructor for Asn1 Sequence Of; the elements are shared, not copied.
	 * @param arg an AsnNMAlmAttrStruSeqOf object to get the attribute
	 *            value of the instance
	 */
	public AsnNMAlmAttrStruSeqOf(AsnNMAlmAttrStruSeqOf arg)
	{
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			// Shallow copy: both lists hold the same AsnNMAlmAttrStru objects.
			this.addElement((AsnNMAlmAttrStru) e.nextElement());
		}
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// finishedBy must receive the number returned here so the SEQUENCE OF is closed correctly.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			AsnNMAlmAttrStru value = (AsnNMAlmAttrStru) e.nextElement();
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
		// Each decoded element is appended to the list until the decoder signals the end; existing
		// elements are not cleared first.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnNMAlmAttrStru tmp = new AsnNMAlmAttrStru();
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
		os.println("-- asn file name: AsnNMAlmAttrStruSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// The separator comes before every element except the first; the final newline is
			// written only after the last element.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			AsnNMAlmAttrStru value = (AsnNMAlmAttrStru) e.nextElement();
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
