/*
 * Keeps an ordered list of QAsnSrv6Segment entries in a raw Vector and encodes it as a sequence-of
 * through the supplied Encoder and Decoder. serialize walks the elements in index order and lets
 * each segment write itself. deserialize builds one segment per encoded element and appends it.
 * print and toString render the elements as an indented, comma-separated block.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 类QAsnSrv6SegmentList的实现，其类型为SEQUENCE OF。元素为 产生自在ASN文件中所定义的隐含的类型。
 */
public class QAsnSrv6SegmentList extends Vector implements FStruct {

    public QAsnSrv6SegmentList() {

        super();
    }

    /**
     * 构建方法: 通过QAsnSrv6SegmentList类的实例拷贝创建QAsnSrv6SegmentList类的对象。
     */
    public QAsnSrv6SegmentList(QAsnSrv6SegmentList arg) {
        super();

        // The copy holds the same segment objects as arg, not copies, so changing a segment
        // through either list changes it in both.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnSrv6Segment) e.nextElement());
    }

    /**
     * 序列化方法 ：将QAsnSrv6SegmentList类的对象进行序列化。
     *
     * @param enc Encoder类的对象。
     * @see com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6SegmentList
     * @see net.quarania.fstru.Encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnSrv6Segment tmp;
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // Every element must be a QAsnSrv6Segment; any other object added through the raw
            // Vector API raises ClassCastException here.
            tmp = (QAsnSrv6Segment) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化方法 ：将QAsnSrv6SegmentList类的对象进行反序列化。
     *
     * @param dec Decoder类的对象。
     * @see com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6SegmentList
     * @see net.quarania.fstru.Decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty encoded list adds nothing;
        // decoded segments are appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSrv6Segment tmp = new QAsnSrv6Segment();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Print 方法：打印QAsnSrv6SegmentList类的对象
     *
     * @param os PrintStream类的对象。
     * @param indent int 类型。
     * @see java.io.PrintStream
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // Commas go only between elements: the first pass prints none, and each later pass
            // prints one before its element.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            QAsnSrv6Segment tmp = (QAsnSrv6Segment) e.nextElement();
            tmp.print(os, indent + 2);
            // A newline ends the last element's line; an empty list prints the header line and
            // then goes straight to the closing brace.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    /**
     * Print 方法：打印QAsnSrv6SegmentList类的对象
     *
     * @param os PrintStream类的对象。
     * @see java.io.PrintStream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * toString方法：将对象转化为String类对象
     *
     * @return String类的对象。
     * @see String
     */
    public String toString() {

        // Renders through print at indent 0 into a byte buffer, which is decoded with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
