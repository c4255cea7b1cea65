/*
 * Pairs an int network element ID with a list of slot IDs and encodes, decodes, copies and prints
 * them as a two-field SEQUENCE, always neID first and the list second.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSlotIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * It has been deprecated
 */
@Deprecated
public class AsnNESlotIDs implements FStruct {
    public int neID;
    public AsnSlotIDList slotIDList = new AsnSlotIDList();

    public AsnNESlotIDs() {
    }

    /**
     * The slot ID list gets its own instance built from arg's, so arg.slotIDList must be non-null.
     */
    public AsnNESlotIDs(AsnNESlotIDs arg) {
        this.neID = arg.neID;
        this.slotIDList = new AsnSlotIDList(arg.slotIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        this.slotIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads neID as an int and decodes the list into the existing slotIDList instance. The order
     * must match serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.slotIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header line naming the structure before the opening brace. Fields are indented by
     * indent + 2, and the closing brace is placed at indent with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNESlotIDs --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotIDList = ");
        this.slotIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
