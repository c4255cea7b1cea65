/*
 * Holds a plan query of a user ID and a list of plan keys, encoded and decoded as one sequence in
 * the order shown above. The key list handles its own encoding and printing inside that sequence,
 * and toString captures print's output.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * GetAllSeviceSplicePlan_Req	::= SEQUENCE 
 * {
 * 	userID	Unsigned32,
 *  seviceSplicePlanKeyList	IntList
 * }
 */
public class QAsnGetAllSeviceSplicePlanReq implements FStruct {

    /**
     * Stays -1 if deserialize decodes no integer.
     */
    public int userID = -1;
    public QAsnIntList seviceSplicePlanKeyList = new QAsnIntList();

    public QAsnGetAllSeviceSplicePlanReq() {
	super();
    }

    public QAsnGetAllSeviceSplicePlanReq(QAsnGetAllSeviceSplicePlanReq arg) {
	super();
	userID = arg.userID;
	// A new key list is built from the source's list rather than the reference being shared.
	seviceSplicePlanKeyList = new QAsnIntList(arg.seviceSplicePlanKeyList);
    }

    // FStruct
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	seviceSplicePlanKeyList.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	if (null != bi) {
	    userID = bi.intValue();
	}
	// The existing list object is filled by its own deserialize instead of being replaced.
	seviceSplicePlanKeyList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	int ii;
	for (ii = 0; ii < indent + 2; ii++) {
	    os.print(' ');
	}
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) {
	    os.print(' ');
	}
	os.print("seviceSplicePlanKeyList = ");
	seviceSplicePlanKeyList.print(os, indent + 2);
	os.println();
	for (ii = 0; ii < indent; ii++) {
	    os.print(' ');
	}
	os.print('}');
    }

    public void print(PrintStream os) {
	print(os, 0);
    }

    /**
     * Output starts with "{ -- SEQUENCE --" on its own line and ends with an unterminated closing
     * brace.
     */
    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }
}
