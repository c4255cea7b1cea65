/*
 * Carries three integer keys and an optional return record. It converts them to and from the
 * encoder's sequence form, always in the order mdIndex, maIndex, mepID, then errorCode, so
 * serialize and deserialize must stay in step, and print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMEP implements FStruct  {
    public AsnDelMEP() {
    }
    /**
     * BigInteger references are shared, which is harmless because BigInteger is immutable;
     * errorCode gets a new AsnSingleReturn built from the source's, and null stays null.
     */
    public AsnDelMEP(AsnDelMEP arg) {
	mdIndex = arg.mdIndex;
	maIndex = arg.maIndex;
	mepID = arg.mepID;
	errorCode = arg.errorCode == null ? null : new AsnSingleReturn(arg.errorCode);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(mdIndex);
	enc.serializeInteger(maIndex);
	enc.serializeInteger(mepID);
	if (errorCode != null) {
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    errorCode.serialize(enc);
	}
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	mdIndex = dec.deserializeInteger();
	maIndex = dec.deserializeInteger();
	mepID = dec.deserializeInteger();
	// A fresh errorCode is decoded only when isNextOptional reports false for the (2, 0) tag that
	// serialize writes; otherwise the field keeps its previous value, so a reused instance may
	// still hold an old one.
	if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
	    errorCode = new AsnSingleReturn();
	    dec.setNextImplicit(Decoder.buildTag(2, 0));
	    errorCode.deserialize(dec);
	}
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
	os.print("mdIndex = ");
	os.print(mdIndex.toString());
	os.println(',');
	for (int ii = 0; ii < (indent +2); ii ++) {
	    os.print(' ');
	}
	os.print("maIndex = ");
	os.print(maIndex.toString());
	os.println(',');
	for (int ii = 0; ii < (indent +2); ii ++) {
	    os.print(' ');
	}
	os.print("mepID = ");
	os.print(mepID.toString());
	os.println(',');
	if (errorCode != null) {
	    for (int ii = 0; ii < (indent +2); ii ++) {
		os.print(' ');
	    }
	    os.print("errorCode = ");
	    errorCode.print(os, indent +2);
	}
	os.println();
	for (int ii = 0; ii < indent; ii ++) {
	    os.print(' ');
	}
	os.print('}');
    }
    public BigInteger mdIndex;
    public BigInteger maIndex;
    public BigInteger mepID;
    public AsnSingleReturn errorCode = null;
}
