/*
 * Carries a user ID, a misID and a compress list as one sequence that can be encoded, decoded and
 * printed. serialize writes the two integers before the list and deserialize reads them back in
 * that same order, so the two methods must change together; each brackets its work between the
 * sequence opening call and finishedBy with the number that call returned.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetComPressReq implements FStruct {
    public int userID;
    public int misID;
    public AsnPfmComPressList comPressList = new AsnPfmComPressList();

    public AsnPfmSetComPressReq() {
    }

    public AsnPfmSetComPressReq(AsnPfmSetComPressReq arg) {
        this.userID = arg.userID;
        this.misID = arg.misID;
        this.comPressList = new AsnPfmComPressList(arg.comPressList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.misID);
        this.comPressList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Overwrites the integer fields and fills the list object already held in comPressList instead
     * of creating a new one.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.misID = dec.deserializeIntegerAsInt();
        this.comPressList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetComPressReq --");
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

        os.print("misID = ");
        os.print(this.misID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        // The list receives indent plus two, the same depth as this struct's fields, so at indent
        // 0 it is printed with indent 2.
        os.print("comPressList = ");
        this.comPressList.print(os, indent + 2);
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
