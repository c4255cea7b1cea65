/*
 * Holds a record of four required integers and six optional parts: two byte arrays, three Integer
 * values and a QAsnNVSList. The record is converted to and from the fstru encoding and to text.
 * serialize writes the fields in field order and gives each optional part its own implicit tag,
 * numbered 0 to 5 in order of appearance. deserialize reads them back in the same order and uses
 * those tags to detect which optional parts are present. print emits only the optional parts that
 * are present, and toString captures print's text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLossResult implements FStruct {

    /**
     * Optional fields use nullable types; null means absent, and serialize and print skip such a
     * field.
     */
    public /* OPTIONAL */ byte[] poReveiveNum;
    public int iLostValue;
    public int iFrameSize;
    public /* OPTIONAL */ byte[] poSendNum;
    public int iScaleOfTMValue;
    public int iIsFinish;
    public /* OPTIONAL */Integer poSendRate;
    public /* OPTIONAL */Integer poReceiveRate;
    public /* OPTIONAL */Integer poCompletionStatus;
    public /* OPTIONAL */ QAsnNVSList poExAttrList;

    /**
     * The required integers start at -1, which deserialize keeps when the decoder returns null for
     * them; every optional field starts absent.
     */
    public QAsnLossResult() {
        this.poReveiveNum = null;
        this.iLostValue = -1;
        this.iFrameSize = -1;
        this.poSendNum = null;
        this.iScaleOfTMValue = -1;
        this.iIsFinish = -1;
        this.poSendRate = null;
        this.poReceiveRate = null;
        this.poCompletionStatus = null;
        this.poExAttrList = null;
    }

    /**
     * Byte arrays are copied into new arrays, and the list is copied through its copy constructor.
     * Integer values are immutable, so sharing the same objects is enough. Null optional fields
     * stay null.
     */
    public QAsnLossResult(final QAsnLossResult arg) {
        if (arg.poReveiveNum != null) {
            this.poReveiveNum = new byte[arg.poReveiveNum.length];
            System.arraycopy(arg.poReveiveNum, 0, this.poReveiveNum, 0, arg.poReveiveNum.length);
        }
        this.iLostValue = arg.iLostValue;
        this.iFrameSize = arg.iFrameSize;
        if (arg.poSendNum != null) {
            this.poSendNum = new byte[arg.poSendNum.length];
            System.arraycopy(arg.poSendNum, 0, this.poSendNum, 0, arg.poSendNum.length);
        }
        this.iScaleOfTMValue = arg.iScaleOfTMValue;
        this.iIsFinish = arg.iIsFinish;
        if (arg.poSendRate != null) {
            this.poSendRate = arg.poSendRate;
        }
        if (arg.poReceiveRate != null) {
            this.poReceiveRate = arg.poReceiveRate;
        }
        if (arg.poCompletionStatus != null) {
            this.poCompletionStatus = arg.poCompletionStatus;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number from serializeSequence must go to finishedBy at the end to close the
        // sequence.
        int seq_nr = enc.serializeSequence();
        if (this.poReveiveNum != null) {
            // Each optional part is preceded by its implicit tag. The tag numbers 0 to 5 follow
            // field order and must match the ones used in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poReveiveNum);
        }
        // Required integers are written with no tag, so their position between the optional parts
        // fixes the order in which deserialize must read them.
        enc.serializeInteger(BigInteger.valueOf(this.iLostValue));
        enc.serializeInteger(BigInteger.valueOf(this.iFrameSize));
        if (this.poSendNum != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poSendNum);
        }
        enc.serializeInteger(BigInteger.valueOf(this.iScaleOfTMValue));
        enc.serializeInteger(BigInteger.valueOf(this.iIsFinish));
        if (this.poSendRate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poSendRate.intValue()));
        }
        if (this.poReceiveRate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.poReceiveRate.intValue()));
        }
        if (this.poCompletionStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poCompletionStatus.intValue()));
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A part is decoded only when isNextOptional reports false for its tag; otherwise the
        // field keeps its prior value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poReveiveNum = dec.deserializeOctetString();
        }

        // A null result leaves the field at its prior value, and intValue keeps only the low 32
        // bits of a number outside int range.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            this.iLostValue = bi.intValue();
        }

        bi = dec.deserializeInteger();

        if (null != bi) {
            this.iFrameSize = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poSendNum = dec.deserializeOctetString();
        }

        bi = dec.deserializeInteger();

        if (null != bi) {
            this.iScaleOfTMValue = bi.intValue();
        }

        bi = dec.deserializeInteger();

        if (null != bi) {
            this.iIsFinish = bi.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // The field is set to 0 before reading, so if the decoder returns null the field ends
            // as 0 rather than null, and print then shows it as present.
            this.poSendRate = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poSendRate = Integer.valueOf(bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poReceiveRate = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poReceiveRate = Integer.valueOf(bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poCompletionStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poCompletionStatus = Integer.valueOf(bi.intValue());
            }
        }
        // The list is created first because deserialize fills an existing object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Optional parts are printed only when non-null, and byte arrays are rendered through
     * FStruFormat.convertToString. With indent 0, each field line starts after 2 spaces and the
     * closing brace has no indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        if (this.poReveiveNum != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poReveiveNum = ");
            os.print(FStruFormat.convertToString(this.poReveiveNum));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLostValue = ");
        os.print(this.iLostValue);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFrameSize = ");
        os.print(this.iFrameSize);
        os.println(',');
        if (this.poSendNum != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSendNum = ");
            os.print(FStruFormat.convertToString(this.poSendNum));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iScaleOfTMValue = ");
        os.print(this.iScaleOfTMValue);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iIsFinish = ");
        os.print(this.iIsFinish);
        os.println(',');
        if (this.poSendRate != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSendRate = ");
            os.print(this.poSendRate.toString());
            os.println(',');
        }
        if (this.poReceiveRate != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poReceiveRate = ");
            os.print(this.poReceiveRate.toString());
            os.println(',');
        }
        if (this.poCompletionStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCompletionStatus = ");
            os.print(this.poCompletionStatus.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print output at indent 0 in memory and decodes it with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
