/*
 * Holds one configuration record made of a key structure, a byte array, an int, and a nested
 * parameter structure, and encodes them as one sequence in that order. The nested structures
 * encode, decode and print themselves through the same Encoder, Decoder and stream, at an indent
 * two deeper than this record's. deserialize writes into the nested objects that already exist, so
 * key and oPingParam must be non-null before it is called. strDestinationMac stays null until it
 * is set or decoded, and iAccessType holds -1 until then.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * EVPN Mac Ping配置信息
 */
public class QAsnEvpnMacPingConfInfo implements FStruct {

    /**
     * 主键ID
     */
    public QAsnUniResID key;

    /**
     * 远端MAC地址
     */
    public byte[] strDestinationMac;

    /**
     * 业务类型
     */
    public int iAccessType;

    /**
     * Ping参数信息
     */
    public QAsnPingParam oPingParam;

    /**
     * key and oPingParam are created here because deserialize fills these existing objects instead
     * of creating new ones.
     */
    public QAsnEvpnMacPingConfInfo() {
        this.key = new QAsnUniResID();
        this.iAccessType = -1;
        this.oPingParam = new QAsnPingParam();
    }

    /**
     * Builds a new key and a new oPingParam through their copy constructors and gives the copy its
     * own MAC array. val and val.strDestinationMac must be non-null, since the array's length is
     * read.
     */
    public QAsnEvpnMacPingConfInfo(QAsnEvpnMacPingConfInfo val) {
        this.key = new QAsnUniResID(val.key);
        this.strDestinationMac = new byte[val.strDestinationMac.length];
        System.arraycopy(val.strDestinationMac, 0, this.strDestinationMac, 0,
                val.strDestinationMac.length);
        this.iAccessType = val.iAccessType;
        this.oPingParam = new QAsnPingParam(val.oPingParam);
    }

    /**
     * The nested structures write into the same encoder inside this sequence. The order key,
     * strDestinationMac, iAccessType, oPingParam is the layout deserialize expects.
     */
    public void serialize(Encoder enc) throws FStruException {
        int pos = enc.serializeSequence();
        {
            this.key.serialize(enc);
            enc.serializeOctetString(this.strDestinationMac);
            enc.serializeInteger(BigInteger.valueOf(this.iAccessType));
            this.oPingParam.serialize(enc);
        }
        enc.finishedBy(pos);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int pos = dec.deserializeSequence();
        {
            // Decodes into the existing key object; a key replaced with null after construction
            // makes this throw NullPointerException.
            this.key.deserialize(dec);
            this.strDestinationMac = dec.deserializeOctetString();
            // iAccessType changes only on a non-null result, and intValue keeps the low 32 bits,
            // so 2^32 + 7 becomes 7.
            BigInteger __iAccessType = dec.deserializeInteger();
            if (null != __iAccessType) {
                this.iAccessType = __iAccessType.intValue();
            }
            this.oPingParam.deserialize(dec);
        }
        dec.finishedBy(pos);
    }

    /**
     * Nested structures print at indent + 2, so their closing braces line up with this record's
     * field lines. oPingParam is the last field, so it ends with a newline instead of a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("key = ");
            this.key.print(os, indent + 2);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("strDestinationMac = ");
            os.print(FStruFormat.convertToString(this.strDestinationMac));
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("iAccessType = ");
            os.print(this.iAccessType);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("oPingParam = ");
            this.oPingParam.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
