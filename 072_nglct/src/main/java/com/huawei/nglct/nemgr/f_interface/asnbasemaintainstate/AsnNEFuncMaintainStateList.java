/*
 * Keeps an ordered list of AsnNEFuncMaintainState records and converts it to and from the
 * encoder's SEQUENCE OF form. serialize opens the sequence-of, has each record in list order write
 * its own SEQUENCE, then closes with the number the encoder gave back. deserialize reverses the
 * steps, making and decoding one record per entry until the decoder reports that sequence
 * finished. The print methods give a nested text dump.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNEFuncMaintainStateList 
    extends Vector
    implements FStruct {
    public AsnNEFuncMaintainStateList() {
        super();
    }

    /**
     * The new list refers to the same AsnNEFuncMaintainState objects as arg, so field changes on a
     * record show through both lists; a non-matching element in arg throws ClassCastException at
     * the cast.
     */
    public AsnNEFuncMaintainStateList(final com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainStateList arg) {
        super();
        com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState tmp;
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            tmp = (com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState) (e.nextElement());
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException {
        com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState tmp;
        // seq_of_nr pairs this opening with the finishedBy call after the loop.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            tmp = (com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState) (e.nextElement());
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException {
        com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState tmp;
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass checks for the end first, so an empty sequence decodes to no elements; decoded
        // records are appended after whatever the list already held.
        while(! dec.finishedBy(seq_of_nr)) {
            tmp = new com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    public void print(java.io.PrintStream os,
                      int indent) {
        boolean nonePrinted = true;
        int ii;
        os.println("-- asn file name: AsnNEFuncMaintainStateList --");
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState tmp;
        while(e.hasMoreElements()) {
            // Commas go between records only, so three records print as record, comma line,
            // record, comma line, record, newline, each record line led by indent plus two spaces.
            if(! nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(ii = 0;ii < indent + 2;ii ++) os.print(' ');
            tmp = (com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState) (e.nextElement());
            tmp.print(os, indent + 2);
            if(! e.hasMoreElements())
                os.println();
        }
        // An empty list prints only the two header lines and the brace, which gets no trailing
        // newline.
        for(ii = 0;ii < indent;ii ++) os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
