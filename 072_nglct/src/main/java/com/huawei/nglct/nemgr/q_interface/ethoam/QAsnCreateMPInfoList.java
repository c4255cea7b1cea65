/*
 * Keeps an ordered list of QAsnCreateMPInfo entries in the raw Vector it extends and encodes it as
 * a SEQUENCE OF, handing each element to QAsnCreateMPInfo's own serialize, deserialize and print.
 * Every method casts elements to QAsnCreateMPInfo, so any other object added to the Vector makes
 * them throw ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 该类定义了创建MP的MP列表
 *
 */
@Deprecated
public class QAsnCreateMPInfoList extends Vector implements FStruct {
    /**
     * 构造
     */
    public QAsnCreateMPInfoList() {
        super();
    }

    /**
     * 根据操作建立QAsnCreateMPInfoList(创建MP的MP列表)对象
     * @param arg QAsnCreateMPInfoList(创建MP的MP列表)对象
     */
    public QAsnCreateMPInfoList(QAsnCreateMPInfoList arg) {
        // The new Vector holds the same entry objects as arg, not copies, so a field changed on an
        // entry through one list is seen through the other.
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnCreateMPInfo) e.nextElement());
        }
    }

    /**
     * 序列化操作
     * @param enc 编码
     * @throws FStruException 异常
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Entries are written in Vector order; an empty list still produces an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            QAsnCreateMPInfo elem = (QAsnCreateMPInfo) e.nextElement();
            elem.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化操作
     * @param dec 解码
     * @throws FStruException 异常
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here, so unlike the other methods no call follows the loop.
        // Decoded entries are appended after any already held; the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCreateMPInfo tmp = new QAsnCreateMPInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * 输出属性信息
     * @param os 输出流
     * @param indent 缩进值
     */
    @Override
    public void print(PrintStream os, int indent) {
        // none_printed puts a comma and line break before every entry but the first; after the
        // last only a newline is written. An empty list prints just the header line and the
        // closing brace.
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!none_printed) {
                os.println(',');
            }
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnCreateMPInfo) e.nextElement()).print(os, indent + 2);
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
     * 输出属性信息
     * @param os 输出流
     */
    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
