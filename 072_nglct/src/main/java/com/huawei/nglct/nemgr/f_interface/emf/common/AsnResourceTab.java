/*
 * Models an entry made of an int list aResID, three int fields, an optional aResAttrTab list and
 * an optional byte array label, encoded in that order as one SEQUENCE. The two optional parts are
 * written only when non-null, each under its own implicit tag: (2, 0) for aResAttrTab and (2, 1)
 * for wholeLabel. deserialize probes the same tags in the same order. The copy constructor
 * rebuilds aResID, aResAttrTab and the label array, so no top-level container is shared with arg.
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
public class AsnResourceTab implements FStruct
{
	/**
	 * Always encoded, unlike the two null-defaulted fields below, so it starts as an empty list
	 * rather than null.
	 */
	public AsnResourceTabSeqOf aResID = new AsnResourceTabSeqOf();
	public int iResMainType;
	public int iResSubType;
	public int iResNumber;
	/**
	 * Null means absent. Any non-null list, even an empty one, is encoded under tag (2, 0).
	 */
	public AsnResourceTabSeqOf1 aResAttrTab = null;
	/**
	 * Null means absent. Any non-null array, including one of length zero, is written as an octet
	 * string under tag (2, 1).
	 */
	public byte wholeLabel[] = null;

	public AsnResourceTab() {
		super();
	}

	public AsnResourceTab( AsnResourceTab arg) {
		super();
		aResID = new AsnResourceTabSeqOf( arg.aResID);
		iResMainType = arg.iResMainType;
		iResSubType = arg.iResSubType;
		iResNumber = arg.iResNumber;
		if( arg.aResAttrTab != null)
			aResAttrTab = new AsnResourceTabSeqOf1( arg.aResAttrTab);
		// The bytes go into a new array, so later edits to either object's label leave the other
		// untouched.
		if( arg.wholeLabel != null) {
			wholeLabel = new byte[arg.wholeLabel.length];
			System.arraycopy( arg.wholeLabel, 0, wholeLabel, 0, arg.wholeLabel.length);
		}
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		aResID.serialize( enc);
		enc.serializeInteger( iResMainType);
		enc.serializeInteger( iResSubType);
		enc.serializeInteger( iResNumber);
		if( aResAttrTab != null) {
			// Must stay equal to the tag deserialize probes for aResAttrTab, and must differ from
			// the wholeLabel tag.
			enc.setNextImplicit( Encoder.buildTag( 2, 0));
			aResAttrTab.serialize( enc);
		}
		if( wholeLabel != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 1));
			enc.serializeOctetString( wholeLabel);
		}
		enc.finishedBy( seq_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		aResID.deserialize( dec);
		iResMainType = dec.deserializeIntegerAsInt();
		iResSubType = dec.deserializeIntegerAsInt();
		iResNumber = dec.deserializeIntegerAsInt();
		// Optional fields are probed in encode order. When a tag is not next, that field keeps its
		// current value, null on a fresh object.
		if( ! dec.isNextOptional( Decoder.buildTag( 2, 0))) {
			aResAttrTab = new AsnResourceTabSeqOf1();
			dec.setNextImplicit( Decoder.buildTag( 2, 0));
			aResAttrTab.deserialize( dec);
		}
		if( ! dec.isNextOptional( Decoder.buildTag( 2, 1))) {
			dec.setNextImplicit( Decoder.buildTag( 2, 1));
			wholeLabel = dec.deserializeOctetString();
		}
		dec.finishedBy( seq_nr);
	}

	public void print( PrintStream os, int indent) {
		int ii;
		os.println( "-- asn file name: AsnResourceTab --");
		os.println( "{ -- SEQUENCE --");
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "aResID = ");
		aResID.print( os, indent+2);
		os.println( ',');
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "iResMainType = ");
		os.print( iResMainType);
		os.println( ',');
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "iResSubType = ");
		os.print( iResSubType);
		os.println( ',');
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "iResNumber = ");
		os.print( iResNumber);
		os.println( ',');
		if( aResAttrTab != null) {
			for( ii=0; ii < indent+2; ++ii) os.print( ' ');
			os.print( "aResAttrTab = ");
			aResAttrTab.print( os, indent+2);
		}
		// This comma prints even when aResAttrTab is null, so the dump then has a line holding
		// only a comma.
		os.println( ',');
		if( wholeLabel != null) {
			for( ii=0; ii < indent+2; ++ii) os.print( ' ');
			os.print( "wholeLabel = ");
			// If FormatedOutputStream throws IOException, a placeholder text is printed instead of
			// the bytes.
			try {
				new FormatedOutputStream( os).write( wholeLabel);
			} catch( IOException ex) {
				os.print( "( unprintable OCTET STRING value )");
			} ;
		}
		os.println();
		for( ii=0; ii < indent; ++ii) os.print( ' ');
		os.print( '}');
	}
	public void print( PrintStream os) { print( os, 0);} ;
}
