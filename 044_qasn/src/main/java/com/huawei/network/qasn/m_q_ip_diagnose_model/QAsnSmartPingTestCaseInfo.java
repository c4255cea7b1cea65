/*
 * Holds one test case as an encodable sequence: vrfKey, param and sessionID are written every
 * time, and poVrID, poExAttrList and poDataFill are written only when non-null. serialize opens
 * the sequence, writes the fields in declaration order and closes it with finishedBy on the number
 * that serializeSequence returned. deserialize reads the fields back in the same order, using the
 * tags built from (2, 0), (2, 1) and (2, 2) to detect the optional fields. print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;


public class QAsnSmartPingTestCaseInfo implements FStruct {

    public QAsnSmartPingTestCaseInfo() {
    }

    /**
     * New vrfKey, param and poExAttrList objects are built through their copy constructors, and
     * both byte arrays are copied element by element; poVrID is an immutable Integer and is
     * assigned directly. The source's sessionID must be non-null, because its length is read
     * without a check.
     */
    public QAsnSmartPingTestCaseInfo(QAsnSmartPingTestCaseInfo param) {
        this.vrfKey = new QAsnUniResID(param.vrfKey);
        this.param = new QAsnPingParam(param.param);
        this.sessionID = new byte[param.sessionID.length];
        System.arraycopy(param.sessionID, 0, this.sessionID, 0, param.sessionID.length);
        if (param.poVrID != null) {
            this.poVrID = param.poVrID;
        }
        if (param.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(param.poExAttrList);
        }
        if (param.poDataFill != null) {
            this.poDataFill = new byte[param.poDataFill.length];
            System.arraycopy(param.poDataFill, 0, this.poDataFill, 0, param.poDataFill.length);

        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();

        vrfKey.serialize(enc);

        param.serialize(enc);

        enc.serializeOctetString(sessionID);

        // Each optional field is preceded by setNextImplicit with its own tag, so a null field is
        // simply left out. These tags must match the ones that deserialize checks.
        if (poVrID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
        }

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

        if (poDataFill != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poDataFill);
        }

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr;

        seq_nr = dec.deserializeSequence();

        vrfKey.deserialize(dec);

        param.deserialize(dec);

        sessionID = dec.deserializeOctetString();

        // The branch reads the field only when isNextOptional returns false for this tag. When the
        // field is absent it keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // poVrID starts at 0, so a null result from deserializeInteger leaves 0 rather than
            // null. intValue keeps only the low 32 bits: 4294967301 (2^32 + 5) becomes 5.
            poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) poVrID = bi.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poDataFill = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);

    }

    /**
     * Absent optional fields print nothing. Every field line except poDataFill ends with a comma,
     * so when poDataFill is null the last printed line keeps its trailing comma before the closing
     * brace at indent.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        int ii;


        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("vrfKey = ");

        vrfKey.print(os, indent + 2);

        os.println(',');


        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("param = ");

        param.print(os, indent + 2);

        os.println(',');


        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("sessionID = ");

        os.print(FStruFormat.convertToString(sessionID));

        os.println(',');


        if (poVrID != null) {

            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poVrID = ");

            os.print(poVrID.toString());

            os.println(',');
        }


        if (poExAttrList != null) {

            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poExAttrList = ");

            poExAttrList.print(os, indent + 2);

            os.println(',');
        }


        if (poDataFill != null) {

            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDataFill = ");

            os.print(FStruFormat.convertToString(poDataFill));

            os.println();
        }

        for (ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Closing the PrintStream flushes it into the buffer before the bytes become a String in
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


    public QAsnUniResID vrfKey = new QAsnUniResID();


    public QAsnPingParam param = new QAsnPingParam();


    public byte[] sessionID;


    public Integer poVrID = null;


    public QAsnNVSList poExAttrList = null;


    public byte[] poDataFill = null;

}
