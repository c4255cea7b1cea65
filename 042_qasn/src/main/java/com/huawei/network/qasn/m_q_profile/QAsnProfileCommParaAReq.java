/*
 * Request message made of a mandatory neIDList followed by an optional lstNVSList, encoded as one
 * sequence. The no-arg constructor creates neIDList and leaves lstNVSList null, and null marks the
 * optional field as absent in serialize, deserialize, print and the copy constructor. serialize
 * and deserialize keep the same field order and the same implicit tag for lstNVSList, so a message
 * written by one can be read by the other.
 */
package com.huawei.network.qasn.m_q_profile;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProfileCommParaAReq implements FStruct {

    public QAsnNEIDList neIDList = null;
    public QAsnNVSList lstNVSList = null;

    public QAsnProfileCommParaAReq() {
        neIDList = new QAsnNEIDList();
        lstNVSList = null;
    }

    /**
     * arg.neIDList must be non-null, since it is copied unconditionally; lstNVSList is copied only
     * when arg has one and otherwise stays null.
     */
    public QAsnProfileCommParaAReq(QAsnProfileCommParaAReq arg) {
        neIDList = new QAsnNEIDList(arg.neIDList);
        if (arg.lstNVSList != null) {
            lstNVSList = new QAsnNVSList(arg.lstNVSList);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neIDList.serialize(enc);
        if (lstNVSList != null) {
            // The tag built from (2, 0) is set right before lstNVSList is written so it is
            // attached to that field; deserialize tests for the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstNVSList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Reads into the instance the constructor created, so neIDList must not have been set to
        // null beforehand.
        neIDList.deserialize(dec);
        // When isNextOptional reports false for tag (2, 0) the field is present: a fresh list is
        // built and read under that implicit tag. Otherwise lstNVSList keeps its current value,
        // null for a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            lstNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstNVSList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * neIDList always ends its line with a comma; lstNVSList is printed only when present,
     * followed by a plain newline, then '}' at the caller's indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println(',');
        if (lstNVSList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("lstNVSList = ");
            lstNVSList.print(os, indent + 2);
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
