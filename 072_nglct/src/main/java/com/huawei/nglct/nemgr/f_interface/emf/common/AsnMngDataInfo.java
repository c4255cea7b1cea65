/*
 * Carries an integer type plus two optional lists, an ASNSTRINGS and an AsnMngDataInfoSeqOf of
 * ints, where null means absent. serialize writes type, then each list that is present, under the
 * implicit tags built from (2,0) and (2,1), all inside one SEQUENCE. deserialize reads type and
 * then creates and fills a list only when its tag comes next. A list whose tag is missing keeps
 * its earlier value. print shows type and each present list, nesting the list output two spaces
 * deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * AsnMngDataInfo .
 * <p>
 *
 */

@Deprecated
public class AsnMngDataInfo implements FStruct
{

	public int 	type;
	public ASNSTRINGS 	lstMngStr;
	public AsnMngDataInfoSeqOf 	lstMngInt;

	/**
	 * default constructor.
	 */
	public AsnMngDataInfo()
	{
		// Both lists start absent, so a new object encodes only type.
		this.lstMngStr = null;
		this.lstMngInt = null;
	}


	/**
	 * copy constructor.
	 */
	public AsnMngDataInfo(AsnMngDataInfo arg)
	{
		this.type = arg.type;

		// OPTIONAL lstMngStr
		this.lstMngStr = (arg.lstMngStr == null) ? null : new ASNSTRINGS(arg.lstMngStr);

		// OPTIONAL lstMngInt
		this.lstMngInt = (arg.lstMngInt == null) ? null : new AsnMngDataInfoSeqOf(arg.lstMngInt);

	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// type is mandatory and untagged, so it must stay first in both serialize and deserialize.
		enc.serializeInteger(this.type);

		// OPTIONAL [implicit] tag:             2 0
		if (this.lstMngStr != null)
		{
			// The implicit tag marks which optional list follows, so either list can be left out
			// without confusing the decoder.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.lstMngStr.serialize(enc);;

		}
		// OPTIONAL [implicit] tag:             2 1
		if (this.lstMngInt != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.lstMngInt.serialize(enc);;

		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		type = dec.deserializeIntegerAsInt();

		// OPTIONAL [implicit] tag:             2 0
		if (! dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			// A new list is made before decoding; this matters because
			// AsnMngDataInfoSeqOf.deserialize appends to its contents, and reusing an old list
			// would mix old and new values.
			this.lstMngStr = new ASNSTRINGS();

			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.lstMngStr.deserialize(dec);;

		}
		// OPTIONAL [implicit] tag:             2 1
		if (! dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			this.lstMngInt = new AsnMngDataInfoSeqOf();

			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.lstMngInt.deserialize(dec);;

		}
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMngDataInfo --");

		os.println("{ -- SEQUENCE --");		
		//number
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("type = ");
		// Printed as a plain int; type has no absence marker and is always shown.
		os.print(this.type);
		os.println(',');
		//composite type
		if(this.lstMngStr != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("lstMngStr = ");
			this.lstMngStr.print(os, indent + 2);
		}
		// The comma after lstMngStr is printed even when that list is absent.
		os.println(',');
		//composite type
		if(this.lstMngInt != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("lstMngInt = ");
			this.lstMngInt.print(os, indent + 2);;
		}
		os.println();
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	public void print(PrintStream os)
	{
		print(os,0);
	}
}
