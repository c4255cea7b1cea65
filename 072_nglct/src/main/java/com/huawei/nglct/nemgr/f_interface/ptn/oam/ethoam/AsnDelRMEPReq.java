/*
 * A request of userID, neID and an AsnRMEPInfoList, encoded as one sequence in that order; the
 * list encodes, decodes, copies and prints itself through its own methods, and this class only
 * fixes its place after the two integers.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelRMEPReq implements FStruct  {
    public AsnDelRMEPReq() {
    }
    /**
     * The two integers are shared immutable values; the list is rebuilt through AsnRMEPInfoList's
     * copy constructor.
     */
    public AsnDelRMEPReq(AsnDelRMEPReq arg) {
	userID = arg.userID;
	neID = arg.neID;
	delRMEPInfoList = new AsnRMEPInfoList(arg.delRMEPInfoList);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(userID);
	enc.serializeInteger(neID);
	delRMEPInfoList.serialize(enc);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeInteger();
	neID = dec.deserializeInteger();
	// Decoding goes into the AsnRMEPInfoList created at field initialisation, after both integers
	// have been read.
	delRMEPInfoList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os) {
	print(os, 0);
    }
    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < (indent +2); ii ++) {
	    os.print(' ');
	}
	os.print("userID = ");
	// userID and neID must be set before print, since toString on null throws
	// NullPointerException.
	os.print(userID.toString());
	os.println(',');
	for (int ii = 0; ii < (indent +2); ii ++) {
	    os.print(' ');
	}
	os.print("neID = ");
	os.print(neID.toString());
	os.println(',');
	for (int ii = 0; ii < (indent +2); ii ++) {
	    os.print(' ');
	}
	os.print("delRMEPInfoList = ");
	delRMEPInfoList.print(os, indent +2);
	os.println();
	for (int ii = 0; ii < indent; ii ++) {
	    os.print(' ');
	}
	os.print('}');
    }
    public BigInteger userID;
    public BigInteger neID;
    public AsnRMEPInfoList delRMEPInfoList = new AsnRMEPInfoList();
}
