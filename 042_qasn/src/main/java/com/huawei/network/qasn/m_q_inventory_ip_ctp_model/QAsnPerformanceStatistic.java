/*
 * Holds one flow-statistics setting and converts it to and from an encoded sequence through the
 * Encoder and Decoder. The setting has a required enable value and two optional members, an
 * extension attribute list and a mode. serialize and deserialize must walk the members in the same
 * order, and each optional member carries its own implicit tag: 0 for the list and 1 for the mode.
 * print renders the same members as indented text, and toString captures that text as a String.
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

/**
 * 流统计参数
 */
public class QAsnPerformanceStatistic implements FStruct {
    
    /**
     * 流统计使能
     */
    public int statisticEnable;
    
    /**
     * 流统计扩展参数
     */
    public QAsnNVSList poExAttrList;
    
    /**
     * 流统计模式
     */
    public Integer statisticMode;
    
    /**
     * -1 marks statisticEnable as not yet set. Both optional members start absent (null), so
     * serialize on a fresh object emits only the enable value.
     */
    public QAsnPerformanceStatistic(){
        statisticEnable = -1;
        poExAttrList = null;
        statisticMode = null;
    }
    
    /**
     * The attribute list gets a new QAsnNVSList built from arg's list. statisticMode shares arg's
     * Integer, which is immutable. Members that are null in arg stay null here.
     */
    public QAsnPerformanceStatistic(QAsnPerformanceStatistic arg){
        statisticEnable = arg.statisticEnable;
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.statisticMode != null) {
            statisticMode = arg.statisticMode;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // statisticEnable is always written, and without a tag. Each optional member is written
        // only when non-null, and setNextImplicit comes just before its value so the tag applies
        // to that value.
        enc.serializeInteger(BigInteger.valueOf(statisticEnable));
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        if (statisticMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(statisticMode.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;
        seq_nr = dec.deserializeSequence();
        // If the decoder yields null here, statisticEnable keeps its prior value, for example -1
        // on a freshly constructed object.
        bi = dec.deserializeInteger();
        if (null != bi) {
            statisticEnable = bi.intValue();
        }
        // An optional member is read only when isNextOptional reports false for its tag. Otherwise
        // the field is not reset and keeps whatever it held before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // statisticMode starts at 0, so a present value that decodes to null leaves 0 rather
            // than null. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
            // becomes 5.
            statisticMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) {
                statisticMode = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("statisticEnable = ");
        os.print(statisticEnable);
        os.println(',');
        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        // statisticMode's line alone ends without a comma. When it is absent, the attribute-list
        // line keeps its trailing comma.
        if (statisticMode != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("statisticMode = ");
            os.print(statisticMode.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }
    
    /**
     * Prints at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes are turned into a String using the platform default charset.
     */
    public String toString(){
        ByteArrayOutputStream  baos = new ByteArrayOutputStream();
        PrintStream  ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
