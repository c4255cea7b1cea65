/*
 * Carries a request to create MPs on one NE slot: two INTEGERs, the list of MP entries and an
 * optional octet string taskFlag, encoded together as one SEQUENCE. taskFlag is the only optional
 * member; it is tagged implicitly with buildTag(2, 0) on both encode and decode, and null means it
 * is left out. mpList starts as an empty list and is encoded inline through QAsnCreateMPInfoList.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 该类定义了创建MP的请求信息
 *
 */
@Deprecated
public class QAsnCreateMPReq implements FStruct {
    /**
     * NE标识
     */
    public BigInteger neID;

    /**
     * 槽位索引
     */
    public BigInteger slotID;

    /**
     * MP信息列表
     */
    public QAsnCreateMPInfoList mpList = new QAsnCreateMPInfoList();

    /**
     * 任务标志
     */
    public byte[] taskFlag = null;

    /**
     * 构造函数
     */
    public QAsnCreateMPReq() {
    }

    /**
     * 根据操作建立QAsnCreateMPReq(创建MP的请求信息)对象
     * @param arg QAsnCreateMPReq(创建MP的请求信息)对象
     */
    public QAsnCreateMPReq(QAsnCreateMPReq arg) {
        neID = arg.neID;
        slotID = arg.slotID;
        // The list is a new Vector but shares its entries with arg; the taskFlag array is copied,
        // so later byte writes on one object do not reach the other.
        mpList = new QAsnCreateMPInfoList(arg.mpList);
        // A null taskFlag on arg leaves the copy's taskFlag null, keeping the field omitted.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    /**
     * 序列化操作
     * @param enc 编码
     * @throws FStruException 异常
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        mpList.serialize(enc);
        // Leaving the value out when null is what makes the field optional; setNextImplicit is
        // called right before the octet string it tags.
        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化操作
     * @param dec 解码
     * @throws FStruException 异常
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        slotID = dec.deserializeInteger();
        // mpList.deserialize appends, so decoding into a reused request adds to the entries it
        // already held.
        mpList.deserialize(dec);
        // The tagged octet string is read only when isNextOptional returns false; otherwise
        // taskFlag keeps its current value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * 输出属性信息
     * @param os 输出流
     * @param indent 缩进值
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mpList = ");
        mpList.print(os, indent + 2);
        os.println(',');
        // taskFlag is written through FormatedOutputStream; if that write throws IOException a
        // placeholder text is printed instead.
        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            try {
                (new FormatedOutputStream(os)).write(taskFlag);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 输出属性信息
     * @param os 输出流
     */
    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
