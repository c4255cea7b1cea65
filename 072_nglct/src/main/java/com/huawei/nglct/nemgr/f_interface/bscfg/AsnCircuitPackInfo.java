/*
 * Holds one slot's circuit pack record: a slot number, a pack type, an optional port information
 * list and the nExAttribList list, converted to and from the fstru encoding as a single sequence.
 * serialize and deserialize walk the fields in the same order. The optional port list is marked on
 * both sides with an implicit tag built from (2, 0), so the two methods must be changed together.
 * print renders the record as indented text, with field lines at indent + 2 and the closing brace
 * at indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCircuitPackInfo implements FStruct {
    public int slotID;
    public int circuitPackType;
    /**
     * Optional member: null means absent, and serialize then writes nothing for it.
     */
    public AsnPortInformationList portInfoList = null;
    public AsnNVSList nExAttribList = new AsnNVSList();

    public AsnCircuitPackInfo() {
    }

    public AsnCircuitPackInfo(AsnCircuitPackInfo other) {
        this.slotID = other.slotID;
        this.circuitPackType = other.circuitPackType;
        // A null port list stays null; otherwise a new list object is built from the source's list
        // through its copy constructor.
        this.portInfoList = other.portInfoList == null ? null : new AsnPortInformationList(other.portInfoList);
        this.nExAttribList = new AsnNVSList(other.nExAttribList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.circuitPackType);
        if (this.portInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.portInfoList.serialize(enc);
        }

        this.nExAttribList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.slotID = dec.deserializeIntegerAsInt();
        this.circuitPackType = dec.deserializeIntegerAsInt();
        // isNextOptional returning false means the tagged port list is present, and the implicit
        // tag is set again right before the nested deserialize so it expects that tag. If the list
        // is absent, portInfoList keeps whatever value it had, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.portInfoList = new AsnPortInformationList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.portInfoList.deserialize(dec);
        }

        this.nExAttribList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCircuitPackInfo --");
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
        if (this.portInfoList != null) {
            for(i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            os.print("portInfoList = ");
            this.portInfoList.print(os, indent + 2);
        }

        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("nExAttribList = ");
        this.nExAttribList.print(os, indent + 2);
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
