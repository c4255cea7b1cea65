/*
 * Holds a response made of a QAsnErrInfoReturn result, an octet-string identifier and a
 * QAsnSdnNeInfoList, encoded and decoded as one sequence. Unlike the matching request, the result
 * comes first, and both serialize and deserialize keep the order result, identifier, list. None of
 * the fields is optional. print and toString render them as indented text in that same order.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnNeInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnDeleteL3vpnSiteRsp implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public byte[] strL3vpnUuid;
    public QAsnSdnNeInfoList lstSdnNeInfo = new QAsnSdnNeInfoList();

    public QAsnSdnDeleteL3vpnSiteRsp() {
    }
    
    public QAsnSdnDeleteL3vpnSiteRsp(QAsnSdnDeleteL3vpnSiteRsp arg) {
        // Each nested structure goes through its own copy constructor, and the byte array is
        // copied, so arg and the copy can change independently.
        result = new QAsnErrInfoReturn(arg.result);
        strL3vpnUuid = new byte[arg.strL3vpnUuid.length];
        System.arraycopy(arg.strL3vpnUuid,0,strL3vpnUuid,0,arg.strL3vpnUuid.length);
        lstSdnNeInfo = new QAsnSdnNeInfoList(arg.lstSdnNeInfo);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // The result is written first here; serialize and deserialize must keep this order
        // together.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeOctetString(strL3vpnUuid);
        lstSdnNeInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The result and the list are decoded into their existing instances, while the identifier
        // gets a fresh array from the decoder.
        result.deserialize(dec);
        strL3vpnUuid = dec.deserializeOctetString();
        lstSdnNeInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strL3vpnUuid = ");
        os.print(FStruFormat.convertToString(strL3vpnUuid));
        os.println(',');
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstSdnNeInfo = ");
        // The list is the last field, so it ends with a bare newline before the closing brace.
        lstSdnNeInfo.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
