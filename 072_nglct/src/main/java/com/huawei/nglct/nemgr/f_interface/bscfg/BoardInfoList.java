/*
 * Wraps a Vector of BigInteger values so they can be encoded, decoded and printed as one "sequence
 * of" integers. The list handles each number itself rather than delegating to an element class,
 * and print writes one number per line, separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>用于保存一个有板类型构成的列表</b>.
 */
@Deprecated
public class BoardInfoList extends Vector implements FStruct {

    /**
     * 构造
     */
    public BoardInfoList()
    {
        super();
    }

    /**
     * 通过拷贝方式构造一个新对象.
     *
     * @param other the other
     */
    public BoardInfoList(final BoardInfoList other) {
        // The new list holds the same BigInteger objects as the source. Since BigInteger is
        // immutable, the two lists cannot change each other's values.
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
            this.addElement(e.nextElement());
        }
    }

    /**
     * 序列化
     *
     * @param enc
     *            编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Every element must be a BigInteger, or the cast raises ClassCastException during
            // encoding.
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seqOfNr);
    }

    /**
     * 反序列化
     *
     * @param dec
     *            解码器
     * @throws FStruException 异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();
        // Integers are read until finishedBy reports that the sequence has ended, and each is
        // appended after any values already in the list.
        while (!dec.finishedBy(seqOfNr)) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    /**
     * 打印
     *
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        // For elements 3 and 7 at indent 0 the output is "{ -- SEQUENCE OF --", then "  3,", then
        // "  7", then "}", one per line. An empty list prints only the header line and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            // Each number is indented two spaces deeper than the closing brace, matching the
            // nesting used by the other list classes.
            for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print(((BigInteger) e.nextElement()).toString());
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; i < indent; i++) os.print(' ');
        os.print('}');
    }

    /**
     * 打印调用
     *
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
