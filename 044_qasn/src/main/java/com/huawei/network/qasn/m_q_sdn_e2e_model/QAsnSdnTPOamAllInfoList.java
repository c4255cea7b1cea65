/*
 * Holds a growable list of QAsnSdnTPOamAllInfo entries and writes or reads it as one SEQUENCE OF
 * through an Encoder/Decoder. Each element is handled in list order by its own serialize,
 * deserialize and print, and toString reuses print with indent 0.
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

public class QAsnSdnTPOamAllInfoList extends Vector implements FStruct {
    public QAsnSdnTPOamAllInfoList() {/*构造函数*/
    }

    /**
     * Puts arg's element references into this list without copying them. An element of another
     * type causes a ClassCastException.
     */
    public QAsnSdnTPOamAllInfoList(QAsnSdnTPOamAllInfoList arg) {/*拷贝构造函数*/
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSdnTPOamAllInfo) e.nextElement());
        }
    }

    /**
     * Writes each element inside one sequence-of. The number from the opening call must go to
     * finishedBy to close it.
     */
    public void serialize(Encoder enc) throws FStruException {/*从0号子成员开始序列化*/
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnTPOamAllInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Builds a new element for each entry until finishedBy returns true, and appends it after
     * whatever the list already holds.
     */
    public void deserialize(Decoder dec) throws FStruException {/*逐个反序列化子成员*/
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnTPOamAllInfo tmp = new QAsnSdnTPOamAllInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two elements at indent 0 the output is the header, the first block at two spaces ending
     * in ",", the second block, a newline and then "}".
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
            ((QAsnSdnTPOamAllInfo)e.nextElement()).print(os, indent + 2);
            // This newline is skipped for an empty list, so "}" follows the header line directly.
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
