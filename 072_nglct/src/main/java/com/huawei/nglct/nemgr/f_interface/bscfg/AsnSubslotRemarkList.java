/*
 * Wraps a Vector of sub-slot remark records so they can be encoded, decoded and printed as one
 * "sequence of" value. Each element is delegated to its own methods in list order. print adds a
 * banner line, the element blocks separated by commas, and a closing brace.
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
 * 保存有子插槽备注信息的列表。.
 */
@Deprecated
public class AsnSubslotRemarkList extends Vector implements FStruct {

    /**
     * 构造
     */
    public AsnSubslotRemarkList()
    {
        super();
    }

    /**
     * 通过拷贝方式构造一个新对象.
     *
     * @param other the other
     */
    public AsnSubslotRemarkList(final AsnSubslotRemarkList other) {
        // The elements are added as the same objects the source holds, and they are not
        // type-checked at this point.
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
            ((AsnSubslotRemark) e.nextElement()).serialize(enc);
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
        // Decoding continues until finishedBy reports that the sequence has ended. New records are
        // appended after the existing elements, so decode into an empty list to get only the
        // decoded records.
        while (!dec.finishedBy(seqOfNr)) {
            AsnSubslotRemark tmp = new AsnSubslotRemark();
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
        // The list's banner is printed first. Each element then prints its own AsnSubslotRemark
        // banner as well.
        os.println("-- asn file name: AsnSubslotRemarkList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        // The first element goes through the else branch and clears nonePrinted. Every later
        // element is preceded by ",\n", so there is no comma before the first element or after the
        // last.
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            for (int i = 0; i < indent+2; i++) os.print(' ');
            ((AsnSubslotRemark) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // After the loop the closing brace is written at the caller's indent. An empty list
        // therefore prints the two header lines and then "}".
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
