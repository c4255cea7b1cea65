/*
 * A response pairing an AsnSingleReturn result with a list of AsnDelMEP entries, encoded as one
 * sequence with result first; both members are required, so neither has an optional check.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMEPRsp implements FStruct  {
    public AsnDelMEPRsp() {
    }
    /**
     * Builds a new AsnSingleReturn from arg.result and a new list holding arg's entries.
     */
    public AsnDelMEPRsp(AsnDelMEPRsp arg) {
	result = new AsnSingleReturn(arg.result);
	delMepList = new AsnDelMEPList(arg.delMepList);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	result.serialize(enc);
	delMepList.serialize(enc);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	// Both members are decoded into the instances created at field initialisation, so a reused
	// response keeps earlier list entries.
	result.deserialize(dec);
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
	os.print("result = ");
	result.print(os, indent +2);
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
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnDelMEPList delMepList = new AsnDelMEPList();
}
