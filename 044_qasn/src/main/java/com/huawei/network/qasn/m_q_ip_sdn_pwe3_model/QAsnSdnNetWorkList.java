/*
 * Keeps an ordered, growable list of QAsnSdnNetWork objects on top of Vector and encodes it as a
 * sequence-of. Each element encodes itself in list order. deserialize appends decoded elements to
 * whatever the list already holds. print passes each element's body to QAsnSdnNetWork.print with a
 * deeper indent.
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

/**
 * QAsnSdnNetWork列表
 */

public class QAsnSdnNetWorkList extends Vector implements FStruct {

    /**
     * 构造方法
     */
    public QAsnSdnNetWorkList() {
    }

    /**
     * 复制构造方法（元素共享，不做深拷贝）
     * 
     * @param src
     */
    public QAsnSdnNetWorkList(QAsnSdnNetWorkList src) {
        // The cast makes the copy throw ClassCastException if src holds anything other than a
        // QAsnSdnNetWork.
        Enumeration e = src.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnSdnNetWork) e.nextElement());
        }
    }

    /**
     * 序列化实现
     * 
     * @param enc
     *            编码类。
     * @throws FStruException
     *             输出异常。
     */
    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in Vector index order. An empty list still opens and closes a
        // sequence-of with nothing in between.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();)
            ((QAsnSdnNetWork) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化实现
     * 
     * @param dec
     *            解码类。
     * @throws FStruException
     *             解码异常。
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until finishedBy(seq_of_nr) reports true, decoding one new QAsnSdnNetWork
        // each pass. The list is not cleared first, so decoding into a non-empty list appends to
        // it.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnNetWork tmp = new QAsnSdnNetWork();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * 对象的输出部分。
     * 
     * @param os
     *            输出流。
     * @param indent
     *            缩排空白数。
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted puts ',' and a newline before every element except the first, and only the
        // last element gets a bare newline. For two elements at indent 0 the output is the header,
        // '  {...},', '  {...}', then '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnSdnNetWork) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * 对象的输出实现。
     * 
     * @param os
     *            输出流。
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * 对象字符串化。
     * 
     * @return 对象字符串化。
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
