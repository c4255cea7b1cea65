/*
 * Answers an equivalent-NE query with a nested error-info structure followed by a process ID and a
 * count. serialize and deserialize go through these three in the same order inside one sequence,
 * and the nested structure handles its own encoding. print nests the error info two spaces deeper,
 * and toString collects that output.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryEquivalentNeRsp implements FStruct 
{

    { // Initialize this structure...
	// SEQUENCE members.
	// ----------------
	errInfo = new QAsnErrInfoReturn();	
	// The integers start at -1 and keep that value if the decoder returns null for them.
	procID = -1;	
	neNum = -1;	
    }
    
    public QAsnQueryEquivalentNeRsp() {}

    public QAsnQueryEquivalentNeRsp(QAsnQueryEquivalentNeRsp arg) {
	// The error info is rebuilt through its copy constructor, so the copy does not share the
	// nested object with the source.
	errInfo = new QAsnErrInfoReturn(arg.errInfo);
	procID = arg.procID;	
	neNum = arg.neNum;	
    }

    // List of SEQUENCE elements
    // -------------------------
	/**
     * 错误信息码
	 */
	public QAsnErrInfoReturn errInfo;	

	/**
     * 流程ID
	 */
	public int procID;	

	/**
     * 等值集合网元的个数
	 */
	public int neNum;	

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	// errInfo is always created by the initializer, so it is written with no null check and must
	// come before the two integers.
	errInfo.serialize(enc);
	enc.serializeInteger( BigInteger.valueOf(procID) ); 
	enc.serializeInteger( BigInteger.valueOf(neNum) ); 
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
	// The nested structure is decoded into the instance the initializer already made, not into a
	// new one.
	errInfo.deserialize(dec);
	BigInteger procIDValue = dec.deserializeInteger();
		if(null != procIDValue) { procID = procIDValue.intValue(); } 
		BigInteger neNumValue = dec.deserializeInteger();
		if(null != neNumValue) { neNum = neNumValue.intValue(); } 
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");

	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("errInfo = ");
	// The nested print starts on the current line after "errInfo = " and closes its brace at
	// indent+2, then this method adds the comma.
	errInfo.print(os, indent+2);
	os.println(',');
	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("procID = ");
	os.print(procID);
	os.println(',');
	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("neNum = ");
	os.print(neNum);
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
