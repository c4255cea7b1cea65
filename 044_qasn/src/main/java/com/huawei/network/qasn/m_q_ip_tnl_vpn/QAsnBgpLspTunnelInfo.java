/*
 * Holds one tunnel record and converts it to and from an encoded sequence. The record has a key
 * object, a tunnel ID, a signalling type code, a destination address as raw bytes and an optional
 * extension attribute list. Field order in serialize (key, ID, type, address, list) must match
 * deserialize exactly. The optional list uses tag (2,0) on both sides. print gives a nested text
 * form, which toString captures.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpLspTunnelInfo implements FStruct {
    
    /**
     * The key is created here because deserialize decodes into the existing key object rather than
     * replacing it. The ints start at -1, which survives a decode that returns no integer.
     */
    public QAsnBgpLspTunnelInfo() {
        oTunnelKey = new QAsnUniResID();
        iTunnelID = -1;
        iSignalType = -1;
        poExAttrList = null;
    }

    /**
     * Builds a new key object and, when present, a new list through their copy constructors, and
     * copies the address bytes into a fresh array.
     */
    public QAsnBgpLspTunnelInfo(QAsnBgpLspTunnelInfo arg) {
        oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
        iTunnelID = arg.iTunnelID;
        iSignalType = arg.iSignalType;
        strDestinationIP = new byte[arg.strDestinationIP.length];
        System.arraycopy(arg.strDestinationIP, 0, strDestinationIP, 0,
                         arg.strDestinationIP.length);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Each field is written in the order deserialize reads it; reordering either side makes
        // the decoder read fields into the wrong slots.
        int seq_nr = enc.serializeSequence();

        // oTunnelKey
        oTunnelKey.serialize(enc);
        // iTunnelID
        enc.serializeInteger(BigInteger.valueOf(iTunnelID));
        // iSignalType
        enc.serializeInteger(BigInteger.valueOf(iSignalType));
        // strDestinationIP
        enc.serializeOctetString(strDestinationIP);
        // poExAttrList
        if (poExAttrList != null) {
            // The list is written only when non-null, under the implicit tag that deserialize
            // tests for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // oTunnelKey
        oTunnelKey.deserialize(dec);
        // iTunnelID
        {
            // A null result keeps the earlier value; intValue truncates to the low 32 bits, so
            // 2^32+7 decodes as 7.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                iTunnelID = bi.intValue();
        }
        // iSignalType
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                iSignalType = bi.intValue();
        }
        // strDestinationIP
        strDestinationIP = dec.deserializeOctetString();
        // poExAttrList
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        } 
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // oTunnelKey
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oTunnelKey = ");
            oTunnelKey.print(os, indent+2);
            os.println(',');
        }
        // iTunnelID
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iTunnelID = ");
            os.print(iTunnelID);
            os.println(',');
        }
        // iSignalType
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iSignalType = ");
            os.print(iSignalType);
            os.println(',');
        }
        // strDestinationIP
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strDestinationIP = ");
            os.print(FStruFormat.convertToString(strDestinationIP));
            os.println(',');
        }
        // poExAttrList
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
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

    // Tunnel的key值 oTunnelKey
    public QAsnUniResID oTunnelKey;
    public int iTunnelID;
    // 隧道信令类型
    public int iSignalType;
    // 目的IP地址
    public byte strDestinationIP[];
    // 扩展属性表
    public QAsnNVSList poExAttrList;
}
