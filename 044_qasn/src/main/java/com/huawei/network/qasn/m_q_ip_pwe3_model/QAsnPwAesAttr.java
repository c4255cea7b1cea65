/*
 * Holds one SEQUENCE record with three mandatory integers and two optional members, and encodes or
 * decodes it through the FStruct serialize and deserialize methods. serialize writes the members
 * in declaration order and marks the optional ones with implicit context tags (2,0) and (2,1).
 * deserialize reads them back in the same order and checks the same tags, so a change to one
 * method must be made to the other as well. print and toString render the same members as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwAesAttr implements FStruct {

    /** 
    合并包传输包含的最大ATM信元数
    */ 
    public int concatMaxCell = -1;
    /** 
    合并包发送到网络之前，ATM信元以固定时间间隔发送，该时间间隔由concatMaxTime来约束
    */ 
    public int concatMaxTime = -1;
    /** 
    发送包中第一个被丢弃的信元的序列号
    */ 
    public int atmSerial = -1;
    /** 
    可选参数所在OCTETSTRING中Bit位的取值
    */ 
    public Integer poOperBit = null;
    /** 
    PW拓展属性列表
    */ 
    public QAsnNVSList poExAttrList = null; 
    /** Empty Constructor: set all fields to initialization values. */
    public QAsnPwAesAttr() {
    }

    /** Copy Constructor. */
    public QAsnPwAesAttr (QAsnPwAesAttr arg) {
        concatMaxCell = arg.concatMaxCell;
        concatMaxTime = arg.concatMaxTime;
        atmSerial = arg.atmSerial;
        // Integer is immutable, so sharing the reference with arg is enough; a null poOperBit in
        // arg leaves this copy's field null too.
        if (arg.poOperBit != null) {
            poOperBit = arg.poOperBit;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        return ; 
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is passed to finishedBy below to close the sequence opened by
        // this call.
        int seq_nr = enc.serializeSequence();
        // Unset fields go out as the integer -1, since the -1 defaults are encoded like any other
        // value.
        enc.serializeInteger (BigInteger.valueOf(concatMaxCell));
        enc.serializeInteger (BigInteger.valueOf(concatMaxTime));
        enc.serializeInteger (BigInteger.valueOf(atmSerial));
        if (poOperBit != null) {
            // This implicit tag separates poOperBit from poExAttrList, which uses (2,1);
            // deserialize looks for the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger (BigInteger.valueOf(poOperBit.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy (seq_nr);
        return;
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the field at its current value, which is -1 on a fresh object.
        // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5)
        // becomes 5.
        BigInteger tmp_ConcatMaxCell = dec.deserializeInteger ();
        if (null != tmp_ConcatMaxCell) {
            concatMaxCell = tmp_ConcatMaxCell.intValue();
        }
        BigInteger tmp_ConcatMaxTime = dec.deserializeInteger ();
        if (null != tmp_ConcatMaxTime) {
            concatMaxTime = tmp_ConcatMaxTime.intValue();
        }
        BigInteger tmp_AtmSerial = dec.deserializeInteger ();
        if (null != tmp_AtmSerial) {
            atmSerial = tmp_AtmSerial.intValue();
        }
                // The optional member is decoded only when isNextOptional returns false for tag
                // (2,0); otherwise poOperBit keeps its current value, which is null on a fresh
                // object.
                if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a present element whose integer decodes as null yields 0 rather
            // than null.
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmp_PoOperBit = dec.deserializeInteger ();
            if (null != tmp_PoOperBit) {
                poOperBit = tmp_PoOperBit.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
        return;
    }

    /** Print method. */
    public void print(PrintStream os, int indent) {
        // The output is a header line, then one line per member at indent+2 ending in a comma,
        // then a closing brace at indent with no newline; null optional members are left out.
        os.println ("{ -- SEQUENCE --");

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("concatMaxCell = ");
        os.print(concatMaxCell);
        os.println(',');

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("concatMaxTime = ");
        os.print(concatMaxTime);
        os.println(',');

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("atmSerial = ");
        os.print(atmSerial);
        os.println(',');

        if (poOperBit != null) {
        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("poOperBit = ");
        os.print(poOperBit.toString());
        os.println(',');
        }
        if (poExAttrList != null) {
        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("poExAttrList = ");
        poExAttrList.print (os, indent+2);
        os.println();
        }
        for (int ii = 0; ii<(indent); ii++) os.print(' ');
        os.print ('}');
        return;
    }
        /** Print to the given stream. */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Print to String. */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
