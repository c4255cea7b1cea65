/*
 * Holds one SDHAsonSNCRouteAllInfo value: a mandatory sncID byte array followed by optional route
 * and attribute lists tagged [0] and [1], written and read in that order inside one sequence. Null
 * marks an absent list, both when encoding and when printing.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
* ASN.1 Type Definition:
----------------------------------------

SDHAsonSNCRouteAllInfo ::= SEQUENCE
{
	sncID OCTET STRING,
	sncRouteInfoList  		[0] IMPLICIT SDHAsonSNCRouteInfoList OPTIONAL,
	poExAttrList  		[1] IMPLICIT  NVSList OPTIONAL
}
*/
/**
* SDHAsonSNCRouteAllInfo ::= SEQUENCE
* {
*       sncID OCTET STRING,
*       sncRouteInfoList  		[0] IMPLICIT SDHAsonSNCRouteInfoList OPTIONAL,
*       poExAttrList  		[1] IMPLICIT  NVSList OPTIONAL
* }
*/


public class QAsnSDHAsonSNCRouteAllInfo
	implements FStruct
{
	/**
	 * Mandatory; the no-arg constructor leaves it null, and the copy constructor reads its length,
	 * so it must be assigned before an object is copied.
	 */
	public byte[] sncID;

	public QAsnSDHAsonSNCRouteInfoList sncRouteInfoList;

	public QAsnNVSList poExAttrList;


	// Constructor
	public QAsnSDHAsonSNCRouteAllInfo()
	{
		this.sncRouteInfoList = null;
		this.poExAttrList = null;
	}

	// Constructor doing an implicit deep copy
	public QAsnSDHAsonSNCRouteAllInfo(QAsnSDHAsonSNCRouteAllInfo arg)
	{
		// The bytes are duplicated into a new array of the same length, so later changes to
		// arg.sncID do not show up in the copy.
		this.sncID = new byte[arg.sncID.length];
		System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
		if (arg.sncRouteInfoList != null) {
			this.sncRouteInfoList = new QAsnSDHAsonSNCRouteInfoList (arg.sncRouteInfoList);
		} else this.sncRouteInfoList = null;
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList (arg.poExAttrList);
		} else this.poExAttrList = null;
	}

	// Method for serialization of ASN.1 objects.
	public void serialize(Encoder enc) throws FStruException
	{
		int	seq_nr = enc.serializeSequence();
		// Written first and without setNextImplicit, so it keeps its default OCTET STRING tag; the
		// optional [0] and [1] elements must follow it, matching the read order in deserialize.
		enc.serializeOctetString(sncID);

		if (sncRouteInfoList != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 0 ));
			sncRouteInfoList.serialize(enc);
		}

		if (poExAttrList != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 1 ));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	// Method for deserialization of ASN.1 objects.
	public void deserialize(Decoder dec) throws FStruException
	{
		int	seq_nr = dec.deserializeSequence();
		// sncID is replaced by the decoded bytes before the optional elements are probed.
		sncID = dec.deserializeOctetString();
		// A false result means the next element carries tag [0], so a list is allocated and
		// decoded; otherwise sncRouteInfoList is not assigned and keeps any earlier value. The [1]
		// block below works the same way.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.sncRouteInfoList = new QAsnSDHAsonSNCRouteInfoList();
			dec.setNextImplicit( Decoder.buildTag(2, 0 ));
			sncRouteInfoList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag(2, 1 ));
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	// Printing method.
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int	ii;
		for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("sncID = ");
		// sncID is always printed, converted to text by FStruFormat; the optional lists follow
		// only when non-null, and poExAttrList, as last member, ends with a newline instead of a
		// comma.
		os.print(FStruFormat.convertToString(sncID));
		os.println(',');

		if (sncRouteInfoList != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("sncRouteInfoList = ");
			sncRouteInfoList.print(os, indent + 2);
			os.println(',');
		}

		if (poExAttrList != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (ii = 0; ii<indent; ii++) os.print( ' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		// Captures the print output in memory and returns it as a String in the platform default
		// charset, after close flushes the stream.
		ByteArrayOutputStream  baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
