/*
 * Extends the entry layout with a third optional part: an int list aResID, three int fields, then
 * optional aResAttrTab, aMaintainInfoTab and wholeLabel, encoded in that order as one SEQUENCE.
 * Each optional part is written only when non-null, under implicit tags (2, 0), (2, 1) and (2, 2)
 * respectively. deserialize probes those tags in the same order. Here wholeLabel uses (2, 2), not
 * the (2, 1) used by AsnResourceTab, so the two layouts cannot read each other's label. The copy
 * constructor rebuilds every list and the label array.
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
public class AsnResourceTabEx implements FStruct
{
	/**
	 * Always encoded, so it starts as an empty list. serialize and print use it without a null
	 * check.
	 */
	public AsnResourceTabExSeqOf aResID = new AsnResourceTabExSeqOf();
	public int iResMainType;
	public int iResSubType;
	public int iResNumber;
	/**
	 * Null means absent. Any non-null list, even an empty one, is encoded under tag (2, 0).
	 */
	public AsnResourceTabExSeqOf1 aResAttrTab = null;
	/**
	 * Null means absent. Any non-null list is encoded under tag (2, 1), between aResAttrTab and
	 * wholeLabel.
	 */
	public AsnResourceTabExSeqOf2 aMaintainInfoTab = null;
	/**
	 * Null means absent. Any non-null array, including one of length zero, is written under tag
	 * (2, 2).
	 */
	public byte wholeLabel[] = null;

	public AsnResourceTabEx() {
		super();
	}

	public AsnResourceTabEx( AsnResourceTabEx arg) {
		super();
		aResID = new AsnResourceTabExSeqOf( arg.aResID);
		iResMainType = arg.iResMainType;
		iResSubType = arg.iResSubType;
		iResNumber = arg.iResNumber;
		if( arg.aResAttrTab != null)
			aResAttrTab = new AsnResourceTabExSeqOf1( arg.aResAttrTab);
		if( arg.aMaintainInfoTab != null)
			aMaintainInfoTab = new AsnResourceTabExSeqOf2( arg.aMaintainInfoTab);
		// The label is copied byte by byte into a new array, so the copy does not share it with
		// arg.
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
			enc.setNextImplicit( Encoder.buildTag( 2, 0));
			aResAttrTab.serialize( enc);
		}
		// Tags (2, 0), (2, 1) and (2, 2) must match those probed in deserialize, field for field
		// and in the same order.
		if( aMaintainInfoTab != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 1));
			aMaintainInfoTab.serialize( enc);
		}
		if( wholeLabel != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 2));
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
		// For each optional field, a tag that is not next leaves the field at its current value.
		// For example, a stream holding only aResID, the three ints and a label leaves both lists
		// null.
		if( ! dec.isNextOptional( Decoder.buildTag( 2, 0))) {
			aResAttrTab = new AsnResourceTabExSeqOf1();
			dec.setNextImplicit( Decoder.buildTag( 2, 0));
			aResAttrTab.deserialize( dec);
		}
		if( ! dec.isNextOptional( Decoder.buildTag( 2, 1))) {
			aMaintainInfoTab = new AsnResourceTabExSeqOf2();
			dec.setNextImplicit( Decoder.buildTag( 2, 1));
			aMaintainInfoTab.deserialize( dec);
		}
		// wholeLabel is probed last, so it can only be read after both list tags have been
		// checked.
		if( ! dec.isNextOptional( Decoder.buildTag( 2, 2))) {
			dec.setNextImplicit( Decoder.buildTag( 2, 2));
			wholeLabel = dec.deserializeOctetString();
		}
		dec.finishedBy( seq_nr);
	}

	public void print( PrintStream os, int indent) {
		int ii;
		os.println( "-- asn file name: AsnResourceTabEx --");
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
		// These commas print whether or not the optional list above was printed, so an absent list
		// leaves a line holding only a comma.
		os.println( ',');
		if( aMaintainInfoTab != null) {
			for( ii=0; ii < indent+2; ++ii) os.print( ' ');
			os.print( "aMaintainInfoTab = ");
			aMaintainInfoTab.print( os, indent+2);
		}
		os.println( ',');
		if( wholeLabel != null) {
			for( ii=0; ii < indent+2; ++ii) os.print( ' ');
			os.print( "wholeLabel = ");
			// If FormatedOutputStream throws IOException, a placeholder text replaces the label
			// bytes.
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
