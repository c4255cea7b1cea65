/*
 * Holds an ATM traffic-parameter record of eleven mandatory integers plus an optional iOperMap,
 * and moves it to and from the fstru sequence format and indented text. serialize writes the
 * integers in declaration order, then writes iOperMap under the implicit tag (2, 0) only when it
 * is non-null. deserialize reads them in exactly that order and checks the tag to decide whether
 * iOperMap follows. Unset integers stay at -1 and are encoded and printed as -1. toString renders
 * through print.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosAtmInfo implements FStruct {

    public int iServiceType = -1;

    public int iTrafficType = -1;

    public int iClp01Pcr = -1;

    public int iClp01Scr = -1;

    public int iClp0Pcr = -1;

    public int iClp0Scr = -1;

    public int iClp01Mcr = -1;

    public int iMaxCellPeekSize = -1;

    public int iCDVT = -1;

    public int iTrafficFrameTag = -1;

    public int iUpcNpc = -1;

    /**
     * Optional: null means absent, so it is neither encoded nor printed.
     */
    public Integer iOperMap = null;

    public QAsnQosAtmInfo() {
    }

    /**
     * Copies all twelve fields; iOperMap is copied as a shared Integer reference, whose value
     * cannot change, and stays null when the source has none.
     */
    public QAsnQosAtmInfo(QAsnQosAtmInfo arg) {
        this.iServiceType = arg.iServiceType;
        this.iTrafficType = arg.iTrafficType;
        this.iClp01Pcr = arg.iClp01Pcr;
        this.iClp01Scr = arg.iClp01Scr;
        this.iClp0Pcr = arg.iClp0Pcr;
        this.iClp0Scr = arg.iClp0Scr;
        this.iClp01Mcr = arg.iClp01Mcr;
        this.iMaxCellPeekSize = arg.iMaxCellPeekSize;
        this.iCDVT = arg.iCDVT;
        this.iTrafficFrameTag = arg.iTrafficFrameTag;
        this.iUpcNpc = arg.iUpcNpc;
        if (arg.iOperMap != null) {
            this.iOperMap = arg.iOperMap;
        }
    }

    /**
     * All eleven mandatory integers are written every time, including any that still hold -1.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iServiceType));
        enc.serializeInteger(BigInteger.valueOf(this.iTrafficType));
        enc.serializeInteger(BigInteger.valueOf(this.iClp01Pcr));
        enc.serializeInteger(BigInteger.valueOf(this.iClp01Scr));
        enc.serializeInteger(BigInteger.valueOf(this.iClp0Pcr));
        enc.serializeInteger(BigInteger.valueOf(this.iClp0Scr));
        enc.serializeInteger(BigInteger.valueOf(this.iClp01Mcr));
        enc.serializeInteger(BigInteger.valueOf(this.iMaxCellPeekSize));
        enc.serializeInteger(BigInteger.valueOf(this.iCDVT));
        enc.serializeInteger(BigInteger.valueOf(this.iTrafficFrameTag));
        enc.serializeInteger(BigInteger.valueOf(this.iUpcNpc));
        // Skipping the write when the value is null is what lets deserialize find the field
        // absent.
        if (this.iOperMap != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.iOperMap.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads must follow the order used by serialize; a null integer from the decoder leaves that
     * field unchanged, so a fresh object keeps -1 there.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.iServiceType = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.iTrafficType = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.iClp01Pcr = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            this.iClp01Scr = bi3.intValue();
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            this.iClp0Pcr = bi4.intValue();
        }
        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5) {
            this.iClp0Scr = bi5.intValue();
        }
        BigInteger bi6 = dec.deserializeInteger();
        if (null != bi6) {
            this.iClp01Mcr = bi6.intValue();
        }
        BigInteger bi7 = dec.deserializeInteger();
        if (null != bi7) {
            this.iMaxCellPeekSize = bi7.intValue();
        }
        BigInteger bi8 = dec.deserializeInteger();
        if (null != bi8) {
            this.iCDVT = bi8.intValue();
        }
        BigInteger bi9 = dec.deserializeInteger();
        if (null != bi9) {
            this.iTrafficFrameTag = bi9.intValue();
        }
        BigInteger bi10 = dec.deserializeInteger();
        if (null != bi10) {
            this.iUpcNpc = bi10.intValue();
        }
        // A false result from isNextOptional for tag (2, 0) is taken as iOperMap being present. It
        // is preset to 0, so a null decoded integer still leaves it non-null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.iOperMap = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi11 = dec.deserializeInteger();
            if (null != bi11) {
                this.iOperMap = bi11.intValue();
            }
        }
        // Pairs with the deserializeSequence call that returned seq_nr.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each mandatory integer on its own line followed by a comma, then iOperMap without a
     * comma when present. With indent 0, a default object starts with '{ -- SEQUENCE --' and '
     * iServiceType = -1,'. No newline follows the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iServiceType = ");
        os.print(this.iServiceType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrafficType = ");
        os.print(this.iTrafficType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iClp01Pcr = ");
        os.print(this.iClp01Pcr);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iClp01Scr = ");
        os.print(this.iClp01Scr);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iClp0Pcr = ");
        os.print(this.iClp0Pcr);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iClp0Scr = ");
        os.print(this.iClp0Scr);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iClp01Mcr = ");
        os.print(this.iClp01Mcr);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMaxCellPeekSize = ");
        os.print(this.iMaxCellPeekSize);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iCDVT = ");
        os.print(this.iCDVT);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrafficFrameTag = ");
        os.print(this.iTrafficFrameTag);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUpcNpc = ");
        os.print(this.iUpcNpc);
        os.println(',');
        // When iOperMap is null, the last printed field line is iUpcNpc's, which keeps its comma.
        if (this.iOperMap != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iOperMap = ");
            os.print(this.iOperMap.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level form with no extra indentation.
     */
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
