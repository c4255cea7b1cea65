/*
 * Keeps the clock records of several elements in a Vector and encodes them as one sequence-of
 * whose members are full QAsnNEClockInfo sequences. The Vector is untyped, so only QAsnNEClockInfo
 * instances may be added; any other element makes the casts in serialize, print or the copy
 * constructor throw.
 */
package com.huawei.nglct.nemgr.q_interface.clock.clockbasicinfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnNEClockInfoList
 */
@Deprecated
public class QAsnNEClockInfoList extends Vector implements FStruct {

    public QAsnNEClockInfoList() {
    }

    /**
     * A shallow copy: the new list refers to the same QAsnNEClockInfo objects, so editing a record
     * through one list changes it in both.
     */
    public QAsnNEClockInfoList(QAsnNEClockInfoList rSrc) {
        Enumeration e = rSrc.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnNEClockInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnNEClockInfo)e.nextElement()).serialize(enc);;
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        for ( ; ; ) {
            // The decoder, not a count, decides when to stop. finishedBy is checked before each
            // element, so an empty sequence-of yields no records.
            if (dec.finishedBy(seq_of_nr)) break;
            QAsnNEClockInfo tmp = new QAsnNEClockInfo();
            tmp.deserialize(dec);;
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnNEClockInfoList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        Enumeration e=this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {os.println(',');};
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnNEClockInfo)e.nextElement()).print(os, indent+2);
            // Only the last element is followed by a newline; between elements, the comma line at
            // the start of the loop separates them.
            if (! e.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
