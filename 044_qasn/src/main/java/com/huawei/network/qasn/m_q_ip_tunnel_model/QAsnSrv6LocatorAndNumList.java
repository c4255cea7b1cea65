/*
 * Keeps an ordered Vector of QAsnSrv6LocatorAndNum entries and converts them to and from the fstru
 * encoded form as a SEQUENCE OF. serialize and deserialize each wrap the entries between an
 * opening call and finishedBy with the same marker, so entries are written and read inside that
 * bracket in list order. print(os, indent) does all text rendering; print(os) and toString reach
 * it with indent 0.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SRv6 locator和数量信息列表.
 *
 */
public class QAsnSrv6LocatorAndNumList extends Vector implements FStruct {
    /**
     * 缺省构造器.
     */
    public QAsnSrv6LocatorAndNumList() {

    }

    /**
     * 拷贝构造器.
     *
     * @param arg 被拷贝对象
     */
    public QAsnSrv6LocatorAndNumList(QAsnSrv6LocatorAndNumList arg) {
        // Each entry of arg is added as the same object, so both lists share their entries, and a
        // change made to an entry through one list is seen through the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnSrv6LocatorAndNum) ((QAsnSrv6LocatorAndNum) e.nextElement()));
        }
    }

    /**
     * 序列化.
     *
     * @param enc 编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The marker returned here must be handed to finishedBy after the last entry; an empty
        // list still opens and closes the bracket, with nothing between.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnSrv6LocatorAndNum) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 解序列化.
     *
     * @param dec 解码器
     * @throws FStruException 异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are read until finishedBy reports that the bracket opened above is used up, and
        // they are appended after anything the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSrv6LocatorAndNum tmp = new QAsnSrv6LocatorAndNum();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * 打印.
     *
     * @param os 输出流
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        // Tracks whether an entry has been written yet, so commas go only between entries. Two
        // entries at indent 0 give the header line, then two spaces, the first entry and a comma,
        // then two spaces and the second entry, then a line holding the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSrv6LocatorAndNum) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace goes at the caller's indent with no line break, which leaves an
        // enclosing print free to add a comma or a newline.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印.
     *
     * @param os 输出流
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * toString方法.
     *
     * @return 字符串
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
