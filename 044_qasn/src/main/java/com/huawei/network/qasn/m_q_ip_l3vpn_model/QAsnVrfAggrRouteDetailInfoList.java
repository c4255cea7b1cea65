/*
 * Holds an ordered list of QAsnVrfAggrRouteDetailInfo records that is encoded as one SEQUENCE OF,
 * decoded back into the same list, and printed as an indented block. serialize and deserialize
 * open a sequence, handle each record in list order through the record's own methods, and then
 * close the sequence with the number that the open call returned. print and toString render the
 * list as text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrfAggrRouteDetailInfoList extends Vector implements FStruct {

    public QAsnVrfAggrRouteDetailInfoList() {
        super();
    }

    /**
     * Copies references only, so both lists share the same record objects. Every element of arg
     * must be a QAsnVrfAggrRouteDetailInfo or the cast throws.
     */
    public QAsnVrfAggrRouteDetailInfoList(QAsnVrfAggrRouteDetailInfoList arg) {
        super();
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnVrfAggrRouteDetailInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnVrfAggrRouteDetailInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Records are decoded one at a time until finishedBy reports the end of the sequence. Each is
     * appended, so any existing contents stay in front.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnVrfAggrRouteDetailInfo tmp = new QAsnVrfAggrRouteDetailInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints as the header line followed by the closing brace. Otherwise, records
     * are separated by a comma and a newline, and only the last record is followed by a bare
     * newline.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(ii=0;ii<indent+2;ii++)
                os.print(' ');
            ((QAsnVrfAggrRouteDetailInfo) e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements())
                os.println();
        }
        for(ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
