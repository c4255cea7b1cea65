/*
 * Carries a request to create a connectivity check: a byte-string service identifier and a list of
 * check paths, converted to and from one encoded sequence or indented text. The identifier is
 * written before the list, and deserialize reads them back in that order, so the two methods must
 * stay in step. The list decodes into the object built at construction, while the identifier array
 * is replaced with the decoder's result.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnConnectCheckPathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnCreateConnectReq implements FStruct {
    public byte[] strServiceUuId;//业务uuid
    public QAsnSdnConnectCheckPathList lstSdnConnectCheckPath;//连通性检测路径列表

    public QAsnSdnCreateConnectReq() {
        this.strServiceUuId = null;
        this.lstSdnConnectCheckPath = new QAsnSdnConnectCheckPathList();
    }

    public QAsnSdnCreateConnectReq(QAsnSdnCreateConnectReq arg) {
        // arg.strServiceUuId must be non-null, because its length is read; the copy holds its own
        // array, and the path list is a new object from its copy constructor.
        this.strServiceUuId = new byte[arg.strServiceUuId.length];
        System.arraycopy(arg.strServiceUuId, 0, this.strServiceUuId, 0, arg.strServiceUuId.length);

        this.lstSdnConnectCheckPath = new QAsnSdnConnectCheckPathList(arg.lstSdnConnectCheckPath);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strServiceUuId);
        this.lstSdnConnectCheckPath.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.strServiceUuId = dec.deserializeOctetString();
        this.lstSdnConnectCheckPath.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("strServiceUuId = ");
            os.print(FStruFormat.convertToString(this.strServiceUuId));
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("lstSdnConnectCheckPath = ");
            // No comma follows because this is the last member; the closing brace is then indented
            // by indent alone.
            this.lstSdnConnectCheckPath.print(os, indent + 2);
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
