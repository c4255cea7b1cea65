/*
 * Carries a list of resource keys and an optional QAsnNVSList, and codes them as one sequence
 * through Encoder and Decoder. The key list is always written first; the optional list follows
 * only when non-null, under an implicit tag built from (2, 0). deserialize mirrors that order and
 * creates a new QAsnNVSList only when its tag check shows the list present. print and toString
 * produce a nested text form that leaves out the optional list when it is null.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartTDMeasureReq implements FStruct {

    public QAsnUniResIDList lstCtpKey;
    /**
     * Null means absent; an empty but non-null list is still encoded under its tag.
     */
    public QAsnNVSList poExAttrList; // OPTIONAL

    public QAsnStartTDMeasureReq() {
        lstCtpKey = new QAsnUniResIDList();
        poExAttrList = null;
    }

    /**
     * Each list is wrapped in a new object built by its own copy constructor, and the optional one
     * only when it is non-null.
     */
    public QAsnStartTDMeasureReq(QAsnStartTDMeasureReq arg) {
        lstCtpKey = new QAsnUniResIDList(arg.lstCtpKey);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstCtpKey.serialize(enc);
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstCtpKey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new instance is created only on this path, so a freshly built request whose tag is
            // absent keeps poExAttrList null.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstCtpKey = ");
        lstCtpKey.print(os, indent + 2);
        os.println(',');
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
