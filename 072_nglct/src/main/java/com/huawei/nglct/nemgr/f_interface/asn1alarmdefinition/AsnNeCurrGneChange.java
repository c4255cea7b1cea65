package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A plain SEQUENCE of three ints; the copy constructor, serialize and deserialize all handle them
 * in the same order: neId, oldGneId, newGneId.
 */
@Deprecated
public class AsnNeCurrGneChange implements FStruct
{
	
	/**
	 * component neId;.
	 */
	public int neId;
	
	/**
	 * component oldGneId;.
	 */
	public int oldGneId;
	
	/**
	 * component newGneId;.
	 */
	public int newGneId;
	
	/**
	 * Constructor for Asn1 Sequence;.
	 */
	public AsnNeCurrGneChange()
	{
	}
	
	/**
	 * Constructor for Asn1 Sequence;.
	 * @param arg an AsnNeCurrGneChange object to get the attribute
	 *            value of the instance
	 */
	public AsnNeCurrGneChange(AsnNeCurrGneChange arg)
	{
		this.neId = arg.neId;
		this.oldGneId = arg.oldGneId;
		this.newGneId = arg.newGneId;
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		// The three ints are encoded positionally, so reordering these calls changes the wire
		// format.
		enc.serializeInteger(neId);
		
		enc.serializeInteger(oldGneId);
		
		enc.serializeInteger(newGneId);
		
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Deserializes the actual.
	 * @param dec the decoder which delivers the information to convert
	 * @exception FStruException conversion error
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		
		seq_nr = dec.deserializeSequence();
		
		// Each value is decoded with deserializeIntegerAsInt, so it is limited to int range.
		neId = dec.deserializeIntegerAsInt();
		
		oldGneId = dec.deserializeIntegerAsInt();
		
		newGneId = dec.deserializeIntegerAsInt();
		
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 * @param indent the column offset of the text
	 */
	public void print(PrintStream os, final int indent)
	{
		// print writes the file-name header first, then the fields at indent + 2.
		os.println("-- asn file name: AsnNeCurrGneChange --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("neId = ");
		os.print(neId);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("oldGneId = ");
		os.print(oldGneId);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("newGneId = ");
		os.print(newGneId);
		os.println();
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
