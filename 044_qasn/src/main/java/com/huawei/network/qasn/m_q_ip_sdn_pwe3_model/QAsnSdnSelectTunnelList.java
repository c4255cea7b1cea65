/*
 * Keeps an ordered list of QAsnSdnSelectTunnel elements and maps it to an FStruct SEQUENCE OF.
 * serialize brackets the elements between serializeSequenceOf and finishedBy, using the number
 * that the opening call returned. deserialize builds and appends one fresh element per encoded
 * entry until the decoder reports that sequence finished. print and toString produce the same
 * indented text layout used by the element type.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnSelectTunnelList extends Vector implements FStruct {

    /* Default-constructor */
    public QAsnSdnSelectTunnelList() {
    }


    /* Copy-constructor */
    public QAsnSdnSelectTunnelList(QAsnSdnSelectTunnelList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Only the references are copied, so both lists point at the same QAsnSdnSelectTunnel
            // objects. A change to a tunnel through one list shows in the other.
            addElement((QAsnSdnSelectTunnel) ((QAsnSdnSelectTunnel) e
                    .nextElement()));
        }
    }


    /* serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSdnSelectTunnel) ((QAsnSdnSelectTunnel) e
                    .nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /* deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each entry gets a new QAsnSdnSelectTunnel, so its -1 default applies when the decoder
        // yields no priority.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnSelectTunnel tmp = new QAsnSdnSelectTunnel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /* print */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        // With two elements at indent 0, the output is this header line, then two spaces and the
        // first element, then ",", a newline, two spaces and the second element, then a newline
        // and "}". An empty list prints only the header line and "}".
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSdnSelectTunnel) ((QAsnSdnSelectTunnel) e.nextElement()))
                    .print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int ii1;
        for (ii1 = 0; ii1 < indent; ii1++) {
            os.print(' ');
        }
        os.print('}');
    }


    /* print */
    public void print(PrintStream os) {
        print(os, 0);
    }


    /* toString */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
