/*
 * Pairs an NE ID with an integer flag. serialize writes both, in that order, as integers inside
 * one sequence, and deserialize reads them back in the same order. print renders them as an
 * indented block, which toString collects into a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOceanVerStru implements FStruct 
{

    { // Initialize this structure...
	// SEQUENCE members.
	// ----------------
	neID = -1;	
	// A field keeps -1 whenever the decoder returns no value for it, because deserialize assigns
	// only non-null results.
	isNewOcean = -1;	
    }
    
    public QAsnOceanVerStru() {}

    public QAsnOceanVerStru(QAsnOceanVerStru arg) {
	neID = arg.neID;	
	isNewOcean = arg.isNewOcean;	
    }

    // List of SEQUENCE elements
    // -------------------------
	/**
     * NE ID
	 */
	public int neID;	

	/**
     * 0 表示是旧海量,1 表示是新海量
	 */
	public int isNewOcean;	

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger( BigInteger.valueOf(neID) ); 
	enc.serializeInteger( BigInteger.valueOf(isNewOcean) ); 
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
		BigInteger neIDValue = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
		if(null != neIDValue) { neID = neIDValue.intValue(); } 
		BigInteger isNewOceanValue = dec.deserializeInteger();
		if(null != isNewOceanValue) { isNewOcean = isNewOceanValue.intValue(); } 
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");

	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("neID = ");
	os.print(neID);
	os.println(',');
	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("isNewOcean = ");
	os.print(isNewOcean);
	os.println();
	// The opening brace is not indented, because the caller has already written the field name on
	// that line. Only the closing brace takes the indent: with indent 2, the fields start at
	// column 4 and '}' at column 2.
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
