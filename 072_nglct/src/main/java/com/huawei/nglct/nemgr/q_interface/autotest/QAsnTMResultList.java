/*
 * Keeps an ordered list of QAsnTMResult in a raw Vector and encodes it as one sequence-of, passing
 * each element to its own serialize and deserialize. QAsnTMRpt uses it for its optional
 * poTMResult. The methods cast every element to QAsnTMResult, so any other element type ends in
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 测量结果列表.<br>
 */
@Deprecated
public class QAsnTMResultList extends Vector implements FStruct {

    public QAsnTMResultList() {
    }

    /** 从另一个结构体复制值生成自己. */
    public QAsnTMResultList(final QAsnTMResultList arg) {
        // The copy holds the same QAsnTMResult objects as arg, not new ones, because each element
        // is only cast before being added.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnTMResult) ((QAsnTMResult) e.nextElement()));
        }
    }

    /** 序列化. */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnTMResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

        return;
    }

    /** 反序列化. */
    public void deserialize(final Decoder dec) throws FStruException {
        // Each pass first asks finishedBy whether the sequence-of is complete, then decodes one
        // fresh QAsnTMResult and appends it.
        for (int seq_of_nr = dec.deserializeSequenceOf();
                !dec.finishedBy(seq_of_nr);) {
            QAsnTMResult tmp = new QAsnTMResult();

            tmp.deserialize(dec);
            this.addElement(tmp);
        }

        return;
    }

    /** 打印. */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // Separators are printed before each element except the first, with a final line break
            // after the last, so three elements produce two commas.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnTMResult) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

        return;
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /** 结构转换为字符串. */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
