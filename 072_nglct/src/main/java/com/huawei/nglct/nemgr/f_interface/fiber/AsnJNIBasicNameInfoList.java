/*
 * Keeps an ordered list of AsnJNIBasicNameInfo entries in a raw Vector and adds SEQUENCE OF
 * encoding, decoding and printing. serialize hands each element to its own serialize in list
 * order, between serializeSequenceOf and finishedBy. deserialize rebuilds the elements one at a
 * time in that order and appends them.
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
public class AsnJNIBasicNameInfoList extends Vector implements FStruct {

    /**
     * 缺省构造函数
     */
    public AsnJNIBasicNameInfoList() {}

    /**
     * 拷贝构造函数
     * @param arg0 拷贝的数据
     */
    public AsnJNIBasicNameInfoList(AsnJNIBasicNameInfoList arg0) {
        // Shallow copy: the new list holds the same element objects as arg0, not copies of them.
        for (Enumeration enumer = arg0.elements(); enumer.hasMoreElements();) {
            addElement((AsnJNIBasicNameInfo)enumer.nextElement());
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
        // Every element must be an AsnJNIBasicNameInfo. Any other object added through Vector
        // methods makes this cast throw ClassCastException partway through encoding.
        for (Enumeration enumer = elements(); enumer.hasMoreElements();) {
            ((AsnJNIBasicNameInfo)enumer.nextElement()).serialize(enc);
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
        while (!dec.finishedBy(seq_of_nr)) {
            AsnJNIBasicNameInfo tmp = new AsnJNIBasicNameInfo();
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
        out.println("-- asn file name: AsnJNIBasicNameInfoList --");
        boolean nonePrinted = true;
        out.println("{ -- SEQUENCE OF --");
        // Example with two elements at indent 0: two spaces, the first element's dump, then ','
        // and a newline; two spaces, the second dump, then a newline; finally '}' with no trailing
        // newline. An empty list prints only the two header lines and '}'.
        for (Enumeration enumer = elements(); enumer.hasMoreElements();) {
            if (!nonePrinted) {
                out.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                out.print(' ');
            }
            ((AsnJNIBasicNameInfo)enumer.nextElement()).print(out, indent + 2);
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
