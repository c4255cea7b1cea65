/*
 * Holds a request with a user ID, a QAsnIFPGInfoList, a required proApsState integer and an
 * optional mutex flag, and converts it to and from the Encoder/Decoder as one sequence. The three
 * required fields are written and read by position in the order userID, pgInfoList, proApsState.
 * Only the trailing flag is marked, by the implicit tag built from (2,0), and it is left out when
 * null. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetIFPSNProApsReq implements FStruct {

    public int userID;
    public QAsnIFPGInfoList pgInfoList;
    /**
     * Required on the wire. It defaults to -1, and that value is sent as is if it is never set.
     */
    public int proApsState;
    public Integer mutexFlag;

    public QAsnSetIFPSNProApsReq() {
	userID = -1;
	pgInfoList = new QAsnIFPGInfoList();
	proApsState = -1;
	mutexFlag = null;
    }

    /**
     * The list is deep-copied through its copy constructor. Integers and the flag reference are
     * copied as they are.
     */
    public QAsnSetIFPSNProApsReq(QAsnSetIFPSNProApsReq arg) {
	userID = arg.userID;
	pgInfoList = new QAsnIFPGInfoList(arg.pgInfoList);
	proApsState = arg.proApsState;
	if (arg.mutexFlag != null)
	    mutexFlag = arg.mutexFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf((long)userID));
	pgInfoList.serialize(enc);
	// This must stay between pgInfoList and the optional flag; moving it would break the
	// positional match with deserialize.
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
	// As with userID, a null result leaves proApsState unchanged, so a fresh object keeps -1.
	bi = dec.deserializeInteger();
	if (null != bi)
	    proApsState = bi.intValue();
	if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
	    // Preset to 0 so a present flag whose integer decodes to null reads as 0, not as absent.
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
	// With the flag null, the proApsState line keeps its trailing comma before the closing brace.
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
