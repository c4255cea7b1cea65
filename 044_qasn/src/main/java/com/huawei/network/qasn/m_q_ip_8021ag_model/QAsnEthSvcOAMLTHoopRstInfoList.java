/*
 * Wraps a raw Vector of result records so a whole list is encoded as one sequence-of, decoded back
 * element by element, and dumped as text. Every element must be a QAsnEthSvcOAMLTHoopRstInfo,
 * since each method casts to that type.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthSvcOAMLTHoopRstInfoList extends Vector implements FStruct {

    public QAsnEthSvcOAMLTHoopRstInfoList() {
    }

    /**
     * Copies references only: the new list holds the same record objects as arg, so a change to a
     * record shows in both lists.
     */
    public QAsnEthSvcOAMLTHoopRstInfoList(QAsnEthSvcOAMLTHoopRstInfoList arg) {
        for(Enumeration e=arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnEthSvcOAMLTHoopRstInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for(Enumeration e=this.elements(); e.hasMoreElements();) {
            ((QAsnEthSvcOAMLTHoopRstInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Records are decoded until finishedBy reports the sequence-of is done, so an empty one
        // adds nothing. Decoded records are appended after whatever the list already holds.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnEthSvcOAMLTHoopRstInfo tmp = new QAsnEthSvcOAMLTHoopRstInfo();

            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        // Records are separated by a comma line, and only the last gets a plain newline. An empty
        // list therefore prints the header line and then the closing brace.
        for(Enumeration e=this.elements(); e.hasMoreElements();) {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');

            ((QAsnEthSvcOAMLTHoopRstInfo) e.nextElement()).print(os, indent+2);

            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
