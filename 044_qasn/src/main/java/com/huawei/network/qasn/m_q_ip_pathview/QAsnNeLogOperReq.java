/*
 * Builds a request as one sequence of iUserID, iOperType, strSessionID, neID and nelogList,
 * followed by an optional poExtAttrList. serialize and deserialize walk these in the same fixed
 * order. The extension list is marked with tag (2, 0) on write and detected with that same tag on
 * read. nelogList is always encoded, even when empty, while poExtAttrList is written only when
 * non-null. print and toString render the same structure as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeLogOperReq implements FStruct {
    /**
     * The three int fields default to -1 and keep their current value when the decoder returns no
     * integer for them.
     */
    public int iUserID = -1;
    public int iOperType = -1;
    public byte[] strSessionID = null;
    public int neID = -1;
    public QAsnNeLogList nelogList = new QAsnNeLogList();

    /** 扩展字段，请求信息扩展字段 */
    public QAsnNVSList poExtAttrList = null;

    public QAsnNeLogOperReq() {
        poExtAttrList = null;
    }

    /**
     * strSessionID is copied element by element, and nelogList gets a new list, though that list's
     * copy constructor shares its entry objects with the source. poExtAttrList is copied only when
     * present.
     */
    public QAsnNeLogOperReq(final QAsnNeLogOperReq arg) {
        this.iUserID = arg.iUserID;
        this.iOperType = arg.iOperType;
        this.strSessionID = new byte[arg.strSessionID.length];
        System.arraycopy(arg.strSessionID, 0, this.strSessionID, 0, arg.strSessionID.length);
        this.neID = arg.neID;
        this.nelogList = new QAsnNeLogList(arg.nelogList);
        if (arg.poExtAttrList != null) {
            this.poExtAttrList = new QAsnNVSList(arg.poExtAttrList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Each int is widened with BigInteger.valueOf, so a value such as -1 round-trips unchanged
        // through intValue in deserialize.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(iOperType));
        enc.serializeOctetString(strSessionID);
        enc.serializeInteger(BigInteger.valueOf(neID));
        nelogList.serialize(enc);

        if (poExtAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExtAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger biTmp = dec.deserializeInteger();
        if (null != biTmp) {
            iUserID = biTmp.intValue();
        }
        biTmp = dec.deserializeInteger();
        if (null != biTmp) {
            iOperType = biTmp.intValue();
        }
        strSessionID = dec.deserializeOctetString();
        biTmp = dec.deserializeInteger();
        if (null != biTmp) {
            neID = biTmp.intValue();
        }
        // Entries are appended to the list nelogList already holds, so decoding into a reused
        // object keeps earlier entries; a new instance starts empty.
        nelogList.deserialize(dec);
        // A false answer from isNextOptional for tag (2, 0) triggers decoding into a fresh list.
        // Otherwise poExtAttrList keeps its current value, null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExtAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExtAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iOperType = ");
        os.print(iOperType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strSessionID = ");

        os.print(FStruFormat.convertToString(strSessionID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("nelogList = ");
        nelogList.print(os, indent + 2);
        os.println(',');

        // When poExtAttrList is absent, nelogList's line, still ending in a comma, is the last
        // before the closing brace.
        if (poExtAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExtAttrList = ");
            poExtAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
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
