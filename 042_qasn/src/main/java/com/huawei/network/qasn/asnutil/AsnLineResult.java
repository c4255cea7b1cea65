/*
 * Carries one per-line result: a file name, a line number, a detail text and an error code, with
 * both texts held as raw bytes. serialize and deserialize walk the four fields in that fixed order
 * inside one sequence, and print lays them out one per line. None of the fields is optional, so
 * all four must be set before printing.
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
	AsnLineResult: Line result
*/

/*
	AsnLineResult ENCODING RULES

	serialize in order:
		fileName
		lineNo
		detail
		errorCode
*/
public class AsnLineResult implements FStruct
{
	public AsnLineResult()
	{
	}

	/**
	 * Both byte arrays are copied into new arrays, while the BigInteger references are shared
	 * because BigInteger is immutable. arg.fileName and arg.detail must be non-null.
	 */
	public AsnLineResult(AsnLineResult arg)
	{
		fileName =							// copy OCTET STRING
			new byte[arg.fileName.length];
		java.lang.System.arraycopy(
			arg.fileName, 0,
			fileName, 0,
			arg.fileName.length);
		lineNo =							// copy Integer (lineNo)
			arg.lineNo;
		detail =							// copy OCTET STRING
			new byte[arg.detail.length];
		java.lang.System.arraycopy(
			arg.detail, 0,
			detail, 0,
			arg.detail.length);
		errorCode =							// copy Integer (errorCode)
			arg.errorCode;
	}


	public byte[] fileName;                                                 	/* OCTET STRING */
	public BigInteger lineNo;                                                                      		/* Integer */
	public byte[] detail;                                                 	/* OCTET STRING */
	public BigInteger errorCode;                                                                   		/* Integer */


	public void serialize ( Encoder enc )
		throws FStruException
	{
		// The field order here is the wire order. deserialize reads in the same order, so
		// reordering one method without the other breaks decoding.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString( fileName );                                                  // serialize OCTET STRING
		enc.serializeInteger(lineNo);                                                   /* Integer */
		enc.serializeOctetString( detail );                                                  // serialize OCTET STRING
		enc.serializeInteger(errorCode);                                                /* Integer */
		enc.finishedBy( seq_nr );
	}

	public void deserialize ( Decoder dec )
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		fileName = dec.deserializeOctetString();                                          // deserialize OCTET STRING
		lineNo = dec.deserializeInteger();                                              /* Integer */
		detail = dec.deserializeOctetString();                                          // deserialize OCTET STRING
		errorCode = dec.deserializeInteger();                                           /* Integer */
		dec.finishedBy( seq_nr );
	}

	/**
	 * Example at indent 0 with lineNo 12 and errorCode 3: after the header line come four lines
	 * indented by two spaces, ending with "errorCode = 3". The first three of those lines end in a
	 * comma, and the output finishes with '}' and no newline. Both texts go through
	 * FStruFormat.convertToString.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("fileName = ");
		os.print(FStruFormat.convertToString(fileName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lineNo = ");
		os.print(lineNo.toString());                                                              // print Integer 
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("detail = ");
		os.print(FStruFormat.convertToString(detail));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("errorCode = ");
		os.print(errorCode.toString());                                                           // print Integer 
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes it before the buffer is turned into a string with the
	 * platform default charset.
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
