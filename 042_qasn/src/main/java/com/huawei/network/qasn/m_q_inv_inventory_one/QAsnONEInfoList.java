/*
 * Keeps an ordered list of ONE records in a Vector and encodes it as one SEQUENCE OF. Each element
 * is handled by QAsnONEInfo's own serialize, deserialize and print. Elements are stored untyped
 * and cast on every pass, so an element of any other type fails with a ClassCastException during
 * serialize or print.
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
 * ONE信息列表
 */
public class QAsnONEInfoList extends Vector implements FStruct {
    /**
     * 构造函数
     */
    public QAsnONEInfoList() {
    }

    /**
     * 赋值构造函数（元素按引用共享）
     */
    public QAsnONEInfoList(QAsnONEInfoList src) {
        QAsnONEInfo srcElem;
        // The new list holds the very same QAsnONEInfo objects, so editing an entry through one
        // list shows in the other; only the Vector itself is new.
        java.util.Enumeration e = src.elements();
        while (e.hasMoreElements()) {
            srcElem = (QAsnONEInfo) e.nextElement();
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
        QAsnONEInfo mapElem;
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            mapElem = (QAsnONEInfo) e.nextElement();
            mapElem.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反串行化流数据类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty encoded list adds nothing; entries
        // are appended after whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnONEInfo tmp = new QAsnONEInfo();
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
        // nonePrinted puts a comma before every element but the first, and only the last element
        // gets a newline; with no elements, the output is the header line and then '}'.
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
            ((QAsnONEInfo) e.nextElement()).print(os, indent + 0x02);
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
