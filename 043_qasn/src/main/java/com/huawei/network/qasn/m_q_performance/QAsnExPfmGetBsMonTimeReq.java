/*
 * Request message pairing a user ID with a QAsnNEIDList, encoded as a two-field SEQUENCE: the
 * integer first, then the list. Decoding follows the same order, filling the list object made by
 * the constructor, and print nests the list's text inside this record's braces.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmGetBsMonTimeReq 
implements FStruct
{

    public int userID;
    public QAsnNEIDList neList;

    public QAsnExPfmGetBsMonTimeReq() {
	userID = -1;
	// The list is created here so deserialize can decode into it directly.
	neList = new QAsnNEIDList();
    }

    public QAsnExPfmGetBsMonTimeReq(QAsnExPfmGetBsMonTimeReq arg) {
	userID = arg.userID;
	// arg.neList must be non-null, because it is duplicated through QAsnNEIDList's copy
	// constructor.
	neList = new QAsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	// The list comes after the user ID in the encoding, and deserialize reads it in that position.
	neList.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	if (null != bi) userID = bi.intValue();
	// neList is filled in place, so it must not be null when this runs.
	neList.deserialize(dec);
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
	os.print("neList = ");
	// The list prints at indent + 2, and a newline then moves the closing brace to its own line.
	neList.print(os, indent + 2);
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
// end class QAsnExPfmGetBsMonTimeReq
