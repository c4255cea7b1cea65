/*
 * Carries a request of two integer IDs and a QFAsnMPInfoList, encoded as one fstru SEQUENCE with
 * all three elements written every time and in that order. serialize, deserialize, print and the
 * copy constructor all walk the fields in the same order, and that order must be kept when a field
 * changes.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelMPReq implements FStruct {

    public int userID = -1;
    public int missionID = -1;
    /**
     * Initialized to an empty list so a new request serializes and decodes without a null check.
     * deserialize decodes into this existing object rather than a new one.
     */
    public QFAsnMPInfoList mpinfoList = new QFAsnMPInfoList();

    // Default Constructor
    public QAsnDelMPReq() {
    }

    // Copy Constructor
    public QAsnDelMPReq(QAsnDelMPReq values) {
        this.userID = values.userID;

        this.missionID = values.missionID;

        // The copy gets a new QFAsnMPInfoList built from the source's list by that class's copy
        // constructor. userID and missionID are plain ints and copy fully.
        this.mpinfoList = new QFAsnMPInfoList(values.mpinfoList);
    }

    public void serialize(Encoder encoder) throws FStruException {
        int intX = encoder.serializeSequence();
        encoder.serializeInteger(BigInteger.valueOf(this.userID));
        encoder.serializeInteger(BigInteger.valueOf(this.missionID));
        this.mpinfoList.serialize(encoder);
        encoder.finishedBy(intX);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int intX = decoder.deserializeSequence();
        BigInteger bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.userID = bigTmp.intValue();
        }
        // As with userID, a null result leaves missionID at its current value, which is -1 on a
        // new request.
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.missionID = bigTmp.intValue();
        }
        this.mpinfoList.deserialize(decoder);
        decoder.finishedBy(intX);
    }

    public void print(PrintStream mypstream, int deep) {
        mypstream.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("userID");
        mypstream.print(" = ");
        mypstream.print(this.userID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("missionID");
        mypstream.print(" = ");
        mypstream.print(this.missionID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("mpinfoList");
        mypstream.print(" = ");
        this.mpinfoList.print(mypstream, deep + 2);
        // mpinfoList is the last element, so a plain newline replaces the comma printed after the
        // earlier fields.
        mypstream.println();
        for (int ii = 0; ii < deep; ii++) {
            mypstream.print(' ');
        }
        mypstream.print('}');
    }

    public void print(PrintStream mypstream) {
        print(mypstream, 0);
    }

    public String toString() {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bas);
        this.print(ps);
        ps.close();
        return bas.toString();
    }
}
;
