/*
 * Carries the reply to a change request: an error-return record plus two optional lists, encoded
 * as one sequence. serialize writes result, then writes each list only when it is non-null, under
 * implicit tag (2, 0) or (2, 1). deserialize reads result, then creates and fills each list only
 * when the decoder finds it present, leaving the field null otherwise. print shows the lists that
 * are present and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyCTPInfoRsp
implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * Null means the list was absent on the wire or was never set, so callers must check before
     * use.
     */
    public QAsnUniResIDList polstFailedCtp = null;
    public QAsnSrvLinkList polstFailedSrvLink = null;

    public QAsnModifyCTPInfoRsp() {
    }

    public QAsnModifyCTPInfoRsp(QAsnModifyCTPInfoRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        if (arg.polstFailedCtp != null) {
            this.polstFailedCtp = new QAsnUniResIDList(arg.polstFailedCtp);
        }
        if (arg.polstFailedSrvLink != null) {
            this.polstFailedSrvLink = new QAsnSrvLinkList(arg.polstFailedSrvLink);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // result is mandatory and goes first, so on decode the optional tags that follow are
        // tested only after it is consumed.
        this.result.serialize(enc);
        if (this.polstFailedCtp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.polstFailedCtp.serialize(enc);
        }
        if (this.polstFailedSrvLink != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.polstFailedSrvLink.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        // When isNextOptional reports this tag as optional, nothing is read and polstFailedCtp
        // keeps its previous value, which is null on a fresh object; tag (2, 1) is then checked in
        // turn.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.polstFailedCtp = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.polstFailedCtp.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.polstFailedSrvLink = new QAsnSrvLinkList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.polstFailedSrvLink.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        if (this.polstFailedCtp != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("polstFailedCtp = ");
            this.polstFailedCtp.print(os, indent + 2);
            os.println(',');
        }
        // This member is last in the sequence, so its line ends with a plain newline before the
        // closing brace.
        if (this.polstFailedSrvLink != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("polstFailedSrvLink = ");
            this.polstFailedSrvLink.print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
