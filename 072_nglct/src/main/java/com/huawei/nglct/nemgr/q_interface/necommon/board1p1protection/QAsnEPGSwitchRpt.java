/*
 * Holds a switch report for one protection group: five integers, the working units, the protecting
 * unit and a further unit list. All members are mandatory, so serialize writes each one in
 * declaration order with no tags, and deserialize reads them back in that same order; the two must
 * change together. The nested members start non-null and are decoded in place. print dumps them as
 * indented text.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class <code>QAsnEPGSwitchRpt</code> is an ASN.1 SEQUENCE structure.
 */

@Deprecated
public class QAsnEPGSwitchRpt implements FStruct
{
    public int neID;
    public int pgID;
    public int pgType;
    public int switchState;
    public int lockState;
    public QAsnCPMapInfoList workUnitList = new QAsnCPMapInfoList ();
    /**
     * Starts with shelfID and subCPID at -1, so unless they are set they are left out of its
     * encoding.
     */
    public QAsnCPMapInfo protectUnit = new QAsnCPMapInfo ();
    public QAsnCPMapInfoList orgWbrdUnitList = new QAsnCPMapInfoList ();
    
    public QAsnEPGSwitchRpt () {
    }
    
    /**
     * protectUnit gets its own copy, but the two lists share their element records with the
     * source, because the list copy constructor reuses element references.
     */
    public QAsnEPGSwitchRpt (QAsnEPGSwitchRpt valueToClone) {
        this.neID = valueToClone.neID;
        this.pgID = valueToClone.pgID;
        this.pgType = valueToClone.pgType;
        this.switchState = valueToClone.switchState;
        this.lockState = valueToClone.lockState;
	this.workUnitList = new QAsnCPMapInfoList(valueToClone.workUnitList);
	this.protectUnit = new QAsnCPMapInfo(valueToClone.protectUnit);
	this.orgWbrdUnitList = new QAsnCPMapInfoList(valueToClone.orgWbrdUnitList);
    }
    
    // FStruct
    
    public void serialize (Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence ();
	enc.serializeInteger (neID);
	enc.serializeInteger (pgID);
	enc.serializeInteger (pgType);
	enc.serializeInteger (switchState);
	enc.serializeInteger (lockState);
	workUnitList.serialize (enc);
	// protectUnit writes a nested SEQUENCE here, with its own optional fields tagged inside that
	// sequence.
	protectUnit.serialize (enc);
	orgWbrdUnitList.serialize (enc);
	enc.finishedBy (seq_nr);
    }
    
    public void deserialize (Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence ();
	neID = (int) dec.deserializeIntegerAsInt ();
	pgID = (int) dec.deserializeIntegerAsInt ();
	pgType = (int) dec.deserializeIntegerAsInt ();
	switchState = (int) dec.deserializeIntegerAsInt ();
	lockState = (int) dec.deserializeIntegerAsInt ();
	// Both lists append the decoded records to their existing contents, and protectUnit keeps its
	// earlier values for any optional fields absent from the input.
	workUnitList.deserialize (dec);
	protectUnit.deserialize (dec);
	orgWbrdUnitList.deserialize (dec);
	dec.finishedBy (seq_nr);
    }
    
    // printable
    
    public void print (PrintStream os, int indent) {
	os.println ("-- asn file name: QAsnEPGSwitchRpt --");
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
	os.print ("switchState = ");
	os.print (switchState);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("lockState = ");
	os.print (lockState);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("workUnitList = ");
	workUnitList.print (os, indent + 2);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("protectUnit = ");
	// protectUnit prints its own header and braces at indent + 2.
	protectUnit.print (os, indent + 2);
	os.println (',');
	for( int ii = 0; ii < indent + 2; ii++ ) {
	    os.print (' ');
	}
	os.print ("orgWbrdUnitList = ");
	orgWbrdUnitList.print (os, indent + 2);
	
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
