/*
 * Carries the response to creating a connectivity check: a byte-string test identifier and an
 * error-info result, converted to and from one encoded sequence or indented text. Unlike
 * QAsnSdnAddL3vpnSiteRsp, where the result leads, here the identifier comes before the result on
 * the wire, and deserialize reads in that same order. toString renders the print output at indent
 * 0 into an in-memory buffer.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnCreateConnectRsp implements FStruct {
    public byte[] strTestUuId;//测试uuid
    public QAsnErrInfoReturn result;

    public QAsnSdnCreateConnectRsp() {
        this.strTestUuId = null;
        this.result = new QAsnErrInfoReturn();
    }

    public QAsnSdnCreateConnectRsp(QAsnSdnCreateConnectRsp arg) {
        // arg.strTestUuId must be non-null, since its length is read; the copy gets its own array
        // and a new result from the QAsnErrInfoReturn copy constructor.
        this.strTestUuId = new byte[arg.strTestUuId.length];
        System.arraycopy(arg.strTestUuId, 0, this.strTestUuId, 0, arg.strTestUuId.length);

        this.result = new QAsnErrInfoReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strTestUuId);
        this.result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.strTestUuId = dec.deserializeOctetString();
        // The result decodes into the object made at construction, so that field must not have
        // been set to null.
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("strTestUuId = ");
            os.print(FStruFormat.convertToString(this.strTestUuId));
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("result = ");
            this.result.print(os, indent + 2);
            os.println();
        }
        {
            int ii;
            for (ii = 0; ii < indent; ii++)
                os.print(' ');
            os.print('}');
        }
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
