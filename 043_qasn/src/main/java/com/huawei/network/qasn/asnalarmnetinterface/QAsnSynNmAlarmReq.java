/*
 * Encodes and decodes a request made of a user number and a QAsnIntList of serial numbers as an
 * ASN.1 SEQUENCE, and prints it as indented text. Both directions handle userID before
 * serialIDList, so the field order in serialize and deserialize must match.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN1SEQUENCE implementation
 */

public class QAsnSynNmAlarmReq implements FStruct {

    public int userID;

    public QAsnIntList serialIDList;

    public QAsnSynNmAlarmReq() {
        // -1 stands for an unset userID; the list starts as a new QAsnIntList, so serialize and
        // deserialize never see a null list on a fresh object.
        userID = -1;
        serialIDList = new QAsnIntList();
    }

    public QAsnSynNmAlarmReq(QAsnSynNmAlarmReq arg) {
        userID = arg.userID;
        // A new QAsnIntList is built from arg's list rather than sharing arg's.
        serialIDList = new QAsnIntList(arg.serialIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID)); // mandatory
        serialIDList.serialize(enc); // mandatory

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger userIDValue = dec.deserializeInteger();
        // On a null integer, userID keeps its earlier value, which is -1 on a fresh object.
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }

        // Reads into the existing list object instead of replacing it.
        serialIDList.deserialize(dec); // mandatory

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("serialIDList = ");
        serialIDList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
