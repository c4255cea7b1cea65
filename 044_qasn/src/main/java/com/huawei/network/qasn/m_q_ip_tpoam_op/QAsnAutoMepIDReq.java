/*
 * Request record made of an integer userID, a QAsnNEIDList and an optional poBestEffort integer,
 * encoded as a SEQUENCE in that order. The optional integer is written under implicit tag (2, 0)
 * only when non-null. deserialize sets it only when that tag comes next, so null means absent on
 * both sides. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAutoMepIDReq implements FStruct {

    /*
     * 虚拟设备标识
     * 
     */
    public int userID;

    /*
     * 网元ID列表
     * 
     */
    public QAsnNEIDList neIDList;

    /*
     * Indicate is the auto-management is Best Effort
     * 
     */
    public Integer poBestEffort;

    /**
     * Constructor for QAsnAutoMepIDReq.
     */
    public QAsnAutoMepIDReq() {
        // The value -1 stands for unset and stays if the decoder yields no integer. neIDList
        // starts non-null because serialize and print call it without a check.
        userID = -1;
        neIDList = new QAsnNEIDList();
        poBestEffort = null;
    }

    /**
     * Constructor for QAsnAutoMepIDReq.
     * 
     * @param arg
     *            QAsnAutoMepIDReq
     */
    public QAsnAutoMepIDReq(final QAsnAutoMepIDReq arg) {
        // neIDList is rebuilt through its copy constructor. poBestEffort is shared because an
        // Integer cannot change.
        userID = arg.userID;
        neIDList = new QAsnNEIDList(arg.neIDList);
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }

    /**
     * serialize.
     * 
     * @param enc
     *            Encoder
     */
    public void serialize(final Encoder enc) throws FStruException {
        // The handle from serializeSequence must reach finishedBy after the last field, so the
        // mandatory fields and the optional one fall inside this SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        if (poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize.
     * 
     * @param dec
     *            Decoder
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result keeps the previous userID. intValue keeps the low 32 bits, so 2^32 + 7
        // decodes as 7.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        neIDList.deserialize(dec);
        // Read only when isNextOptional reports false for tag (2, 0). The field is preset to 0, so
        // a present field whose integer decodes as null ends up 0 rather than null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poBestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            indent
     */
    public void print(final PrintStream os, final int indent) {
        int ii;
        // The caller has already printed the label and its indentation. Fields are indented by
        // indent + 2 and the closing brace by indent; with indent 0 they sit at columns 2 and 0.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println(',');

        if (poBestEffort != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            // The last possible field ends with a newline instead of a comma.
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * dump.
     * 
     * @return String
     */
    public String toString() {
        // Captures print(os, 0) in memory and returns it decoded with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
