/*
 * Holds a Vector of QAsnComponentServiceHalfPWStatusInfo records and encodes them as a
 * sequence-of, delegating each element to its own serialize and deserialize. Every element is cast
 * to QAsnComponentServiceHalfPWStatusInfo, so any other type in the list makes serialize, print
 * and the copy constructor fail with ClassCastException.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComponentServiceHalfPWStatusInfoList extends Vector implements FStruct {
    /** 默认构造函数. */
    public QAsnComponentServiceHalfPWStatusInfoList()
    {
    }

    /** 拷贝构造函数. */
    public QAsnComponentServiceHalfPWStatusInfoList(QAsnComponentServiceHalfPWStatusInfoList arg) {
        // Shallow copy: both lists refer to the same status objects afterwards.
        Enumeration e = arg.elements();

        for (; e.hasMoreElements();) {
            this.addElement((QAsnComponentServiceHalfPWStatusInfo) e.nextElement());
        }
    }

    /**
     * 序列化函数.
     * @param enc Encoder类型，表示编码
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            QAsnComponentServiceHalfPWStatusInfo tmp = (QAsnComponentServiceHalfPWStatusInfo) e.nextElement();
            tmp.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * 解序列化函数.
     * @param dec Decoder类型，表示解码
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reading starts with the sequence-of header; the loop then decodes one status record per
        // pass until finishedBy reports the end, adding to whatever the list already holds.
        int seq_of_nr = dec.deserializeSequenceOf();

        for (; !dec.finishedBy(seq_of_nr);) {
            QAsnComponentServiceHalfPWStatusInfo tmp = new QAsnComponentServiceHalfPWStatusInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * 成员打印函数.
     * @param os PrintStream类型，表示输出流
     * @param indent int类型，表示按indent的偏移量进行打印
     */
    public void print(PrintStream os, int indent) {
        // Commas go between elements only, tracked by none, and a newline follows the last one; an
        // empty list yields the header line followed directly by the indented closing brace.
        boolean none = true;
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!none) {
                os.println(',');
            }
            none = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnComponentServiceHalfPWStatusInfo) e.nextElement()).print(os, indent + 2);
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
     * 信息打印函数.
     * @param os PrintStream类型，表示要打印的流
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** 面向用户的打印对象的字符串表示的函数. */
    public String toString() {
        // Renders the whole list, nested records included, into a String via an in-memory
        // PrintStream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
