/*
 * Carries a request to add sites to an L3VPN: a byte-string identifier followed by a list
 * (lstSdnNeInfo), converted to and from one encoded sequence or indented text. The identifier is
 * written as an octet string before the list, and deserialize reads the two in that order,
 * replacing the byte array with whatever the decoder returns. print shows the bytes through
 * FStruFormat.convertToString and hands the list to its own print at indent + 2.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnNeInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//新增L3VPN站点请求
public class QAsnSdnAddL3vpnSiteReq implements FStruct {
    public byte[] strL3vpnUuid;//VPN的uuid
    public QAsnSdnNeInfoList lstSdnNeInfo;//网元相关的站点信息列表

    public QAsnSdnAddL3vpnSiteReq() {
        this.strL3vpnUuid = null;
        this.lstSdnNeInfo = new QAsnSdnNeInfoList();
    }

    public QAsnSdnAddL3vpnSiteReq(QAsnSdnAddL3vpnSiteReq arg) {
        // arg.strL3vpnUuid must be non-null, because its length is read; the bytes are copied into
        // a new array so later edits to either object's array do not reach the other.
        this.strL3vpnUuid = new byte[arg.strL3vpnUuid.length];
        System.arraycopy(arg.strL3vpnUuid, 0, this.strL3vpnUuid, 0, arg.strL3vpnUuid.length);
        this.lstSdnNeInfo = new QAsnSdnNeInfoList(arg.lstSdnNeInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strL3vpnUuid);
        this.lstSdnNeInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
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
