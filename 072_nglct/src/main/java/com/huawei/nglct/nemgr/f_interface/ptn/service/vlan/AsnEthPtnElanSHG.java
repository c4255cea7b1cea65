/*
 * Pairs one integer with a nested AsnEthPtnElanInterfaceList and encodes both, in that order,
 * inside one SEQUENCE. The list writes its own SEQUENCE OF within that sequence. The copy
 * constructor builds a new list object, and print hands the list an indent two spaces deeper so
 * its items line up under this object's fields.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanSHG implements FStruct {
    public BigInteger splitHorizonGroupID;
    /**
     * Starts as an empty list rather than null, so deserialize can append into it and a new object
     * serializes with an empty SEQUENCE OF. splitHorizonGroupID has no default and must be set
     * before print.
     */
    public AsnEthPtnElanInterfaceList sHGMemeberList = new AsnEthPtnElanInterfaceList();

    public AsnEthPtnElanSHG() {
    }

    public AsnEthPtnElanSHG(final AsnEthPtnElanSHG arg) {
        this.splitHorizonGroupID = arg.splitHorizonGroupID;
        // The list object is new, but its items are the same AsnEthPtnElanInterface objects that
        // arg holds.
        this.sHGMemeberList = new AsnEthPtnElanInterfaceList(arg.sHGMemeberList);
    } // copy constructor

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.splitHorizonGroupID);
        this.sHGMemeberList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.splitHorizonGroupID = dec.deserializeInteger();
        // The nested list reads items until its own SEQUENCE OF ends. Only after that is this
        // outer sequence closed by the finishedBy call below.
        this.sHGMemeberList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("splitHorizonGroupID = ");
        os.print(this.splitHorizonGroupID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sHGMemeberList = ");
        // The list prints its own braces, and its closing brace is followed by the newline below,
        // not by a comma, because it is the last field.
        this.sHGMemeberList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
