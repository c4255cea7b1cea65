/*
 * Wraps the reply to a cable query: an operation result followed by the list of cables found. Both
 * members encode themselves inside one outer sequence, and decode in the same order. print renders
 * them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Returned submarine cable information.
 */
@Deprecated
public class AsnGetMarineCableRsp implements FStruct {
    /**
     * Operation result.
     */
    public AsnSingleReturn result;

    /**
     * List of queried cables.
     */
    public AsnMarineCableList marineCableList; // mandatory


    /**
     * result and the list are created here because deserialize fills the existing objects rather
     * than replacing them.
     */
    public AsnGetMarineCableRsp() {
        this.result = new AsnSingleReturn();
        this.marineCableList = new AsnMarineCableList();
    }


    /**
     * Each member is rebuilt through its own type's copy constructor instead of being shared with
     * arg.
     */
    public AsnGetMarineCableRsp(AsnGetMarineCableRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.marineCableList = new AsnMarineCableList(arg.marineCableList);
    }


    public void serialize(Encoder enc) throws FStruException {
        // The outer sequence wraps both nested encodings; finishedBy closes it using the number
        // from serializeSequence.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        marineCableList.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        // result comes first and the cable list second, as in serialize; a change of order in only
        // one method would misread the stream.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        this.marineCableList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Members are printed at indent + 2, so their own closing braces align under the field
        // labels.
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("marineCableList = ");
        this.marineCableList.print(os, indent + 2);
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
