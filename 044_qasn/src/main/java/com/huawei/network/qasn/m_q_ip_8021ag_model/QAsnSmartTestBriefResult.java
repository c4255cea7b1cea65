/*
 * Groups a test key, a status integer, an optional return value, a totals object and a list of
 * brief data rows, and converts the group to and from an encoded SEQUENCE. Only the return value
 * is optional, and it carries tag number 0. The other fields are written and read in fixed order,
 * and each nested object encodes itself. print shows the fields as indented text, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSmartTestBriefResult implements FStruct {

    /**
     * The key, the totals and the list are created up front, so deserialize fills them in place
     * and serialize never meets a null in these fields.
     */
    public QAsnUniResID smartTestKey = new QAsnUniResID();

    /**
     * Defaults to -1 and keeps that value if the decoded integer is null. Larger wire values are
     * narrowed to 32 bits by intValue.
     */
    public int status = -1; // INTEGER

    public QAsnSingleReturn poReturn = null; // QAsnSingleReturn OPTIONAL

    public QAsnSmartTestTotalData oTotalData = new QAsnSmartTestTotalData();

    public QAsnSmartTestBriefDataList lstBriefData = new QAsnSmartTestBriefDataList();

    public QAsnSmartTestBriefResult() {
    }

    /**
     * The key, the totals and the list wrapper are new objects, but the list copy is shallow. It
     * holds the same row objects as arg, so editing a row affects both results.
     */
    public QAsnSmartTestBriefResult(QAsnSmartTestBriefResult arg) {
        this.smartTestKey = new QAsnUniResID(arg.smartTestKey);
        this.status = arg.status;
        if (arg.poReturn != null) {
            this.poReturn = new QAsnSingleReturn(arg.poReturn);
        }
        this.oTotalData = new QAsnSmartTestTotalData(arg.oTotalData);
        this.lstBriefData = new QAsnSmartTestBriefDataList(arg.lstBriefData);
    }

    public void serialize(Encoder enc) throws FStruException {
        /* serialize SEQUENCE tag --*/
        int seq_nr = enc.serializeSequence();

        this.smartTestKey.serialize(enc);

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.status));

        if (this.poReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poReturn.serialize(enc);
        }

        this.oTotalData.serialize(enc);

        this.lstBriefData.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * lstBriefData appends to what it already holds, so decoding into an instance whose list
     * already has rows leaves those rows in front of the newly decoded ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        /* deserialize SEQUENCE tag --*/
        int seq_nr = dec.deserializeSequence();

        this.smartTestKey.deserialize(dec);

        /* deserialize INTEGER --*/
        BigInteger statusValue = dec.deserializeInteger();
        if (null != statusValue) {
            (this.status) = statusValue.intValue();
        }
        // The tag check sits between status and the totals, matching where serialize writes
        // poReturn. When the value is absent, poReturn is left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poReturn.deserialize(dec);
        }
        this.oTotalData.deserialize(dec);
        this.lstBriefData.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * poReturn is printed only when non-null. The list is printed last and ends with a newline
     * instead of a comma, and the closing brace follows at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("smartTestKey = ");
        this.smartTestKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("status = ");
        os.print(this.status);
        os.println(',');
        if (this.poReturn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poReturn = ");
            this.poReturn.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oTotalData = ");
        this.oTotalData.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstBriefData = ");
        this.lstBriefData.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
