/*
 * Request message holding a user ID, a list of QAsnExPfmMonObj entries and a query type, encoded
 * as a SEQUENCE in exactly that order. deserialize reads the same three fields in the same order
 * and fills the list object made by the constructor. print nests the list's own output at a deeper
 * indent.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmGetBsMonObjReq 
implements FStruct
{

    public int userID;
    public QAsnExPfmMonObjList objList;
    public int qryType;

    /**
     * The list is created up front because deserialize decodes into it in place rather than
     * creating a new one.
     */
    public QAsnExPfmGetBsMonObjReq() {
	userID = -1;
	objList = new QAsnExPfmMonObjList();
	qryType = -1;
    }

    public QAsnExPfmGetBsMonObjReq(QAsnExPfmGetBsMonObjReq arg) {
	userID = arg.userID;
	// arg.objList must be non-null; the copy is made through the list's own copy constructor.
	objList = new QAsnExPfmMonObjList(arg.objList);
	qryType = arg.qryType;
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	// The list is written between the two integers, and the decoder depends on this position.
	objList.serialize(enc);
	enc.serializeInteger(BigInteger.valueOf(qryType));
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	if (null != bi) userID = bi.intValue();
	// Decoding goes into the existing objList, so it must not be null when deserialize is called.
	objList.deserialize(dec);
	bi = dec.deserializeInteger();
	if (null != bi) qryType = bi.intValue();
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
	os.print("objList = ");
	// The nested list prints its own braces at indent + 2, and the comma that follows is printed
	// after its closing brace.
	objList.print(os, indent + 2);
	os.println(',');
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("qryType = ");
	os.print(qryType);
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
// end class QAsnExPfmGetBsMonObjReq
