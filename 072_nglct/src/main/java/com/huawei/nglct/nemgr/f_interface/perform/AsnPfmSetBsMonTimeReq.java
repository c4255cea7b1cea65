/*
 * Holds a request made of two integer IDs and a list of monitoring times, and encodes or decodes
 * it as one sequence. serialize and deserialize both take userID, then misID, then monTimeList,
 * and print shows them in that order as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsMonTimeReq implements FStruct {

    public int userID;

    public int misID;

    public AsnPfmBsMonTimeList monTimeList = new AsnPfmBsMonTimeList();

    public AsnPfmSetBsMonTimeReq() {
    }

    /**
     * Both ints are copied by value, and monTimeList is rebuilt as a new object through its copy
     * constructor.
     */
    public AsnPfmSetBsMonTimeReq(AsnPfmSetBsMonTimeReq arg) {
        userID = arg.userID;
        misID = arg.misID;
        monTimeList = new AsnPfmBsMonTimeList(arg.monTimeList);
    }

    /**
     * Changing the order of these writes would make a decoder that reads in the deserialize order
     * fill the wrong fields.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(misID);
        monTimeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // deserializeIntegerAsInt returns each ID as an int, to match the int fields.
        userID = dec.deserializeIntegerAsInt();
        misID = dec.deserializeIntegerAsInt();
        // The list is filled in place, so it must be non-null; the field initializer creates it.
        monTimeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, the field lines get six leading spaces, the list prints with indent 6, and
     * the closing brace gets four spaces.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsMonTimeReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("misID = ");
        os.print(misID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("monTimeList = ");
        monTimeList.print(os, (indent + 2));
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
