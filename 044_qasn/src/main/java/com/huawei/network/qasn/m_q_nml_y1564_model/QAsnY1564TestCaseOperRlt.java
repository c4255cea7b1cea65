/*
 * Carries one test-case result: a QAsnUniResID key, the name as raw octets, and an optional
 * QAsnSingleReturn. serialize writes these as a SEQUENCE in that fixed order, and deserialize
 * reads them back in the same order, so the two methods must change together. On both sides the
 * optional result sits under the implicit tag built from (2, 0). print lays out one field per line
 * and supplies the text for toString.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnY1564TestCaseOperRlt
    implements FStruct
{

    /**
     * strTestCaseName is left null here, so it has to be assigned before this object is serialized
     * or printed.
     */
    public QAsnY1564TestCaseOperRlt()
    {
        oTestCaseKey = new QAsnUniResID();
        poResult = null;
    }

    public QAsnY1564TestCaseOperRlt(QAsnY1564TestCaseOperRlt arg)
    {
        // The key is copied through its own copy constructor and the name bytes go into a new
        // array of the same length. The result is copied only when arg has one, so poResult stays
        // null when arg's is null.
        oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);
        strTestCaseName = new byte[arg.strTestCaseName.length];
        System.arraycopy(arg.strTestCaseName, 0, strTestCaseName, 0,
            arg.strTestCaseName.length);
        poResult = null;
        if (arg.poResult != null) {
            poResult = new QAsnSingleReturn(arg.poResult);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oTestCaseKey.serialize(enc);
        enc.serializeOctetString(strTestCaseName);
        // When poResult is null nothing is written for it. Otherwise the implicit tag is set just
        // before the result, which is the same tag that deserialize tests with isNextOptional.
        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oTestCaseKey.deserialize(dec);
        strTestCaseName = dec.deserializeOctetString();
        // When isNextOptional reports false for the tag, the result is present, so a new one is
        // created and read under that same implicit tag. Otherwise poResult keeps its earlier
        // value, which is null on a freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oTestCaseKey = ");
        oTestCaseKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTestCaseName = ");
        os.print(FStruFormat.convertToString(strTestCaseName));
        os.println(',');
        if (poResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * This key is required and is always encoded first in the sequence.
     */
    public QAsnUniResID oTestCaseKey;
    /**
     * Raw octets, encoded with no tag override and printed through FStruFormat.convertToString.
     */
    public byte strTestCaseName[];
    /**
     * Optional: null means the value is left out of both the encoding and the printed text.
     */
    public QAsnSingleReturn poResult;
}
