/*
 * Describes the pack type set for a slot, with an optional mode, encoded as a sequence of two or
 * three integers. -1 is the marker for an absent mode on each path: a fresh instance starts with
 * it, serialize then omits the mode, and print leaves its place empty.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCircuitPackSlotType implements FStruct {
    public int slotID;
    public int circuitPackType;
    public int cpMode = -1;

    public AsnCircuitPackSlotType() {
    }

    public AsnCircuitPackSlotType(AsnCircuitPackSlotType other) {
        this.slotID = other.slotID;
        this.circuitPackType = other.circuitPackType;
        this.cpMode = other.cpMode;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.circuitPackType);
        if (this.cpMode != -1) {
            enc.serializeInteger(this.cpMode);
        }

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.slotID = dec.deserializeIntegerAsInt();
        this.circuitPackType = dec.deserializeIntegerAsInt();
        // A missing mode leaves cpMode untouched, so it stays -1 only on an instance that never
        // held another value.
        if (!dec.isNextOptional(Decoder.buildTag(0, 2))) {
            this.cpMode = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seqNr);
    }

    /**
     * This form ignores indent: slot 5, type 3 and no mode print as '{', '5,3,' and '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{");
        os.print(this.slotID);
        os.print(',');
        os.print(this.circuitPackType);
        os.print(',');
        if (this.cpMode != -1) {
            os.print(this.cpMode);
        }

        os.println();
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
