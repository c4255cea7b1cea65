/*
 * Holds a growable list of static-tunnel hops and moves it to and from an Encoder/Decoder as one
 * SEQUENCE OF. Elements are written and read in list order, each by its own serialize or
 * deserialize, and printed as an indented block.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnStaticTunnelHopExList extends Vector implements FStruct {
    public QAsnSdnStaticTunnelHopExList() {/*构造函数*/
    }

    /**
     * Adds the same element objects as arg, not copies, so a change to a hop shows in both lists.
     * Any element that is not a QAsnSdnStaticTunnelHopEx throws ClassCastException.
     */
    public QAsnSdnStaticTunnelHopExList(QAsnSdnStaticTunnelHopExList arg) {/*拷贝构造函数*/
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSdnStaticTunnelHopEx) e.nextElement());
        }
    }

    /**
     * Every element must be a QAsnSdnStaticTunnelHopEx, or the cast throws. An empty list still
     * writes the opening and closing of the sequence.
     */
    public void serialize(Encoder enc) throws FStruException {/*从0号子成员开始序列化*/
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnStaticTunnelHopEx)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decodes hops until finishedBy reports the sequence done, adding each at the end. Existing
     * elements are kept, so decoding into a non-empty list appends to them.
     */
    public void deserialize(Decoder dec) throws FStruException {/*逐个反序列化子成员*/
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnStaticTunnelHopEx tmp = new QAsnSdnStaticTunnelHopEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by "," plus a newline. Each starts at indent + 2 and prints its
     * nested block at that indent.
     */
    public void print(PrintStream os, int indent) {/*从0号子成员开始打印输出*/
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnSdnStaticTunnelHopEx)e.nextElement()).print(os, indent + 2);
            // The newline comes only after the last element. An empty list prints the header line
            // followed directly by "}".
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print to the given stream without indentation.
     */
    public void print(PrintStream os) {/*以缩进0打印输出*/
        print(os, 0);
    }

    /**
     * Convert to String.
     */
    @Override
    public String toString() {/*将内容转化成字符串输出*/
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
