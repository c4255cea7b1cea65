/*
 * A response of an AsnSingleReturn result followed by an AsnRMEPInfoList, encoded as one sequence
 * in that order, decoded in the same order into the existing member instances, and printed as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelRMEPRsp implements FStruct  {
    public AsnDelRMEPRsp() {
    }
    /**
     * Builds a new result from arg.result and a new list through AsnRMEPInfoList's copy
     * constructor.
     */
    public AsnDelRMEPRsp(AsnDelRMEPRsp arg) {
	result = new AsnSingleReturn(arg.result);
	delRMEPInfoList = new AsnRMEPInfoList(arg.delRMEPInfoList);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	result.serialize(enc);
	delRMEPInfoList.serialize(enc);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	result.deserialize(dec);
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
	os.print("result = ");
	// print passes indent + 2 to the nested result and then ends that output with a comma line
	// before the next field.
	result.print(os, indent +2);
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
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnRMEPInfoList delRMEPInfoList = new AsnRMEPInfoList();
}
