/*
 * Carries a plan-modification request of a user ID, a group key and a byte-array user label,
 * encoded and decoded as one sequence in the order shown above. print writes the fields as an
 * indented block, turning the label bytes into text first, and toString returns that block.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
 * ModifyServiceSplicePlan_Req ::= SEQUENCE 
 * {
 * 	userID	Unsigned32,
 * 	seviceSpliceGroupKey	SeviceOrSpliceGroupKey,
 * 	userLabel	UserLabel
 * }
 */
public class QAsnModifyServiceSplicePlanReq implements FStruct {

    public int userID = -1;
    public BigInteger seviceSpliceGroupKey;
    /**
     * Raw label bytes with no default, so null until set or decoded.
     */
    public byte[] userLabel;

    public QAsnModifyServiceSplicePlanReq() {
	super();
    }

    public QAsnModifyServiceSplicePlanReq(QAsnModifyServiceSplicePlanReq arg) {
	super();
	userID = arg.userID;
	seviceSpliceGroupKey = arg.seviceSpliceGroupKey;
	userLabel = new byte[arg.userLabel.length];
	// The label gets its own array, so later edits to either object's bytes do not reach the
	// other.
	System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
    }

    // FStruct
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();

	enc.serializeInteger(BigInteger.valueOf(userID));
	enc.serializeInteger(seviceSpliceGroupKey);
	// The label is written as an octet string after the two integers, matching the read order in
	// deserialize.
	enc.serializeOctetString(userLabel);

	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	if (null != bi) {
	    userID = bi.intValue();
	}
	seviceSpliceGroupKey = dec.deserializeInteger();
	// The decoded array replaces the current reference outright.
	userLabel = dec.deserializeOctetString();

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
	os.print("seviceSpliceGroupKey = ");
	// Prints "null" while the group key is still unset.
	os.print(seviceSpliceGroupKey);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) {
	    os.print(' ');
	}
	os.print("userLabel = ");
	// Converted through FStruFormat.convertToString; printing the array directly would show only
	// the array's identity string.
	os.print(FStruFormat.convertToString(userLabel));
	os.println();
	for (ii = 0; ii < indent; ii++) {
	    os.print(' ');
	}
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
