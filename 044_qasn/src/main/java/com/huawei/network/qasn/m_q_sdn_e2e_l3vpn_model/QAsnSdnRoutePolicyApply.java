/*
 * Holds four int settings and converts them to and from a sequence of four integers in the order
 * iType, iNextHop, iLocalPref, iCost. Each field starts at -1 and keeps that value unless it is
 * set or decoded, so an unset field is encoded as -1. print writes the four values one per line,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRoutePolicyApply implements FStruct {

    public int iType = -1;
    /**
     * IPV4
     */
    public int iNextHop = -1;
    /**
     * 优先级
     */
    public int iLocalPref = -1;
    /**
     * 成本值
     */
    public int iCost = -1;

    /**
     * Default constructor
     */
    public QAsnSdnRoutePolicyApply() {
    }

    /**
     * Copy constructor for QAsnSdnRoutePolicyApply
     */
    public QAsnSdnRoutePolicyApply(QAsnSdnRoutePolicyApply o) {
        // Every field is a primitive, so plain assignment gives an independent copy.
        iType = o.iType;
        iNextHop = o.iNextHop;
        iLocalPref = o.iLocalPref;
        iCost = o.iCost;
    }

    public void serialize(Encoder enc) throws FStruException {
        // Each int is passed to serializeInteger as a BigInteger through BigInteger.valueOf, in
        // the same order that deserialize reads them back, and the sequence is closed by
        // finishedBy with the handle taken here.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iType));
        enc.serializeInteger(BigInteger.valueOf(iNextHop));
        enc.serializeInteger(BigInteger.valueOf(iLocalPref));
        enc.serializeInteger(BigInteger.valueOf(iCost));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the matching field unchanged; intValue keeps only the low 32 bits
        // of a wider value, so 4294967296 becomes 0.
        BigInteger iTypeTmp = dec.deserializeInteger();
        if (null != iTypeTmp) {
            iType = iTypeTmp.intValue();
        }
        BigInteger iNextHopTmp = dec.deserializeInteger();
        if (null != iNextHopTmp) {
            iNextHop = iNextHopTmp.intValue();
        }

        BigInteger iLocalPrefTmp = dec.deserializeInteger();
        if (null != iLocalPrefTmp) {
            iLocalPref = iLocalPrefTmp.intValue();
        }

        BigInteger iCostTmp = dec.deserializeInteger();
        if (null != iCostTmp) {
            iCost = iCostTmp.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The last field, iCost, ends its line without a comma. With indent 0, field lines start with
     * two spaces and the final line is '}' with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iType = ");
        os.print(iType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNextHop = ");
        os.print(iNextHop);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLocalPref = ");
        os.print(iLocalPref);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iCost = ");
        os.print(iCost);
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
        PrintStream pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
