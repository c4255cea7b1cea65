/*
 * Request message carrying a mandatory neIDList and an optional list of QAsnProfileCommParaData
 * entries, encoded as one sequence. The no-arg constructor creates neIDList and leaves
 * lstProfileCommParaData null, and null means the list is left out of both the encoding and the
 * printout. The optional list is written and read under the implicit tag built from (2, 0), which
 * serialize and deserialize must agree on.
 */
package com.huawei.network.qasn.m_q_profile;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProfileCommParaCReq implements FStruct {

    public QAsnNEIDList neIDList = null;
    public QAsnProfileCommParaDatalist lstProfileCommParaData = null;

    public QAsnProfileCommParaCReq() {
        neIDList = new QAsnNEIDList();
        lstProfileCommParaData = null;
    }

    /**
     * Requires arg.neIDList to be non-null. lstProfileCommParaData goes through the list's copy
     * constructor, which shares element objects with arg's list.
     */
    public QAsnProfileCommParaCReq(QAsnProfileCommParaCReq arg) {
        neIDList = new QAsnNEIDList(arg.neIDList);
        if (arg.lstProfileCommParaData != null) {
            lstProfileCommParaData = new QAsnProfileCommParaDatalist(arg.lstProfileCommParaData);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neIDList.serialize(enc);
        // An empty but non-null list still goes through serialize, opening and closing a
        // sequence-of with no elements, whereas null skips the field entirely.
        if (lstProfileCommParaData != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstProfileCommParaData.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // neIDList must be non-null here; the no-arg constructor provides it.
        neIDList.deserialize(dec);
        // Present only when isNextOptional reports false for tag (2, 0); the new list then
        // collects entries until its sequence-of ends.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            lstProfileCommParaData = new QAsnProfileCommParaDatalist();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstProfileCommParaData.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 the neIDList line ends with a comma and lstProfileCommParaData follows only when
     * present; nested values are printed at indent 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println(',');
        if (lstProfileCommParaData != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("lstProfileCommParaData = ");
            lstProfileCommParaData.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
