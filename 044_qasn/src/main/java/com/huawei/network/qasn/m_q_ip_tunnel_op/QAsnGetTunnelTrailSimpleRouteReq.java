/*
 * Request that carries a list of tunnel keys, a user ID and a bestEffort integer, encoded and
 * decoded as one sequence in that fixed order. Both integers default to -1 and are written on
 * every serialize, with no optional tag. The copy constructor copies the list into a new list
 * object and copies the two ints. print lists the fields with commas between them, and toString
 * captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTunnelTrailSimpleRouteReq implements FStruct {

    /**
     * 设备的隧道列表
     */
    public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();

    /**
     * 操作对象ID
     */
    public int iUserID = -1;

    /**
     * Plain int rather than a nullable Integer, so it cannot be left out of the encoding; -1 is
     * sent when it is unset.
     */
    public int bestEffort = -1;

    public QAsnGetTunnelTrailSimpleRouteReq() {
    }

    public QAsnGetTunnelTrailSimpleRouteReq(QAsnGetTunnelTrailSimpleRouteReq other) {
        lstTunnelKey = new QAsnUniResIDList(other.lstTunnelKey);
        iUserID = other.iUserID;
        bestEffort = other.bestEffort;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstTunnelKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // The decoder reads the user ID first and bestEffort second, so swapping these two lines
        // would swap the values on the other side.
        enc.serializeInteger(BigInteger.valueOf(bestEffort));
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstTunnelKey.deserialize(dec);
        // Each decoded integer is checked for null on its own. A null result leaves that field at
        // its current value, for example -1 on a new object.
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
            iUserID = value.intValue();
        }
        BigInteger value1 = dec.deserializeInteger();
        if (null != value1) {
            bestEffort = value1.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstTunnelKey = ");
        lstTunnelKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        // A comma follows iUserID because bestEffort comes next; the last field ends with a bare
        // newline.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bestEffort = ");
        os.print(bestEffort);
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
        // Captures print output in memory and returns it as a string in the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
