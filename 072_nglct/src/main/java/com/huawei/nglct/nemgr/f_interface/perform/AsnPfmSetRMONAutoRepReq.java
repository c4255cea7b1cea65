/*
 * Holds a user ID, a misID, a list of monitored object IDs and a list of RMON parameters, moved as
 * one sequence through an Encoder or Decoder and printable as indented text. serialize writes the
 * two integers and then the two lists, and deserialize reads them in that same order, so a field
 * added or moved in one method has to be added or moved in the other. The sequence number from the
 * opening call is passed to finishedBy only after all four fields.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetRMONAutoRepReq implements FStruct {
    public int userID;
    public int misID;
    public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();
    public AsnPfmRMONMonObjList rmonParaList = new AsnPfmRMONMonObjList();

    public AsnPfmSetRMONAutoRepReq() {
    }

    /**
     * Both lists are copied into new list objects through their own copy constructors; a null
     * argument throws NullPointerException.
     */
    public AsnPfmSetRMONAutoRepReq(AsnPfmSetRMONAutoRepReq arg) {
        this.userID = arg.userID;
        this.misID = arg.misID;
        this.objIDList = new AsnPfmMonObjIDList(arg.objIDList);
        this.rmonParaList = new AsnPfmRMONMonObjList(arg.rmonParaList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.misID);
        this.objIDList.serialize(enc);
        this.rmonParaList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.misID = dec.deserializeIntegerAsInt();
        this.objIDList.deserialize(dec);
        this.rmonParaList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetRMONAutoRepReq --");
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

        os.print("objIDList = ");
        this.objIDList.print(os, indent + 2);
        // Every field but the last ends with a comma, so these comma lines separate fields and
        // rmonParaList ends with a plain newline.
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("rmonParaList = ");
        this.rmonParaList.print(os, indent + 2);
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
