/*
 * Holds an ordered list of protection-group records in a raw Vector and encodes, decodes and
 * prints them as a SEQUENCE OF. Each element's own methods are called in list order. Elements must
 * be QAsnEPGInfo, or the casts throw ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class <code>QAsnEPGInfoList</code> is an ASN.1 SEQUENCE OF <code>QAsnEPGInfo</code>.
 */

@Deprecated
public class QAsnEPGInfoList
    extends Vector
    implements FStruct
{
    public QAsnEPGInfoList () {
    }
    
    /**
     * The new list shares the same QAsnEPGInfo objects with the source rather than copying them.
     */
    public QAsnEPGInfoList (QAsnEPGInfoList valueToClone) {
        Enumeration e = valueToClone.elements ();
        while (e.hasMoreElements()) {
            addElement ((QAsnEPGInfo) e.nextElement ());
        }
    }
    
    // FStruct
    
    public void serialize (Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf ();
	Enumeration e = elements();
	while (e.hasMoreElements()) {
	    ((QAsnEPGInfo) e.nextElement ()).serialize (enc);
	}
	enc.finishedBy (seq_of_nr);
    }
    
    public void deserialize (Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf ();
	// Each loop pass decodes one record into a fresh object and appends it, and the earlier
	// contents remain.
	while (!dec.finishedBy (seq_of_nr)) {
	    QAsnEPGInfo tmp = new QAsnEPGInfo ();
	    tmp.deserialize (dec);
	    addElement (tmp);
	}
    }
    
    // printable
    
    public void print (PrintStream os, int indent) {
	os.println ("-- asn file name: QAsnEPGInfoList --");
	boolean nonePrinted = true;
	os.println ("{ -- SEQUENCE OF --");
	Enumeration e = elements ();
	while (e.hasMoreElements ()) {
	    // Elements are separated by ',' lines, and the last one is followed by a newline. An empty
	    // list prints only the header lines and the closing brace.
	    if (!nonePrinted) {
		os.println (',');
	    }
	    nonePrinted = false;
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    ((QAsnEPGInfo) e.nextElement ()).print (os, indent + 2);
	    if (!e.hasMoreElements ()) {
		os.println ();
	    }
	}
	
	for( int ii = 0; ii < indent; ii++ ) {
	    os.print (' ');
	}
	os.print ('}');
    }
    
    public void print (PrintStream os) {
	print (os, 0);
    }
}
