/*
 * Encodes one cross-connect as a sequence of two nested records, the index and then the
 * attributes, decodes it back, and prints it as indented text. serialize and deserialize open a
 * sequence, pass the encoder or decoder to each nested record in the same order, then close the
 * sequence with the number returned when it was opened. If the field order in one of these methods
 * changes, the other must change the same way, or decoded data will land in the wrong record.
 * print(os) starts at indent zero.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 交叉连接信息
 */
@Deprecated
public class QAsnEthXCInfo implements FStruct {
    /**
     * 交叉连接索引信息
     */
    public QAsnEthXCIndex xcIndex = new QAsnEthXCIndex();
    /**
     * 交叉连接属性信息
     */
    public QAsnEthXCAttr xcAttr = new QAsnEthXCAttr();

    /**
     * 默认构造器
     */
    public QAsnEthXCInfo() {
    }

    /**
     * 构造器
     * @param arg QAsnEthXCInfo
     */
    public QAsnEthXCInfo(QAsnEthXCInfo arg) {
        // Builds new nested objects through their own copy constructors, so this object does not
        // hold the source's index and attribute instances.
        this.xcIndex = new QAsnEthXCIndex(arg.xcIndex);
        this.xcAttr = new QAsnEthXCAttr(arg.xcAttr);
    }

    /**
     * 序列化函数
     * @param enc Encoder
     * @throws FStruException 异常类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.xcIndex.serialize(enc);
        this.xcAttr.serialize(enc);
        // Closes the sequence opened above; the number ties the close to its matching open.
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化函数
     * @param dec Decoder
     * @throws FStruException 异常类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.xcIndex.deserialize(dec);
        this.xcAttr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 可变参数屏显
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // The header ends its own line and the fields follow at indent+2. The closing brace is
        // printed with no newline, so an enclosing printer can follow it with a comma or a line
        // break.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xcIndex = ");
        this.xcIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xcAttr = ");
        this.xcAttr.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 屏显函数
     * @param os PrintStream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
