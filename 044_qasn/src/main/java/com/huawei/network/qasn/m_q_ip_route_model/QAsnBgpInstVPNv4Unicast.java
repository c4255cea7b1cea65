/*
 * Holds one record with a mandatory byte-string teSelectorName, a mandatory nested node list and
 * seven optional fields, and moves that record to and from an Encoder/Decoder stream. serialize
 * writes the name, then option 0, then the untagged node list, then options 1 to 6. Each option is
 * written only when non-null and is marked with a tag built from 2 and its index. deserialize
 * reads everything back in the same order, so both methods must change together. print renders the
 * record as indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The QAsnBgpInstVPNv4Unicast class represents the QAsnBgpInstVPNv4Unicast data type
 *
 */
public class QAsnBgpInstVPNv4Unicast implements FStruct
{

	//Basic properties

	/**
	 * The teSelectorName    property represents the value of the teSelectorName      property
	 */
	public byte[] teSelectorName;

	
	
	// Options
	
	/**
	 * The poOperMask    property represents one of the options
	 */
	public Integer poOperMask       = null;


	/**
	 * The selectorNodelst    property represents the value of the selectorNodelst      property
	 */
	public QAsnSeletorNodeList selectorNodelst       = new QAsnSeletorNodeList();

	/**
	 * The poEnableVpnTarget    property represents one of the options
	 */
	public Integer poEnableVpnTarget       = null;

	/**
	 * The poChangePathAttribute    property represents one of the options
	 */
	public Integer poChangePathAttribute       = null;

	/**
	 * The poReflecterCluster    property represents the value of the poReflecterCluster      property
	 */
	public QAsnReflecterCluster poReflecterCluster     = null;

	/**
	 * The poBitErrorDetection    property represents the value of the poBitErrorDetection      property
	 */
	public QAsnBitErrorDetection poBitErrorDetection     = null;

	/**
	 * The poBestRouteType    property represents one of the options
	 */
	public Integer poBestRouteType       = null;

	/**
	 * The poExAttrList    property represents the value of the poExAttrList      property
	 */
	public QAsnNVSList poExAttrList        = null;




	/**
	 * Default constructor
	 */
	public QAsnBgpInstVPNv4Unicast()
	{

	}


	/**
	 * Copy constructor
	 */
	public QAsnBgpInstVPNv4Unicast(QAsnBgpInstVPNv4Unicast arg)
	{
		// Copies the name bytes into a new array. A null teSelectorName in arg throws
		// NullPointerException at .length.
		teSelectorName = new byte[arg.teSelectorName.length];
		System.arraycopy(arg.teSelectorName, 0, teSelectorName, 0, arg.teSelectorName.length);
		if (arg.poOperMask != null)
			poOperMask = arg.poOperMask;
		// The node list is deep-copied with no null check because it is a mandatory part of the
		// record, and its field initializer creates an instance.
		selectorNodelst = new QAsnSeletorNodeList(arg.selectorNodelst);
		if (arg.poEnableVpnTarget != null)
			poEnableVpnTarget = arg.poEnableVpnTarget;
		if (arg.poChangePathAttribute != null)
			poChangePathAttribute = arg.poChangePathAttribute;
		// Nested options go through their own copy constructors, so the copy owns separate
		// instances. Integer options are shared, which is fine because Integer is immutable.
		if (arg.poReflecterCluster != null)
			poReflecterCluster = new QAsnReflecterCluster(arg.poReflecterCluster);
		if (arg.poBitErrorDetection != null)
			poBitErrorDetection = new QAsnBitErrorDetection(arg.poBitErrorDetection);
		if (arg.poBestRouteType != null)
			poBestRouteType = arg.poBestRouteType;
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}



	public void serialize(Encoder enc) throws FStruException
	{
		int	seq_nr;

		// seq_nr identifies the sequence opened here and must reach finishedBy at the end.
		seq_nr = enc.serializeSequence();
		//Serialize the Basic properties
		enc.serializeOctetString(teSelectorName);


		if (poOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		// The node list is written with no tag and no null check, between option 0 and option 1. A
		// null selectorNodelst throws NullPointerException here, and deserialize expects the list
		// at exactly this position.
		selectorNodelst.serialize(enc);


		if (poEnableVpnTarget != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poEnableVpnTarget.intValue()));
		}
		if (poChangePathAttribute != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poChangePathAttribute.intValue()));
		}
		// Nested options get their tag from setNextImplicit just before their own serialize call,
		// the same pattern used for the integer options.
		if (poReflecterCluster != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poReflecterCluster.serialize(enc);
		}
		if (poBitErrorDetection != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poBitErrorDetection.serialize(enc);
		}
		if (poBestRouteType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poBestRouteType.intValue()));
		}
		// Index 6 is the highest tag used. A new option needs the next unused index in both
		// serialize and deserialize.
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}



	public void deserialize(Decoder dec) throws FStruException
	{
		int	seq_nr;
		BigInteger	bi;

		// Elements are read in exactly the order that serialize writes them, starting with
		// teSelectorName.
		seq_nr = dec.deserializeSequence();

		//Deserialize the Necessities
		teSelectorName = dec.deserializeOctetString();

		// A present integer option starts at 0 and is replaced only when the decoder returns a
		// value. If isNextOptional reports the tag, the field keeps whatever it held before the
		// call.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi)
				poOperMask = bi.intValue();
		}

		// Decodes into the existing list instance rather than a new one, so this relies on
		// selectorNodelst being non-null, as the field initializer sets it.
		selectorNodelst.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poEnableVpnTarget = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi)
				poEnableVpnTarget = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poChangePathAttribute = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));

			bi = dec.deserializeInteger();
			if (null != bi)
				poChangePathAttribute = bi.intValue();
		}
		// Nested options are created fresh before decoding, which replaces any earlier instance
		// held by the field.
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poReflecterCluster = new QAsnReflecterCluster();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poReflecterCluster.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			poBitErrorDetection = new QAsnBitErrorDetection();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poBitErrorDetection.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			poBestRouteType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			bi = dec.deserializeInteger();
			if (null != bi)
				poBestRouteType = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poExAttrList.deserialize(dec);
		}
		// Closes the sequence opened at the start, using the same seq_nr.
		dec.finishedBy(seq_nr);
	}



	/**
	 * The opening line has no indentation because the caller has already positioned the cursor.
	 * Fields go at indent+2 spaces and the closing brace at indent spaces. With indent 2, fields
	 * start at column 4 and "}" at column 2.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("teSelectorName = ");
		os.print(FStruFormat.convertToString(teSelectorName));
		os.println(',');

		if (poOperMask != null)
		{
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}

		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("selectorNodelst = ");
		// Nested blocks receive indent+2 so their fields sit two spaces deeper and their brace
		// aligns with this field name.
		selectorNodelst.print(os, indent + 2);
		os.println(',');

		if (poEnableVpnTarget != null)
		{
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poEnableVpnTarget = ");
			os.print(poEnableVpnTarget.toString());
			os.println(',');
		}
		if (poChangePathAttribute != null)
		{
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poChangePathAttribute = ");
			os.print(poChangePathAttribute.toString());
			os.println(',');
		}
		if (poReflecterCluster != null)
		{
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poReflecterCluster = ");
			poReflecterCluster.print(os, indent + 2);
			os.println(',');
		}
		if (poBitErrorDetection != null)
		{
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poBitErrorDetection = ");
			poBitErrorDetection.print(os, indent + 2);
			os.println(',');
		}
		if (poBestRouteType != null)
		{
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poBestRouteType = ");
			os.print(poBestRouteType.toString());
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// The last field ends its line with no comma, unlike the fields before it.
			os.println();
		}
		// No newline follows the brace, so the caller or the enclosing print finishes the line.
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}


	public void print(PrintStream os)
	{
		print(os, 0);
	}


	@Override
	public String toString()
	{
		ByteArrayOutputStream baos;
		PrintStream ps;

		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);
		print(ps);
		// Closing the PrintStream flushes its output into baos. baos.toString() then decodes the
		// bytes with the platform default charset.
		ps.close();
		return baos.toString();
	}
}
