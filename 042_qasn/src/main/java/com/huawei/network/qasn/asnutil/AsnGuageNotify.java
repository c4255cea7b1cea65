/*
 * Carries a progress notice of five mandatory fields and two optional ones, and converts it to and
 * from the fstru encoding. serialize writes the mandatory values in a fixed order, then writes
 * each optional one only when its field is non-null, preceded by its own implicit tag. deserialize
 * reads in the same order and uses those tags to decide whether each optional value is present.
 * Both methods and the copy constructor must keep the same field order and tag numbers. print and
 * toString render a text view that leaves out absent optionals.
 */
package com.huawei.network.qasn.asnutil;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
	struct 
	AsnGuageNotify: Guage notify
*/

/*
	AsnGuageNotify ENCODING RULES

	serialize in order:
		missionID
		neID
		taskName
		ulPercent
		operType
		optional ulItemID
		optional strDetail
*/
public class AsnGuageNotify implements FStruct
{
	public AsnGuageNotify()
	{
	}

	/**
	 * BigInteger values are immutable, so sharing their references is enough. The byte arrays are
	 * copied so that edits to one object's arrays do not reach the other. The taskName and
	 * operType of arg must be non-null, while the optional fields are copied only when they are
	 * set.
	 */
	public AsnGuageNotify(AsnGuageNotify arg)
	{
		missionID =							// copy Integer (missionID)
			arg.missionID;
		neID =								// copy Integer (neID)
			arg.neID;
		taskName =							// copy OCTET STRING
			new byte[arg.taskName.length];
		java.lang.System.arraycopy(
			arg.taskName, 0,
			taskName, 0,
			arg.taskName.length);
		ulPercent =							// copy Integer (ulPercent)
			arg.ulPercent;
		operType =							// copy OCTET STRING
			new byte[arg.operType.length];
		java.lang.System.arraycopy(
			arg.operType, 0,
			operType, 0,
			arg.operType.length);
		if (arg.ulItemID != null)
		{
			ulItemID =// copy Integer (ulItemID)
				arg.ulItemID;
		}
		if (arg.strDetail != null)
		{
			strDetail =						// copy OCTET STRING
				new byte[arg.strDetail.length];
			java.lang.System.arraycopy(
				arg.strDetail, 0,
				strDetail, 0,
				arg.strDetail.length);
		}
	}


	public BigInteger missionID;                                                                     		/* Integer */
	public BigInteger neID;                                                                          		/* Integer */
	public byte[] taskName;                                                 	/* OCTET STRING */
	public BigInteger ulPercent;                                                                  		/* Integer */
	public byte[] operType;                                                 	/* OCTET STRING */
	/**
	 * Null means absent: serialize then writes nothing for this field and print skips it.
	 */
	public BigInteger ulItemID = null;                                                               		/* Integer (Optional) */
	public byte[] strDetail = null;                                                         			/* OCTET STRING (Optional) */


	public void serialize ( Encoder enc )
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(missionID);                                                /* Integer */
		enc.serializeInteger(neID);                                                     /* Integer */
		enc.serializeOctetString( taskName );                                                    /* OCTET STRING */
		enc.serializeInteger(ulPercent);                                                /* Integer */
		enc.serializeOctetString( operType );                                                  // serialize OCTET STRING
		// Each optional value gets an implicit tag built from 2 and its own second number: 0 here
		// and 1 for strDetail. The distinct numbers are what let the decoder tell the two apart.
		// The tag is set immediately before the value it belongs to.
		if (ulItemID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(ulItemID);                                             /* Integer */
		}
		if (strDetail != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString( strDetail );                              /* OCTET STRING (Optional) */
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize ( Decoder dec )
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		missionID = dec.deserializeInteger();                                           /* Integer */
		neID = dec.deserializeInteger();                                                /* Integer */
		taskName = dec.deserializeOctetString();                                                 /* OCTET STRING */
		ulPercent = dec.deserializeInteger();                                           /* Integer */
		operType = dec.deserializeOctetString();                                          // deserialize OCTET STRING
		// The optional value is read only when isNextOptional returns false for its tag. Otherwise
		// the field keeps whatever it held before, which is null on a new object.
		if ( ! dec.isNextOptional(Decoder.buildTag( 2, 0)) ) // optional ulItemID present
		{
			// The decoder is given the same tag the encoder used, built from 2 and 0, before the
			// integer is read.
			dec.setNextImplicit(Decoder.buildTag( 2, 0));
			ulItemID = dec.deserializeInteger();                                        /* Integer */
		}
		if ( ! dec.isNextOptional(Decoder.buildTag( 2, 1)) ) // optional strDetail present
		{
			dec.setNextImplicit(Decoder.buildTag( 2, 1));
			strDetail = dec.deserializeOctetString();                                           /* OCTET STRING (Optional) */
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * All mandatory fields must be non-null here, since toString is called on the integers
	 * directly. Each field line ends in a comma except a strDetail line. When strDetail is absent,
	 * the last line printed keeps its comma before the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("missionID = ");
		os.print(missionID.toString());                                                           // print Integer 
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());                                                                // print Integer 
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("taskName = ");
		os.print(FStruFormat.convertToString(taskName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("ulPercent = ");
		os.print(ulPercent.toString());                                                           // print Integer 
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("operType = ");
		os.print(FStruFormat.convertToString(operType));
		os.println(',');
		if (ulItemID != null)
		{
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("ulItemID = ");
			os.print(ulItemID.toString());                                                        // print Integer 
			os.println(',');
		}
		if (strDetail != null)
		{
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("strDetail = ");
			os.print(FStruFormat.convertToString(strDetail));
			os.println();
		}
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * The text is printed at indent 0 and ends with '}' and no newline, so the returned string has
	 * no trailing line break.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
					new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}

}
