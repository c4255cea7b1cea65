/*
 * Pairs an AsnObj with an AsnEventSuppressSeqOf and encodes them as one SEQUENCE, objID first and
 * suppressList second, so deserialize must read them in that same order.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnObjSuppressStru implements FStruct {
    public AsnObj objID = new AsnObj();
    public AsnEventSuppressSeqOf suppressList = new AsnEventSuppressSeqOf();
    public AsnObjSuppressStru() {}
    /**
     * Gives this object new member instances, built by the AsnObj and AsnEventSuppressSeqOf copy
     * constructors from arg's members.
     */
    public AsnObjSuppressStru(AsnObjSuppressStru arg) {
	objID = new AsnObj(arg.objID);
	suppressList = new AsnEventSuppressSeqOf(arg.suppressList);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	objID.serialize(enc);
	suppressList.serialize(enc);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	objID.deserialize(dec);
	suppressList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
	int ii;
	// The opening brace gets no indent because the caller has already put the indent or a field
	// label on this line; members print at indent + 2 and the closing brace at indent, with no
	// trailing newline.
	os.println("{ -- SEQUENCE --");
	for (ii = 0; ii < indent + 2; ii++) 
	    os.print(' ');
	os.print("objID = ");
	objID.print(os, indent + 2);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) 
	    os.print(' ');
	os.print("suppressList = ");
	suppressList.print(os, indent + 2);
	os.println();
	for (ii = 0; ii < indent; ii++) 
	    os.print(' ');
	os.print('}');
    }
    public void print(PrintStream os) {
	print(os, 0);
    }
}
