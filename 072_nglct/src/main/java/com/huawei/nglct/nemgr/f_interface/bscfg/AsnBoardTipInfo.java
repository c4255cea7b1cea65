/*
 * Pairs an int boardID with an AsnPortTipInfoList and encodes both, in that order, as one
 * SEQUENCE; deserialize reads them in the same order and print writes them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBoardTipInfo implements FStruct {

    public int boardID;
    public AsnPortTipInfoList portInfoList;

    /**
     * The list is created up front so deserialize can decode into it and serialize and print never
     * meet a null list.
     */
    public AsnBoardTipInfo() {
        portInfoList = new AsnPortTipInfoList();
    }

    public AsnBoardTipInfo(AsnBoardTipInfo arg) {
        boardID = arg.boardID;
        // The list is copied through its own copy constructor, so the new object does not share
        // the list container with arg.
        portInfoList = new AsnPortTipInfoList(arg.portInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(boardID);
        portInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        // Decodes the integer straight into an int, matching the int field written by serialize.
        boardID = dec.deserializeIntegerAsInt();
        // Decodes into the list the constructor created rather than replacing it.
        portInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented two spaces past indent; portInfoList is printed at indent + 2 so
     * its own closing brace lines up with the field names.
     */
    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("boardID = ");
        os.print(boardID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portInfoList = ");
        portInfoList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
