/*
 * Holds one protection-group record: integer identifiers and modes, a name-value parameter list,
 * two lists of connection-point records, and three optional byte strings. serialize writes the
 * seven mandatory members in declaration order and then writes each non-null byte string under its
 * own implicit tag. deserialize reads them back in exactly that order, so the two methods must
 * change together. The list members start non-null and are filled in place when decoding, while
 * the byte strings stay null unless their tags are found. print dumps every member as indented
 * text.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The class <code>QAsnEPGInfo</code> is an ASN.1 SEQUENCE structure.
 */

@Deprecated
public class QAsnEPGInfo implements FStruct
{
    public int neID;
    public int pgID;
    public int pgType;
    /**
     * Starts as an empty list, and serialize, deserialize and print all use it without a null
     * check.
     */
    public QAsnNVSList pgPara = new QAsnNVSList ();
    public int proMode;
    /**
     * Decoding appends to this same list object rather than replacing it.
     */
    public QAsnCPMapInfoList wbrdNameList = new QAsnCPMapInfoList ();
    public QAsnCPMapInfoList pbrdNameList = new QAsnCPMapInfoList ();
    /**
     * null marks the field as absent; an empty array is still written, since only null is skipped.
     */
    public byte[] pgName = null;
    public byte[] pgOwner = null;
    public byte[] pgUserLabel = null;
    
    public QAsnEPGInfo () {
    }
    
    public QAsnEPGInfo (QAsnEPGInfo valueToClone) {
        this.neID = valueToClone.neID;
        this.pgID = valueToClone.pgID;
        this.pgType = valueToClone.pgType;
	this.pgPara = new QAsnNVSList(valueToClone.pgPara);
        this.proMode = valueToClone.proMode;
	// These new list containers share their element records with the source, because the
	// QAsnCPMapInfoList copy constructor adds the same references.
	this.wbrdNameList = new QAsnCPMapInfoList(valueToClone.wbrdNameList);
	this.pbrdNameList = new QAsnCPMapInfoList(valueToClone.pbrdNameList);
        // optional fields stay null when absent in the source
        if (valueToClone.pgName != null) {
            // Byte strings are copied into fresh arrays, so later writes to the source's arrays do
            // not reach the copy.
            this.pgName = new byte[valueToClone.pgName.length];
	    System.arraycopy(valueToClone.pgName, 0, this.pgName, 0, valueToClone.pgName.length);
        }
        if (valueToClone.pgOwner != null) {
            this.pgOwner = new byte[valueToClone.pgOwner.length];
	    System.arraycopy(valueToClone.pgOwner, 0, this.pgOwner, 0, valueToClone.pgOwner.length);
        }
        if (valueToClone.pgUserLabel != null) {
            this.pgUserLabel = new byte[valueToClone.pgUserLabel.length];
	    System.arraycopy(valueToClone.pgUserLabel, 0, this.pgUserLabel, 0, valueToClone.pgUserLabel.length);
        }
    }
    
    // FStruct
    
    public void serialize (Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence ();
	enc.serializeInteger (neID);
	enc.serializeInteger (pgID);
	enc.serializeInteger (pgType);
	// The nested value is written in place between the integers, so its encoding sits inside this
	// sequence.
	pgPara.serialize (enc);
	enc.serializeInteger (proMode);
	wbrdNameList.serialize (enc);
	pbrdNameList.serialize (enc);
	// The optional tags (2, 0), (2, 1) and (2, 2) follow all the mandatory fields, and deserialize
	// checks for them in the same order.
	if( pgName != null ) {
	    enc.setNextImplicit( Encoder.buildTag(2, 0) );
	    enc.serializeOctetString (pgName);
	}
	if( pgOwner != null ) {
	    enc.setNextImplicit( Encoder.buildTag(2, 1) );
	    enc.serializeOctetString (pgOwner);
	}
	if( pgUserLabel != null ) {
	    enc.setNextImplicit( Encoder.buildTag(2, 2) );
	    enc.serializeOctetString (pgUserLabel);
	}
	enc.finishedBy (seq_nr);
    }
    
    public void deserialize (Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence ();
	neID = (int) dec.deserializeIntegerAsInt ();
	pgID = (int) dec.deserializeIntegerAsInt ();
	pgType = (int) dec.deserializeIntegerAsInt ();
	pgPara.deserialize (dec);
	proMode = (int) dec.deserializeIntegerAsInt ();
	// Both lists append the decoded records to what they already hold, so a reused QAsnEPGInfo
	// needs empty lists first to mirror the input.
	wbrdNameList.deserialize (dec);
	pbrdNameList.deserialize (dec);
	// An absent byte string is not reset to null, so a reused object keeps its previous value.
	if( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {
	    dec.setNextImplicit( Decoder.buildTag(2, 0) );
	    pgName = dec.deserializeOctetString ();
	}
	if( !dec.isNextOptional( Decoder.buildTag(2, 1) ) ) {
	    dec.setNextImplicit( Decoder.buildTag(2, 1) );
	    pgOwner = dec.deserializeOctetString ();
	}
	if( !dec.isNextOptional( Decoder.buildTag(2, 2) ) ) {
	    dec.setNextImplicit( Decoder.buildTag(2, 2) );
	    pgUserLabel = dec.deserializeOctetString ();
	}
	dec.finishedBy (seq_nr);
    }
    
    // printable
    
    public void print (PrintStream os, int indent) {
	os.println ("-- asn file name: QAsnEPGInfo --");
	os.println ("{ -- SEQUENCE --");
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("neID = ");
	os.print (neID);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("pgID = ");
	os.print (pgID);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("pgType = ");
	os.print (pgType);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("pgPara = ");
	pgPara.print (os, indent + 2);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("proMode = ");
	os.print (proMode);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("wbrdNameList = ");
	wbrdNameList.print (os, indent + 2);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("pbrdNameList = ");
	pbrdNameList.print (os, indent + 2);
	os.println (',');
	// As with the other optional fields, the ',' that follows is printed even when the field is
	// absent.
	if( pgName != null ) {
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("pgName = ");
	    // The bytes are written through FormatedOutputStream. If that throws IOException, a
	    // placeholder text is printed in place of the value and printing goes on.
	    try {
		new FormatedOutputStream (os).write (pgName);
	    } catch (IOException ex) {
		os.print ("( unprintable OCTET STRING value )");
	    }
	}
	os.println (',');
	if( pgOwner != null ) {
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("pgOwner = ");
	    try {
		new FormatedOutputStream (os).write (pgOwner);
	    } catch (IOException ex) {
		os.print ("( unprintable OCTET STRING value )");
	    }
	}
	os.println (',');
	if( pgUserLabel != null ) {
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    os.print ("pgUserLabel = ");
	    try {
		new FormatedOutputStream (os).write (pgUserLabel);
	    } catch (IOException ex) {
		os.print ("( unprintable OCTET STRING value )");
	    }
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
