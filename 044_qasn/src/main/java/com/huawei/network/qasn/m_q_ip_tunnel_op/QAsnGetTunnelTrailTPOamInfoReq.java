/*
 * Request that names one tunnel trail by a single resource key, not a list, together with a user
 * ID. Encoding writes the key's own structure and then the integer inside one sequence. Decoding
 * fills the existing key object in place and then reads the integer, in that same order. The copy
 * constructor builds a new key from the other's key, and print and toString render the two fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTunnelTrailTPOamInfoReq implements FStruct {

    /**
     * 隧道业务Key
     */
    public QAsnUniResID trailKey = new QAsnUniResID();

    /**
     * 操作对象ID
     */
    public int iUserID = -1;

    public QAsnGetTunnelTrailTPOamInfoReq() {
    }

    public QAsnGetTunnelTrailTPOamInfoReq(QAsnGetTunnelTrailTPOamInfoReq other) {
        // Builds a separate key object, so changing this request's key does not touch the source
        // key.
        trailKey = new QAsnUniResID(other.trailKey);
        iUserID = other.iUserID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        trailKey.serialize(enc);
        // Written after the key; deserialize expects that order.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        trailKey.deserialize(dec);
        // When the integer decodes to null, iUserID keeps its value, which is -1 on a new object.
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
            iUserID = value.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("trailKey = ");
        // The key prints its own nested block two spaces deeper than this sequence.
        trailKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print output in memory and returns it as a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
