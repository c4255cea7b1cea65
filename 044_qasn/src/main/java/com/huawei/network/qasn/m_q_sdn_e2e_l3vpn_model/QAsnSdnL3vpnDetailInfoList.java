/*
 * Keeps an ordered list of QAsnSdnL3vpnDetailInfo records and encodes or decodes it as an fstru
 * sequence-of. Each element handles its own fields between the opening call and the finishedBy
 * call, both keyed by the same number. print lays the records out as indented, comma-separated
 * text, and toString returns that text.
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

public class QAsnSdnL3vpnDetailInfoList extends Vector implements FStruct {

    public QAsnSdnL3vpnDetailInfoList() {
    }

    /**
     * Adds arg's element references, so both lists hold the same detail records.
     */
    public QAsnSdnL3vpnDetailInfoList(QAsnSdnL3vpnDetailInfoList arg) {
        for(Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnSdnL3vpnDetailInfo) ((QAsnSdnL3vpnDetailInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for(Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnSdnL3vpnDetailInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        // Decoded records go after any existing entries.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnSdnL3vpnDetailInfo tmp = new QAsnSdnL3vpnDetailInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * An empty list prints just the header line, followed by indent spaces and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            if(!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnSdnL3vpnDetailInfo) e.nextElement()).print(os, indent + 2);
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
