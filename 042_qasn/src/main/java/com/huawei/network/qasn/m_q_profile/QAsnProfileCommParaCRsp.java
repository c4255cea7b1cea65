/*
 * Response message with a mandatory result and two optional parts, a neIDList and a list of
 * QAsnProfileCommParaData entries, encoded as one sequence. The no-arg constructor creates only
 * result; each optional part stays null unless the caller sets it or it is found while decoding.
 * neIDList uses implicit tag (2, 0) and lstProfileCommParaData tag (2, 1). The encoder and decoder
 * walk the fields in that same order, so changing a tag or the order on one side breaks round
 * trips.
 */
package com.huawei.network.qasn.m_q_profile;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProfileCommParaCRsp implements FStruct {

    public QAsnErrInfoReturn result = null;
    public QAsnNEIDList neIDList = null;
    public QAsnProfileCommParaDatalist lstProfileCommParaData = null;

    public QAsnProfileCommParaCRsp() {
        result = new QAsnErrInfoReturn();
        neIDList = null;
        lstProfileCommParaData = null;
    }

    /**
     * arg.result must be non-null. The optional parts are copied only when present, and the list
     * copy shares its element objects with arg's list.
     */
    public QAsnProfileCommParaCRsp(QAsnProfileCommParaCRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        if (arg.neIDList != null) {
            neIDList = new QAsnNEIDList(arg.neIDList);
        }
        if (arg.lstProfileCommParaData != null) {
            lstProfileCommParaData = new QAsnProfileCommParaDatalist(arg.lstProfileCommParaData);
        }

    }

    /**
     * Writes result, then each optional part only when non-null, each preceded by its own implicit
     * tag so the reader can tell which part is present.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        if (neIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            neIDList.serialize(enc);
        }
        if (lstProfileCommParaData != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            lstProfileCommParaData.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // result is read into the instance from the constructor before any optional part is looked
        // for.
        result.deserialize(dec);
        // A present neIDList is recognised by tag (2, 0); when it is absent the field keeps its
        // current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            neIDList = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            neIDList.deserialize(dec);
        }
        // Checked only after the (2, 0) test, matching the order in which serialize writes the
        // parts.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            lstProfileCommParaData = new QAsnProfileCommParaDatalist();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lstProfileCommParaData.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints result with a comma, neIDList with a comma when present, and the data list with a
     * plain newline when present, then '}' at the caller's indent.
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
        if (lstProfileCommParaData != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("lstProfileCommParaData = ");
            lstProfileCommParaData.print(os, indent + 2);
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
