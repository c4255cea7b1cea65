/*
 * Carries a user ID and a process ID as two integers inside one sequence. serialize and
 * deserialize use the same order, userID then procID. print renders them as an indented block, and
 * toString collects that output.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryEquivalentNeReq implements FStruct 
{

    { // Initialize this structure...
	// SEQUENCE members.
	// ----------------
	userID = -1;	
	// -1 is what a field keeps if the decoder returns null for it, because deserialize assigns
	// only non-null values.
	procID = -1;	
    }
    
    public QAsnQueryEquivalentNeReq() {}

    public QAsnQueryEquivalentNeReq(QAsnQueryEquivalentNeReq arg) {
	userID = arg.userID;	
	procID = arg.procID;	
    }

    // List of SEQUENCE elements
    // -------------------------
	/**
     * 用户ID
	 */
	public int userID;	

	/**
     * 流程ID
	 */
	public int procID;	

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	// BigInteger.valueOf widens the int without loss, so -1 is encoded as a negative integer, not
	// as a large unsigned number.
	enc.serializeInteger( BigInteger.valueOf(userID) ); 
	enc.serializeInteger( BigInteger.valueOf(procID) ); 
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		// intValue drops any bits above 32, so a decoded 2^31 comes back as -2147483648.
		if(null != userIDValue) { userID = userIDValue.intValue(); } 
		BigInteger procIDValue = dec.deserializeInteger();
		if(null != procIDValue) { procID = procIDValue.intValue(); } 
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");

	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("procID = ");
	os.print(procID);
	// The last field ends with a plain line break instead of a comma, so the closing brace follows
	// on the next line.
	os.println();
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
