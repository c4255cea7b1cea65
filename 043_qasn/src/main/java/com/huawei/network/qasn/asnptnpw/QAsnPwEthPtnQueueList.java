/*
 * Keeps an ordered list of QAsnPwEthPtnQueue entries and reads and writes it as one encoded
 * SEQUENCE OF, with each queue encoding its own SEQUENCE in list order. The text dump nests each
 * queue two spaces deeper than the list.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 伪线服务队列调度列表
 */
public class QAsnPwEthPtnQueueList extends Vector implements FStruct {
    public QAsnPwEthPtnQueueList() {
    }

    /**
     * Only the references are copied, so a queue changed through one list also changes in the
     * other.
     */
    public QAsnPwEthPtnQueueList(QAsnPwEthPtnQueueList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnPwEthPtnQueue) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        // finishedBy must get the same marker that opened the sequence; with no entries, nothing
        // is written between the two calls.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnPwEthPtnQueue) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPwEthPtnQueue tmp = new QAsnPwEthPtnQueue();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPwEthPtnQueue) e.nextElement()).print(os, indent + 2);
            // Only the last entry is followed by a bare newline, which moves the closing brace
            // onto its own line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String tmp;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        tmp = baos.toString();
        return tmp;
    }
}
