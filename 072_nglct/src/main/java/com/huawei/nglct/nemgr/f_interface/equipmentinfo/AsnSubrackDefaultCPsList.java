/*
 * Holds a list of AsnSubrackDefaultCPs elements and moves it to and from the encoder as a SEQUENCE
 * OF, with a text dump for debugging. The class is a raw Vector, so list handling comes from
 * Vector and the methods here only add encoding, decoding and printing. serialize writes the
 * elements in list order between an opening number and finishedBy, and deserialize appends decoded
 * elements in that same order, so a round trip keeps the element order.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 基本机框默认配置所有配置单板列表结构
 */
@Deprecated
public class AsnSubrackDefaultCPsList extends Vector implements FStruct {

    /**
     * 缺省构造函数
     */
    public AsnSubrackDefaultCPsList() {}

    /**
     * 拷贝构造函数
     * @param arg0 被拷贝的原结构
     */
    public AsnSubrackDefaultCPsList(AsnSubrackDefaultCPsList arg0) {
        // Copies references only, so each element object is shared with arg0 and a change to an
        // element through one list shows in the other. An element of another type makes the cast
        // throw ClassCastException.
        for (Enumeration enumer = arg0.elements(); enumer.hasMoreElements();) {
            addElement((AsnSubrackDefaultCPs)((AsnSubrackDefaultCPs)enumer
                .nextElement()));
        }
    }

    /**
     * 结构序列化编码
     * @param enc 代表编码输出的编码输出实例
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration enumer = elements(); enumer.hasMoreElements();) {
            ((AsnSubrackDefaultCPs)enumer.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 结构序列化解码
     * @param dec the decoder stream
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops while finishedBy returns false for the number from deserializeSequenceOf, so an
        // empty encoded list adds nothing. Decoded elements are appended after any the list
        // already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnSubrackDefaultCPs tmp = new AsnSubrackDefaultCPs();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * 结构打印
     * @param out the output stream
     * @param indent the indentation level
     */
    public void print(PrintStream out, int indent) {
        out.println("-- asn file name: AsnSubrackDefaultCPsList --");
        boolean nonePrinted = true;
        out.println("{ -- SEQUENCE OF --");
        for (Enumeration enumer = elements(); enumer.hasMoreElements();) {
            if (!nonePrinted) {
                out.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                out.print(' ');
            }
            ((AsnSubrackDefaultCPs)enumer.nextElement()).print(out, indent + 2);
            if (!enumer.hasMoreElements()) {
                out.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            out.print(' ');
        }

        out.print('}');
    }

    /**
     * 结构打印调用打印函数
     * @param out the output stream
     */
    public void print(PrintStream out) {
        print(out, 0);
    }
}
