/*
 * Holds a query request made of a list of service keys, a user ID and an optional boxed integer
 * flag, and converts it to and from an encoded sequence. A null flag means absent. serialize
 * writes the flag with implicit tag (2,0) only when it is non-null, and deserialize fills it only
 * when that tag is present. print shows the flag line only when it is set.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQuerySvrTunnelRelationReq implements FStruct {
    
    /**
     * A null poIgnoreQueryTunnel makes serialize leave the field out entirely.
     */
    public QAsnQuerySvrTunnelRelationReq() {
        lstServiceKey = new QAsnUniResIDList();
        iUserID = -1;
        poIgnoreQueryTunnel = null;
    }

    /**
     * Integer is immutable, so sharing arg's reference acts as a copy; a null source leaves the
     * field null.
     */
    public QAsnQuerySvrTunnelRelationReq(QAsnQuerySvrTunnelRelationReq arg) {
        lstServiceKey = new QAsnUniResIDList(arg.lstServiceKey);
        iUserID = arg.iUserID;
	if (arg.poIgnoreQueryTunnel != null) {
            poIgnoreQueryTunnel = arg.poIgnoreQueryTunnel;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // lstServiceKey
        lstServiceKey.serialize(enc);
        // iUserID
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // poIgnoreQueryTunnel
        if (poIgnoreQueryTunnel != null) {
            // The implicit tag (2,0) marks the optional integer, so deserialize can tell it apart
            // from the end of the sequence.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.
                                 valueOf(poIgnoreQueryTunnel.intValue()));
        } 
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // lstServiceKey
        lstServiceKey.deserialize(dec);
        // iUserID
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                iUserID = bi.intValue();
        }
        // poIgnoreQueryTunnel
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 means that a present field whose integer decodes to null ends as 0, not
            // null. Otherwise the decoded value replaces it.
            poIgnoreQueryTunnel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                // intValue keeps only the low 32 bits, so a decoded 2^32+1 is stored as 1.
                java.math.BigInteger bi = dec.deserializeInteger();
                if (null != bi)
                    poIgnoreQueryTunnel = bi.intValue();
            }
        } 
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // lstServiceKey
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lstServiceKey = ");
            lstServiceKey.print(os, indent+2);
            os.println(',');
        }
        // iUserID
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iUserID = ");
            os.print(iUserID);
            os.println(',');
        }
        // poIgnoreQueryTunnel
        if (poIgnoreQueryTunnel != null) {
            // Once the flag is printed, the user ID line above it keeps its trailing comma; with
            // no flag, that comma is the last one printed.
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIgnoreQueryTunnel = ");
            os.print(poIgnoreQueryTunnel.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures the print output in memory and decodes it with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResIDList lstServiceKey;
    // 用户的唯一标识符
    public int iUserID;
    // 是否忽略查询实际隧道信息
    public java.lang.Integer poIgnoreQueryTunnel;
}
