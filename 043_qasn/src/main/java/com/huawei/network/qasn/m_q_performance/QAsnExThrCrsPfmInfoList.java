/*
 * A growable list of QAsnExThrCrsPfmInfo entries that converts to and from an Encoder or Decoder
 * as a sequence-of, or to readable text. serialize writes each entry in list order between the
 * sequence-of number and its finishedBy. deserialize keeps decoding and appending new entries
 * until the decoder reports that number finished. Every method casts elements to
 * QAsnExThrCrsPfmInfo, so only that type may be stored. print joins entries with commas inside a
 * braced block, and toString returns it.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * Sequence of QAsnExThrCrsPfmInfo
 */
public class QAsnExThrCrsPfmInfoList extends Vector implements FStruct {

    public QAsnExThrCrsPfmInfoList() {
    }

    /**
     * Adds the same entry objects that arg holds, so the two lists share their entries.
     */
    public QAsnExThrCrsPfmInfoList(QAsnExThrCrsPfmInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((QAsnExThrCrsPfmInfo)e.nextElement()));
        }
    }

    /* -- methods from interface FStruct -- */
    public void serialize(Encoder enc) throws FStruException {
        // With no elements, only the opening and closing of the sequence-of are written.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnExThrCrsPfmInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * New entries go after any already in the list, because nothing clears it first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each entry, so an encoded empty sequence leaves the list
        // unchanged.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnExThrCrsPfmInfo tmp = new QAsnExThrCrsPfmInfo(); 
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Three entries at indent 0 print as the header line, then each entry at two spaces, with
     * commas after the first two and a newline after the last, then "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0;
                     ii < indent + 2; ii++) { os.print(' '); }
            ((QAsnExThrCrsPfmInfo) e.nextElement()).print(os, indent + 2); 
            // Only the final entry ends with a plain newline; an empty list goes straight from the
            // header line to "}".
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0;
                 ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0); 
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
