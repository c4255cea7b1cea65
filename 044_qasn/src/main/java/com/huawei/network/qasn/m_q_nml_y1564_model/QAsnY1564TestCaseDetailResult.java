/*
 * Holds the detailed result of one test case: its key, a result object and a list of per-flow
 * results, plus two optional fields. The three mandatory objects are always written and read in
 * that order. poResult carries tag 0 and poExAttrList tag 1, and each is written only when
 * non-null. print and toString render the same order as indented text.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564TestCaseDetailResult implements FStruct {
    public QAsnUniResID oTestCaseKey;
    public QAsnY1564TestCaseRlt oTestCaseRlt;
    public QAsnY1564TestFlowResultList lstTestFlowDetailRlt;
    public QAsnSingleReturn poResult;
    /**
     * poExAttrList holds a plain Integer, encoded as an integer under tag 1.
     */
    public Integer poExAttrList;

    public QAsnY1564TestCaseDetailResult() {
        this.oTestCaseKey = new QAsnUniResID();
        this.oTestCaseRlt = new QAsnY1564TestCaseRlt();
        this.lstTestFlowDetailRlt = new QAsnY1564TestFlowResultList();
        this.poResult = null;
        this.poExAttrList = null;
    }

    /**
     * Copy constructor: the mandatory objects and poResult are rebuilt through their types' copy
     * constructors. The Integer is shared, which needs no copy because Integer is immutable.
     */
    public QAsnY1564TestCaseDetailResult(QAsnY1564TestCaseDetailResult arg) {
        this.poResult = null;
        this.poExAttrList = null;
        this.oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);
        this.oTestCaseRlt = new QAsnY1564TestCaseRlt(arg.oTestCaseRlt);
        this.lstTestFlowDetailRlt = new QAsnY1564TestFlowResultList(arg.lstTestFlowDetailRlt);
        if (arg.poResult != null) {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList = arg.poExAttrList;
        }

    }

    /**
     * Tags 0 and 1 here must match deserialize. A null optional field leaves no trace in the
     * output, which is why deserialize later leaves it unassigned.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oTestCaseKey.serialize(enc);
        this.oTestCaseRlt.serialize(enc);
        this.lstTestFlowDetailRlt.serialize(enc);
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poResult.serialize(enc);
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((long)this.poExAttrList));
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Mandatory objects are read into the existing instances. An absent optional field is not
     * assigned, so on a reused instance it keeps its earlier value.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oTestCaseKey.deserialize(dec);
        this.oTestCaseRlt.deserialize(dec);
        this.lstTestFlowDetailRlt.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0, so a null from deserializeInteger leaves 0, not null.
            this.poExAttrList = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poExAttrList = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oTestCaseKey = ");
        this.oTestCaseKey.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oTestCaseRlt = ");
        this.oTestCaseRlt.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("lstTestFlowDetailRlt = ");
        this.lstTestFlowDetailRlt.print(os, indent + 2);
        os.println(',');
        if (this.poResult != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }

        if (this.poExAttrList != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            os.print(this.poExAttrList.toString());
            // The last field line ends without a comma; if poExAttrList is null, the line before
            // it keeps its trailing comma.
            os.println();
        }

        for(ii = 0; ii < indent; ++ii) {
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
