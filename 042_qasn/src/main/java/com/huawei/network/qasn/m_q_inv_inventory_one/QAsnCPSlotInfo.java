/*
 * Holds one slot's location and board type, converts it to and from the fstru encoded stream, and
 * prints it as text. shelfID and subSlotID are optional and use null for absent, while slotID and
 * cpType are always written and start at -1. serialize and deserialize must walk the fields in the
 * same order with the same implicit tags, because the decoder recognises each optional field only
 * by its tag at that point in the stream. print builds the text form that toString captures into a
 * string.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 槽位信息
 */
public class QAsnCPSlotInfo implements FStruct {
    // 机框ID
    public Integer shelfID = null;

    // 槽位ID
    public int slotID = -1;

    // 子槽位ID
    public Integer subSlotID = null;

    // 单板类型
    public int cpType = -1;

    /**
     * 构造函数
     */
    public QAsnCPSlotInfo() {
    }

    /**
     * 赋值构造函数
     */
    public QAsnCPSlotInfo(QAsnCPSlotInfo src) {
        // Integer is immutable, so sharing the reference gives the copy the same value; a null
        // source field leaves the copy's field null too.
        if (src.shelfID != null) {
            shelfID = src.shelfID;
        }
        slotID = src.slotID;
        if (src.subSlotID != null) {
            subSlotID = src.subSlotID;
        }
        cpType = src.cpType;
    }

    /**
     * 串行化流数据类
     */
    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here is handed back to finishedBy after the last field, pairing the
        // open and close of this sequence.
        int seq_nr = enc.serializeSequence();
        if (shelfID != null) {
            // shelfID goes out under an implicit tag built from 0x02 and 0x00 so the decoder can
            // tell it apart from the untagged slotID that follows; a null shelfID writes nothing.
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x00));
            enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(slotID));
        if (subSlotID != null) {
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x01));
            enc.serializeInteger(BigInteger.valueOf(subSlotID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(cpType));
        enc.finishedBy(seq_nr);
    }

    /**
     * 反串行化流数据类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The optional field is read only when isNextOptional answers false for its tag; otherwise
        // shelfID keeps its current value, which is null on a fresh object but may be an old value
        // on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x00))) {
            // Setting 0 first means a null from deserializeInteger leaves shelfID as 0, still
            // marked present, rather than null.
            shelfID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x00));
            BigInteger shelfValue = dec.deserializeInteger();
            if (null != shelfValue)
                shelfID = shelfValue.intValue();
        }
        // For required integers a null result leaves the field unchanged, so a fresh object keeps
        // -1.
        BigInteger slotValue = dec.deserializeInteger();
        if (null != slotValue)
            slotID = slotValue.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x01))) {
            subSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x01));
            BigInteger subSlotValue = dec.deserializeInteger();
            if (null != subSlotValue)
                subSlotID = subSlotValue.intValue();
        }
        BigInteger cpTypeValue = dec.deserializeInteger();
        if (null != cpTypeValue)
            cpType = cpTypeValue.intValue();
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印流数据类数据
     * @param os  PrintStream 打印流
     * @param indent int 缩进
     */
    public void print(PrintStream os, int indent) {
        // With indent 0 and only required fields set, the output is '{ -- SEQUENCE --', '  slotID
        // = 3,', '  cpType = 7', '}'; each field sits at indent+2 and only cpType, the last, has
        // no comma.
        os.println("{ -- SEQUENCE --");
        if (shelfID != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("shelfID = ");
            os.print(shelfID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 0x02; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if (subSlotID != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("subSlotID = ");
            os.print(subSlotID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 0x02; ii++) {
            os.print(' ');
        }
        os.print("cpType = ");
        os.print(cpType);
        os.println();
        // The closing brace is indented to indent and has no newline, so the caller ends the line,
        // for example a list adding a comma.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * 打印流数据类数据
     * @param os  PrintStream 打印流
     */
    public void print(PrintStream os) {
        print(os, 0x00);
    }
    
    /**
     * 获得对象描述
     * @return String 字符串描述
     */
    public String toString() {
        // toString reuses print with indent 0 by capturing the stream in memory; closing it
        // flushes the bytes, which are then turned into text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
