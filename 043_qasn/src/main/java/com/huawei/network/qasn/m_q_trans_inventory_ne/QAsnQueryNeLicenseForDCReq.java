/*
 * Wraps a single NE ID in a one-field sequence. serialize writes it as an integer, deserialize
 * reads it back, and print and toString show it as an indented block.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryNeLicenseForDCReq implements FStruct 
{

    { // Initialize this structure...
	// SEQUENCE members.
	// ----------------
	neID = -1;	
    }
    
    public QAsnQueryNeLicenseForDCReq() {}

    public QAsnQueryNeLicenseForDCReq(QAsnQueryNeLicenseForDCReq arg) {
	// Only an int is copied, so the new request is fully independent of the source.
	neID = arg.neID;	
    }

    // List of SEQUENCE elements
    // -------------------------
	/**
     * 网元ID
	 */
	public int neID;	

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	// The integer has to sit between serializeSequence and finishedBy so that it is enclosed in
	// the sequence.
	enc.serializeInteger( BigInteger.valueOf(neID) ); 
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
		BigInteger neIDValue = dec.deserializeInteger();
		// If the decoder yields null, neID keeps its current value, which is -1 on a fresh object.
		// Values wider than 32 bits are cut to their low 32 bits.
		if(null != neIDValue) { neID = neIDValue.intValue(); } 
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");

	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("neID = ");
	os.print(neID);
	os.println();
	// With indent 4, the field line starts at column 6 and the closing brace at column 4.
	for(int ii = 0; ii < indent; ii++) { os.print(' '); }
	os.print('}');
    }

    /* print - start! */
    public void print(PrintStream os) { print(os, 0); }

    /* toString - collects */
    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
