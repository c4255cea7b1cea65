/*
 * Pairs a network element ID with a slot ID and encodes the pair as a two-integer sequence;
 * deserialize reads the integers back in the same order serialize writes them. print puts each
 * field on its own line indented by indent + 2, and the closing brace at indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCircuitPackSlot implements FStruct {
    public int neID;
    public int slotID;

    public AsnCircuitPackSlot() {
    }

    public AsnCircuitPackSlot(AsnCircuitPackSlot other) {
        this.neID = other.neID;
        this.slotID = other.slotID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.slotID);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.slotID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seqNr);
    }

    /**
     * With indent 0 the output is the header line, '{ -- SEQUENCE --', '  neID = n,', '  slotID =
     * s', then '}' with no newline after it, so the caller ends the line.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCircuitPackSlot --");
        os.println("{ -- SEQUENCE --");

        int i;
        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("slotID = ");
        os.print(this.slotID);
        os.println();

        for(i = 0; i < indent; ++i) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
