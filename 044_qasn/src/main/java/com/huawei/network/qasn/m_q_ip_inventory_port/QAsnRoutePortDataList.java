/*
 * Keeps an ordered, growable list of QAsnRoutePortData and encodes, decodes and prints it as one
 * sequence-of. Each element is handled by its own methods, in list order.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

public class QAsnRoutePortDataList extends java.util.Vector 
            implements net.quarania.fstru.FStruct {

    public QAsnRoutePortDataList() {}
    /**
     * Adds the same element objects that arg holds, in arg's order, without copying them, so both
     * lists share elements. Every element must be a QAsnRoutePortData or the cast throws.
     */
    public QAsnRoutePortDataList(QAsnRoutePortDataList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnRoutePortData)
                    ((QAsnRoutePortData)
                    e.nextElement())); 
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnRoutePortData)
                    e.nextElement())
                        .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
	
    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr=dec.deserializeSequenceOf();
        // finishedBy both tests for the end of the sequence-of and ends the loop. Each pass
        // decodes and appends one new element, so an empty encoding adds nothing and any existing
        // elements stay in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRoutePortData tmp;
            tmp = new QAsnRoutePortData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and the last is followed by a newline. An
     * empty list prints only the header line and the indented closing brace.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted=false;
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            ((QAsnRoutePortData)
                    e.nextElement())
                        .print(os,indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }
    public String toString() {
        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
