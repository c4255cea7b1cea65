/*
 * Wraps a response made of a QAsnErrInfoReturn result, always present, followed by an optional
 * QFAsnMPInfoList, encoded as one fstru SEQUENCE. The list is written only when non-null, under an
 * implicit tag. deserialize creates the list only when isNextOptional for that tag returns false.
 * A null list therefore marks the absent element throughout serialize, print and the copy
 * constructor.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateMPRsp implements FStruct {

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * Null by default, unlike result, so code reading a response must check it before use.
     */
    public QFAsnMPInfoList mpInfoList = null;

    // Default Constructor
    public QAsnCreateMPRsp() {
    }

    // Copy Constructor
    public QAsnCreateMPRsp(QAsnCreateMPRsp values) {
        this.result = new QAsnErrInfoReturn(values.result);

        if (values.mpInfoList != null) {
            this.mpInfoList = new QFAsnMPInfoList(values.mpInfoList);
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int intX = encoder.serializeSequence();
        this.result.serialize(encoder);
        if (this.mpInfoList != null) {
            // The tag is set just before the list writes itself so that it applies to the list's
            // encoding. serialize and deserialize both use buildTag(2, 0) and must stay in step.
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            this.mpInfoList.serialize(encoder);
        }
        encoder.finishedBy(intX);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int intX = decoder.deserializeSequence();
        this.result.deserialize(decoder);
        if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh list is created on each decode, so entries from an earlier value are dropped
            // instead of being appended to.
            this.mpInfoList = new QFAsnMPInfoList();
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            this.mpInfoList.deserialize(decoder);
        }
        decoder.finishedBy(intX);
    }

    public void print(PrintStream mypstream, int deep) {
        mypstream.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("result");
        mypstream.print(" = ");
        this.result.print(mypstream, deep + 2);
        mypstream.println(',');
        if (this.mpInfoList != null) {
            for (int ii = 0; ii < deep + 2; ii++) {
                mypstream.print(' ');
            }
            mypstream.print("mpInfoList");
            mypstream.print(" = ");
            this.mpInfoList.print(mypstream, deep + 2);
            mypstream.println();
        }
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
