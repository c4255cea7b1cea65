/*
 * Describes a manual request with two integer ids, source and sink QAsnOMPBaseInfo endpoints, and
 * a QAsnOMPXcInfoList. It converts all of these to and from an encoder stream as one sequence. The
 * field order userID, neID, srcInfo, snkInfo, wssXcList is shared by serialize and deserialize,
 * and both must change together. Each nested value writes or reads itself between the outer
 * sequence open and finish calls. print renders the fields as indented name = value lines, and
 * toString captures that output.
 */
package com.huawei.network.qasn.asnomp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateManualOMPReq implements FStruct {
    public QAsnCreateManualOMPReq() {
        // Ids default to -1, and the list starts empty.
        userID = -1;
        neID = -1;
        srcInfo = new QAsnOMPBaseInfo();
        snkInfo = new QAsnOMPBaseInfo();
        wssXcList = new QAsnOMPXcInfoList();
    }

    public QAsnCreateManualOMPReq(QAsnCreateManualOMPReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        srcInfo = new QAsnOMPBaseInfo(arg.srcInfo);
        snkInfo = new QAsnOMPBaseInfo(arg.snkInfo);
        // The list copy is a new Vector, but it holds the same QAsnOMPXcInfo objects as
        // arg.wssXcList. Changing an entry in one request therefore changes it in the other.
        wssXcList = new QAsnOMPXcInfoList(arg.wssXcList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        // BigInteger.valueOf writes the int ids exactly. For example, neID 7 is written as the
        // integer 7.
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));
        srcInfo.serialize(enc);
        snkInfo.serialize(enc);
        wssXcList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // Only a non-null decoded integer replaces the id. Otherwise the previous value, -1 on a
        // fresh object, stays.
        if (null != bi) {
            // Values beyond the int range keep only their low 32 bits through intValue.
            userID = bi.intValue();
        }

        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            neID = bi1.intValue();
        }

        srcInfo.deserialize(dec);
        snkInfo.deserialize(dec);
        // QAsnOMPXcInfoList.deserialize appends to the existing list. Decoding twice into the same
        // request therefore leaves both rounds of entries in wssXcList.
        wssXcList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("srcInfo = ");
        srcInfo.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("snkInfo = ");
        snkInfo.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        // The list prints its own braces and element lines at indent + 2.
        os.print("wssXcList = ");
        wssXcList.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent; ii++) {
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

    public int userID;
    public int neID;
    public QAsnOMPBaseInfo srcInfo;
    public QAsnOMPBaseInfo snkInfo;
    public QAsnOMPXcInfoList wssXcList;
}
