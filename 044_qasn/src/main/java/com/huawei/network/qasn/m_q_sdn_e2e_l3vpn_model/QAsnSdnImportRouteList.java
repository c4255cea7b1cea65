/*
 * Holds an ordered list of QAsnSdnImportRoute entries and moves it to and from the fstru encoding
 * as a sequence-of. The elements' own serialize and deserialize calls run between an opening call
 * and a finishedBy call that share one sequence number. print renders the list as indented text,
 * and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnImportRouteList extends Vector implements FStruct {

    public QAsnSdnImportRouteList() {
    }

    /**
     * Adds arg's element references to the new list, so both lists share the same route objects.
     */
    public QAsnSdnImportRouteList(QAsnSdnImportRouteList arg) {
        for(Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnSdnImportRoute) ((QAsnSdnImportRoute) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies this sequence-of and must be passed to finishedBy
        // after the last element is written.
        int seq_of_nr = enc.serializeSequenceOf();

        for(Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnSdnImportRoute) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decodes routes until the decoder reports that the sequence has ended. They are appended
        // after any elements already in the list, so only an empty list yields exactly the decoded
        // contents.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnSdnImportRoute tmp = new QAsnSdnImportRoute();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            // A comma ends each element except the last. With two routes at indent 0, the output
            // is the header line, then two spaces, route one and a comma line, then two spaces,
            // route two and a newline, then the closing brace.
            if(!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnSdnImportRoute) e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements()) {
                os.println();
            }
        }

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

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
