/*
 * Groups a neID int with two nested lists, a QAsnExPfmMonObjList and a QAsnTinyIntList, and
 * encodes them in that order as one sequence. Each list handles its own encoding and decoding,
 * while neID is widened to BigInteger for writing and narrowed with intValue on reading. The copy
 * constructor builds new list objects through the lists' copy constructors, and print nests their
 * text output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmRstMonObj implements FStruct {

    /**
     * -1 stays on a new object and when the decoder returns null for neID.
     */
    public int neID = -1;
    public QAsnExPfmMonObjList moList = new QAsnExPfmMonObjList();
    public QAsnTinyIntList regFlagList = new QAsnTinyIntList();


    public QAsnExPfmRstMonObj() {
    }

    /**
     * New list objects are created from arg's lists, so adding or removing entries on the copy
     * does not change arg's lists.
     */
    public QAsnExPfmRstMonObj(QAsnExPfmRstMonObj arg) {
        this.neID = arg.neID;
        this.moList = new QAsnExPfmMonObjList(arg.moList);
        this.regFlagList = new QAsnTinyIntList(arg.regFlagList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        //
        // -> INTEGER
        //
        enc.serializeInteger(BigInteger.valueOf(this.neID));

        //
        // -> QAsnExPfmMonObjList
        //
        this.moList.serialize(enc);
        //
        // -> QAsnTinyIntList
        //
        this.regFlagList.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    /**
     * Reads in the order serialize writes: neID, moList, regFlagList; both lists are decoded into
     * the instances this object already holds.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        //
        // -> INTEGER
        //
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves neID at its previous value; otherwise only the low 32 bits are
        // kept.
        if (null != bi) {
            this.neID = bi.intValue();
        }

        //
        // -> QAsnExPfmMonObjList
        //
        this.moList.deserialize(dec);
        //
        // -> QAsnTinyIntList
        //
        this.regFlagList.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("moList = ");
        this.moList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("regFlagList = ");
        this.regFlagList.print(os, indent + 2);
        // regFlagList is the last field, so a newline follows it instead of a comma.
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
