/*
 * Builds a response as one sequence: a mandatory result followed by an optional poExtAttrList.
 * result is always written first, and poExtAttrList follows under tag (2, 0) only when non-null.
 * deserialize checks for that same tag, so both sides must keep it in step.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeLogOperRsp implements FStruct {
    /**
     * Created with the object and decoded in place, so deserialize needs it to be non-null.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /** 扩展字段，响应信息扩展字段 */
    public QAsnNVSList poExtAttrList = null;

    public QAsnNeLogOperRsp() {
        poExtAttrList = null;
    }

    /**
     * result is rebuilt through its copy constructor, and poExtAttrList is copied only when
     * present, otherwise staying null.
     */
    public QAsnNeLogOperRsp(final QAsnNeLogOperRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        if (arg.poExtAttrList != null) {
            this.poExtAttrList = new QAsnNVSList(arg.poExtAttrList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);

        if (poExtAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExtAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // If isNextOptional reports true, poExtAttrList is left as it was, null on a new instance,
        // and finishedBy then closes the sequence.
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
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        // Without the extension list, the result line, ending in a comma, is followed directly by
        // the closing brace.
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
        // The text is gathered in memory and turned into a String with the platform default
        // charset after the stream is closed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
