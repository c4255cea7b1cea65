/*
 * Carries a record of a byte-string ID, three mandatory integers and five optional lists, and
 * moves it through the fstru Encoder and Decoder as one sequence. The mandatory fields are
 * untagged. Each optional list is written only when non-null, under implicit tag (2, 0) through
 * (2, 4), and the lists sit between priority and userID. serialize and deserialize share one field
 * order, so a field added or moved in one must be matched in the other. print and toString render
 * the record as indented text.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and mutable; an optional list is null when absent.
 */
public class QAsnASonSNCCreatePresetRouteReq implements FStruct {
    // public property declarations
    public byte[] sncID;
    /**
     * Each int starts at -1, and deserialize keeps that value when the decoder returns null for
     * it.
     */
    public int presetRouteID = -1;
    public int priority = -1;
    public QAsnNEIDList neInclusions = null;
    public QAsnTTPIndexList tpInclusions = null;
    public QAsnNEIDList neExclusions = null;
    public QAsnTTPIndexList tpExclusions = null;
    public QAsnNVSList addInfo = null;
    public int userID = -1;


    // default constructor
    public QAsnASonSNCCreatePresetRouteReq() {
    }


    // copy constructor
    public QAsnASonSNCCreatePresetRouteReq(QAsnASonSNCCreatePresetRouteReq arg) {
        // sncID is copied into a new array with no null check, so arg.sncID must be set. The five
        // optional lists are copied only when non-null, through their own copy constructors.
        this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        this.presetRouteID = arg.presetRouteID;
        this.priority = arg.priority;
        if (arg.neInclusions != null) {
            this.neInclusions = new QAsnNEIDList(arg.neInclusions);
        }
        if (arg.tpInclusions != null) {
            this.tpInclusions = new QAsnTTPIndexList(arg.tpInclusions);
        }
        if (arg.neExclusions != null) {
            this.neExclusions = new QAsnNEIDList(arg.neExclusions);
        }
        if (arg.tpExclusions != null) {
            this.tpExclusions = new QAsnTTPIndexList(arg.tpExclusions);
        }
        if (arg.addInfo != null) {
            this.addInfo = new QAsnNVSList(arg.addInfo);
        }
        this.userID = arg.userID;
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The three leading fields are untagged, so their positions alone tell the decoder which
        // is which.
        enc.serializeOctetString(sncID);
        enc.serializeInteger(BigInteger.valueOf(presetRouteID));
        enc.serializeInteger(BigInteger.valueOf(priority));
        if (neInclusions != null) {
            // Tag numbers follow field order, from 0 for neInclusions to 4 for addInfo, and
            // setNextImplicit tags the value serialized right after it.
            enc.setNextImplicit(Encoder.buildTag(
                    2, 0));
            neInclusions.serialize(enc);
        }
        if (tpInclusions != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 1));
            tpInclusions.serialize(enc);
        }
        if (neExclusions != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 2));
            neExclusions.serialize(enc);
        }
        if (tpExclusions != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 3));
            tpExclusions.serialize(enc);
        }
        if (addInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 4));
            addInfo.serialize(enc);
        }
        // userID is written after all the optional lists, so decoding must finish every optional
        // check before reading it.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.sncID = dec.deserializeOctetString();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.presetRouteID = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.priority = bi2.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            // Each optional list is created fresh only when isNextOptional returns false for its
            // tag; otherwise the field keeps its current value, which is null on a new object.
            neInclusions = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 0));
            neInclusions.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 1))) {
            tpInclusions = new QAsnTTPIndexList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 1));
            tpInclusions.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 2))) {
            neExclusions = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 2));
            neExclusions.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 3))) {
            tpExclusions = new QAsnTTPIndexList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 3));
            tpExclusions.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 4))) {
            addInfo = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 4));
            addInfo.deserialize(dec);
        }
        // Read last, matching its place in serialize; a null result leaves userID at its current
        // value.
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            this.userID = bi3.intValue();
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        // The header goes on its own line; each field follows on a line indented by indent + 2 and
        // ends with a comma.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("presetRouteID = ");
        os.print(this.presetRouteID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("priority = ");
        os.print(this.priority);
        os.println(',');
        if (neInclusions != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("neInclusions = ");
            // Nested lists receive indent + 2 as their base indent, so their inner lines sit one
            // level deeper.
            neInclusions.print(os, indent + 2);
            os.println(',');
        }
        if (tpInclusions != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("tpInclusions = ");
            tpInclusions.print(os, indent + 2);
            os.println(',');
        }
        if (neExclusions != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("neExclusions = ");
            neExclusions.print(os, indent + 2);
            os.println(',');
        }
        if (tpExclusions != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("tpExclusions = ");
            tpExclusions.print(os, indent + 2);
            os.println(',');
        }
        if (addInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("addInfo = ");
            addInfo.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        // userID is always printed last and is the only line without a trailing comma.
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // The closing brace is indented by indent and left without a newline, so the caller
        // decides what follows it.
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // Printing starts at indent 0. Closing the PrintStream flushes it before the buffer is
        // read, and baos.toString uses the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
