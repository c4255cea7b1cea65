/*
 * Encodes and decodes a request made of a QAsnSdnStaticTunnelList and an optional user ID, written
 * as one sequence. The list is serialized unconditionally, and the user ID is added under its
 * implicit tag only when non-null. deserialize mirrors that order, so the two methods must change
 * together. print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnStaticTunnelList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnCreateStaticTunnelReq implements FStruct {
    /**
     * Created up front so deserialize can fill it in place and print never meets a null list.
     */
    public QAsnSdnStaticTunnelList lstStaticTunnel = new QAsnSdnStaticTunnelList();
    public Integer poUserID = null;

    public QAsnSdnCreateStaticTunnelReq() {
    }
    
    public QAsnSdnCreateStaticTunnelReq(QAsnSdnCreateStaticTunnelReq arg) {
        // The copy constructor of the list does the copying, and the user ID Integer is immutable,
        // so sharing it is harmless.
        lstStaticTunnel = new QAsnSdnStaticTunnelList(arg.lstStaticTunnel);
        if (arg.poUserID != null)
            poUserID = arg.poUserID;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstStaticTunnel.serialize(enc);
        if (poUserID != null) {
            // Omitting this field when null relies on the tag so the decoder can detect whether it
            // is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf((int)poUserID));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstStaticTunnel.deserialize(dec);
        // Read only when isNextOptional returns false for tag (2, 0); otherwise the field is left
        // as it was, null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 means a present tag with a null integer still yields a non-null
            // poUserID.
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poUserID = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstStaticTunnel = ");
        lstStaticTunnel.print(os, indent+2);
        os.println(',');
        // Printed only when non-null, matching serialize, which also skips a null user ID.
        if (poUserID != null) {
            for (int ii=0; ii<indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poUserID = ");
            os.print(poUserID.toString());
            os.println();
        }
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
