/*
 * Request message carrying a user ID and a QAsnExPfmMonObjList, encoded as a SEQUENCE with the
 * integer before the list. Decoding reads them in the same order and fills the list object made by
 * the constructor, and print and toString render both fields as indented text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmGetBsThresholdReq 
implements FStruct
{

    public int userID;
    public QAsnExPfmMonObjList monList;

    /**
     * The empty list lets deserialize decode into it in place.
     */
    public QAsnExPfmGetBsThresholdReq() {
	userID = -1;
	monList = new QAsnExPfmMonObjList();
    }

    public QAsnExPfmGetBsThresholdReq(QAsnExPfmGetBsThresholdReq arg) {
	userID = arg.userID;
	// arg.monList must be non-null, because it is copied through the list's own copy constructor.
	monList = new QAsnExPfmMonObjList(arg.monList);
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	// The list must follow the user ID, matching the order deserialize reads.
	monList.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	if (null != bi) userID = bi.intValue();
	// monList is decoded in place, so it must not be null when deserialize runs.
	monList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	int ii;
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("monList = ");
	// The nested list is printed two spaces deeper, and the closing brace follows on a new line at
	// the caller's indent.
	monList.print(os, indent + 2);
	os.println();
	for (ii = 0; ii < indent; ++ii) os.print(' ');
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
// end class QAsnExPfmGetBsThresholdReq
