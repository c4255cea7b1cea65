/*
 * Device information query whose only member is an optional list of extended attributes. When the
 * list is null, the encoded sequence is empty and the printed form is just the header and the
 * closing brace. When the list is present, it is written with an implicit tag from buildTag(2, 0),
 * and deserialize uses the same tag to tell whether it is there.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Java class for QAsnQueryDevInfoReq complex type.</p>
 */
public class QAsnQueryDevInfoReq implements FStruct {
    public QAsnNVSList poExAttrList = null;

    public QAsnQueryDevInfoReq() {
    }

    public QAsnQueryDevInfoReq(QAsnQueryDevInfoReq arg) {
        if (arg.poExAttrList != null) {
            // A null in the source stays null, so the copy encodes the same way as the original.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A list is created and filled only when isNextOptional returns false; otherwise
        // poExAttrList keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new list is needed because the field starts out null.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
