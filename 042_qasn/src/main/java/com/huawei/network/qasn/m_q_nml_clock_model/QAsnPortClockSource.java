/*
 * Holds one port clock-source record and converts it to and from an ASN.1 SEQUENCE through the
 * FStruct Encoder and Decoder. The record has a nested resource ID, an integer, a byte-string
 * name, and six optional fields that stay null when absent. serialize and deserialize walk the
 * fields in the same fixed order and tag each optional field with its own context number, so the
 * decoder can tell which ones are present. print renders the same fields as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** This class is for ASN.1
 *
 * <PRE>
 QAsnPortClockSource ::= 
 	SEQUENCE
 	{
		inPort	QAsnUniResID,
		type	INTEGER,
 		poUpstreamPort	[0]	QAsnUniResID	OPTIONAL,
  		poClockSource	[1]	OCTET STRING	OPTIONAL,
		poInPortId	[2]	INTEGER	OPTIONAL,
		poUpstreamClockSource	[3]	OCTET STRING	OPTIONAL,
		poUpstreamPortId	[4]	INTEGER	OPTIONAL,
		inPortName	OCTET STRING,
		poUpstreamName	[5]	OCTET STRING	OPTIONAL
	}
 * </PRE>
 */
public class QAsnPortClockSource implements FStruct {

	/**
	 * Created up front so deserialize can fill it in place and serialize never meets null unless a
	 * caller assigns null.
	 */
	public QAsnUniResID inPort = new QAsnUniResID();

	/**
	 * Stays -1 on a fresh object if the decoder returns no integer for this field.
	 */
	public int type = -1;

/* 0 - poUpstreamPort*/
	public QAsnUniResID poUpstreamPort = null;

/* 1 - poClockSource*/
	public byte[] poClockSource = null;

/* 2 - poInPortId*/
	public Integer poInPortId = null;

/* 3 - poUpstreamClockSource*/
	public byte[] poUpstreamClockSource = null;

/* 4 - poUpstreamPortId*/
	public Integer poUpstreamPortId = null;

	/**
	 * Mandatory but not initialized, so it must be set before serialize or the copy constructor,
	 * which reads its length.
	 */
	public byte[] inPortName;

/* 5 - poUpstreamName*/
	public byte[] poUpstreamName = null;

	/** Constructor */
	public QAsnPortClockSource  ( ) {
		/* Empty constructor */
	}

	/** copy constructor */
	public QAsnPortClockSource  ( QAsnPortClockSource arg) {
		// Makes a deep copy: nested IDs go through their own copy constructors and byte arrays are
		// duplicated with arraycopy, so changing the copy leaves arg untouched.
		inPort = new QAsnUniResID (arg.inPort);
		type = arg.type;
		if (arg.poUpstreamPort != null)
		poUpstreamPort = new QAsnUniResID (arg.poUpstreamPort);
		if (arg.poClockSource != null) {
			poClockSource = new byte[arg.poClockSource.length];
			System.arraycopy(arg.poClockSource, 0, poClockSource, 0, arg.poClockSource.length);
		}
		// Integer is immutable, so sharing the reference is as good as copying it.
		if (arg.poInPortId != null)
		poInPortId = arg.poInPortId;
		if (arg.poUpstreamClockSource != null) {
			poUpstreamClockSource = new byte[arg.poUpstreamClockSource.length];
			System.arraycopy(arg.poUpstreamClockSource, 0, poUpstreamClockSource, 0, arg.poUpstreamClockSource.length);
		}
		if (arg.poUpstreamPortId != null)
		poUpstreamPortId = arg.poUpstreamPortId;
		inPortName = new byte[arg.inPortName.length];
		System.arraycopy(arg.inPortName, 0, inPortName, 0, arg.inPortName.length);
		if (arg.poUpstreamName != null) {
			poUpstreamName = new byte[arg.poUpstreamName.length];
			System.arraycopy(arg.poUpstreamName, 0, poUpstreamName, 0, arg.poUpstreamName.length);
		}
	}

	/***
 	 * This method encodes QAsnPortClockSource using the given encoder.
 	 */
	public void serialize(Encoder enc) throws FStruException {
		// Fields are written in schema order, and deserialize reads them in that same order;
		// reordering one method without the other breaks decoding.
		int seq_nr = enc.serializeSequence();
		inPort.serialize (enc);
		enc.serializeInteger(BigInteger.valueOf(type));
		if(poUpstreamPort != null) {
			// Each optional field gets an implicit context tag whose second argument matches its
			// [n] in the schema, so [0] to [5] stay distinct on the wire.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poUpstreamPort.serialize (enc);
		}
		if(poClockSource != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(poClockSource);
		}
		if(poInPortId != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(poInPortId.intValue()));
		}
		if(poUpstreamClockSource != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeOctetString(poUpstreamClockSource);
		}
		if(poUpstreamPortId != null) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(BigInteger.valueOf(poUpstreamPortId.intValue()));
		}
		// Untagged and mandatory, written between optional [4] and [5] exactly as the schema
		// places it.
		enc.serializeOctetString(inPortName);
		if(poUpstreamName != null) {
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeOctetString(poUpstreamName);
		}
		enc.finishedBy(seq_nr);
	}

	/***
 	 * This method decodes QAsnPortClockSource using the given decoder.
 	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		inPort.deserialize(dec);
		// If the decoder yields null, type keeps its previous value, which is -1 on a new object.
		BigInteger bi = dec.deserializeInteger();
		if (null!=bi)
			type = bi.intValue();
		// An optional field is read only when isNextOptional returns false for its tag; otherwise
		// it stays null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			poUpstreamPort=new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poUpstreamPort.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poClockSource = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			// Preset to 0 so that a present field whose integer comes back null ends as 0 rather
			// than null; for example, tag [2] present with a null result gives poInPortId 0.
			poInPortId=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			bi = dec.deserializeInteger();
			if (null!=bi)
				poInPortId = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poUpstreamClockSource = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
			poUpstreamPortId=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,4));
			bi = dec.deserializeInteger();
			if (null!=bi)
				poUpstreamPortId = bi.intValue();
		}
		// Must stay after the [4] check and before the [5] check to match the order serialize
		// writes.
		inPortName = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
			dec.setNextImplicit(Decoder.buildTag(2,5));
			poUpstreamName = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/** This method prints out the contents in internal format */
	public void print(PrintStream os, int indent) {
		// Mandatory fields always print and optional ones only when non-null; nested values print
		// at indent+2, and the closing brace at indent gets no newline, so the caller decides what
		// follows it.
		os.println( "{ -- SEQUENCE --" );
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print( "inPort = " );
			inPort.print(os, indent+2);
			os.println( ',' );
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print( "type = " );
			os.print(type);
			os.println( ',' );
		if(poUpstreamPort != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poUpstreamPort = " );
				poUpstreamPort.print(os, indent+2);
				os.println( ',' );
		}
		if(poClockSource != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poClockSource = " );
				os.print(FStruFormat.convertToString(poClockSource));
				os.println( ',' );
		}
		if(poInPortId != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poInPortId = " );
				os.print(poInPortId.toString());
				os.println( ',' );
		}
		if(poUpstreamClockSource != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poUpstreamClockSource = " );
				os.print(FStruFormat.convertToString(poUpstreamClockSource));
				os.println( ',' );
		}
		if(poUpstreamPortId != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poUpstreamPortId = " );
				os.print(poUpstreamPortId.toString());
				os.println( ',' );
		}
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print( "inPortName = " );
			os.print(FStruFormat.convertToString(inPortName));
			os.println( ',' );
		if(poUpstreamName != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poUpstreamName = " );
				os.print(FStruFormat.convertToString(poUpstreamName));
				os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	/** This method prints out the contents in internal format */
	public void print (PrintStream os) {
		print (os, 0);
	}

	/** This method creates a textual form for the QAsnPortClockSource
 	* by using the internal print-method.
 	*/
	@Override
	public String toString () {
        	// Sends print output into an in-memory buffer; closing the stream flushes it before
        	// the buffer is read.
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        	PrintStream ps = new PrintStream(baos);
        	print (ps);
        	ps.close();
        	return baos.toString();
	}
}
