/*
 * Keeps AsnJNIFiberEnd entries in a raw Vector and moves them to and from the encoder as a
 * SEQUENCE OF, along with a debug dump. The order of elements in the list is the order serialize
 * writes and the order deserialize rebuilds.
 */
package com.huawei.nglct.nemgr.f_interface.fiber;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIFiberEndList extends Vector implements FStruct {

    /**
     * Fixes the Java serialization id, which Vector's Serializable would otherwise compute from
     * the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 缺省构造函数
     */
    public AsnJNIFiberEndList() {

    }

    /**
     * 拷贝构造函数
     * @param arg0 拷贝的数据
     */
    public AsnJNIFiberEndList(AsnJNIFiberEndList arg0) {

        // Shallow copy: the elements are the same AsnJNIFiberEnd objects as in arg0. An element of
        // another type throws ClassCastException here.
        for (Enumeration enumer = arg0.elements(); enumer.hasMoreElements();) {
            addElement((AsnJNIFiberEnd)enumer.nextElement());
        }

    }

    /**
     * 序列化编码的编码
     * @param enc 代表编码输出的编码输出实例
     * @exception FStruException if an error occured
     * @see FStruct#serialize
     */
    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration enumer = elements(); enumer.hasMoreElements();) {
            ((AsnJNIFiberEnd)enumer.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    /**
     * 序列化编码的解码
     * @param dec 解码的输入数据
     * @exception FStruException if an error occured
     * @see FStruct#deserialize
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_of_nr = dec.deserializeSequenceOf();

        // Decodes and appends one element per pass until finishedBy returns true for the number
        // from deserializeSequenceOf. Existing elements stay ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnJNIFiberEnd tmp = new AsnJNIFiberEnd();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * 打印输出
     * @param out 输出的流
     * @param indent 缩排级别
     */
    public void print(PrintStream out, int indent) {

        out.println("-- asn file name: AsnJNIFiberEndList --");
        boolean nonePrinted = true;
        out.println("{ -- SEQUENCE OF --");

        // Each element is preceded by indent + 2 spaces and, from the second element on, by a
        // comma that ends the previous element's line. A newline is printed only after the last
        // element, so an empty list goes straight from the header lines to '}'.
        for (Enumeration enumer = elements(); enumer.hasMoreElements();) {
            if (!nonePrinted) {
                out.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                out.print(' ');
            }
            ((AsnJNIFiberEnd)enumer.nextElement()).print(out, indent + 2);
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
     * 打印输出
     * @param out 输出的流
     */
    public void print(PrintStream out) {
        print(out, 0);
    }
}
