/*
 * Holds cross-connect records in an untyped Vector and encodes them as a sequence-of, one nested
 * record per element. serialize writes every element in vector order between opening and closing
 * the sequence-of. deserialize builds a fresh record for each encoded element until the decoder
 * reports the sequence finished, and appends it to whatever the vector already holds. Every
 * element must be a QAsnEthXCInfo, because serialize, print and the copy constructor all cast to
 * that type.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 交叉连接信息列表
 */
@Deprecated
public class QAsnEthXCInfoList extends Vector implements FStruct {

    /**
     * 默认构造器
     */
    public QAsnEthXCInfoList() {
        super();
    }

    /**
     * 构造器
     * @param arg QAsnEthXCInfoList
     */
    public QAsnEthXCInfoList(QAsnEthXCInfoList arg) {
        super();
        QAsnEthXCInfo tmp = null;
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Adds the source's own element objects, not copies, so both lists share the same
            // records even though each has its own vector.
            tmp = (QAsnEthXCInfo) e.nextElement();
            addElement(tmp);
        }
    }

    /**
     * 序列化函数
     * @param enc Encoder
     * @throws FStruException 异常类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnEthXCInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化函数
     * @param dec Decoder
     * @throws FStruException 异常类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Keeps decoding while finishedBy reports false for this sequence-of; an empty encoded
        // list adds nothing to the vector.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnEthXCInfo tmp = new QAsnEthXCInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * 可变参数屏显
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // With indent 0 and two elements A and B, the output is the header line, then two spaces,
        // A and a comma on one line, then two spaces and B on the next line, then "}". An empty
        // list prints only the header line and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnEthXCInfo) e.nextElement()).print(os, indent + 2);
            // A plain line break is written only after the last element; each earlier element gets
            // its comma and newline at the start of the next pass.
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
     * 屏显函数
     * @param os PrintStream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
