/*
 * Encodes and decodes a request made of userID, a QAsnExPfmRstMonObjList named resetList and
 * objFilter as one sequence, in that order. The two int fields are widened to BigInteger when
 * written and narrowed with intValue when read. resetList delegates to the list's own serialize
 * and deserialize, which nest a sequence-of inside this sequence. print writes an indented text
 * form that toString captures.
 */
package com.huawei.network.qasn.m_q_performance;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmRstBsRegReq implements FStruct {

    /**
     * -1 remains on a new object and whenever the decoder returns null for the field.
     */
    public int userID = -1;
    public QAsnExPfmRstMonObjList resetList = new QAsnExPfmRstMonObjList();
    public int objFilter = -1;


    public QAsnExPfmRstBsRegReq() {
    }

    /**
     * resetList gets a new list object, but that list's copy constructor adds the same
     * QAsnExPfmRstMonObj references, so the entries are shared with arg.
     */
    public QAsnExPfmRstBsRegReq(QAsnExPfmRstBsRegReq arg) {
        this.userID = arg.userID;
        this.resetList = new QAsnExPfmRstMonObjList(arg.resetList);
        this.objFilter = arg.objFilter;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        //
        // -> INTEGER
        //
        enc.serializeInteger(BigInteger.valueOf(this.userID));

        //
        // -> QAsnExPfmRstMonObjList
        //
        this.resetList.serialize(enc);
        //
        // -> INTEGER
        //
        enc.serializeInteger(BigInteger.valueOf(this.objFilter));

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        // Fields must be read in the order serialize writes them; resetList is decoded into the
        // list already held, so a reused object appends to its existing entries.
        int seq_nr = dec.deserializeSequence();

        //
        // -> INTEGER
        //
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userID unchanged; otherwise intValue keeps the low 32 bits.
        if (null != bi) {
            this.userID = bi.intValue();
        }

        //
        // -> QAsnExPfmRstMonObjList
        //
        this.resetList.deserialize(dec);

        //
        // -> INTEGER
        //
        bi = dec.deserializeInteger();
        // Same null rule as userID: objFilter keeps its previous value when the decoder returns
        // null.
        if (null != bi) {
            this.objFilter = bi.intValue();
        }

        dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("resetList = ");
        // The nested list prints at indent + 2, so its closing brace lines up with this object's
        // field names.
        this.resetList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("objFilter = ");
        os.print(this.objFilter);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
