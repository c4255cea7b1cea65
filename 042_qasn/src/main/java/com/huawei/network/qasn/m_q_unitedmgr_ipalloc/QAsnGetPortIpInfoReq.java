/*
 * Models a request carrying a user ID, an operation type and a QAsnUniResIDList, encoded as a
 * sequence in that fixed order. deserialize must read in the same order that serialize writes, and
 * it decodes the list into the instance already held in olstPortIp. Both int fields default to -1
 * and keep that value when the decoder returns null for them.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortIpInfoReq
        implements FStruct {

    public int userID;
    public int operationType;
    public QAsnUniResIDList olstPortIp;

    public QAsnGetPortIpInfoReq() {
        userID = -1;
        operationType = -1;
        olstPortIp = new QAsnUniResIDList();
    }

    public QAsnGetPortIpInfoReq(QAsnGetPortIpInfoReq src) {
        userID = -1;
        operationType = -1;
        olstPortIp = null;
        userID = src.userID;
        operationType = src.operationType;
        // Builds a new QAsnUniResIDList from the source list rather than sharing the reference.
        olstPortIp = new QAsnUniResIDList(src.olstPortIp);
    }

    public void serialize(Encoder enc) throws FStruException {
        int len = enc.serializeSequence();
        // The ints are wrapped in BigInteger because the encoder takes BigInteger values.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(operationType));
        olstPortIp.serialize(enc);
        enc.finishedBy(len);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int len = dec.deserializeSequence();
        BigInteger val = dec.deserializeInteger();
        if (null != val) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
            // for example, 2^32 + 5 becomes 5.
            userID = val.intValue();
        }
        BigInteger val1 = dec.deserializeInteger();
        if (null != val1) {
            operationType = val1.intValue();
        }
        olstPortIp.deserialize(dec);
        dec.finishedBy(len);
    }

    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        int i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("userID = ");
        ps.print(userID);
        ps.println(',');
        i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("operationType = ");
        ps.print(operationType);
        ps.println(',');
        i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("olstPortIp = ");
        // The nested list is printed at indent + 2, so its closing brace lines up under this
        // field's label.
        olstPortIp.print(ps, indent + 2);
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
