/*
 * Stores AsnJNIFiberInfo entries in a raw Vector and encodes, decodes and prints them as a
 * SEQUENCE OF. serialize delegates to each element in list order, between serializeSequenceOf and
 * finishedBy. deserialize builds new elements in that same order, so the list comes back in its
 * original order.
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
public class AsnJNIFiberInfoList extends Vector implements FStruct {

    /**
     * 缺省构造函数
     */
    public AsnJNIFiberInfoList() {
    }

    /**
     * 拷贝构造函数
     * @param arg0 拷贝的数据
     */
    public AsnJNIFiberInfoList(AsnJNIFiberInfoList arg0) {
        // Shallow copy: each element object is shared with arg0, so an edit made through either
        // list shows in both.
        for (Enumeration enumer = arg0.elements(); enumer.hasMoreElements();) {
            addElement((AsnJNIFiberInfo) (AsnJNIFiberInfo) enumer
                    .nextElement());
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
        // Any element that is not an AsnJNIFiberInfo makes this cast throw ClassCastException, and
        // encoding stops before finishedBy is called.
        for (Enumeration enumer = elements(); enumer.hasMoreElements();) {
            ((AsnJNIFiberInfo) (AsnJNIFiberInfo) enumer.nextElement())
                    .serialize(enc);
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
        // Adds a new element on each pass, appended after any elements already present. The loop
        // ends when finishedBy returns true for this sequence's number.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnJNIFiberInfo tmp = new AsnJNIFiberInfo();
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
        out.println("-- asn file name: AsnJNIFiberInfoList --");
        boolean nonePrinted = true;
        out.println("{ -- SEQUENCE OF --");
        // Example with one element at indent 2: four spaces, the element's dump and a newline,
        // then two spaces and '}'.
        for (Enumeration enumer = elements(); enumer.hasMoreElements();) {
            if (!nonePrinted) {
                out.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                out.print(' ');
            }
            ((AsnJNIFiberInfo) (AsnJNIFiberInfo) enumer.nextElement()).print(
                    out, indent + 2);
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
