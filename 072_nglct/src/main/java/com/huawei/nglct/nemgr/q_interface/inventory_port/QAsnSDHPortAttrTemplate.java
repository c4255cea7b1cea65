/*
 * Holds seven optional QAsnColumn fields and moves them to and from an ASN.1-style SEQUENCE
 * through the FStruct encoder and decoder. serialize writes only the non-null columns, each under
 * its own implicit tag numbered 0 to 6 in field order. deserialize walks the same tags in the same
 * order and creates a column only when the decoder finds it. print renders the sequence as
 * indented text. All columns start null, so a null field means the column is absent from the
 * encoding, and a default-constructed object encodes as an empty sequence.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qasn file name: QAsnSDHPortAttrTemplate
 */
@Deprecated
public class QAsnSDHPortAttrTemplate implements FStruct
{

	//----Class Data--------------------------------- 
	public QAsnColumn laserStatus = null;
	public QAsnColumn loopBackMode = null;
	public QAsnColumn signalType = null;
	public QAsnColumn portReg = null;
	public QAsnColumn laserAutoShut = null;
	public QAsnColumn serviceLoadFlag = null;
	public QAsnColumn exAttribList = null;


	//----Class Methods-----------------------------    
	public QAsnSDHPortAttrTemplate() 
	{
	}

	/**
	 * Copy constructor.
	 */
	public QAsnSDHPortAttrTemplate(QAsnSDHPortAttrTemplate other) 
	{	
		// The copy constructor wraps each non-null column of other; a null column stays null in
		// the copy.
		laserStatus = other.laserStatus == null ? null : new QAsnColumn(other.laserStatus);
		loopBackMode = other.loopBackMode == null ? null : new QAsnColumn(other.loopBackMode);
		signalType = other.signalType == null ? null : new QAsnColumn(other.signalType);
		portReg = other.portReg == null ? null : new QAsnColumn(other.portReg);
		laserAutoShut = other.laserAutoShut == null ? null : new QAsnColumn(other.laserAutoShut);
		serviceLoadFlag = other.serviceLoadFlag == null ? null : new QAsnColumn(other.serviceLoadFlag);
		exAttribList = other.exAttribList == null ? null : new QAsnColumn(other.exAttribList);
	}

	// implements FStruct
	public void serialize(Encoder enc) throws FStruException
	{
		// serializeSequence opens the enclosing sequence and returns a marker that finishedBy
		// later uses to close it. Every column write must fall between these two calls.
		int seq_nr = enc.serializeSequence();

		// Tag numbers follow field order, from 0 for laserStatus to 6 for exAttribList.
		// deserialize checks them in the same order, so reordering these blocks on one side only
		// breaks decoding.
		if (laserStatus != null)
		{
			// setNextImplicit applies the tag to the next value written, so it must come directly
			// before that column's serialize call.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			laserStatus.serialize(enc);
		}
		if (loopBackMode != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			loopBackMode.serialize(enc);
		}
		if (signalType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			signalType.serialize(enc);
		}
		if (portReg != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			portReg.serialize(enc);
		}
		if (laserAutoShut != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			laserAutoShut.serialize(enc);
		}
		if (serviceLoadFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			serviceLoadFlag.serialize(enc);
		}
		if (exAttribList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			exAttribList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	// implements FStruct
	public void deserialize(Decoder dec) throws FStruException
	{
		// A field whose tag is not found keeps whatever value it held before the call. A reused
		// object is not reset to null first.
		int seq_nr = dec.deserializeSequence();

		// Only when isNextOptional returns false for tag (2,0) is a fresh column created and read
		// under that implicit tag. The same pattern repeats for tags 1 to 6.
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			laserStatus = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			laserStatus.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			loopBackMode = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			loopBackMode.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
			signalType = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			signalType.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,3)))
		{
			portReg = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			portReg.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,4)))
		{
			laserAutoShut = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,4));
			laserAutoShut.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,5)))
		{
			serviceLoadFlag = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,5));
			serviceLoadFlag.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,6)))
		{
			exAttribList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,6));
			exAttribList.deserialize(dec);
		}

		// Closes the sequence opened above, using the marker returned by deserializeSequence.
		dec.finishedBy(seq_nr);
	}

	// implements FStruct
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnSDHPortAttrTemplate --");
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE --"); nonePrinted = false;

		if (laserStatus != null)
		{
			// Field lines are indented by indent plus two, and the nested print gets the same
			// deeper indent. With indent 0, a field line starts after two spaces and its nested
			// closing brace sits at column 2.
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("laserStatus = ");
			laserStatus.print(os, indent+2);
		}
		if (!nonePrinted) os.println(','); nonePrinted = false;

		if (loopBackMode != null)
		{
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("loopBackMode = ");
			loopBackMode.print(os, indent+2);
		}
		if (!nonePrinted) os.println(','); nonePrinted = false;

		if (signalType != null)
		{
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("signalType = ");
			signalType.print(os, indent+2);
		}
		if (!nonePrinted) os.println(','); nonePrinted = false;

		if (portReg != null)
		{
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("portReg = ");
			portReg.print(os, indent+2);
		}
		if (!nonePrinted) os.println(','); nonePrinted = false;

		if (laserAutoShut != null)
		{
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("laserAutoShut = ");
			laserAutoShut.print(os, indent+2);
		}
		if (!nonePrinted) os.println(','); nonePrinted = false;

		if (serviceLoadFlag != null)
		{
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("serviceLoadFlag = ");
			serviceLoadFlag.print(os, indent+2);
		}
		if (!nonePrinted) os.println(','); nonePrinted = false;

		if (exAttribList != null)
		{
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("exAttribList = ");
			exAttribList.print(os, indent+2);
		}

		// The closing brace goes at the caller's indent with no trailing newline, leaving the
		// enclosing printer to add a separator or line break.
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	// implements FStruct
	public void print(PrintStream os)
	{
		// Top-level printing starts at indent zero.
		print(os, 0);
	}
}
