/*
 * Holds a growable list of QAsnSdnTPOamInfo entries, serialized as one SEQUENCE OF in list order
 * and rebuilt by decoding entries until the sequence ends. print and toString render it as an
 * indented block of element blocks.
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

public class QAsnSdnTPOamInfoList extends Vector implements FStruct {
    public QAsnSdnTPOamInfoList() {/*构造函数*/
    }

    /**
     * Copies only the references, so both lists share the same QAsnSdnTPOamInfo objects. Any other
     * element type causes a ClassCastException.
     */
    public QAsnSdnTPOamInfoList(QAsnSdnTPOamInfoList arg) {/*拷贝构造函数*/
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSdnTPOamInfo) e.nextElement());
        }
    }

    /**
     * The sequence-of number from the opening call must be passed to finishedBy after the last
     * element so the encoder closes it.
     */
    public void serialize(Encoder enc) throws FStruException {/*从0号子成员开始序列化*/
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnTPOamInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Each pass creates a default QAsnSdnTPOamInfo and decodes into it. Elements already in the
     * list stay in front of the decoded ones.
     */
    public void deserialize(Decoder dec) throws FStruException {/*逐个反序列化子成员*/
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnTPOamInfo tmp = new QAsnSdnTPOamInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Each element begins at indent + 2 and prints its own nested block at that depth. Separators
     * are "," and a newline, placed only between elements.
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
            ((QAsnSdnTPOamInfo)e.nextElement()).print(os, indent + 2);
            // Only the last element gets a trailing newline. With no elements, the closing brace
            // comes right after the header line.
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
