/*
 * Records one route entry: destNEID and nextHopNE as int, and metric and rstack as BigInteger. It
 * is encoded as a SEQUENCE of four integers with no optional parts. serialize and deserialize must
 * keep the same field order. The two int fields start at -1 and the BigInteger fields start null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCoreRouteInfo implements FStruct {
    // 目的网元路由的网元节点号
    public int destNEID = -1;
    // 下一跳的NE节点号
    public int nextHopNE = -1;
    // 路由的代价
    public BigInteger metric;
    public BigInteger rstack;

    public QAsnCoreRouteInfo() {}

    /**
     * BigInteger is immutable, so sharing metric and rstack with arg gives the same result as
     * copying them.
     */
    public QAsnCoreRouteInfo(QAsnCoreRouteInfo arg) {
        this.destNEID = arg.destNEID;
        this.nextHopNE = arg.nextHopNE;
        this.metric = arg.metric;
        this.rstack = arg.rstack;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int fields go through BigInteger.valueOf, while metric and rstack are passed as
        // stored.
        enc.serializeInteger(BigInteger.valueOf(destNEID));
        enc.serializeInteger(BigInteger.valueOf(nextHopNE));
        enc.serializeInteger(metric);
        enc.serializeInteger(rstack);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null integer keeps destNEID or nextHopNE at its current value. Through intValue, a
        // decoded 4294967297 would become 1.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            destNEID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1){
            nextHopNE = bi1.intValue();
        }
        // metric and rstack take the decoded BigInteger as is. A null from the decoder is stored
        // as null, and large values keep every digit.
        metric = dec.deserializeInteger();
        rstack = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("destNEID = ");
        os.print(destNEID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nextHopNE = ");
        os.print(nextHopNE);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // metric and rstack are printed in decimal through BigInteger.toString.
        os.print("metric = ");
        os.print(metric.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("rstack = ");
        os.print(rstack.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
