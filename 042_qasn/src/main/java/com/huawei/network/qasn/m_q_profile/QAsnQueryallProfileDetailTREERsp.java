/*
 * Response message holding an error-info result, created on construction and always written,
 * followed by an optional profile data list. The list is written only when non-null, marked with
 * the implicit tag built from (2, 0), so the decoder can tell whether it is present. The copy
 * constructor rebuilds both members through their own copy constructors. print and toString render
 * the two fields in wire order.
 */
package com.huawei.network.qasn.m_q_profile;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryallProfileDetailTREERsp
implements FStruct {
    /**
     * Created eagerly so that deserialize can fill it in place; serialize and print use it without
     * a null check.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnAllProfileDetailDatalist lstAllProfileData = null;

    public QAsnQueryallProfileDetailTREERsp() {
    }

    public QAsnQueryallProfileDetailTREERsp(QAsnQueryallProfileDetailTREERsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        if (arg.lstAllProfileData != null) {
            this.lstAllProfileData = new QAsnAllProfileDetailDatalist(arg.lstAllProfileData);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        if (this.lstAllProfileData != null) {
            // This tag must match the one deserialize checks, or a present list would be skipped
            // or misread on the other side.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.lstAllProfileData.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        // When isNextOptional reports false for tag (2, 0), a fresh list is created and decoded.
        // Otherwise lstAllProfileData keeps the value it had, which is null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.lstAllProfileData = new QAsnAllProfileDetailDatalist();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.lstAllProfileData.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the opening marker, then each field at indent + 2, then the closing brace at indent
     * with no final newline, so a parent can append a comma right after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        if (this.lstAllProfileData != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("lstAllProfileData = ");
            this.lstAllProfileData.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
