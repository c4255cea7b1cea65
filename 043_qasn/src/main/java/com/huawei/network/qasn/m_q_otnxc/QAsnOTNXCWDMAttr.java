/*
 * Carries one attribute record and converts it to and from the FStruct sequence form. The record
 * has three int fields and a tiny-int list that are always present, plus four optional fields that
 * stay null when absent. serialize writes the fields in declaration order and marks each present
 * optional field with its own implicit tag, numbered 0 to 3. deserialize reads them in the same
 * order and fills an optional field only when the decoder reports its tag. Field order and tag
 * numbers must stay matched between the two methods, or decoding misreads the stream.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNXCWDMAttr implements FStruct {
    public QAsnOTNXCWDMAttr() {}

    /**
     * The three ints are copied, and waveNumList and each present optional list get new objects
     * built from arg's. flexFreqSlice is an immutable Integer, so the reference is shared.
     * Optional fields that are absent in arg stay null here.
     */
    public QAsnOTNXCWDMAttr(QAsnOTNXCWDMAttr arg) {
        this.workBand = arg.workBand;
        this.oddevenType = arg.oddevenType;
        this.bIsCover = arg.bIsCover;
        this.waveNumList = new QAsnTinyIntList(arg.waveNumList);
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.flexFreqSlice != null) {
            this.flexFreqSlice = arg.flexFreqSlice;
        }
        if (arg.flexGridFreqList != null) {
            this.flexGridFreqList = new QAsnFreqInfoList(arg.flexGridFreqList);
        }
        if (arg.superChnnFreqPairList != null) {
            this.superChnnFreqPairList = new QAsnSupChnnFreqPairList(arg.superChnnFreqPairList);
        }
    }

    /**
     * The -1 defaults remain when a field is never set, or when deserialize gets null from the
     * decoder for it.
     */
    public int workBand = -1;
    public int oddevenType = -1;
    public int bIsCover = -1;
    public QAsnTinyIntList waveNumList = new QAsnTinyIntList();
    /**
     * Null means absent: serialize and print skip a null optional field, and deserialize leaves it
     * untouched when its tag is not next.
     */
    public QAsnNVSList poExAttrList = null;
    public Integer flexFreqSlice = null;
    public QAsnFreqInfoList flexGridFreqList = null;
    public QAsnSupChnnFreqPairList superChnnFreqPairList = null;

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(workBand));
        enc.serializeInteger(java.math.BigInteger.valueOf(oddevenType));
        enc.serializeInteger(java.math.BigInteger.valueOf(bIsCover));
        waveNumList.serialize(enc);
        if (poExAttrList != null) {
            // setNextImplicit must come right before the field's own serialize call so the tag
            // applies to that field. Each tag number here must match the one deserialize probes
            // for the same field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        if (flexFreqSlice != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(flexFreqSlice.intValue()));
        }
        if (flexGridFreqList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            flexGridFreqList.serialize(enc);
        }
        if (superChnnFreqPairList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            superChnnFreqPairList.serialize(enc);
        }
        // Closes the sequence opened at the start, using the number serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger workBandValue = dec.deserializeInteger();
        if (null != workBandValue) {
            workBand = workBandValue.intValue();
        }
        java.math.BigInteger oddevenTypeValue = dec.deserializeInteger();
        if (null != oddevenTypeValue) {
            oddevenType = oddevenTypeValue.intValue();
        }
        java.math.BigInteger bIsCoverValue = dec.deserializeInteger();
        if (null != bIsCoverValue) {
            bIsCover = bIsCoverValue.intValue();
        }
        waveNumList.deserialize(dec);
        // Optional fields are probed in the order they were written, so a field whose tag is not
        // next is skipped and the next tag is tried.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0 so the field counts as present even if the decoder returns no integer.
            // For example, a present tag 1 with a null value leaves flexFreqSlice at 0, not null.
            flexFreqSlice = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger flexFreqSliceValue = dec.deserializeInteger();
            if (null != flexFreqSliceValue) {
                flexFreqSlice = flexFreqSliceValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            flexGridFreqList = new QAsnFreqInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            flexGridFreqList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            superChnnFreqPairList = new QAsnSupChnnFreqPairList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            superChnnFreqPairList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented two past the braces. At indent 0, fields start
     * after two spaces and the closing brace sits at column 0. Optional fields appear only when
     * non-null.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("workBand = ");
        os.print(workBand);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oddevenType = ");
        os.print(oddevenType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("bIsCover = ");
        os.print(bIsCover);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("waveNumList = ");
        waveNumList.print(os, indent + 2);
        os.println(',');
        if (poExAttrList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (flexFreqSlice != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("flexFreqSlice = ");
            os.print(flexFreqSlice.toString());
            os.println(',');
        }
        if (flexGridFreqList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("flexGridFreqList = ");
            flexGridFreqList.print(os, indent + 2);
            os.println(',');
        }
        if (superChnnFreqPairList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("superChnnFreqPairList = ");
            superChnnFreqPairList.print(os, indent + 2);
            // Only this last field ends its line without a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory buffer, and closing the PrintStream flushes it before the bytes
     * become a String in the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
