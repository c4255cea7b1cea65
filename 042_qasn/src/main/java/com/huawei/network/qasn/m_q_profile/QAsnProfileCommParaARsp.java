/*
 * Response message: a mandatory result followed by two optional lists, neIDList and lstNVSList,
 * encoded as one sequence. Optional fields are absent when null, and the no-arg constructor
 * creates only result. Each optional field has its own implicit tag, (2, 0) for neIDList and (2,
 * 1) for lstNVSList. serialize and deserialize use these tags in the same order, so either field
 * can be left out and the other still be told apart.
 */
package com.huawei.network.qasn.m_q_profile;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProfileCommParaARsp implements FStruct {

    public QAsnErrInfoReturn result = null;
    public QAsnNEIDList neIDList = null;
    public QAsnNVSList lstNVSList = null;

    public QAsnProfileCommParaARsp() {
        result = new QAsnErrInfoReturn();
        neIDList = null;
        lstNVSList = null;
    }

    /**
     * arg.result must be non-null; each optional list is copied only when arg has it, and
     * otherwise stays null.
     */
    public QAsnProfileCommParaARsp(QAsnProfileCommParaARsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        if (arg.neIDList != null) {
            neIDList = new QAsnNEIDList(arg.neIDList);
        }
        if (arg.lstNVSList != null) {
            lstNVSList = new QAsnNVSList(arg.lstNVSList);
        }

    }

    /**
     * Writes result first, then each optional list only when non-null, each preceded by its own
     * implicit tag.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        if (neIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            neIDList.serialize(enc);
        }
        // Tag (2, 1) differs from neIDList's (2, 0), so a message carrying only lstNVSList is not
        // read back as neIDList.
        if (lstNVSList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            lstNVSList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // result is decoded into the instance made by the constructor and must come before either
        // optional field.
        result.deserialize(dec);
        // Fields are tested in the order serialize writes them, (2, 0) then (2, 1); a field whose
        // tag is not present keeps its current value, null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            neIDList = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            neIDList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            lstNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lstNVSList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * result always ends its line with a comma, neIDList does so when present, and lstNVSList ends
     * with a plain newline; absent fields print nothing.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        if (neIDList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("neIDList = ");
            neIDList.print(os, indent + 2);
            os.println(',');
        }
        if (lstNVSList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("lstNVSList = ");
            lstNVSList.print(os, indent + 2);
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
