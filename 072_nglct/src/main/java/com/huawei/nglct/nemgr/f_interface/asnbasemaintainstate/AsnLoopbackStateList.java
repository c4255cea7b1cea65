/*
 * Keeps an ordered list of AsnLoopbackState records and converts it to and from the encoder's
 * SEQUENCE OF form. serialize opens a sequence-of, lets each record write its own SEQUENCE in list
 * order, then closes with the number the encoder returned. deserialize reverses this, creating and
 * decoding one record per entry until the decoder reports the end. AsnSetLoopbackStateReq carries
 * this list as its loopbackStateList field.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLoopbackStateList 
    extends Vector
    implements FStruct {
    public AsnLoopbackStateList() {
        super();
    }

    /**
     * The copy shares each AsnLoopbackState object with arg, so a record edited through one list
     * changes in the other; an element of another type in arg throws ClassCastException at the
     * cast.
     */
    public AsnLoopbackStateList(final com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackStateList arg) {
        super();
        com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState tmp;
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            tmp = (com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState) (e.nextElement());
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException {
        com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState tmp;
        // seq_of_nr links this opening to the finishedBy call after the loop, so the two must stay
        // paired.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            tmp = (com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState) (e.nextElement());
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException {
        com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState tmp;
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each record, so an empty encoded sequence adds no elements;
        // decoded records are appended after any already present.
        while(! dec.finishedBy(seq_of_nr)) {
            tmp = new com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    public void print(java.io.PrintStream os,
                      int indent) {
        boolean nonePrinted = true;
        int ii;
        os.println("-- asn file name: AsnLoopbackStateList --");
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState tmp;
        while(e.hasMoreElements()) {
            // With one record at indent 2, output is the two header lines, four spaces, the
            // record, then a newline from the check below, then two spaces and the brace.
            if(! nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(ii = 0;ii < indent + 2;ii ++) os.print(' ');
            tmp = (com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackState) (e.nextElement());
            tmp.print(os, indent + 2);
            if(! e.hasMoreElements())
                os.println();
        }
        // No newline follows the brace; the enclosing printer supplies it.
        for(ii = 0;ii < indent;ii ++) os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
