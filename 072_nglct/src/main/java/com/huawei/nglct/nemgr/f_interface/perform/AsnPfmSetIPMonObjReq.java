/*
 * Holds a user ID, a list of monitored object IDs and a list of IP monitoring parameters, moved as
 * one sequence through an Encoder or Decoder and printable as indented text. The wire order is
 * userID, objIDList, monParaList in both serialize and deserialize; changing one without the other
 * would make decoding read the wrong values. Each method closes the sequence by passing finishedBy
 * the number its opening call returned.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetIPMonObjReq implements FStruct {
    public int userID;
    public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();
    public AsnPfmIPMonObjList monParaList = new AsnPfmIPMonObjList();

    public AsnPfmSetIPMonObjReq() {
    }

    /**
     * Both lists are rebuilt through their own copy constructors, so the new request holds list
     * objects distinct from the source's.
     */
    public AsnPfmSetIPMonObjReq(AsnPfmSetIPMonObjReq arg) {
        this.userID = arg.userID;
        this.objIDList = new AsnPfmMonObjIDList(arg.objIDList);
        this.monParaList = new AsnPfmIPMonObjList(arg.monParaList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.objIDList.serialize(enc);
        this.monParaList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.objIDList.deserialize(dec);
        this.monParaList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetIPMonObjReq --");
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

        os.print("objIDList = ");
        this.objIDList.print(os, indent + 2);
        // A comma follows objIDList because another field comes after it; the last field ends with
        // a plain newline instead.
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("monParaList = ");
        this.monParaList.print(os, indent + 2);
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
