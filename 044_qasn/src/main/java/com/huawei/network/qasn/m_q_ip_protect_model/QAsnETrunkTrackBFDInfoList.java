/*
 * Holds an ordered list of QAsnETrunkTrackBFDInfo records and encodes or decodes the whole list as
 * one SEQUENCE OF, with each record encoding itself in list order. The number returned when the
 * sequence is opened is kept and handed to finishedBy, which closes it on encode and detects its
 * end on decode. print and toString turn the list into indented text.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnETrunkTrackBFDInfoList extends Vector implements FStruct {

    public QAsnETrunkTrackBFDInfoList() {

        super();

    }

    /**
     * The new list holds the same record objects as arg, in the same order, so a change to a
     * record is seen through both lists.
     */
    public QAsnETrunkTrackBFDInfoList(final QAsnETrunkTrackBFDInfoList arg) {

        super();

        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnETrunkTrackBFDInfo) ((QAsnETrunkTrackBFDInfo) e.nextElement()));

    }

    public void serialize(final Encoder enc) throws FStruException {

        final int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnETrunkTrackBFDInfo) e.nextElement()).serialize(enc);    
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {

        final int seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each record, so an empty sequence decodes to no records.
        // Records are appended to any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnETrunkTrackBFDInfo tmp = new QAsnETrunkTrackBFDInfo();
            tmp.deserialize(dec);    
            addElement(tmp);
        }

    }

    public void print(final PrintStream os, int indent) {

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Records are separated by a comma and a newline, and only the last record is followed
            // by a plain newline. The closing brace is then indented to the caller's level.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((QAsnETrunkTrackBFDInfo) e.nextElement()).print(os, indent + 2);    
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');    

    }

    public void print(final PrintStream os) {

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
