/*
 * Holds one connection-point record (shelf, slot, sub-ID, port and an optional list) and moves it
 * to and from an encoded SEQUENCE through the Encoder/Decoder pair, plus a text dump. slotID and
 * portID are always written. shelfID and subCPID are optional, with -1 marking absence, and
 * vc4List is optional, with null marking absence. deserialize must read the fields in the same
 * order serialize writes them, and each optional field carries its own implicit tag so the decoder
 * can tell which ones are present.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class <code>QAsnCPMapInfo</code> is an ASN.1 SEQUENCE structure.
 */

@Deprecated
public class QAsnCPMapInfo implements FStruct
{
    /**
     * -1 means not present: serialize skips the field and print leaves it out, so -1 itself can
     * never be sent as a value.
     */
    public int shelfID = -1;
    public int slotID;
    public int subCPID = -1;
    public int portID;
    public QAsnTinyIntList vc4List = null;
    
    public QAsnCPMapInfo () {
    }
    
    /**
     * The copy makes a new vc4List only when the source list is not null, so a null (absent)
     * vc4List stays null in the copy.
     */
    public QAsnCPMapInfo (QAsnCPMapInfo valueToClone) {
        this.shelfID = valueToClone.shelfID;
        this.slotID = valueToClone.slotID;
        this.subCPID = valueToClone.subCPID;
        this.portID = valueToClone.portID;
	this.vc4List = valueToClone.vc4List == null ? null : new QAsnTinyIntList(valueToClone.vc4List);
    }
    
    // FStruct
    
    public void serialize (Encoder enc) throws FStruException {
	// The number returned identifies the open sequence, and finishedBy(seq_nr) closes that same
	// one, so everything written between the two calls ends up inside it.
	int seq_nr = enc.serializeSequence ();
	if( shelfID != -1 ) {
	    // Each optional field gets the tag built from (2, n), with n being 0, 1 and 2 in field
	    // order; deserialize checks for the same tags in the same order.
	    enc.setNextImplicit( Encoder.buildTag(2, 0) );
	    enc.serializeInteger (shelfID);
	}
	enc.serializeInteger (slotID);
	if( subCPID != -1 ) {
	    enc.setNextImplicit( Encoder.buildTag(2, 1) );
	    enc.serializeInteger (subCPID);
	}
	enc.serializeInteger (portID);
	if( vc4List != null ) {
	    enc.setNextImplicit( Encoder.buildTag(2, 2) );
	    vc4List.serialize (enc);
	}
	enc.finishedBy (seq_nr);
    }
    
    public void deserialize (Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence ();
	// When the tagged field is absent, shelfID keeps whatever it held before (-1 on a fresh
	// object), so a reused object can carry an old value.
	if( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {
	    dec.setNextImplicit( Decoder.buildTag(2, 0) );
	    shelfID = (int) dec.deserializeIntegerAsInt ();
	}
	slotID = (int) dec.deserializeIntegerAsInt ();
	if( !dec.isNextOptional( Decoder.buildTag(2, 1) ) ) {
	    dec.setNextImplicit( Decoder.buildTag(2, 1) );
	    subCPID = (int) dec.deserializeIntegerAsInt ();
	}
	portID = (int) dec.deserializeIntegerAsInt ();
	if( !dec.isNextOptional( Decoder.buildTag(2, 2) ) ) {
	    // A fresh list is made only when the tagged field is present; otherwise vc4List is left as
	    // it was.
	    vc4List = new QAsnTinyIntList();
	    dec.setNextImplicit( Decoder.buildTag(2, 2) );
	    vc4List.deserialize (dec);
	}
	dec.finishedBy (seq_nr);
    }
    
    // printable
    
    public void print (PrintStream os, int indent) {
	os.println ("-- asn file name: QAsnCPMapInfo --");
	os.println ("{ -- SEQUENCE --");
	// The ',' after each optional field is printed whether or not the field is, so an absent
	// shelfID leaves a line holding just ','.
	if( shelfID != -1 ) {
	    // Field lines sit indent + 2 spaces in, so with indent 0 they start at column 2 and the
	    // closing brace sits at column 0.
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("shelfID = ");
	    os.print (shelfID);
	}
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("slotID = ");
	os.print (slotID);
	os.println (',');
	if( subCPID != -1 ) {
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("subCPID = ");
	    os.print (subCPID);
	}
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("portID = ");
	os.print (portID);
	os.println (',');
	if( vc4List != null ) {
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("vc4List = ");
	    vc4List.print (os, indent + 2);
	}
	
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
