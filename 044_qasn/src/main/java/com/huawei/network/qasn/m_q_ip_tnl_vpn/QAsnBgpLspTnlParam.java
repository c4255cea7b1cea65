/*
 * Holds one parameter record and converts it to and from an encoded sequence. The record has a
 * device ID, a destination address as raw bytes, a mask, a type code and an optional extension
 * attribute list. serialize writes the five fields in a fixed order, and deserialize must read
 * them back in that same order. The optional list is marked with tag (2,0) on both sides. print
 * renders a nested text form, which toString captures.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpLspTnlParam implements FStruct {
    
    /**
     * The ints start at -1, and a decode that yields no integer leaves that value in place;
     * strDestinationIP stays null until it is set or decoded.
     */
    public QAsnBgpLspTnlParam() {
        neID = -1;
        iDestMask = -1;
        iLsrType = -1;
        poExAttrList = null;
    }

    /**
     * Builds a new byte array for the address and, only when one is present, a new list through
     * that list's copy constructor.
     */
    public QAsnBgpLspTnlParam(QAsnBgpLspTnlParam arg) {
        neID = arg.neID;
        strDestinationIP = new byte[arg.strDestinationIP.length];
        System.arraycopy(arg.strDestinationIP, 0, strDestinationIP, 0,
                         arg.strDestinationIP.length);
        iDestMask = arg.iDestMask;
        iLsrType = arg.iLsrType;
        
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number pairs this opening with finishedBy at the end, which closes the same
        // sequence.
        int seq_nr = enc.serializeSequence();

        // neID
        enc.serializeInteger(BigInteger.valueOf(neID));
        // strDestinationIP
        enc.serializeOctetString(strDestinationIP);
        // iDestMask
        enc.serializeInteger(BigInteger.valueOf(iDestMask));
        // iLsrType
        enc.serializeInteger(BigInteger.valueOf(iLsrType));
        // poExAttrList
        if (poExAttrList != null) {
            // A null list writes nothing at all, so the field is absent from the output; the
            // implicit tag (2,0) is what deserialize looks for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // neID
        {
            BigInteger bi = dec.deserializeInteger();
            // A null result keeps the field's earlier value. intValue keeps only the low 32 bits,
            // so a decoded 4294967301 (2^32+5) becomes 5.
            if (null != bi)
                neID = bi.intValue();
        }
        // strDestinationIP
        strDestinationIP = dec.deserializeOctetString();
        // iDestMask
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                iDestMask = bi.intValue();
        }
        // iLsrType
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                iLsrType = bi.intValue();
        }
        // poExAttrList
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        } 
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented indent+2 spaces and followed by a comma, and the
     * list is nested at indent+2. The output ends with a brace at indent spaces and no newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // neID
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("neID = ");
            os.print(neID);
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
        // iDestMask
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iDestMask = ");
            os.print(iDestMask);
            os.println(',');
        }
        // iLsrType
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iLsrType = ");
            os.print(iLsrType);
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

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // 拓扑设备ID
    public int neID;
    // 目的IP地址
    public byte strDestinationIP[];
    // 目的Mask iDestMask
    public int iDestMask;
    // 隧道类型
    public int iLsrType;
    
    public QAsnNVSList poExAttrList;
}
