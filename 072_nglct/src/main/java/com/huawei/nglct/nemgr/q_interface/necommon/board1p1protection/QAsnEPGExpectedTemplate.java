/*
 * Holds three optional column values and moves them to and from an encoded SEQUENCE, plus a text
 * dump. Each field is present only when non-null. serialize writes the present fields under
 * implicit tags built from (2, 0), (2, 1) and (2, 2) in field order. deserialize checks those same
 * tags in the same order and creates a QAsnColumn only for the fields it finds, so an all-null
 * template encodes as an empty sequence.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class <code>QAsnEPGExpectedTemplate</code> is an ASN.1 SEQUENCE structure.
 */

@Deprecated
public class QAsnEPGExpectedTemplate implements FStruct
{
    public QAsnColumn pgName = null;
    public QAsnColumn pgOwner = null;
    public QAsnColumn pgUserLabel = null;
    
    public QAsnEPGExpectedTemplate () {
    }
    
    /**
     * The copy builds a new QAsnColumn for every field that is present in the source; absent fields stay null.
     */
    public QAsnEPGExpectedTemplate (QAsnEPGExpectedTemplate valueToClone) {
	this.pgName = valueToClone.pgName == null ? null : new QAsnColumn(valueToClone.pgName);
	this.pgOwner = valueToClone.pgOwner == null ? null : new QAsnColumn(valueToClone.pgOwner);
	this.pgUserLabel = valueToClone.pgUserLabel == null ? null : new QAsnColumn(valueToClone.pgUserLabel);
    }
    
    // FStruct
    
    public void serialize (Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence ();
	// A null field is skipped with no placeholder, which is what lets deserialize leave it null on
	// the other side.
	if( pgName != null ) {
	    enc.setNextImplicit( Encoder.buildTag(2, 0) );
	    pgName.serialize (enc);
	}
	if( pgOwner != null ) {
	    enc.setNextImplicit( Encoder.buildTag(2, 1) );
	    pgOwner.serialize (enc);
	}
	if( pgUserLabel != null ) {
	    enc.setNextImplicit( Encoder.buildTag(2, 2) );
	    pgUserLabel.serialize (enc);
	}
	enc.finishedBy (seq_nr);
    }
    
    public void deserialize (Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence ();
	// A field absent from the input is not reset, so decoding into a reused object keeps its old
	// value for that field.
	if( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {
	    pgName = new QAsnColumn();
	    dec.setNextImplicit( Decoder.buildTag(2, 0) );
	    pgName.deserialize (dec);
	}
	if( !dec.isNextOptional( Decoder.buildTag(2, 1) ) ) {
	    pgOwner = new QAsnColumn();
	    dec.setNextImplicit( Decoder.buildTag(2, 1) );
	    pgOwner.deserialize (dec);
	}
	if( !dec.isNextOptional( Decoder.buildTag(2, 2) ) ) {
	    pgUserLabel = new QAsnColumn();
	    dec.setNextImplicit( Decoder.buildTag(2, 2) );
	    pgUserLabel.deserialize (dec);
	}
	dec.finishedBy (seq_nr);
    }
    
    // printable
    
    public void print (PrintStream os, int indent) {
	os.println ("-- asn file name: QAsnEPGExpectedTemplate --");
	boolean nonePrinted = true;
	os.println ("{ -- SEQUENCE --");
	// nonePrinted is cleared before its first check, so each ',' line below is printed whether or
	// not the field before it was.
	nonePrinted = false;
	if( pgName != null ) {
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("pgName = ");
	    // Nested values print at indent + 2, so with indent 0 their contents get a base indent of
	    // 2.
	    pgName.print (os, indent + 2);
	}
	if( !nonePrinted ) {
	    os.println (',');
	}
	nonePrinted = false;
	if( pgOwner != null ) {
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("pgOwner = ");
	    pgOwner.print (os, indent + 2);
	}
	if( !nonePrinted ) {
	    os.println (',');
	}
	nonePrinted = false;
	if( pgUserLabel != null ) {
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("pgUserLabel = ");
	    pgUserLabel.print (os, indent + 2);
	}
	
	// The closing newline is followed by indent spaces and '}', so the brace lines up with the
	// caller's indentation.
	os.println ();
	for( int ii = 0; ii < indent; ii++ ) {
	    os.print (' ');
	}
	os.print ('}');
    }
    
    public void print (PrintStream os) {
	print (os, 0);
    }
}
