/*
 * Holds four integers and one byte string as a record and encodes or decodes it as a single
 * FStruct sequence with the fields in a fixed order; QAsnSdnMOTopoList stores and walks these
 * records. serialize and deserialize must keep the same field order. print produces an indented
 * dump, which toString captures.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnMOTopo implements FStruct {
    /**
     * Each int starts at -1 and is encoded as -1 when never assigned.
     */
    public int iSrvID = -1;
    public int iSrvType = -1;
    public int iXPos = -1;
    public int iYPos = -1;
    public byte[] strNodeKey;

    public QAsnSdnMOTopo() {
    }

    /**
     * Copies the ints and gives strNodeKey its own new array. value and value.strNodeKey must be
     * non-null.
     */
    public QAsnSdnMOTopo(QAsnSdnMOTopo value) {
        this.iSrvID = value.iSrvID;
        this.iSrvType = value.iSrvType;
        this.iXPos = value.iXPos;
        this.iYPos = value.iYPos;
        this.strNodeKey = new byte[value.strNodeKey.length];
        System.arraycopy(value.strNodeKey, 0, this.strNodeKey, 0, value.strNodeKey.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iSrvID));
        enc.serializeInteger(BigInteger.valueOf(this.iSrvType));
        enc.serializeInteger(BigInteger.valueOf(this.iXPos));
        enc.serializeInteger(BigInteger.valueOf(this.iYPos));
        enc.serializeOctetString(this.strNodeKey);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads iSrvID, iSrvType, iXPos, iYPos, then strNodeKey. A null integer keeps the current
     * field value, and an out-of-range one is cut to its low 32 bits by intValue, so 2147483648
     * becomes -2147483648.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iSrvID_Opt = dec.deserializeInteger();
        if (null != iSrvID_Opt) {
            this.iSrvID = iSrvID_Opt.intValue();
        }
        BigInteger iSrvType_Opt = dec.deserializeInteger();
        if (null != iSrvType_Opt) {
            this.iSrvType = iSrvType_Opt.intValue();
        }
        BigInteger iXPos_Opt = dec.deserializeInteger();
        if (null != iXPos_Opt) {
            this.iXPos = iXPos_Opt.intValue();
        }
        BigInteger iYPos_Opt = dec.deserializeInteger();
        if (null != iYPos_Opt) {
            this.iYPos = iYPos_Opt.intValue();
        }
        // strNodeKey is replaced by whatever the decoder returns, with no fallback like the one
        // the integer fields have.
        this.strNodeKey = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 4, fields start after 6 spaces and the closing brace after 4. Nothing follows the
     * brace, which leaves separators to the caller, such as QAsnSdnMOTopoList.print.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSrvID = ");
        os.print(this.iSrvID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSrvType = ");
        os.print(this.iSrvType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iXPos = ");
        os.print(this.iXPos);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iYPos = ");
        os.print(this.iYPos);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strNodeKey = ");
        os.print(FStruFormat.convertToString(this.strNodeKey));
        os.println();
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
