/*
 * Holds an ordered list of link records and encodes it as a sequence-of, each element using its
 * own serialize, deserialize and print. Every element must be a QAsnEmlNeIfLinkInfo, since each
 * loop casts to that type.
 */
package com.huawei.network.qasn.m_q_ip_devmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *端口详细属性查询
 *@table
 *@desc 端口链路信息（查询响应）
 */
public class QAsnEmlNeIfLinkInfoList
    extends Vector
    implements FStruct {
    public QAsnEmlNeIfLinkInfoList() {
    }

    /**
     * Adds the same element objects to the new list rather than copies, so both lists share their
     * QAsnEmlNeIfLinkInfo records.
     */
    public QAsnEmlNeIfLinkInfoList(QAsnEmlNeIfLinkInfoList dup) {
        Enumeration e = dup.elements();
        while (e.hasMoreElements()) {
            QAsnEmlNeIfLinkInfo tmp = (QAsnEmlNeIfLinkInfo) e.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws
        FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ( (QAsnEmlNeIfLinkInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws
        FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test: records are decoded and appended until it reports the
        // sequence-of consumed. Existing contents are kept, so this is meant for an empty list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnEmlNeIfLinkInfo tmp = new QAsnEmlNeIfLinkInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * With two elements the output is the header line, the first record followed by a comma line,
     * the second record followed by a line break, and then the brace. An empty list prints only
     * the header line and the brace.
     */
    public void print(java.io.PrintStream output, int indentLevel) {
        int i;
        boolean nonePrinted = true;
        output.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                output.println(',');
            }
            nonePrinted = false;
            for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }
            ( (QAsnEmlNeIfLinkInfo) e.nextElement()).print(output, indentLevel +
                2);
            if (!e.hasMoreElements()) {
                output.println();
            }
        }
        for (i = 0; i < indentLevel; i++) {
            output.print(' ');
        }
        output.print('}');
    }

    public void print(java.io.PrintStream output) {
        this.print(output, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
