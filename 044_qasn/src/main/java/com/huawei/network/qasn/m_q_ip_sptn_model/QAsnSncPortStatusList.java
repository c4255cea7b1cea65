/*
 * Keeps an ordered list of port status entries in a raw Vector and encodes it as a sequence-of.
 * serialize writes each entry in list order between the number returned by serializeSequenceOf and
 * the matching finishedBy, and deserialize keeps reading entries until the decoder reports that
 * sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * Port Status List Struct
 */
public class QAsnSncPortStatusList extends Vector implements FStruct {

    /**
     * Constructor.
     */
    public QAsnSncPortStatusList() {
        super();
    }

    /**
     * Copy-Constructor. The elements themselves are shared, not copied.
     *
     * @param arg       the object to copy
     */
    public QAsnSncPortStatusList(final QAsnSncPortStatusList arg) {
        for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
            // Each element is cast to QAsnSncPortStatus, so arg must hold only that type or a
            // ClassCastException is thrown.
            this.addElement((QAsnSncPortStatus) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
            ( (QAsnSncPortStatus) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so an empty encoded list adds nothing; decoded
        // entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncPortStatus tmp = new QAsnSncPortStatus();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        // A comma ends the previous entry before every entry but the first, and only the last
        // entry gets a plain newline; two entries at indent 0 print the header, two entries
        // indented by 2 with a comma after the first, then '}'. An empty list prints only the
        // header line and '}'.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
            if (!nonePrinted) {os.println(',');}
            nonePrinted = false;
            for (int ii=0; ii<(indent+2); ii++) {os.print(' ');}
            ((QAsnSncPortStatus)e.nextElement()).print(os, (indent+2));
            if (!e.hasMoreElements()){os.println();}
        }
        for (int ii=0; ii<indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
