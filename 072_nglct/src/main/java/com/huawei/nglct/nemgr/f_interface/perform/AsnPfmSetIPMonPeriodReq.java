/*
 * Holds a user ID and a list of IP monitoring periods and moves them as one sequence through an
 * Encoder or Decoder, or prints them as indented text. serialize writes userID then monPeriodList,
 * and deserialize must read them in that order into the existing list object.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetIPMonPeriodReq implements FStruct {
    public int userID;
    public AsnPfmIPMonPeriodList monPeriodList = new AsnPfmIPMonPeriodList();

    public AsnPfmSetIPMonPeriodReq() {
    }

    /**
     * Copies userID and creates a new period list from the source's through its copy constructor,
     * so the copy's field refers to a different list object than the source's.
     */
    public AsnPfmSetIPMonPeriodReq(AsnPfmSetIPMonPeriodReq arg) {
        this.userID = arg.userID;
        this.monPeriodList = new AsnPfmIPMonPeriodList(arg.monPeriodList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.monPeriodList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.monPeriodList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetIPMonPeriodReq --");
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("monPeriodList = ");
        // The list gets indent plus two, matching the depth of this struct's own fields.
        this.monPeriodList.print(os, indent + 2);
        os.println();

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
