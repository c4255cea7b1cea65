/*
 * Holds cross-connect type numbers as BigInteger values in an untyped Vector and encodes them as a
 * sequence-of integers. serialize writes each element in vector order. deserialize reads integers
 * until the decoder reports the sequence finished and appends them to the existing contents. Every
 * element must be a BigInteger, because each method casts to that type.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 交叉连接类型列表
 */
@Deprecated
public class QAsnEthXCTypeList extends Vector implements FStruct {

    /**
     * 默认构造器
     */
    public QAsnEthXCTypeList() {
        super();
    }

    /**
     * 构造器
     * @param arg QAsnEthXCTypeList
     */
    public QAsnEthXCTypeList(QAsnEthXCTypeList arg) {
        super();
        BigInteger tmp = null;
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // The new vector holds the same BigInteger references. BigInteger is immutable and the
            // vector itself is new, so later additions or removals in either list do not show in
            // the other.
            tmp = (BigInteger) e.nextElement();
            addElement(tmp);
        }
    }

    /**
     * 序列化函数
     * @param enc Encoder
     * @throws FStruException 异常类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化函数
     * @param dec Decoder
     * @throws FStruException 异常类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Stops as soon as finishedBy reports true; an empty encoded list leaves the vector
        // unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            this.addElement(tmp);
        }
    }

    /**
     * 可变参数屏显
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // For elements 3 and 7 at indent 0, the output is the header line, then "  3,", then "
        // 7", then "}". A null element makes toString throw.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(((BigInteger) e.nextElement()).toString());
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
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
