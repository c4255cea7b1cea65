/*
 * Holds a batch request made of a user ID, the poBestEffort integer and a list of per-record
 * requests, and converts it to and from the fstru encoding. serialize writes a sequence of the two
 * integers followed by the nested list, and deserialize reads them back in that same order, so the
 * two methods must change together. print renders an indented, brace-delimited text form, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMeasureRecBatchEnableReq implements FStruct {
    /**
     * 用户的ID
     */

    public int userID = -1;

    public int poBestEffort = -1;
    /**
     * 存放逐条请求信息的列表
     */

    public QAsnMeasureRecEnableInfoList lstMeasureRecEnableInfo = new QAsnMeasureRecEnableInfoList();

    public QAsnMeasureRecBatchEnableReq() {
    }

    /**
     * Copies both integers and builds a new list, but that list copy shares its element objects
     * with arg, so editing an element through one request changes the other.
     */
    public QAsnMeasureRecBatchEnableReq(QAsnMeasureRecBatchEnableReq arg) {
        userID = arg.userID;
        poBestEffort = arg.poBestEffort;
        lstMeasureRecEnableInfo = new QAsnMeasureRecEnableInfoList(arg.lstMeasureRecEnableInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(poBestEffort));
        lstMeasureRecEnableInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * A null integer from the decoder leaves the field unchanged, which is -1 on a new object; a
     * value wider than 32 bits keeps only its low bits, so 4294967301 becomes 5.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID) {
            userID = biUserID.intValue();
        }
        BigInteger biPoBestEffort = dec.deserializeInteger();
        if (null != biPoBestEffort) {
            poBestEffort = biPoBestEffort.intValue();
        }
        // Decoded elements are appended after any the list already holds, so reusing this object
        // for a second decode accumulates entries.
        lstMeasureRecEnableInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("poBestEffort = ");
        os.print(poBestEffort);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("lstMeasureRecEnableInfo = ");
        lstMeasureRecEnableInfo.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii ++) {
            os.print(' ');
        }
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
