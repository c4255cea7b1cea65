/*
 * Wraps a Vector of sub-board records so the whole collection can be encoded, decoded and printed
 * as one "sequence of" value. serialize and deserialize delegate each element to its own methods,
 * in list order.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SubCPInfoList.
 *
 */
@Deprecated
public class AsnSubCPInfoList extends Vector implements FStruct {

    /**
     * 构造
     */
    public AsnSubCPInfoList()
    {
        super();
    }

    /**
     * 通过拷贝方式构造一个新对象.
     *
     * @param other the other
     */
    public AsnSubCPInfoList(final AsnSubCPInfoList other) {
        // The new list holds the same element objects as the source, appended in the source's
        // order.
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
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
        // Every element is cast to AsnSubCPInfo, so any other element type raises
        // ClassCastException during encoding.
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnSubCPInfo) e.nextElement()).serialize(enc);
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
        // finishedBy doubles as the end test here. Elements are decoded until the sequence ends,
        // and each is appended after whatever the list already holds.
        while (!dec.finishedBy(seqOfNr)) {
            AsnSubCPInfo tmp = new AsnSubCPInfo();
            tmp.deserialize(dec);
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
        // For two elements at indent 0 the output is the header line, then two spaces plus the
        // first block, ",\n", two spaces plus the second block, "\n", and finally "}". An empty
        // list prints only the header line and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            for (int i = 0; i < indent+2; i++) os.print(' ');
            ((AsnSubCPInfo) e.nextElement()).print(os, indent + 2);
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
