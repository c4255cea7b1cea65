/*
 * A reply carrying a return code and a list of AsnResourceTabEx entries, encoded as a sequence
 * holding the integer followed by the nested sequence-of.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfLoadResAttrAck implements FStruct {

    public int iReturnCode;
    /**
     * Created with the object, so a fresh instance encodes an empty sequence-of here instead of
     * leaving the field out.
     */
    public AsnResIfLoadResAttrAckSeqOf aResourceTab = new AsnResIfLoadResAttrAckSeqOf();

    public AsnResIfLoadResAttrAck () { }

    public AsnResIfLoadResAttrAck (AsnResIfLoadResAttrAck arg) {
        iReturnCode = arg.iReturnCode;
        // The new list shares its AsnResourceTabEx entries with arg.
        aResourceTab = new AsnResIfLoadResAttrAckSeqOf(arg.aResourceTab);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iReturnCode);
        aResourceTab.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iReturnCode = dec.deserializeIntegerAsInt();
        // Appends decoded entries to whatever aResourceTab already holds; only a fresh object per
        // decode holds just the received entries.
        aResourceTab.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResIfLoadResAttrAck --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("iReturnCode = ");
        os.print(iReturnCode);
        os.println(',');
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("aResourceTab = ");
        // The nested list ends on its closing brace, so the println that follows completes that
        // line before this sequence's own brace.
        aResourceTab.print(os, indent + 2);
        os.println();
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
