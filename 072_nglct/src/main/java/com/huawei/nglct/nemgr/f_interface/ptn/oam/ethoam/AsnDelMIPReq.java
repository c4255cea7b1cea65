/*
 * A request of userID, neID and a list of AsnDelMIP entries, encoded as one sequence in that fixed
 * order and decoded in the same order; print writes each field on its own line, indented two more
 * than the given indent.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMIPReq implements FStruct  {
    public AsnDelMIPReq() {
    }
    /**
     * The integers are shared immutable values; the list is a new AsnDelMIPList holding arg's
     * entries.
     */
    public AsnDelMIPReq(AsnDelMIPReq arg) {
	userID = arg.userID;
	neID = arg.neID;
	delMipList = new AsnDelMIPList(arg.delMipList);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(userID);
	enc.serializeInteger(neID);
	delMipList.serialize(enc);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeInteger();
	neID = dec.deserializeInteger();
	// Decoding goes into the list made at field initialisation, so existing entries are kept and
	// new ones are added after them.
	delMipList.deserialize(dec);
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
	os.print("delMipList = ");
	delMipList.print(os, indent +2);
	os.println();
	for (int ii = 0; ii < indent; ii ++) {
	    os.print(' ');
	}
	os.print('}');
    }
    public BigInteger userID;
    public BigInteger neID;
    public AsnDelMIPList delMipList = new AsnDelMIPList();
}
