/*
 * Bundles a user ID, a network element ID and a list of circuit packs to create into one sequence
 * for the fstru encoder. The list field starts as an empty list, and the copy constructor builds a
 * new one from the source's list. serialize encodes the list with no presence check, so it must
 * not be null, and an empty list is still sent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateCPsNtfToC implements FStruct {
    public int userID;
    public int neID;
    public AsnCreateCircuitPackList createCPSlotTypeList = new AsnCreateCircuitPackList();

    public AsnCreateCPsNtfToC() {
    }

    public AsnCreateCPsNtfToC(AsnCreateCPsNtfToC other) {
        this.userID = other.userID;
        this.neID = other.neID;
        this.createCPSlotTypeList = new AsnCreateCircuitPackList(other.createCPSlotTypeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        this.createCPSlotTypeList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.neID = dec.deserializeIntegerAsInt();
        // Decodes into the list object already held rather than a new one, so the field must be
        // non-null before deserialize is called.
        this.createCPSlotTypeList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCreateCPsNtfToC --");
        os.println("{ -- SEQUENCE --");

        int i;
        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        for(i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        // The nested list prints at indent + 2, and the newline after it puts the closing brace on
        // its own line.
        os.print("createCPSlotTypeList = ");
        this.createCPSlotTypeList.print(os, indent + 2);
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
