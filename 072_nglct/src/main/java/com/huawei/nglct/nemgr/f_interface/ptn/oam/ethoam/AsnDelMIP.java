/*
 * Carries two integer keys and an optional return record, converted to and from the encoder's
 * sequence form in the order mdIndex, mipID, errorCode; the optional member is written and read
 * with the same implicit tag built from (2, 0), and print shows the fields as indented text.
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
public class AsnDelMIP implements FStruct  {
    public AsnDelMIP() {
    }
    public AsnDelMIP(AsnDelMIP arg) {
	mdIndex = arg.mdIndex;
	mipID = arg.mipID;
	errorCode = arg.errorCode == null ? null : new AsnSingleReturn(arg.errorCode);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(mdIndex);
	enc.serializeInteger(mipID);
	// Leaving errorCode null omits it from the encoding entirely.
	if (errorCode != null) {
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    errorCode.serialize(enc);
	}
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	mdIndex = dec.deserializeInteger();
	mipID = dec.deserializeInteger();
	// Only when isNextOptional reports false is a new errorCode created and decoded; otherwise the
	// field is left unchanged, not reset to null.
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
	// print expects mdIndex and mipID to be set, since calling toString on a null field throws
	// NullPointerException.
	os.print(mdIndex.toString());
	os.println(',');
	for (int ii = 0; ii < (indent +2); ii ++) {
	    os.print(' ');
	}
	os.print("mipID = ");
	os.print(mipID.toString());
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
    public BigInteger mipID;
    public AsnSingleReturn errorCode = null;
}
