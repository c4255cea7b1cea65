package com.huawei.trans.fasn.asn_gencfg.ems_gencfg;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

/**
 * ASN.1 Type: AsnField
 */
public class AsnField implements FStruct
{
	// ASN.1 field list
	public java.math.BigInteger id = null;
	/**
	 * Null means the field is left out when encoding and skipped when printing.
	 */
	public AsnUnit value = null;


	//Default Constructor
	public AsnField()
	{
	}
	//Copy Constructor
	public AsnField(AsnField other)
	{
		// copy of fields and blocks
		if(other.id != null)
			id = other.id;
		// A null value stays null, while a present one is copied into a new AsnUnit; id is shared,
		// not copied.
		if(other.value != null)
			value = new AsnUnit(other.value);
	}

	/**
	 * Each null field is left out, so an empty AsnField encodes as an empty sequence.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = 0;

		// The returned sequence number must be passed to the finishedBy call that closes this
		// sequence.
		seq_nr = enc.serializeSequence();

		// Primitive data type INTEGER
		if(id != null)
		{
			enc.setNextImplicit(Tags.buildTag(2, 0));
			enc.serializeInteger(id);
		}

		// START CONTEXT BLOCK

		// Complex Reference Type
		if(value != null)
		{
			// The value gets an explicit wrapper, unlike the implicit id tag, so its own CHOICE
			// encoding stays intact inside it.
			int ex_id_value1 = enc.serializeExplicit(Tags.buildTag(2, 1));
			value.serialize(enc);
			enc.finishedBy(ex_id_value1);
		}

		// END CONTEXT BLOCK
		enc.finishedBy(seq_nr);

		// End of Sequence Data
	}

	/**
	 * Fields must be read in the same order serialize writes them: id, then value.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = 0;

		seq_nr = dec.deserializeSequence();

		// Primitive data type INTEGER
		if(!dec.isNextOptional(Tags.buildTag(2, 0)))
			{
				dec.setNextImplicit(Tags.buildTag(2, 0));
				id = dec.deserializeInteger();
			}

		// START CONTEXT BLOCK
		// Complex Reference Type
		if(!dec.isNextOptional(Tags.buildTag(2, 1)))
		{
			// A new AsnUnit is made only when the value is present; otherwise value keeps its
			// previous content.
			value = new AsnUnit();
			int ex_id_value1 = dec.deserializeExplicit(Tags.buildTag(2, 1));
			value.deserialize(dec);
			dec.finishedBy(ex_id_value1);
		}

		// END CONTEXT BLOCK
		dec.finishedBy(seq_nr);

		// End of Sequence Data

	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		// Primitive data type INTEGER
		if(id != null)
		{
			for(int ii = 0; ii < indent + 2 ; ii++)
			{
				os.print(' ');
			}
			os.print("id = ");
			os.print(id.toString());
			os.println(',');
		}

		if(value != null)
		{
			// Complex Reference Type
			for(int ii = 0; ii < indent + 2 ; ii++)
			{
				os.print(' ');
			}
			os.print("value = ");
			value.print(os, indent + 2);
			os.println();
		}

		// indentation of the closing brace
		for(int ii=0; ii < indent; ii++ )
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		// Prints with no indentation.
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		// Closing flushes the print stream before the buffer is read.
		ps.close();
		return baos.toString();
	}
}
