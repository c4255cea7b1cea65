/*
 * Holds one device-type record, converts it to and from an encoded sequence through the Encoder
 * and Decoder passed in, and prints an indented text dump of the same fields. The first ten fields
 * are always written in declaration order. The four trailing fields are optional, each tagged on
 * the wire and left out when it holds its absent marker: -1 for the three ints, null for
 * strTreeName. serialize and deserialize must walk the fields in the same order, because the
 * decoder reads them by position. The protocol field is handled by AsnTopoDevTypeInt, which
 * encodes one integer.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated      
public class AsnTopoDevType implements FStruct
{
	// Members

	public int          iDevSeriesID;
	public int          iDevTypeID;
	public int          iDevVersionID;
	/**
	 * Created eagerly so that deserialize can fill it in place and print can call it without a
	 * null check.
	 */
	public AsnTopoDevTypeInt iProtocol = new AsnTopoDevTypeInt ();
	public int          iDaemoniProcID;
	public byte[]       strDevSeriesName;
	public byte[]       strDevTypeName;
	public byte[]       strDevVersionName;
	public byte[]       strDevSysOID;
	public int          iUserCreateable;
	/**
	 * -1 means absent, and serialize, deserialize and print all test against it, so a real value
	 * of -1 is never encoded and is treated as missing.
	 */
	public int          iEnableUpdate = -1;
	/**
	 * Null means absent; unlike the four mandatory byte arrays above, it may stay null through
	 * copying, encoding and printing.
	 */
	public byte[]       strTreeName = null;
	public int          iSupportZone = -1;
	public int          iExtAttr = -1;


	// Constructors

	public AsnTopoDevType ()
	{
		// Intentionally left blank.
	}

	/**
	 * Gives the new object its own byte arrays and protocol wrapper, so later edits to one object
	 * do not show in the other. The lengths of arg's four mandatory arrays are read, so arg must
	 * have them set; only strTreeName may be null.
	 */
	public AsnTopoDevType (AsnTopoDevType arg)
	{
		iDevSeriesID = (arg.iDevSeriesID);
		iDevTypeID = (arg.iDevTypeID);
		iDevVersionID = (arg.iDevVersionID);
		iProtocol = new AsnTopoDevTypeInt (arg.iProtocol);
		iDaemoniProcID = (arg.iDaemoniProcID);
		strDevSeriesName = new byte[arg.strDevSeriesName . length];
		System . arraycopy (arg.strDevSeriesName, 0, strDevSeriesName, 0, arg.strDevSeriesName.length);
		strDevTypeName = new byte[arg.strDevTypeName . length];
		System . arraycopy (arg.strDevTypeName, 0, strDevTypeName, 0, arg.strDevTypeName.length);
		strDevVersionName = new byte[arg.strDevVersionName . length];
		System . arraycopy (arg.strDevVersionName, 0, strDevVersionName, 0, arg.strDevVersionName.length);
		strDevSysOID = new byte[arg.strDevSysOID . length];
		System . arraycopy (arg.strDevSysOID, 0, strDevSysOID, 0, arg.strDevSysOID.length);
		iUserCreateable = (arg.iUserCreateable);
		iEnableUpdate = arg.iEnableUpdate;
		// Optional field: null means absent
		if (arg.strTreeName != null)
		{
			strTreeName = new byte[arg.strTreeName . length];
			System . arraycopy (arg.strTreeName, 0, strTreeName, 0, arg.strTreeName.length);
		}
		iSupportZone = arg.iSupportZone;
		iExtAttr = arg.iExtAttr;
	}


	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr;

		// The number returned here is passed to finishedBy at the end to close this sequence;
		// every field written between the two calls belongs to it.
		seq_nr = enc . serializeSequence ();

		enc . serializeInteger (iDevSeriesID);
		enc . serializeInteger (iDevTypeID);
		enc . serializeInteger (iDevVersionID);
		iProtocol . serialize (enc);
		enc . serializeInteger (iDaemoniProcID);
		enc . serializeOctetString (strDevSeriesName);
		enc . serializeOctetString (strDevTypeName);
		enc . serializeOctetString (strDevVersionName);
		enc . serializeOctetString (strDevSysOID);
		enc . serializeInteger (iUserCreateable);

		// Just before each optional field, an implicit tag is set, built from 2 and its index 0 to
		// 3 in field order, so the decoder can tell which fields are present when some are left
		// out; a field at its absent marker writes nothing.
		if (iEnableUpdate != -1)
		{
			enc . setNextImplicit (Encoder . buildTag (2, 0));
			enc . serializeInteger (iEnableUpdate);
		}
		if (strTreeName != null)
		{
			enc . setNextImplicit (Encoder . buildTag (2, 1));
			enc . serializeOctetString (strTreeName);
		}
		if (iSupportZone != -1)
		{
			enc . setNextImplicit (Encoder . buildTag (2, 2));
			enc . serializeInteger (iSupportZone);
		}
		if (iExtAttr != -1)
		{
			enc . setNextImplicit (Encoder . buildTag (2, 3));
			enc . serializeInteger (iExtAttr);
		}
		enc . finishedBy (seq_nr);
	}
	
	
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr;

		// Reads fields in exactly the order serialize wrote them; reordering either method alone
		// would shift every later field onto the wrong variable.
		seq_nr = dec . deserializeSequence ();

		iDevSeriesID = dec . deserializeIntegerAsInt ();
		iDevTypeID = dec . deserializeIntegerAsInt ();
		iDevVersionID = dec . deserializeIntegerAsInt ();
		iProtocol . deserialize (dec);
		iDaemoniProcID = dec . deserializeIntegerAsInt ();
		strDevSeriesName = dec . deserializeOctetString ();
		strDevTypeName = dec . deserializeOctetString ();
		strDevVersionName = dec . deserializeOctetString ();
		strDevSysOID = dec . deserializeOctetString ();
		iUserCreateable = dec . deserializeIntegerAsInt ();

		// When isNextOptional returns false for this tag, the field is present, so the implicit
		// tag is set and the value is read. When it returns true, nothing is read and the field
		// keeps its current value, which on a new object is -1 or null.
		if (!dec . isNextOptional (Decoder . buildTag (2, 0)))
		{
			dec . setNextImplicit (Decoder . buildTag (2, 0));
			iEnableUpdate = dec . deserializeIntegerAsInt ();
		}
		if (!dec . isNextOptional (Decoder . buildTag (2, 1)))
		{
			dec . setNextImplicit (Decoder . buildTag (2, 1));
			strTreeName = dec . deserializeOctetString ();
		}
		if (!dec . isNextOptional (Decoder . buildTag (2, 2)))
		{
			dec . setNextImplicit (Decoder . buildTag (2, 2));
			iSupportZone = dec . deserializeIntegerAsInt ();
		}
		if (!dec . isNextOptional (Decoder . buildTag (2, 3)))
		{
			dec . setNextImplicit (Decoder . buildTag (2, 3));
			iExtAttr = dec . deserializeIntegerAsInt ();
		}
		dec . finishedBy (seq_nr);
	}
	
	
	/**
	 * Each field goes on its own line, indented indent + 2 spaces, and the closing brace is
	 * indented indent spaces; with indent 0, fields start after 2 spaces and the nested iProtocol
	 * gets indent 2.
	 */
	public void print (PrintStream os, int indent)
	{
		os . println ("-- asn file name: AsnTopoDevType --");
		os . println ("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iDevSeriesID = ");
		os . print (iDevSeriesID);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iDevTypeID = ");
		os . print (iDevTypeID);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iDevVersionID = ");
		os . print (iDevVersionID);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iProtocol = ");
		iProtocol . print (os, indent + 2);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iDaemoniProcID = ");
		os . print (iDaemoniProcID);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("strDevSeriesName = ");
		// If FormatedOutputStream throws IOException while rendering the bytes, placeholder text
		// is printed in place of the value and the dump continues.
		try
		{
			FormatedOutputStream out = new FormatedOutputStream (os);
			out . write (strDevSeriesName);
		}
		catch (IOException ex)
		{
			os . print ("( unprintable OCTET STRING value )");
		}
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("strDevTypeName = ");
		try
		{
			FormatedOutputStream out = new FormatedOutputStream (os);
			out . write (strDevTypeName);
		}
		catch (IOException ex)
		{
			os . print ("( unprintable OCTET STRING value )");
		}
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("strDevVersionName = ");
		try
		{
			FormatedOutputStream out = new FormatedOutputStream (os);
			out . write (strDevVersionName);
		}
		catch (IOException ex)
		{
			os . print ("( unprintable OCTET STRING value )");
		}
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("strDevSysOID = ");
		try
		{
			FormatedOutputStream out = new FormatedOutputStream (os);
			out . write (strDevSysOID);
		}
		catch (IOException ex)
		{
			os . print ("( unprintable OCTET STRING value )");
		}
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iUserCreateable = ");
		os . print (iUserCreateable);
		os . println (',');

		// Optional fields are printed only when present, judged by the same -1 and null markers
		// serialize uses.
		if (iEnableUpdate != -1)
		{
			for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
			os . print ("iEnableUpdate = ");
			os . print (iEnableUpdate);
		}
		os . println (',');

		if (strTreeName != null)
		{
			for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
			os . print ("strTreeName = ");
			try
			{
				FormatedOutputStream out = new FormatedOutputStream (os);
				out . write (strTreeName);
			}
			catch (IOException ex)
			{
				os . print ("( unprintable OCTET STRING value )");
			}
		}
		os . println (',');

		if (iSupportZone != -1)
		{
			for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
			os . print ("iSupportZone = ");
			os . print (iSupportZone);
		}
		os . println (',');

		if (iExtAttr != -1)
		{
			for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
			os . print ("iExtAttr = ");
			os . print (iExtAttr);
		}
		// The last field has no comma. The brace is written at the caller's indent with no newline
		// after it, so an enclosing print can add its own separator.
		os . println ();
		for (int ii = 0; ii < indent; ii ++) os . print (' ');
		os . print ('}');
	}


	public void print (PrintStream os)
	{
		print (os, 0);
	}

}
