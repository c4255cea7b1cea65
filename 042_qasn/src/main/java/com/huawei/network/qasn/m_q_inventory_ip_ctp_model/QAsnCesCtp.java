/*
 * Holds one record made of a nested QAsnCesLbl, three required ints and five optional values, and
 * converts it to and from the fstru Encoder and Decoder stream. serialize opens a sequence, writes
 * cesLbl and the three ints in order, then writes each non-null optional under its own tag, built
 * from (2,0) through (2,4), and then closes the sequence. deserialize reads the fields back in
 * exactly that order. print renders the same layout as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCesCtp implements FStruct{

    //member

    public QAsnCesLbl cesLbl = new QAsnCesLbl();

    /**
     * Required ints start at -1. That is what serialize writes for a field that was never set, and
     * what deserialize leaves in place when the decoder returns null for it.
     */
    public int tdmVclType = -1;

    public int srcOntID = -1;

    public int srcGemIndex = -1;
    // optional

    public Integer poOperMask = null;

    /**
     * Like poOperMask above, each optional field stays out of the encoding and out of print while
     * it is null. A value of 0 still counts as present and is encoded.
     */
    public Integer poPortLevel = null;

    public Integer poPriority = null;

    public QAsnNVSList poAttrNVSList = null;

    public Integer pofastAlmDetectEnable = null;

    //construct
    public QAsnCesCtp(){
    }

    //copy construct
    public QAsnCesCtp(QAsnCesCtp arg){
        // cesLbl gets a new QAsnCesLbl built by its copy constructor, and poAttrNVSList gets a new
        // list. The Integer fields share the same immutable boxed values.
        cesLbl = new QAsnCesLbl(arg.cesLbl);
        tdmVclType = arg.tdmVclType;
        srcOntID = arg.srcOntID;
        srcGemIndex = arg.srcGemIndex;
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if (arg.poPortLevel != null)
            poPortLevel = arg.poPortLevel;
        if (arg.poPriority != null)
            poPriority = arg.poPriority;
        if (arg.poAttrNVSList != null)
            poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        if (arg.pofastAlmDetectEnable != null)
            pofastAlmDetectEnable = arg.pofastAlmDetectEnable;
    }

    //serialize
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be handed to finishedBy at the end, so that every field
        // written in between lands inside this sequence.
        int seq_nr = enc.serializeSequence();
        cesLbl.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(tdmVclType));
        enc.serializeInteger(BigInteger.valueOf(srcOntID));
        enc.serializeInteger(BigInteger.valueOf(srcGemIndex));
        // Optionals are written only when non-null, in ascending tag order. Each tag is set just
        // before its value, and deserialize checks the same tag for the same field.
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }
        if (poPortLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poPortLevel));
        }
        if (poPriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(poPriority));
        }
        if (poAttrNVSList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            poAttrNVSList.serialize(enc);
        }
        if (pofastAlmDetectEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(pofastAlmDetectEnable));
        }
        enc.finishedBy(seq_nr);
    }

    //deserialize
    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields are read in the same order serialize wrote them. Swapping any two reads would
        // decode values into the wrong fields.
        int seq_nr = dec.deserializeSequence();
        cesLbl.deserialize(dec);
        // A null result leaves the field unchanged. intValue keeps only the low 32 bits, so an
        // encoded 4294967301 (2^32 + 5) decodes as 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            tdmVclType = bi.intValue();

        bi = dec.deserializeInteger();
        if (null != bi)
            srcOntID = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
            srcGemIndex = bi.intValue();

        // When isNextOptional reports false for (2,0), the field is set to 0 and then to the
        // decoded value if one comes back, so a null read still leaves it present as 0. Otherwise
        // the field is not touched, so an object reused for decoding keeps its earlier optional
        // values.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            bi = dec.deserializeInteger();
            if (null != bi)
                poOperMask = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poPortLevel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            bi = dec.deserializeInteger();
            if (null != bi)
                poPortLevel = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            poPriority = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            bi = dec.deserializeInteger();
            if (null != bi)
                poPriority = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            // A new list replaces any earlier one before data is decoded into it.
            poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            poAttrNVSList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
            pofastAlmDetectEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            bi = dec.deserializeInteger();
            if (null != bi)
                pofastAlmDetectEnable = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented indent + 2 spaces and ending in a comma, and
     * nested structures print at indent + 2. The closing brace is printed at indent with no
     * newline, so the caller ends the line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("cesLbl = ");
        cesLbl.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("tdmVclType = ");
        os.print(tdmVclType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("srcOntID = ");
        os.print(srcOntID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("srcGemIndex = ");
        os.print(srcGemIndex);
        os.println(',');
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poPortLevel != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poPortLevel = ");
            os.print(poPortLevel.toString());
            os.println(',');
        }
        if (poPriority != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poPriority = ");
            os.print(poPriority.toString());
            os.println(',');
        }
        if (poAttrNVSList != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("poAttrNVSList = ");
            poAttrNVSList.print(os, indent + 2);
            os.println(',');
        }
        // Only this last field ends without a comma. With indent 0 and every optional null, the
        // output ends with "  srcGemIndex = -1," followed by "}".
        if (pofastAlmDetectEnable != null) {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("pofastAlmDetectEnable = ");
            os.print(pofastAlmDetectEnable.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++){os.print(' ');}
        os.print('}');
    }

    //print
    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // print(os, 0) is buffered in memory. Closing the PrintStream flushes it, and the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
