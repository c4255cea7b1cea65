/*
 * Carries one OSNR record, made of three required integers and an optional extended attribute
 * list, and converts it to and from the encoded form. Serialize writes the integers untagged in a
 * fixed order, then writes the list only when it is non-null, marked with an implicit tag built
 * from (2, 0). Deserialize reads the integers in that same order and checks that tag to decide
 * whether the list follows. Print lays the fields out as indented name = value lines.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * -- OSNR 信息
 * QAsnOsnrInfo ::= SEQUENCE {
 *     genWaveNo   INTEGER,              -- 发波通道号，见发波通道号定义
 *     optPower    INTEGER,              -- 发波功率， 单位: 0.01 dBm
 *     optOsnr     INTEGER,              -- 光信噪比 单位：0.01dB
 *     exAttrList  QAsnNVSList OPTIONAL  -- 扩展属性列表，见QAsnNVS
 * }
 * */
public class QAsnOsnrInfo implements FStruct {
    /**
     * The integers start at -1, and deserialize keeps that value whenever the decoder returns null
     * for one of them. exAttrList starts null, which makes serialize and print leave it out.
     */
    public QAsnOsnrInfo() {
        genWaveNo = -1;
        optPower = -1;
        optOsnr = -1;
        exAttrList = null;
    }

    public QAsnOsnrInfo(QAsnOsnrInfo arg) {
        genWaveNo = (arg).genWaveNo;
        optPower = (arg).optPower;
        optOsnr = (arg).optOsnr;
        // The list is rebuilt through its copy constructor only when the source has one, so a null
        // source list leaves this field null.
        if ((arg).exAttrList != null) {
            exAttrList = new QAsnNVSList(((arg).exAttrList));
        }
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf((genWaveNo)));

        enc.serializeInteger(BigInteger.valueOf((optPower)));

        enc.serializeInteger(BigInteger.valueOf((optOsnr)));

        // The tag is set just before the list it marks, and deserialize looks for the same (2, 0)
        // tag, so the two numbers must change together.
        if (exAttrList != null) {
            // 结构标志
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            ((exAttrList)).serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low-order 32 bits, so an encoded value outside the int range
        // does not come back unchanged.
        BigInteger genWaveNoVal = dec.deserializeInteger();

        if (null != genWaveNoVal) {
            genWaveNo = genWaveNoVal.intValue();
        }

        BigInteger optPowerVal = dec.deserializeInteger();

        if (null != optPowerVal) {
            optPower = optPowerVal.intValue();
        }

        BigInteger optOsnrVal = dec.deserializeInteger();

        if (null != optOsnrVal) {
            optOsnr = optOsnrVal.intValue();
        }

        // The list is created and read only when isNextOptional returns false for the tag.
        // Otherwise exAttrList keeps its current value, which is null on a fresh object but may be
        // an earlier list if the object is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            exAttrList = new QAsnNVSList();
            // 结构标记
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            (exAttrList).deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        int ii;
        os.println('{' + " -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("genWaveNo = ");
        os.print((genWaveNo));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("optPower = ");
        os.print((optPower));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("optOsnr = ");
        os.print((optOsnr));
        os.println(',');
        if (exAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("exAttrList = ");
            ((exAttrList)).print(os, indent + 2);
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
     * Renders through print at indent 0 into a memory buffer. Closing the PrintStream flushes it
     * before the bytes become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * -- 发波通道号，见发波通道号定义
     * */
    public int genWaveNo;
    /**
     * -- 发波功率， 单位: 0.01 dBm
     * */
    public int optPower;
    /**
     * -- 光信噪比 单位：0.01dB
     * */
    public int optOsnr;
    /**
     * -- 扩展属性列表，见QAsnNVS
     * */
    public QAsnNVSList exAttrList;
}
