/*
 * Models one performance event definition with nine integer fields, thirteen octet-string fields
 * and an optional name-value attribute list, encoded as a SEQUENCE. serialize writes the fields in
 * declaration order, and deserialize must read them in that same order. Only the trailing
 * attribute list is optional: it is marked with an implicit tag from buildTag(2, 0) and detected
 * on decode with isNextOptional. The copy constructor gives the copy new byte arrays and a new
 * attribute list. print and toString show every field as indented text.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnExPfmEvent
 */
public class QAsnExPfmEvent implements FStruct {
    /**
     * Every integer field starts at -1 in the default constructor. An unset field is encoded as -1
     * and printed as -1.
     */
    public int evtID;
    /**
     * Every byte-array field starts as null. The copy constructor reads the length of all thirteen
     * arrays, so each one must be set before a record is copied.
     */
    public byte[] evtName;
    public int groupID;
    public int fbType;
    public int mainType;
    public int subType;
    public int exType;
    public int thrType;
    public int isUAT;
    /**
     * The octet-string fields are stored and encoded as raw bytes, exactly as given. This class
     * never parses or checks their contents.
     */
    public byte[] minThr15mL;
    public byte[] maxThr15mL;
    public byte[] minThr15mH;
    public byte[] maxThr15mH;
    public byte[] minThr24h;
    public byte[] maxThr24h;
    public byte[] dftThr15mL;
    public byte[] dftThr15mH;
    public byte[] dftThr24h;
    public byte[] unit;
    public byte[] unitName;
    public int fstType;
    public byte[] pmName;
    /**
     * This is the only optional member. When it is null, serialize leaves it out and print skips
     * its line.
     */
    public QAsnNVSList poExAttrList;

    /**
     * QAsnExPfmEvent
     */
    public QAsnExPfmEvent() {
        // The byte arrays are not set here and stay null until deserialize or the caller assigns
        // them.
        this.evtID = -1;
        this.groupID = -1;
        this.fbType = -1;
        this.mainType = -1;
        this.subType = -1;
        this.exType = -1;
        this.thrType = -1;
        this.isUAT = -1;
        this.fstType = -1;
        this.poExAttrList = null;
    }

    /**
     * QAsnExPfmEvent
     *
     * @param arg arg
     */
    public QAsnExPfmEvent(final QAsnExPfmEvent arg) {
        // Each array is copied into a new array of the same length. Later writes to the source's
        // arrays therefore do not change the copy, and the reverse holds as well.
        this.evtID = arg.evtID;
        this.evtName = new byte[arg.evtName.length];
        System.arraycopy(arg.evtName, 0, this.evtName, 0, arg.evtName.length);
        this.groupID = arg.groupID;
        this.fbType = arg.fbType;
        this.mainType = arg.mainType;
        this.subType = arg.subType;
        this.exType = arg.exType;
        this.thrType = arg.thrType;
        this.isUAT = arg.isUAT;
        this.minThr15mL = new byte[arg.minThr15mL.length];
        System.arraycopy(arg.minThr15mL, 0, this.minThr15mL, 0,
            arg.minThr15mL.length);
        this.maxThr15mL = new byte[arg.maxThr15mL.length];
        System.arraycopy(arg.maxThr15mL, 0, this.maxThr15mL, 0,
            arg.maxThr15mL.length);
        this.minThr15mH = new byte[arg.minThr15mH.length];
        System.arraycopy(arg.minThr15mH, 0, this.minThr15mH, 0,
            arg.minThr15mH.length);
        this.maxThr15mH = new byte[arg.maxThr15mH.length];
        System.arraycopy(arg.maxThr15mH, 0, this.maxThr15mH, 0,
            arg.maxThr15mH.length);
        this.minThr24h = new byte[arg.minThr24h.length];
        System.arraycopy(arg.minThr24h, 0, this.minThr24h, 0,
            arg.minThr24h.length);
        this.maxThr24h = new byte[arg.maxThr24h.length];
        System.arraycopy(arg.maxThr24h, 0, this.maxThr24h, 0,
            arg.maxThr24h.length);
        this.dftThr15mL = new byte[arg.dftThr15mL.length];
        System.arraycopy(arg.dftThr15mL, 0, this.dftThr15mL, 0,
            arg.dftThr15mL.length);
        this.dftThr15mH = new byte[arg.dftThr15mH.length];
        System.arraycopy(arg.dftThr15mH, 0, this.dftThr15mH, 0,
            arg.dftThr15mH.length);
        this.dftThr24h = new byte[arg.dftThr24h.length];
        System.arraycopy(arg.dftThr24h, 0, this.dftThr24h, 0,
            arg.dftThr24h.length);
        this.unit = new byte[arg.unit.length];
        System.arraycopy(arg.unit, 0, this.unit, 0, arg.unit.length);
        this.unitName = new byte[arg.unitName.length];
        System.arraycopy(arg.unitName, 0, this.unitName, 0, arg.unitName.length);
        this.fstType = arg.fstType;
        this.pmName = new byte[arg.pmName.length];
        System.arraycopy(arg.pmName, 0, this.pmName, 0, arg.pmName.length);

        // The attribute list is copied with its own copy constructor only when present. An absent
        // list stays null, so the copy encodes the same set of fields.
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * serialize
     *
     * @param enc Encoder
     *
     * @throws FStruException
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Apart from poExAttrList, every field is written in a fixed order with no setNextImplicit
        // call. A decoder can only match values to fields by position, so moving a line here
        // without making the same change in deserialize would shift every value after it into the
        // wrong field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(evtID));
        enc.serializeOctetString(evtName);
        enc.serializeInteger(BigInteger.valueOf(groupID));
        enc.serializeInteger(BigInteger.valueOf(fbType));
        enc.serializeInteger(BigInteger.valueOf(mainType));
        enc.serializeInteger(BigInteger.valueOf(subType));
        enc.serializeInteger(BigInteger.valueOf(exType));
        enc.serializeInteger(BigInteger.valueOf(thrType));
        enc.serializeInteger(BigInteger.valueOf(isUAT));
        enc.serializeOctetString(minThr15mL);
        enc.serializeOctetString(maxThr15mL);
        enc.serializeOctetString(minThr15mH);
        enc.serializeOctetString(maxThr15mH);
        enc.serializeOctetString(minThr24h);
        enc.serializeOctetString(maxThr24h);
        enc.serializeOctetString(dftThr15mL);
        enc.serializeOctetString(dftThr15mH);
        enc.serializeOctetString(dftThr24h);
        enc.serializeOctetString(unit);
        enc.serializeOctetString(unitName);
        enc.serializeInteger(BigInteger.valueOf(fstType));
        enc.serializeOctetString(pmName);

        // Tag (2, 0) only needs to be unique inside this sequence, so it can match the startTime
        // tag in QAsnExPfmDataRecord without a clash.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                 0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize
     *
     * @param dec Decoder
     *
     * @throws FStruException
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves evtID at its previous value, which is -1 for a new object. intValue
        // keeps only the low 32 bits, so out-of-range encodings wrap instead of failing. Every
        // later integer field is read the same way.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            evtID = bi.intValue();
        }

        // Each octet string is assigned as returned by the decoder, with no copy or length check.
        evtName = dec.deserializeOctetString();

        BigInteger bi1 = dec.deserializeInteger();

        if (null != bi1) {
            groupID = bi1.intValue();
        }

        BigInteger bi2 = dec.deserializeInteger();

        if (null != bi2) {
            fbType = bi2.intValue();
        }

        BigInteger bi3 = dec.deserializeInteger();

        if (null != bi3) {
            mainType = bi3.intValue();
        }

        BigInteger bi4 = dec.deserializeInteger();

        if (null != bi4) {
            subType = bi4.intValue();
        }

        BigInteger bi5 = dec.deserializeInteger();

        if (null != bi5) {
            exType = bi5.intValue();
        }

        BigInteger bi6 = dec.deserializeInteger();

        if (null != bi6) {
            thrType = bi6.intValue();
        }

        BigInteger bi7 = dec.deserializeInteger();

        if (null != bi7) {
            isUAT = bi7.intValue();
        }

        // These eleven reads must stay in the same order as the serialize calls from minThr15mL
        // through unitName. Reading them in any other order silently swaps their byte contents.
        minThr15mL = dec.deserializeOctetString();
        maxThr15mL = dec.deserializeOctetString();
        minThr15mH = dec.deserializeOctetString();
        maxThr15mH = dec.deserializeOctetString();
        minThr24h = dec.deserializeOctetString();
        maxThr24h = dec.deserializeOctetString();
        dftThr15mL = dec.deserializeOctetString();
        dftThr15mH = dec.deserializeOctetString();
        dftThr24h = dec.deserializeOctetString();
        unit = dec.deserializeOctetString();
        unitName = dec.deserializeOctetString();

        BigInteger bi8 = dec.deserializeInteger();

        if (null != bi8) {
            fstType = bi8.intValue();
        }

        pmName = dec.deserializeOctetString();

        // The attribute list is the last element. It is decoded only when isNextOptional reports
        // that the next element is not absent. Otherwise poExAttrList keeps its current value,
        // null for a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(
                     2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,
                     0));
            poExAttrList.deserialize(dec);
        }

        // finishedBy closes the sequence opened at the top using seq_nr. Its boolean result is
        // ignored.
        dec.finishedBy(seq_nr);
    }

    /**
     * print
     *
     * @param os PrintStream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // Each field is printed on its own line, indented by indent + 2 spaces and followed by a
        // comma. For example, at indent 0 the first line after the header is "  evtID = 5,".
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("evtID = ");
        os.print(evtID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("evtName = ");
        os.print(FStruFormat.convertToString(evtName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("groupID = ");
        os.print(groupID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("fbType = ");
        os.print(fbType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("mainType = ");
        os.print(mainType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("subType = ");
        os.print(subType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("exType = ");
        os.print(exType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("thrType = ");
        os.print(thrType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("isUAT = ");
        os.print(isUAT);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("minThr15mL = ");
        os.print(FStruFormat.convertToString(minThr15mL));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("maxThr15mL = ");
        os.print(FStruFormat.convertToString(maxThr15mL));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("minThr15mH = ");
        os.print(FStruFormat.convertToString(minThr15mH));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("maxThr15mH = ");
        os.print(FStruFormat.convertToString(maxThr15mH));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("minThr24h = ");
        os.print(FStruFormat.convertToString(minThr24h));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("maxThr24h = ");
        os.print(FStruFormat.convertToString(maxThr24h));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("dftThr15mL = ");
        os.print(FStruFormat.convertToString(dftThr15mL));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("dftThr15mH = ");
        os.print(FStruFormat.convertToString(dftThr15mH));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("dftThr24h = ");
        os.print(FStruFormat.convertToString(dftThr24h));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("unit = ");
        os.print(FStruFormat.convertToString(unit));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("unitName = ");
        os.print(FStruFormat.convertToString(unitName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("fstType = ");
        os.print(fstType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("pmName = ");
        os.print(FStruFormat.convertToString(pmName));
        os.println(',');

        // The attribute list is printed last and without a trailing comma. When it is absent, the
        // pmName line is the final field line and keeps its comma.
        if (poExAttrList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * print
     *
     * @param os PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Prints at indent 0 into memory. The stream is closed so all output is flushed before the
        // bytes are turned into a string with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
