/*
 * Holds a request with a user ID, a QAsnPGInfoList, a required proApsState integer and an optional
 * mutex flag, and converts it to and from the Encoder/Decoder as one sequence. The required fields
 * go by position in the order userID, pgInfoList, proApsState. The flag follows, marked by the
 * implicit tag built from (2,0), and is omitted when null. print and toString render the same
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetPSNProApsReq implements FStruct {

    public int userID;
    public QAsnPGInfoList pgInfoList;
    /**
     * Required field that defaults to -1. That value is sent as is when the caller never sets it.
     */
    public int proApsState;
    public Integer mutexFlag;

    public QAsnSetPSNProApsReq() {
	userID = -1;
	pgInfoList = new QAsnPGInfoList();
	proApsState = -1;
	mutexFlag = null;
    }

    /**
     * pgInfoList is copied through its copy constructor. The flag's Integer reference is shared,
     * and it stays null when arg has no flag.
     */
    public QAsnSetPSNProApsReq(QAsnSetPSNProApsReq arg) {
	userID = arg.userID;
	pgInfoList = new QAsnPGInfoList(arg.pgInfoList);
	proApsState = arg.proApsState;
	if (arg.mutexFlag != null)
	    mutexFlag = arg.mutexFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf((long)userID));
	pgInfoList.serialize(enc);
	// Keep this between pgInfoList and the flag so the order matches deserialize, which reads it
	// by position.
	enc.serializeInteger(BigInteger.valueOf((long)proApsState));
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
	if (null != bi)
	    userID = bi.intValue();
	pgInfoList.deserialize(dec);
	// A null result leaves proApsState unchanged; for example, a fresh object keeps -1.
	bi = dec.deserializeInteger();
	if (null != bi)
	    proApsState = bi.intValue();
	if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
	    // Starts at 0 so a present flag with no decoded integer reads as 0 rather than as absent.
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
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("proApsState = ");
	os.print(proApsState);
	os.println(',');
	// Without a flag, the proApsState line keeps its trailing comma before the closing brace.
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
