/*
 * Holds a request of two integers and a nested QAsnuTQosPlcyBaseInfo, and writes and reads them as
 * one sequence in the order userID, neID, oPlcyBase, with the nested record using its own methods.
 * print indents the nested record two spaces deeper than this one.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnuTQosGetPolicyReq implements FStruct {
    
    //用户ID
    public int userID = -1;
    //网元ID
    public int neID = -1;
    //QOS策略的基本信息
    public QAsnuTQosPlcyBaseInfo oPlcyBase = new QAsnuTQosPlcyBaseInfo();

    public QAsnuTQosGetPolicyReq() {
    }

    public QAsnuTQosGetPolicyReq(QAsnuTQosGetPolicyReq arg) {
	userID = arg.userID;
	neID = arg.neID;
	// The nested record is copied through its copy constructor, not shared.
	oPlcyBase = new QAsnuTQosPlcyBaseInfo(arg.oPlcyBase);
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	enc.serializeInteger(BigInteger.valueOf(neID));
	oPlcyBase.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	// Each integer is assigned only when the decoder returns one, so a null keeps the prior value,
	// -1 in a fresh object; intValue keeps the low 32 bits.
	if ((null != bi)){
	    userID = bi.intValue();
	}
	BigInteger bi1 = dec.deserializeInteger();
	if ((null != bi1)){
	    neID = bi1.intValue();
	}
	oPlcyBase.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("neID = ");
	os.print(neID);
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("oPlcyBase = ");
	// Passing indent + 2 makes the nested record's fields and closing brace line up one level
	// inside this one.
	oPlcyBase.print(os, indent + 2);
	os.println();
	for (int ii=0; ii < indent; ii++){
	    os.print(' ');
	}
	os.print('}');
    }

    public void print(PrintStream os){
	print(os, 0);
    }

    public String toString(){
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
