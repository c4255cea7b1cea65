/*
 * Models a request holding a user ID and a QAsnPortAllocIPList, encoded as a two-field sequence
 * with the integer first. deserialize reads in that same order. It keeps userID at -1 if the
 * decoder returns null, and it decodes the list into the instance created by the constructor.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortIpReq
        implements FStruct {

    public int userID; 
    public QAsnPortAllocIPList olstPortIp;

    public QAsnGetPortIpReq() {
        userID = -1;
        olstPortIp = new QAsnPortAllocIPList();
    }

    public QAsnGetPortIpReq(QAsnGetPortIpReq src) {
        userID = -1;
        olstPortIp = null;
        userID = src.userID;
        // The source list is passed to the list copy constructor instead of the reference being
        // shared.
        olstPortIp = new QAsnPortAllocIPList(src.olstPortIp);
    }

    public void serialize(Encoder enc) throws FStruException {
        int len = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        olstPortIp.serialize(enc);
        enc.finishedBy(len);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int len = dec.deserializeSequence();
        BigInteger val = dec.deserializeInteger();
        if (null != val) {
            // A decoded value beyond the int range wraps, since intValue keeps only the low 32
            // bits.
            userID = val.intValue();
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
        // A comma ends every field but the last, which ends with a plain newline before the
        // closing brace.
        ps.println(',');
        i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("olstPortIp = ");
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
