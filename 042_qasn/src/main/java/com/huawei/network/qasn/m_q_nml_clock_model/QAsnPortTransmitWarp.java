/*
 * Carries a port's warp settings, made up of a port index, three mandatory integers and up to
 * three optional fields, and maps them to and from an ASN.1 SEQUENCE through the FStruct Encoder
 * and Decoder. serialize and deserialize visit the fields in one fixed order and tag each optional
 * field with its context number so that its absence can be detected. print renders the same fields
 * as indented text, and toString captures it. Optional fields are null when absent, and the
 * mandatory integers start at -1.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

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
 QAsnPortTransmitWarp ::= 
 	SEQUENCE
 	{
		portKey	QAsnPortIndex,
		iWarpDirection	INTEGER,
		iWarpMode	INTEGER,
		iWarpValue	INTEGER,
		poActualWarpDirection	[0]	INTEGER	OPTIONAL,
		poActualWarpValue	[1]	INTEGER	OPTIONAL,
		poGps	[2]	OCTET STRING	OPTIONAL
	}
 * </PRE>
 */
public class QAsnPortTransmitWarp implements FStruct {

	/**
	 * Created eagerly so deserialize can decode into it directly.
	 */
	public QAsnPortIndex portKey = new QAsnPortIndex();

	/**
	 * -1 survives deserialization when the decoder returns no integer for this position.
	 */
	public int iWarpDirection = -1;

	public int iWarpMode = -1;

	public int iWarpValue = -1;

/* 0 - poActualWarpDirection*/
	public Integer poActualWarpDirection = null;

/* 1 - poActualWarpValue*/
	public Integer poActualWarpValue = null;

/* 2 - poGps*/
	public byte[] poGps = null;

	/** Constructor */
	public QAsnPortTransmitWarp  ( ) {
		/* Empty constructor */
	}

	/** copy constructor */
	public QAsnPortTransmitWarp  ( QAsnPortTransmitWarp arg) {
		// Deep copy of the index and the byte array; the optional Integers are shared because they
		// are immutable.
		portKey = new QAsnPortIndex (arg.portKey);
		iWarpDirection = arg.iWarpDirection;
		iWarpMode = arg.iWarpMode;
		iWarpValue = arg.iWarpValue;
		if (arg.poActualWarpDirection != null)
		poActualWarpDirection = arg.poActualWarpDirection;
		if (arg.poActualWarpValue != null)
		poActualWarpValue = arg.poActualWarpValue;
		if (arg.poGps != null) {
			poGps = new byte[arg.poGps.length];
			System.arraycopy(arg.poGps, 0, poGps, 0, arg.poGps.length);
		}
	}

	/***
 	 * This method encodes QAsnPortTransmitWarp using the given encoder.
 	 */
	public void serialize(Encoder enc) throws FStruException {
		// Write order must match the read order in deserialize, because the three untagged
		// integers are told apart only by position.
		int seq_nr = enc.serializeSequence();
		portKey.serialize (enc);
		enc.serializeInteger(BigInteger.valueOf(iWarpDirection));
		enc.serializeInteger(BigInteger.valueOf(iWarpMode));
		enc.serializeInteger(BigInteger.valueOf(iWarpValue));
		if(poActualWarpDirection != null) {
			// The context tag replaces the INTEGER tag so [0] and [1] can be distinguished from
			// each other and from the mandatory integers.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poActualWarpDirection.intValue()));
		}
		if(poActualWarpValue != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(poActualWarpValue.intValue()));
		}
		if(poGps != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeOctetString(poGps);
		}
		enc.finishedBy(seq_nr);
	}

	/***
 	 * This method decodes QAsnPortTransmitWarp using the given decoder.
 	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portKey.deserialize(dec);
		// The same variable bi is reused for every integer; each read overwrites it before its
		// null check.
		BigInteger bi = dec.deserializeInteger();
		if (null!=bi)
			iWarpDirection = bi.intValue();
		bi = dec.deserializeInteger();
		if (null!=bi)
			iWarpMode = bi.intValue();
		bi = dec.deserializeInteger();
		if (null!=bi)
			iWarpValue = bi.intValue();
		// Read only when isNextOptional reports the tag as present; otherwise the field keeps its
		// current value, null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			// Preset so that a present tag with a null integer leaves 0, not null; tag [0] present
			// and null decoded gives poActualWarpDirection 0.
			poActualWarpDirection=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			bi = dec.deserializeInteger();
			if (null!=bi)
				poActualWarpDirection = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			poActualWarpValue=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			bi = dec.deserializeInteger();
			if (null!=bi)
				poActualWarpValue = bi.intValue();
		}
		// The byte array is taken as returned by the decoder.
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poGps = dec.deserializeOctetString();
		}
		// Closes the sequence opened above, using the number returned by deserializeSequence.
		dec.finishedBy(seq_nr);
	}

	/** This method prints out the contents in internal format */
	public void print(PrintStream os, int indent) {
		// Each line is indented by indent+2 spaces, and nested portKey is printed at that depth so
		// the output nests properly inside lists.
		os.println( "{ -- SEQUENCE --" );
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print( "portKey = " );
			portKey.print(os, indent+2);
			os.println( ',' );
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print( "iWarpDirection = " );
			os.print(iWarpDirection);
			os.println( ',' );
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print( "iWarpMode = " );
			os.print(iWarpMode);
			os.println( ',' );
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print( "iWarpValue = " );
			os.print(iWarpValue);
			os.println( ',' );
		if(poActualWarpDirection != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poActualWarpDirection = " );
				os.print(poActualWarpDirection.toString());
				os.println( ',' );
		}
		if(poActualWarpValue != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poActualWarpValue = " );
				os.print(poActualWarpValue.toString());
				os.println( ',' );
		}
		// poGps prints last and ends its line without a comma; when it is null, the previous
		// field's line keeps its comma.
		if(poGps != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
				os.print( "poGps = " );
				os.print(FStruFormat.convertToString(poGps));
				os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	/** This method prints out the contents in internal format */
	public void print (PrintStream os) {
		print (os, 0);
	}

	/** This method creates a textual form for the QAsnPortTransmitWarp
 	* by using the internal print-method.
 	*/
	@Override
	public String toString () {
        	// print runs at indent 0 into a buffer that is flushed by close before being converted
        	// to a String.
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        	PrintStream ps = new PrintStream(baos);
        	print (ps);
        	ps.close();
        	return baos.toString();
	}
}
