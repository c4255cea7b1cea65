package com.huawei.network.qasn.m_q_ip_8021ag_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class is a java representation of the abstract type QAsnOamMeasureParaInfoList of m_q_ip_8021ag_model
 */
public class QAsnOamMeasureParaInfoList extends java.util.Vector implements FStruct {    
    
        
    /**
     * Constructs an uninitialized object of the type QAsnOamMeasureParaInfoList.
     */
    public QAsnOamMeasureParaInfoList() {
    }
   
    /**
     * Constructs a copy of the given list; the elements themselves are shared.
     */
    public QAsnOamMeasureParaInfoList(QAsnOamMeasureParaInfoList source) {
    	// Elements are shared, not cloned, so a change to an element through either list shows in
    	// both.
    	java.util.Enumeration e = source.elements();
	    while (e.hasMoreElements())
	    	this.addElement((QAsnOamMeasureParaInfo) e.nextElement());
    }
    
    

    /**
     * Serializes the object to the given encoder.
     */
    public void serialize(Encoder enc) throws FStruException {
	    int seq_of_nr = enc.serializeSequenceOf();
	    java.util.Enumeration e = this.elements();
	    while (e.hasMoreElements())
	    	((QAsnOamMeasureParaInfo) e.nextElement()).serialize(enc);
	    enc.finishedBy(seq_of_nr);
    }
    
    /**
     * Deserializes an object of this type from the given decoder.
     */
    public void deserialize(Decoder dec) throws FStruException {
	    int seq_of_nr = dec.deserializeSequenceOf();
	    // Items are appended after any that are already in the list, so deserialize into an empty
	    // list to avoid mixing old and new entries.
	    while (!dec.finishedBy(seq_of_nr)) {
	    	QAsnOamMeasureParaInfo tmp = new QAsnOamMeasureParaInfo();
	    	tmp.deserialize(dec);
	    	this.addElement(tmp);
	    }
    }
    
    /**
     * Prints an instance of this object to the specified stream.
     */
    public void print(java.io.PrintStream os, int indent) {
    	// Used to place a comma between elements but not before the first.
    	boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
	    java.util.Enumeration e = this.elements();
	    while (e.hasMoreElements()) {
	    	if (!nonePrinted)
	    		os.println(',');
	    	nonePrinted = false;
	    	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	    	((QAsnOamMeasureParaInfo) e.nextElement()).print(os, indent + 2);
	    	// The newline after the last element puts the closing brace on its own line; with no
	    	// elements, the opening and closing braces sit on adjacent lines.
	    	if (!e.hasMoreElements())
	    		os.println();
	    }
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
    }
    
    /**
     * Prints an instance of this object to the specified stream.
     */
    public void print(java.io.PrintStream os) {
    	this.print(os, 0);
    }
    
    /**
     * Yield a String representation of this object.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
