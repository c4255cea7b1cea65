/*
 * Holds one clock source record, converts it to and from a sequence with the fstru Encoder and
 * Decoder, and renders it as indented text. The octet string clockID and seven integers are always
 * written, in a fixed order. Four trailing optional fields are written only when non-null, each
 * with its own implicit tag so the decoder can tell which are present. serialize and deserialize
 * must visit the fields in the same order, because the decoder reads them by position. toString
 * reuses print, and print recurses into the nested port clock source.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnClockSource implements FStruct {

    /**
     * Mandatory octet string that the no-argument constructor leaves null. The copy constructor
     * requires it to be non-null because it reads its length.
     */
    public byte[] clockID;
    public int clockAccuracy;
    public int clockClass;
    public int clockPriority1;
    public int clockPriority2;
    public int clockTimeSource;
    public int type;
    public int bIsCurrTrace;
    /**
     * Optional members use reference types so that null can mean absent. An absent member is
     * neither encoded nor printed.
     */
    public QAsnPortClockSource poPortClockSource;
    public byte[] clockName;
    public Integer operBit;
    public Integer poInPortSignalType;

    /**
     * Mandatory integers start at -1 and optional members at null, so a fresh object encodes only
     * its mandatory part. A mandatory integer also stays at -1 if the decoder returns no value for
     * it.
     */
    public QAsnClockSource() {
        clockAccuracy = -1;
        clockClass = -1;
        clockPriority1 = -1;
        clockPriority2 = -1;
        clockTimeSource = -1;
        type = -1;
        bIsCurrTrace = -1;
        poPortClockSource = null;
        clockName = null;
        operBit = null;
        poInPortSignalType = null;
    }

    /**
     * Arrays and the nested port clock source are copied deeply, while the immutable Integer
     * wrappers are simply shared. Optional members that are null in refValue stay null here.
     */
    public QAsnClockSource(final QAsnClockSource refValue) {
        this.clockID = new byte[refValue.clockID.length];
        System.arraycopy(refValue.clockID, 0,
                this.clockID, 0, refValue.clockID.length);
        this.clockAccuracy = refValue.clockAccuracy;
        this.clockClass = refValue.clockClass;
        this.clockPriority1 = refValue.clockPriority1;
        this.clockPriority2 = refValue.clockPriority2;
        this.clockTimeSource = refValue.clockTimeSource;
        this.type = refValue.type;
        this.bIsCurrTrace = refValue.bIsCurrTrace;
        if (refValue.poPortClockSource != null) {
            this.poPortClockSource =
                    new QAsnPortClockSource(refValue.poPortClockSource);
        }
        if (refValue.clockName != null) {
            this.clockName = new byte[refValue.clockName.length];
            System.arraycopy(refValue.clockName, 0,
                    this.clockName, 0, refValue.clockName.length);
        }
        if (refValue.operBit != null) {
            this.operBit = refValue.operBit;
        }
        if (refValue.poInPortSignalType != null) {
            this.poInPortSignalType = refValue.poInPortSignalType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and is handed to finishedBy to close
        // it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(clockID);
        enc.serializeInteger(BigInteger.valueOf(clockAccuracy));
        enc.serializeInteger(BigInteger.valueOf(clockClass));
        enc.serializeInteger(BigInteger.valueOf(clockPriority1));
        enc.serializeInteger(BigInteger.valueOf(clockPriority2));
        enc.serializeInteger(BigInteger.valueOf(clockTimeSource));
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeInteger(BigInteger.valueOf(bIsCurrTrace));
        // Each optional field has its own tag number, 0 to 3 in field order. setNextImplicit must
        // come directly before the call that writes the field.
        if (poPortClockSource != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poPortClockSource.serialize(enc);
        }
        if (clockName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(clockName);
        }
        if (operBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(operBit.intValue()));
        }
        if (poInPortSignalType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poInPortSignalType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        clockID = dec.deserializeOctetString();
        // A null from deserializeInteger leaves the field at its previous value, which is -1 on an
        // object built by the no-argument constructor.
        BigInteger accuracy = dec.deserializeInteger();
        if (null != accuracy) {
            clockAccuracy = accuracy.intValue();
        }
        BigInteger clockClassValue = dec.deserializeInteger();
        if (null != clockClassValue) {
            clockClass = clockClassValue.intValue();
        }
        BigInteger priority1 = dec.deserializeInteger();
        if (null != priority1) {
            clockPriority1 = priority1.intValue();
        }
        BigInteger priority2 = dec.deserializeInteger();
        if (null != priority2) {
            clockPriority2 = priority2.intValue();
        }
        BigInteger timeSource = dec.deserializeInteger();
        if (null != timeSource) {
            clockTimeSource = timeSource.intValue();
        }
        BigInteger typeValue = dec.deserializeInteger();
        if (null != typeValue) {
            type = typeValue.intValue();
        }
        BigInteger currTrace = dec.deserializeInteger();
        if (null != currTrace) {
            bIsCurrTrace = currTrace.intValue();
        }
        // Optional fields are checked in the same tag order as serialize. When isNextOptional
        // reports false for a tag, the field is decoded under that implicit tag; otherwise it
        // keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poPortClockSource = new QAsnPortClockSource();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPortClockSource.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            clockName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Seeding 0 means a present field whose integer decodes to null ends up 0, not null,
            // so the next serialize still writes it.
            operBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger operBitValue = dec.deserializeInteger();
            if (null != operBitValue) {
                operBit = operBitValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poInPortSignalType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger signalTypeValue = dec.deserializeInteger();
            if (null != signalTypeValue) {
                poInPortSignalType = signalTypeValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line is indented by indent + 2 spaces and ends with a comma, except
     * poInPortSignalType, which ends with a plain newline. The nested source is printed with
     * indent + 2, so its fields sit at indent + 4. With indent 0, fields start at column 2, the
     * closing brace sits at column 0, and no newline follows it.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockID = ");
        os.print(FStruFormat.convertToString(clockID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockAccuracy = ");
        os.print(clockAccuracy);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockClass = ");
        os.print(clockClass);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockPriority1 = ");
        os.print(clockPriority1);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockPriority2 = ");
        os.print(clockPriority2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockTimeSource = ");
        os.print(clockTimeSource);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bIsCurrTrace = ");
        os.print(bIsCurrTrace);
        os.println(',');
        if (poPortClockSource != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPortClockSource = ");
            poPortClockSource.print(os, indent + 2);
            os.println(',');
        }
        if (clockName != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("clockName = ");
            os.print(FStruFormat.convertToString(clockName));
            os.println(',');
        }
        if (operBit != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("operBit = ");
            os.print(operBit.toString());
            os.println(',');
        }
        if (poInPortSignalType != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poInPortSignalType = ");
            os.print(poInPortSignalType.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints with indent 0 into an in-memory buffer, and closing the PrintStream flushes it before
     * the bytes become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
