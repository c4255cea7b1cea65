/*
 * Models a response with a QAsnPortAllocIpInfoList followed by an integer result, encoded as a
 * sequence with the list first. deserialize must follow the same order. The list is decoded into
 * the instance already held, and result stays -1 when the decoder returns null.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortIpRsp
        implements FStruct {

    public QAsnPortAllocIpInfoList olstPortIpInfo;
    public int result;

    public QAsnGetPortIpRsp() {
        olstPortIpInfo = new QAsnPortAllocIpInfoList();
        // -1 is the value kept until a decode supplies one.
        result = -1;
    }

    public QAsnGetPortIpRsp(QAsnGetPortIpRsp src) {
        olstPortIpInfo = null;
        result = -1;
        olstPortIpInfo = new QAsnPortAllocIpInfoList(src.olstPortIpInfo);
        result = src.result;
    }

    public void serialize(Encoder enc) throws FStruException {
        int len = enc.serializeSequence();
        olstPortIpInfo.serialize(enc);
        // The result is written after the list, so a reader must take the list first to stay
        // aligned with the stream.
        enc.serializeInteger(BigInteger.valueOf(result));
        enc.finishedBy(len);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int len = dec.deserializeSequence();
        olstPortIpInfo.deserialize(dec);
        BigInteger val = dec.deserializeInteger();
        if (null != val) {
            // Values outside the int range wrap, because intValue keeps only the low 32 bits.
            result = val.intValue();
        }
        dec.finishedBy(len);
    }

    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        int i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("olstPortIpInfo = ");
        olstPortIpInfo.print(ps, indent + 2);
        // A comma follows the nested list because result is printed after it.
        ps.println(',');
        i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("result = ");
        ps.print(result);
        ps.println();
        for (i = 0; i < indent; i++) {
            ps.print(' ');
        }

        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
