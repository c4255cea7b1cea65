/*
 * Holds a request made of a user ID, a QAsnIFPGInfoList and an optional mutex flag, and converts
 * it to and from the Encoder/Decoder as one sequence. serialize and deserialize must visit the
 * fields in the same order (userID, pgInfoList, then mutexFlag) because the required fields are
 * read by position. Only the flag carries the implicit tag built from (2,0).
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetIFPGParaReq implements FStruct {

    public int userID;
    public QAsnIFPGInfoList pgInfoList;
    /**
     * Null means absent: serialize writes nothing for it, and print omits its line.
     */
    public Integer mutexFlag;

    public QAsnSetIFPGParaReq() {
	userID = -1;
	pgInfoList = new QAsnIFPGInfoList();
	mutexFlag = null;
    }

    /**
     * The list is copied through its own copy constructor. The flag's Integer reference is shared
     * and stays null when arg's flag is null.
     */
    public QAsnSetIFPGParaReq(QAsnSetIFPGParaReq arg) {
	userID = arg.userID;
	pgInfoList = new QAsnIFPGInfoList(arg.pgInfoList);
	if (arg.mutexFlag != null)
	    mutexFlag = arg.mutexFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf((long)userID));
	pgInfoList.serialize(enc);
	if (mutexFlag != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,0));
	    enc.serializeInteger(BigInteger.valueOf((long)mutexFlag.intValue()));
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi;
	bi = dec.deserializeInteger();
	// When the decoder yields no integer, userID keeps its prior value, which is -1 on a fresh
	// object. A larger BigInteger keeps only its low 32 bits, so 2^32+5 becomes 5.
	if (null != bi)
	    userID = bi.intValue();
	pgInfoList.deserialize(dec);
	if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
	    // Starts at 0 so a present flag that decodes to null still reads as 0 rather than as
	    // absent.
	    mutexFlag = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2,0));
	    bi = dec.deserializeInteger();
	    if (null != bi)
	    mutexFlag = bi.intValue();
	}
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("pgInfoList = ");
	pgInfoList.print(os, indent + 2);
	os.println(',');
	if (mutexFlag != null) {
	    {for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	    os.print("mutexFlag = ");
	    os.print(mutexFlag.toString());
	    os.println();
	}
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
