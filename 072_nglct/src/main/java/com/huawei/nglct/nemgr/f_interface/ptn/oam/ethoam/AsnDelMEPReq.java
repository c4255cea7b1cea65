/*
 * A request made of userID, neID and a list of AsnDelMEP entries, encoded as one sequence in that
 * order; deserialize decodes into the existing delMepList, and print writes each field on its own
 * indented line.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMEPReq implements FStruct  {
    public AsnDelMEPReq() {
    }
    /**
     * The integers are shared as immutable values, while the list is rebuilt through the list copy
     * constructor, which still shares the entries themselves.
     */
    public AsnDelMEPReq(AsnDelMEPReq arg) {
	userID = arg.userID;
	neID = arg.neID;
	delMepList = new AsnDelMEPList(arg.delMepList);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(userID);
	enc.serializeInteger(neID);
	delMepList.serialize(enc);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeInteger();
	neID = dec.deserializeInteger();
	// delMepList is created at field initialisation, so decoding appends to whatever entries it
	// already holds rather than starting empty.
	delMepList.deserialize(dec);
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
	os.print("delMepList = ");
	delMepList.print(os, indent +2);
	os.println();
	for (int ii = 0; ii < indent; ii ++) {
	    os.print(' ');
	}
	os.print('}');
    }
    public BigInteger userID;
    public BigInteger neID;
    public AsnDelMEPList delMepList = new AsnDelMEPList();
}
