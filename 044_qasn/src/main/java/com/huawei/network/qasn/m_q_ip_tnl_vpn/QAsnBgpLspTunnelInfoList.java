/*
 * Holds an ordered list of tunnel records and encodes it as a sequence-of. Each element is handed
 * to that record's own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpLspTunnelInfoList extends Vector implements FStruct {
    
    public QAsnBgpLspTunnelInfoList() {
    }

    /**
     * Adds arg's element references rather than copies, so both lists point at the same records; a
     * non-matching element type makes the cast throw.
     */
    public QAsnBgpLspTunnelInfoList(QAsnBgpLspTunnelInfoList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnBgpLspTunnelInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnBgpLspTunnelInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes one record per pass until finishedBy reports the end of the sequence-of. The
        // records are appended after any elements already in the vector.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBgpLspTunnelInfo tmp = new QAsnBgpLspTunnelInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a newline, and only the last one gets a bare newline.
     * An empty list prints the header and then a brace at indent spaces.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnBgpLspTunnelInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
