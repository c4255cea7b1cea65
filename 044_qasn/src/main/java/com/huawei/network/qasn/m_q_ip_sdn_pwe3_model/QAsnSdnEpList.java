/*
 * Holds the ordered list of QAsnSdnEp endpoints that QAsnSdnELine uses for its ingress and egress
 * sides, and encodes it as one sequence-of value, with each element written by its own serialize.
 * deserialize reads endpoints until the decoder reports the end of that sequence, appending each
 * one.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnEpList extends Vector implements FStruct {

     /** 默认构造函数 */
    public QAsnSdnEpList() { }

    /** 从本 ASN.1 创建一个新的类 */
    public QAsnSdnEpList(final QAsnSdnEpList arg) {

        // The copy holds the same QAsnSdnEp objects as arg, not copies of them. Each element is
        // cast, so an element of any other type in arg throws ClassCastException.
        final Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnSdnEp) e.nextElement());
        }
    }

    /** ASN1的序列化 */
    public void serialize(final Encoder enc) throws FStruException {

        final int seq_of_nr = enc.serializeSequenceOf();

        final Enumeration e = elements();

        while ( e.hasMoreElements()) {
            ((QAsnSdnEp)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /** ASN1的反序列化 */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        // New endpoints are appended after any already held.
        while (!dec.finishedBy(seq_of_nr)) {

            final QAsnSdnEp tmp = new QAsnSdnEp();
            tmp.deserialize(dec);
            addElement(tmp);

        }
    }

    /** 打印 QAsnSdnEpList 中的元素
    * @param os 输出流
    * @param indent 用于打印格式使用的内部变量
    */
    public void print(final PrintStream os, final int indent) {

        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        final Enumeration e = elements();

        while ( e.hasMoreElements()) {

            // A comma and newline go before every element except the first, and a newline follows
            // the last. Two endpoints print as the header, endpoint one, ",", endpoint two, a
            // newline, then the indented "}". An empty list prints only the header line and the
            // brace.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((QAsnSdnEp)e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }

        }
        for ( ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /** 打印 QAsnSdnEpList 中的元素
    * @param os 输出流
    */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /** ASN1 类的描述 */
    @Override
    public String toString() {

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
