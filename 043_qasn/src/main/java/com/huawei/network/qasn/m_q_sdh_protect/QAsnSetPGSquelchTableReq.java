/*
 * Holds a request made of a user ID and a QAsnPGSquelchRecordList, and converts it to and from the
 * Encoder/Decoder as one sequence whose two required fields are written and read by position,
 * userID first. print nests the list's own text at two more spaces of indent.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetPGSquelchTableReq implements FStruct {

    public int userID;
    public QAsnPGSquelchRecordList pgList;

    public QAsnSetPGSquelchTableReq() {
	userID = -1;
	pgList = new QAsnPGSquelchRecordList();
    }

    /**
     * The record list is copied through its own copy constructor, so the two requests do not share
     * the list object.
     */
    public QAsnSetPGSquelchTableReq(QAsnSetPGSquelchTableReq arg) {
	userID = arg.userID;
	pgList = new QAsnPGSquelchRecordList(arg.pgList);
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf((long)userID));
	pgList.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi;
	bi = dec.deserializeInteger();
	// A null decoded integer leaves userID unchanged, so a fresh object keeps -1. A larger value
	// keeps only its low 32 bits.
	if (null != bi)
	    userID = bi.intValue();
	// The existing list object is filled in place rather than replaced.
	pgList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("pgList = ");
	pgList.print(os, indent + 2);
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
