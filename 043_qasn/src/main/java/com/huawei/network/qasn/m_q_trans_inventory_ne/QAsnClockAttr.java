/*
 * Describes one clock by three required integers (clockID, timingMode, quality), an optional
 * workingMode and an optional nvLst, encoded as a SEQUENCE in that order. The two optional parts
 * use implicit tags 0 and 1 under class 2 and are written only when non-null. deserialize expects
 * the same order and leaves an absent optional part null. The int fields start at -1.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 时钟属性
 * 
 */
public class QAsnClockAttr implements FStruct {
    
    // 唯一性ID
    public int clockID = -1;
    // 时钟模式
    public int timingMode = -1;
    // 时钟质量
    public int quality = -1;
    // 工作状态,为null时此字段不存在
    public Integer workingMode = null;
    // <对象名称,对象值>
    public QAsnNVSList nvLst = null;
    
    public QAsnClockAttr() {}

    /**
     * The Integer reference is shared, which does no harm because Integer is immutable. nvLst is
     * rebuilt through the QAsnNVSList copy constructor, and stays null when arg's nvLst is null.
     */
    public QAsnClockAttr(QAsnClockAttr arg) {
        clockID = arg.clockID;
        timingMode = arg.timingMode;
        quality = arg.quality;
        if (arg.workingMode != null) {
            workingMode = arg.workingMode;
        }
        if (arg.nvLst != null) {
            nvLst = new QAsnNVSList(arg.nvLst);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(clockID));
        enc.serializeInteger(BigInteger.valueOf(timingMode));
        enc.serializeInteger(BigInteger.valueOf(quality));
        // A null workingMode leaves the field out of the encoding. The three required integers, by
        // contrast, are written even when they are -1.
        if (workingMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(workingMode.intValue()));
        }
        if (nvLst != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            nvLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each of the three required integers keeps its -1 default when the decoder returns null.
        // intValue keeps only the low 32 bits.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            clockID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1){
            timingMode = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if(null != bi2){
            quality = bi2.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // workingMode is set to 0 before the read. A present field whose decoded integer is
            // null therefore ends as 0 rather than null, so null keeps meaning absent.
            workingMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi3 = dec.deserializeInteger();
            if(null != bi3){
                workingMode = bi3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // nvLst must be created before its own deserialize fills it, and the implicit tag is
            // set just before that call.
            nvLst = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            nvLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockID = ");
        os.print(clockID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("timingMode = ");
        os.print(timingMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("quality = ");
        os.print(quality);
        os.println(',');
        // With workingMode 2 and nvLst null, the output is the header, four field lines each
        // ending in a comma, and then the brace.
        if (workingMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("workingMode = ");
            os.print(workingMode.toString());
            os.println(',');
        }
        if (nvLst != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nvLst = ");
            nvLst.print(os, indent + 2);
            os.println();
        }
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
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
