/*
 * Pairs slotID and cpMode with a nested list of per-port work modes, and moves them through the
 * Encoder and Decoder as one sequence. The encoded order is slotID, cpMode, then the list's own
 * sequence-of; deserialize reads in that same order. print shows the two integers and then the
 * list's nested dump, indented two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.infconfig;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCPPortWorkMode implements FStruct {
    /**
     * Null until set or decoded; print calls toString on both slotID and cpMode, so both must be
     * set first.
     */
    public BigInteger slotID;
    public BigInteger cpMode;
    /**
     * Starts as an empty list rather than null, so deserialize can fill it in place and print can
     * walk it.
     */
    public AsnPortWorkModeList portModeList = new AsnPortWorkModeList();

    public AsnCPPortWorkMode() {
    }

    /**
     * The integers are shared as immutable BigIntegers; the list is rebuilt by the list copy
     * constructor, which shares the AsnPortWorkMode entries with arg's list.
     */
    public AsnCPPortWorkMode(AsnCPPortWorkMode arg) {
        slotID = arg.slotID;
        cpMode = arg.cpMode;
        portModeList = new AsnPortWorkModeList(arg.portModeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        enc.serializeInteger(cpMode);
        portModeList.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        slotID = dec.deserializeInteger();
        cpMode = dec.deserializeInteger();
        // Decodes into the existing list, which appends, so on an object that already holds
        // entries the decoded ones follow those.
        portModeList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpMode = ");
        os.print(cpMode.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // The list prints its header on this same line, its entries at indent + 4, and its closing
        // brace at indent + 2, after which this method ends the line.
        os.print("portModeList = ");
        portModeList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
