/*
 * Carries the response to adding L3VPN sites: an error-info result, the VPN byte-string identifier
 * and a list of site entries, converted to and from one encoded sequence or indented text.
 * serialize writes result, identifier and list in that order, and deserialize reads them in the
 * same order. The result and the list decode into their existing objects, while the identifier
 * array is replaced. print puts each member at indent + 2, and toString renders at indent 0 into a
 * buffer using the platform default charset.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnNeInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnAddL3vpnSiteRsp implements FStruct {
    public QAsnErrInfoReturn result;
    public byte[] strL3vpnUuid;
    public QAsnSdnNeInfoList lstSdnNeInfo;

    public QAsnSdnAddL3vpnSiteRsp() {
        this.result = new QAsnErrInfoReturn();
        this.strL3vpnUuid = null;

        this.lstSdnNeInfo = new QAsnSdnNeInfoList();
    }

    public QAsnSdnAddL3vpnSiteRsp(QAsnSdnAddL3vpnSiteRsp arg) {

        this.result = new QAsnErrInfoReturn(arg.result);
        // arg.strL3vpnUuid must be non-null, since its length is read; the copy gets its own
        // array, and result and list become new objects from their copy constructors.
        this.strL3vpnUuid = new byte[arg.strL3vpnUuid.length];
        System.arraycopy(arg.strL3vpnUuid, 0, this.strL3vpnUuid, 0, arg.strL3vpnUuid.length);

        this.lstSdnNeInfo = new QAsnSdnNeInfoList(arg.lstSdnNeInfo);
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.result.serialize(enc);
        enc.serializeOctetString(this.strL3vpnUuid);
        this.lstSdnNeInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The result is read first because serialize writes it first; decoding within the sequence
        // goes by position.
        this.result.deserialize(dec);
        this.strL3vpnUuid = dec.deserializeOctetString();
        this.lstSdnNeInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("result = ");
            this.result.print(os, indent + 2);
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("strL3vpnUuid = ");
            os.print(FStruFormat.convertToString(this.strL3vpnUuid));
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("lstSdnNeInfo = ");
            this.lstSdnNeInfo.print(os, indent + 2);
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
