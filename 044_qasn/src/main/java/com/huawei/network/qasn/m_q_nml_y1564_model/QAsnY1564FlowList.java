/*
 * Holds an ordered list of flow records and encodes it as an ASN.1 SEQUENCE OF, handing each
 * element to QAsnY1564Flow's serialize, deserialize and print. It extends a raw Vector, so each
 * element is cast to QAsnY1564Flow when used, and an element of any other type causes a
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564FlowList extends java.util.Vector implements FStruct {
    public QAsnY1564FlowList() {
    }
    /**
     * Adds the same flow objects that oInstance holds rather than copies, so both lists share
     * every element.
     */
    public QAsnY1564FlowList(QAsnY1564FlowList oInstance) {
        java.util.Enumeration e = oInstance.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnY1564Flow) e.nextElement());
        }
    }
    public void serialize(Encoder oEncoder) throws FStruException {
        // ASN.1:  QAsnY1564FlowList
        int _seqOf1 = oEncoder.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnY1564Flow) e.nextElement()).serialize(oEncoder);
        }
        oEncoder.finishedBy(_seqOf1);
    }
    public void deserialize(Decoder oDecoder) throws FStruException {
        // ASN.1:  QAsnY1564FlowList
        int _seqOf1 = oDecoder.deserializeSequenceOf();
        // Appends decoded flows to whatever the list already holds. It keeps reading while
        // finishedBy reports the sequence unfinished, so an empty sequence adds nothing.
        while (!oDecoder.finishedBy(_seqOf1)) {
            QAsnY1564Flow _tmp = new QAsnY1564Flow();
            _tmp.deserialize(oDecoder);
            addElement(_tmp);
        }
    }
    /**
     * Elements are separated by a comma and newline, and the last one is followed by a newline. An
     * empty list prints only the header line and then the closing brace.
     */
    public void print(java.io.PrintStream os, int indentLevel) {
        boolean _first = true;
        java.util.Enumeration e;
        os.println("{ -- SEQUENCE OF --");
        e = elements();
        while (e.hasMoreElements()) {
            if (!_first) {
                os.println(',');
            }
            _first = false;
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            ((QAsnY1564Flow) e.nextElement()).print(os, indentLevel + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int _ind = 0; _ind < indentLevel; _ind++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
