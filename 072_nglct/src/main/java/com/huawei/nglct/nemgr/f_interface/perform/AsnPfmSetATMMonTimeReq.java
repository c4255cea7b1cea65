/*
 * Holds a request made of an integer user ID and a list of monitoring times, and encodes or
 * decodes it as one sequence. Fields are written and read in the same order, userID then
 * monTimeList. print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetATMMonTimeReq implements FStruct {

    public int userID;

    public AsnPfmATMMonTimeList monTimeList = new AsnPfmATMMonTimeList();

    public AsnPfmSetATMMonTimeReq() {
    }

    /**
     * userID is copied by value, and monTimeList is rebuilt through its own copy constructor into
     * a new object.
     */
    public AsnPfmSetATMMonTimeReq(AsnPfmSetATMMonTimeReq arg) {
        userID = arg.userID;
        monTimeList = new AsnPfmATMMonTimeList(arg.monTimeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        monTimeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads must follow the order used in serialize; deserializeIntegerAsInt yields the user ID as
     * an int, and monTimeList is filled in place.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        monTimeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The nested list is printed with indent + 2, so its inner lines shift two spaces further than
     * this request's own fields.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetATMMonTimeReq --");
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
