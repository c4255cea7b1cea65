/*
 * Pairs an int neID with a route data list and converts them to and from the FStruct sequence
 * form. neID is written before routeList and read back in the same order, both inside one sequence
 * whose start number is later handed to finishedBy.
 */
package com.huawei.network.qasn.m_q_otnxc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOXCCreateInfo implements FStruct {
    public QAsnOXCCreateInfo() {}

    /**
     * The copy gets its own routeList object built from arg's list rather than sharing it.
     */
    public QAsnOXCCreateInfo(QAsnOXCCreateInfo arg) {
        this.neID = arg.neID;
        this.routeList = new QAsnOXCRouteDataList(arg.routeList);
    }

    public int neID = -1;
    public QAsnOXCRouteDataList routeList = new QAsnOXCRouteDataList();

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(neID));
        routeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null integer from the decoder leaves neID at its current value, which is -1 on a fresh
        // object.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        routeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints neID and then routeList, each on its own line indented two past the braces, with a
     * comma only after neID.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("routeList = ");
        routeList.print(os, indent + 2);
        os.println();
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
}
