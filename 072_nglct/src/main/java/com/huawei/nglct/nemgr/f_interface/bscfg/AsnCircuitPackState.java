/*
 * Carries the full state report of one circuit pack slot: seven mandatory integers followed by
 * three optional members, encoded as a single fstru sequence. serialize and deserialize must keep
 * the same field order and the same implicit tags, built from (2, 0), (2, 1) and (2, 2), because
 * the decoder finds each optional member only by checking its tag in turn. Optional integers use
 * -1 for absent and the optional integer list uses null. print follows the same rules when it
 * decides what to show.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCircuitPackState implements FStruct {
    public int slotID;
    public int circuitPackType;
    public int operationalState;
    public int workState;
    public int usageState;
    public int loopbackState;
    public int lockState;
    /**
     * -1 marks absent, so a real value of -1 is never sent; the same holds for chargingState.
     */
    public int swdlState = -1;
    /**
     * null means the list is not encoded.
     */
    public AsnIntList multiCpTypeList = null;
    public int chargingState = -1;

    public AsnCircuitPackState() {
    }

    public AsnCircuitPackState(AsnCircuitPackState other) {
        this.slotID = other.slotID;
        this.circuitPackType = other.circuitPackType;
        this.operationalState = other.operationalState;
        this.workState = other.workState;
        this.usageState = other.usageState;
        this.loopbackState = other.loopbackState;
        this.lockState = other.lockState;
        this.swdlState = other.swdlState;
        // A null list stays null; any other list is passed to the AsnIntList copy constructor to
        // get a separate list object.
        this.multiCpTypeList = other.multiCpTypeList == null ? null : new AsnIntList(other.multiCpTypeList);
        this.chargingState = other.chargingState;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.circuitPackType);
        enc.serializeInteger(this.operationalState);
        enc.serializeInteger(this.workState);
        enc.serializeInteger(this.usageState);
        enc.serializeInteger(this.loopbackState);
        enc.serializeInteger(this.lockState);
        // setNextImplicit is called right before each optional write, and each member has its own
        // tag so the reader can tell which were sent. For example, swdlState 4 with the other two
        // absent puts only the (2, 0)-tagged integer after lockState.
        if (this.swdlState != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.swdlState);
        }

        if (this.multiCpTypeList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.multiCpTypeList.serialize(enc);
        }

        if (this.chargingState != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.chargingState);
        }

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.slotID = dec.deserializeIntegerAsInt();
        this.circuitPackType = dec.deserializeIntegerAsInt();
        this.operationalState = dec.deserializeIntegerAsInt();
        this.workState = dec.deserializeIntegerAsInt();
        this.usageState = dec.deserializeIntegerAsInt();
        this.loopbackState = dec.deserializeIntegerAsInt();
        this.lockState = dec.deserializeIntegerAsInt();
        // Optional members are probed in the order they were written. An absent member leaves its
        // field as it was, -1 or null on a fresh instance, so a reused instance keeps its earlier
        // value for any absent member.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.swdlState = dec.deserializeIntegerAsInt();
        }

        // The list is created only when its tag is found, so multiCpTypeList stays null for a
        // message that omits it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.multiCpTypeList = new AsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.multiCpTypeList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.chargingState = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seqNr);
    }

    /**
     * Field lines are indented by indent + 2 and the closing brace by indent. This print writes no
     * name header before the opening brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int i;
        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("circuitPackType = ");
        os.print(this.circuitPackType);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("operationalState = ");
        os.print(this.operationalState);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("workState = ");
        os.print(this.workState);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("usageState = ");
        os.print(this.usageState);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("loopbackState = ");
        os.print(this.loopbackState);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("lockState = ");
        os.print(this.lockState);
        os.println(',');
        // An absent optional member prints neither its name nor its value.
        if (this.swdlState != -1) {
            for(i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            os.print("swdlState = ");
            os.print(this.swdlState);
        }

        os.println(',');
        if (this.multiCpTypeList != null) {
            for(i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            os.print("multiCpTypeList = ");
            this.multiCpTypeList.print(os, indent + 2);
        }

        os.println(',');
        if (this.chargingState != -1) {
            for(i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            os.print("chargingState = ");
            os.print(this.chargingState);
        }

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
