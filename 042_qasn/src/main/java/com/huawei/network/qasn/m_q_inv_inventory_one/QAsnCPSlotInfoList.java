/*
 * Keeps an ordered list of slot entries in a Vector and converts it as one encoded SEQUENCE OF.
 * Each element is written, read and printed through the slot entry's own methods. Elements are
 * stored untyped and cast on every pass, so anything added that is not a QAsnCPSlotInfo fails with
 * a ClassCastException in serialize or print.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 槽位信息列表
 */
public class QAsnCPSlotInfoList extends Vector implements FStruct {
    /**
     * 构造函数
     */
    public QAsnCPSlotInfoList() {
    }

    /**
     * 赋值构造函数（元素按引用共享）
     */
    public QAsnCPSlotInfoList(QAsnCPSlotInfoList src) {
        QAsnCPSlotInfo srcElem;
        // Because the elements are shared, editing an entry through either list shows in both;
        // only the Vector itself is new.
        java.util.Enumeration e = src.elements();
        while (e.hasMoreElements()) {
            srcElem = (QAsnCPSlotInfo) e.nextElement();
            addElement((Object) srcElem);
        }
    }

    /**
     * 串行化流数据类
     */
    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in index order between the open call and finishedBy with the same
        // handle.
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnCPSlotInfo mapElem;
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            mapElem = (QAsnCPSlotInfo) e.nextElement();
            mapElem.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反串行化流数据类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty encoded list adds nothing; decoded
        // entries are appended after any already in the list rather than replacing them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPSlotInfo tmp = new QAsnCPSlotInfo();
            tmp.deserialize(dec);
            addElement((Object) tmp);
        }
    }

    /**
     * 打印流数据类数据
     * @param os  PrintStream 打印流
     * @param indent int 缩进
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma before every element except the first, and only the last
        // element gets a newline, so two entries print as '{ ...},' then '{ ...}' and then the
        // closing brace; an empty list prints the header line followed directly by '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            ((QAsnCPSlotInfo) e.nextElement()).print(os, indent + 0x02);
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
     * 打印流数据类数据
     * @param os  PrintStream 打印流
     */
    public void print(PrintStream os) {
        print(os, 0x00);
    }
    
    /**
     * 获得对象描述
     * @return String 字符串描述
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
