/*
 * Carries an octet-string identifier and a QAsnSdnNeInfoList, writing and reading them in that
 * fixed order as one sequence through the Encoder and Decoder. Both fields are mandatory, so
 * neither method uses tags or presence checks. print and toString lay the same two fields out as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnNeInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnDeleteL3vpnSiteReq implements FStruct {
    public byte[] strL3vpnUuid;
    public QAsnSdnNeInfoList lstSdnNeInfo = new QAsnSdnNeInfoList();

    public QAsnSdnDeleteL3vpnSiteReq() {
    }
    
    public QAsnSdnDeleteL3vpnSiteReq(QAsnSdnDeleteL3vpnSiteReq arg) {
        // The identifier is deep-copied and the list is copied through its own copy constructor,
        // so the new request shares no mutable state with arg.
        strL3vpnUuid = new byte[arg.strL3vpnUuid.length];
        System.arraycopy(arg.strL3vpnUuid,0,strL3vpnUuid,0,arg.strL3vpnUuid.length);
        lstSdnNeInfo = new QAsnSdnNeInfoList(arg.lstSdnNeInfo);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strL3vpnUuid);
        lstSdnNeInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The identifier must be read before the list, matching serialize; swapping them would
        // misread the encoded stream.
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
        os.print("strL3vpnUuid = ");
        os.print(FStruFormat.convertToString(strL3vpnUuid));
        os.println(',');
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstSdnNeInfo = ");
        // The nested list prints itself at indent + 2, so its own fields appear two spaces deeper
        // than this structure's fields.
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
