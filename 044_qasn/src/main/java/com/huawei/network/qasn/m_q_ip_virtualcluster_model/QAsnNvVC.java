/*
 * Models a record with a required vckey identifier and four optional parts: a peer address byte
 * array, a peer QAsnUniResID, a QAsnNVSList of extra attributes and a QAsnSingleReturn result. The
 * record maps to and from an fstru SEQUENCE. vckey is written first with no added tag. Each
 * optional part that is set follows it, marked with its own tag built from (2, 0) through (2, 3),
 * in that order. deserialize checks the same tags in the same order, so a change to a tag or to
 * the field order must be made on both sides. print and toString render only the parts that are
 * set.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNvVC implements FStruct {
    public QAsnUniResID vckey;

    public byte[] poPeerIP;

    public QAsnUniResID poPeerAC;

    public QAsnNVSList poExAttrList;

    public QAsnSingleReturn poOperResult;

    /**
     * vckey starts as an empty QAsnUniResID so that serialize and deserialize can call it
     * directly. A null optional field counts as absent and is skipped when encoding and printing.
     */
    public QAsnNvVC() {
        vckey = new QAsnUniResID();
        poPeerIP = null;
        poPeerAC = null;
        poExAttrList = null;
        poOperResult = null;
    }

    /**
     * arg.vckey must be present. Each optional field is copied only when it is set in arg, so
     * fields missing from arg stay null here.
     */
    public QAsnNvVC(QAsnNvVC arg) {
        vckey = new QAsnUniResID(arg.vckey);

        if (arg.poPeerIP != null) {
            poPeerIP = new byte[arg.poPeerIP.length];
            System.arraycopy(arg.poPeerIP, 0, poPeerIP, 0, arg.poPeerIP.length);
        }

        if (arg.poPeerAC != null) {
            poPeerAC = new QAsnUniResID(arg.poPeerAC);
        }

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.poOperResult != null) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // vckey
        vckey.serialize(enc);
        // poPeerIP
        if (poPeerIP != null) {
            // Each tag number here must match the one deserialize checks for the same field, or
            // that field will be read into the wrong member or skipped.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poPeerIP);
        }

        // poPeerAC
        if (poPeerAC != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poPeerAC.serialize(enc);
        }

        // poExAttrList
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }

        // poOperResult
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poOperResult.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // vckey
        vckey.deserialize(dec);

        // poPeerIP
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPeerIP = dec.deserializeOctetString();
        }

        // poPeerAC
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poPeerAC = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poPeerAC.deserialize(dec);
        }

        // poExAttrList
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }

        // poOperResult
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poOperResult.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println(("{ -- SEQUENCE --"));

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("vckey = ");
        // Nested values print at indent + 2, so their closing brace lines up with this field's
        // name.
        vckey.print(os, indent + 2);
        os.println(',');

        if (poPeerIP != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poPeerIP = ");
            os.print(FStruFormat.convertToString(poPeerIP));
            os.println(',');
        }

        if (poPeerAC != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poPeerAC = ");
            poPeerAC.print(os, indent + 2);
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            // poOperResult is the last field, so it ends with a plain newline instead of a comma.
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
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
