/*
 * Holds a request made of a user ID and a QAsnSquelchNodeInfoList, and converts it to and from the
 * Encoder/Decoder as one sequence. Both fields are required and are written and read by position,
 * userID first. print nests the list's text two spaces deeper than the sequence itself.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetSquelchNodeMapReq implements FStruct {

    public int userID;
    public QAsnSquelchNodeInfoList nodeInfoList;

    public QAsnSetSquelchNodeMapReq() {
	userID = -1;
	nodeInfoList = new QAsnSquelchNodeInfoList();
    }

    /**
     * The node list is copied through its own copy constructor, so the copy does not share the
     * list object with arg.
     */
    public QAsnSetSquelchNodeMapReq(QAsnSetSquelchNodeMapReq arg) {
	userID = arg.userID;
	nodeInfoList = new QAsnSquelchNodeInfoList(arg.nodeInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf((long)userID));
	nodeInfoList.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi;
	bi = dec.deserializeInteger();
	// A null decoded integer leaves userID as it was, -1 on a fresh object. A value beyond int
	// range keeps only its low 32 bits.
	if (null != bi)
	    userID = bi.intValue();
	// The existing list object is filled in place, not replaced.
	nodeInfoList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("nodeInfoList = ");
	nodeInfoList.print(os, indent + 2);
	os.println();
	{for (int ii=0; ii < indent; ii++) os.print(' ');}
	os.print('}');
    }

    public void print(PrintStream os) {
	print(os, 0);
    }

    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
