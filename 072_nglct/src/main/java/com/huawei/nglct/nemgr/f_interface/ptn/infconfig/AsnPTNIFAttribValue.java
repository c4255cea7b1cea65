/*
 * Holds one attribute record and converts it to and from a single tagged sequence through the
 * Encoder and Decoder. The record has an identifier, an access value that starts at one, an
 * error-code result and up to three optional value slots. serialize and deserialize walk the
 * fields in the same fixed order: the three mandatory fields first, then each present optional
 * slot under its own implicit tag, so a reader can tell which slots were written. print renders
 * the same order as indented text, and AsnPTNIFAttribValueList calls these methods once per
 * element.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.infconfig;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPTNIFAttribValue
	implements FStruct
{
	/**
	 * component go here
	 */
	public java.math.BigInteger attribID; /** mandatory && no optional && no default */
	/**
	 * Starts at BigInteger.ONE, so a freshly built record encodes 1 here unless the caller sets
	 * it; deserialize overwrites it with the decoded value.
	 */
	public java.math.BigInteger attribAccess = BigInteger.ONE; /** mandatory && no optional && default_val*/
	public AsnSingleReturn errcode = new AsnSingleReturn(); /** mandatory && no optional && no default */
	/**
	 * The three value slots are null when absent, and null is what makes serialize skip a slot and
	 * print leave out its label.
	 */
	public java.math.BigInteger intValue = null; /** optional && no default */
	public byte[] strValue = null; /** optional && no default */
	public byte[] floatValue = null; /** optional && no default */

	/**
	 * Default constructor
	 */
	public AsnPTNIFAttribValue() {}

	/**
	 * Copy constructor
	 */
	public AsnPTNIFAttribValue( AsnPTNIFAttribValue other )
	{
		this.attribID = other.attribID;
		this.attribAccess = other.attribAccess;
		// errcode is rebuilt through its own copy constructor, and the two byte arrays below are
		// duplicated, so the copy does not hold the same array objects as other; the BigInteger
		// fields are immutable and can be shared.
		this.errcode = new AsnSingleReturn(other.errcode);
		if ( other.intValue != null )
		{
			this.intValue = other.intValue;
		}
		if ( other.strValue != null )
		{
			this.strValue = new byte[other.strValue.length];
			System.arraycopy( other.strValue, 0, this.strValue, 0, other.strValue.length );
		}
		if ( other.floatValue != null )
		{
			this.floatValue = new byte[other.floatValue.length];
			System.arraycopy( other.floatValue, 0, this.floatValue, 0, other.floatValue.length );
		}
	}

	/**
	 * Hashing and equality look only at attribID, so two records with the same identifier but
	 * different values count as equal; both need attribID to be set.
	 */
	public int hashCode()
	{
		return this.attribID.hashCode();
	}

	public boolean equals( Object other )
	{
		if ( this == other )
			return true;
		if (other == null)
			return false;
		if (this.getClass() != other.getClass())
			return false;

		final AsnPTNIFAttribValue otherCast = ( AsnPTNIFAttribValue )other;
		// intValue() keeps only the low 32 bits of each identifier, so for example 5 and 2^32+5
		// compare as equal here.
		if(this.attribID.intValue() != otherCast.attribID.intValue())
		{
			return false;
		}

		return true;
	}

	/**
	 * Serialization code
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		// seq_nr marks the opened sequence, and finishedBy(seq_nr) at the end closes it, so every
		// field written in between lands inside this one sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( attribID );
		enc.serializeInteger( attribAccess );
		this.errcode.serialize( enc );
		if ( this.intValue != null )
		{
			// Each optional slot gets its own tag number under class 2 (0, 1 and 2), set just
			// before its value is written; deserialize checks for the same tags, so both sides
			// must change together.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger( this.intValue );
		}
		if ( this.strValue != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString( this.strValue );
		}
		if ( this.floatValue != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeOctetString( this.floatValue );
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Reads must follow the same order as serialize: three mandatory fields, then the tagged
		// slots 0, 1 and 2.
		int seq_nr = dec.deserializeSequence();
		this.attribID = dec.deserializeInteger();
		this.attribAccess = dec.deserializeInteger();
		this.errcode.deserialize( dec );
		// A slot is read only when isNextOptional returns false for its tag; otherwise the field
		// keeps its earlier value, which is null on a new object.
		if ( !dec.isNextOptional(Decoder.buildTag(2,0)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.intValue = dec.deserializeInteger();
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,1)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.strValue = dec.deserializeOctetString( );
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,2)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,2));
			this.floatValue = dec.deserializeOctetString( );
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		// Fields go one per line, indented by indent+2, with commas between them; the closing
		// brace is indented by indent and has no newline after it, so an enclosing printer can add
		// its own comma.
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("attribID = ");
		os.print(attribID.toString());
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("attribAccess = ");
		os.print(attribAccess.toString());
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("errcode = ");
		errcode.print(os, indent+2);
		os.println(',');
		// Only the label and value depend on the null check; the comma line after it always
		// prints, so an absent slot shows as a bare comma.
		if ( this.intValue != null )
		{
			for (int ii=0; ii < indent+2; ++ii) os.print(' ');
			os.print("intValue = ");
			os.print(this.intValue.toString());
		}
		os.println(',');
		if ( this.strValue != null )
		{
			for (int ii=0; ii < indent+2; ++ii) os.print(' ');
			os.print("strValue = ");
			try
			{
				// FormatedOutputStream wraps os to write the raw bytes; if it throws IOException,
				// placeholder text is printed instead and print does not pass the error on.
				final FormatedOutputStream formCode = new FormatedOutputStream( os );
				formCode.write( this.strValue );
			}
			catch ( IOException ex )
			{
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if ( this.floatValue != null )
		{
			for (int ii=0; ii < indent+2; ++ii) os.print(' ');
			os.print("floatValue = ");
			try
			{
				final FormatedOutputStream formCode = new FormatedOutputStream( os );
				formCode.write( this.floatValue );
			}
			catch ( IOException ex )
			{
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println();
		for (int ii=0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	/**
	 * Print code (standalone usage)
	 */
	public void print(PrintStream os)
	{
		// Standalone output starts at indent 0, so the fields sit two spaces in.
		this.print(os, 0);
	}
}
