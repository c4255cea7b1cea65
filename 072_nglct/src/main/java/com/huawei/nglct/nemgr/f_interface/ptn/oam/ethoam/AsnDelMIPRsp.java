/*
 * A response of an AsnSingleReturn result followed by a list of AsnDelMIP entries, both required
 * and encoded as one sequence in that order; print renders them with the result first.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMIPRsp implements FStruct  {
    public AsnDelMIPRsp() {
    }
    /**
     * Makes a new result from arg.result and a new list sharing arg's entries.
     */
    public AsnDelMIPRsp(AsnDelMIPRsp arg) {
	result = new AsnSingleReturn(arg.result);
	delMipList = new AsnDelMIPList(arg.delMipList);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	result.serialize(enc);
	delMipList.serialize(enc);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	// result and delMipList are decoded in place into the instances built at field initialisation,
	// so a reused response keeps earlier list entries.
	result.deserialize(dec);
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
	os.print("result = ");
	result.print(os, indent +2);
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
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnDelMIPList delMipList = new AsnDelMIPList();
}
