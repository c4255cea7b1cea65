/*
 * Holds a VB creation request, made of userID, emsID, a nested cpIndex from the common package,
 * three integer settings and the byte array vbName, and converts it to and from one encoded
 * sequence. serialize writes these seven fields in declaration order as integers, the nested index
 * and a final octet string, and deserialize reads them back in the same order into this object.
 * print lays the fields out as indented text, formatting vbName through FStruFormat, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 创建VB的请求信息
 */
public class QAsnCreateVBReq implements FStruct {
    public int userID;
    public int emsID;
    public QAsnCPIndex cpIndex;
    public int vbLearnMode;
    public int vbFilterEnable;
    public int vbMacLrnEnable;
    /**
     * Unlike the integer fields, vbName has no default and is null until assigned, copied or
     * decoded.
     */
    public byte[] vbName;

    public QAsnCreateVBReq() {
        userID = -1;
        emsID = -1;
        cpIndex = new QAsnCPIndex();
        vbLearnMode = -1;
        vbFilterEnable = -1;
        vbMacLrnEnable = -1;
    }

    public QAsnCreateVBReq(QAsnCreateVBReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        cpIndex = new QAsnCPIndex(arg.cpIndex);
        vbLearnMode = arg.vbLearnMode;
        vbFilterEnable = arg.vbFilterEnable;
        vbMacLrnEnable = arg.vbMacLrnEnable;
        // A null source name leaves this copy's vbName null; otherwise the bytes go into a new
        // array, so later writes into either array do not reach the other.
        if (arg.vbName != null) {
            vbName = new byte[arg.vbName.length];
            System.arraycopy(arg.vbName, 0, vbName, 0, arg.vbName.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));

        cpIndex.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(vbLearnMode));

        enc.serializeInteger(BigInteger.valueOf(vbFilterEnable));

        enc.serializeInteger(BigInteger.valueOf(vbMacLrnEnable));

        // The name is the last element inside the sequence, after the three integer settings.
        enc.serializeOctetString(vbName);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            emsID = bi.intValue();
        }

        cpIndex.deserialize(dec);

        // Each of the three settings keeps its earlier value when the decoder returns null for it.
        bi = dec.deserializeInteger();
        if (null != bi) {
            vbLearnMode = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            vbFilterEnable = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            vbMacLrnEnable = bi.intValue();
        }

        // Unlike the integer fields, vbName has no null check, so whatever the decoder returns,
        // null included, replaces the current name.
        vbName = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vbLearnMode = ");
        os.print(vbLearnMode);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vbFilterEnable = ");
        os.print(vbFilterEnable);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vbMacLrnEnable = ");
        os.print(vbMacLrnEnable);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vbName = ");
        // The raw bytes are turned into text by FStruFormat.convertToString rather than printed as
        // an array reference.
        os.print(FStruFormat.convertToString(vbName));
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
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
}
