/*
 * Represents a variable-length list of clock priority entries as a Vector, encoded as a
 * sequence-of that wraps each element's own sequence encoding. Elements are stored untyped, so
 * every element must be a ClockPriorityObj, or the casts in serialize, print and the copy
 * constructor throw ClassCastException.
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
 * ClockPriorityObjList
 */
@Deprecated
public class ClockPriorityObjList extends Vector implements FStruct {

    public ClockPriorityObjList() {
    }

    /**
     * Copies only the list: each element is added as the same reference, so a change to an entry
     * is visible in both lists.
     */
    public ClockPriorityObjList(ClockPriorityObjList rSrc) {
        Enumeration e = rSrc.elements();
        while (e.hasMoreElements()) {
            this.addElement((ClockPriorityObj) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((ClockPriorityObj)e.nextElement()).serialize(enc);;
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        for ( ; ; ) {
            // No count is read here, so the loop asks the decoder before each element whether the
            // sequence-of has ended; an empty list stops before any entry is created.
            if (dec.finishedBy(seq_of_nr)) break;
            ClockPriorityObj tmp = new ClockPriorityObj();
            tmp.deserialize(dec);;
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: ClockPriorityObjList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        Enumeration e=this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {os.println(',');};
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((ClockPriorityObj)e.nextElement()).print(os, indent+2);
            if (! e.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
