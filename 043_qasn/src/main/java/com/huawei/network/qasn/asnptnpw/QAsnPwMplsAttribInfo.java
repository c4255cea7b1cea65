/*
 * Encodes a pwAttrType integer followed by up to two optional nested attribute records, an ATM one
 * and a CES one, as one SEQUENCE. Each optional record carries its own implicit tag so the decoder
 * can tell which records are present, and a null field is simply left out. The copy constructor,
 * print and toString follow the same present-only rule.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwMplsAttribInfo
implements FStruct
{
	public int pwAttrType = (-1);
	/**
	 * Null means absent: serialize, print and the copy constructor all skip this field, and the
	 * same holds for pwMplsCesAttr.
	 */
	public QAsnPwAtmAttribInfo pwMplsAtmAttr = null;
	public QAsnPwCesAttribInfo pwMplsCesAttr = null;
	public QAsnPwMplsAttribInfo ()
	{
	}
	public QAsnPwMplsAttribInfo (QAsnPwMplsAttribInfo arg)
	{
		this.pwAttrType = arg.pwAttrType;
		if (arg.pwMplsAtmAttr != null)
		{
			// Nested records are copied through their own copy constructors, not shared.
			this.pwMplsAtmAttr = new QAsnPwAtmAttribInfo (arg.pwMplsAtmAttr);
		}
		if (arg.pwMplsCesAttr != null)
		{
			this.pwMplsCesAttr = new QAsnPwCesAttribInfo (arg.pwMplsCesAttr);
		}
	}
	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence ();
		enc.serializeInteger (BigInteger.valueOf (this.pwAttrType));
		if (this.pwMplsAtmAttr != null)
		{
			// The implicit tag must be set right before the nested serialize call so it applies to
			// that record's encoding; buildTag(2, 1) marks the CES record the same way.
			enc.setNextImplicit (Encoder.buildTag (2, 0));
			this.pwMplsAtmAttr.serialize (enc);
		}
		if (this.pwMplsCesAttr != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 1));
			this.pwMplsCesAttr.serialize (enc);
		}
		enc.finishedBy (seq_nr);
	}
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence ();
		BigInteger bi = dec.deserializeInteger ();
		if (null != bi)
			this.pwAttrType = (int)bi.intValue ();
		// A record is built and read only when isNextOptional returns false for its tag. Otherwise
		// the field keeps its earlier value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag (2, 0)))
		{
			this.pwMplsAtmAttr = new QAsnPwAtmAttribInfo ();
			dec.setNextImplicit (Decoder.buildTag (2, 0));
			this.pwMplsAtmAttr.deserialize (dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag (2, 1)))
		{
			this.pwMplsCesAttr = new QAsnPwCesAttribInfo ();
			dec.setNextImplicit (Decoder.buildTag (2, 1));
			this.pwMplsCesAttr.deserialize (dec);
		}
		dec.finishedBy (seq_nr);
	}
	public void print (PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pwAttrType");
		os.print(" = ");
		os.print(this.pwAttrType);
		os.println(',');
		if (this.pwMplsAtmAttr != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("pwMplsAtmAttr");
			os.print(" = ");
			this.pwMplsAtmAttr.print(os, indent + 2);
			os.println(',');
		}
		if (this.pwMplsCesAttr != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("pwMplsCesAttr");
			os.print(" = ");
			this.pwMplsCesAttr.print(os, indent + 2);
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print (PrintStream os)
	{
		this.print (os, 0);
	}
	public String toString ()
	{
		ByteArrayOutputStream baos;
		PrintStream ps;
		String tmp;

		baos = new ByteArrayOutputStream ();
		ps = new PrintStream (baos);
		this.print (ps);
		ps.close ();
		tmp = baos.toString ();
		return (tmp);
	}
}
