/*
 * Holds an ordered, growable list of AsnLaserswitchState entries and converts it to and from the
 * encoder's SEQUENCE OF form, one element at a time in list order. serialize opens a sequence-of,
 * has each element write itself, then closes it with the number the encoder returned. deserialize
 * mirrors this, building a fresh element per entry until the decoder reports that sequence
 * finished. AsnSetLaserswitchStateReq embeds this list as one of its fields.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLaserswitchStateList 
    extends Vector
    implements FStruct {
    public AsnLaserswitchStateList() {
        super();
    }

    /**
     * The new list holds the same AsnLaserswitchState objects as arg, not copies, so changing an
     * element through either list shows in both; an element of another type in arg throws
     * ClassCastException at the cast.
     */
    public AsnLaserswitchStateList(final com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLaserswitchStateList arg) {
        super();
        com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState tmp;
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            tmp = (com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState) (e.nextElement());
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException {
        com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState tmp;
        // The number returned here ties the later finishedBy call to this sequence, so both must
        // use the same seq_of_nr.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            tmp = (com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState) (e.nextElement());
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException {
        com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState tmp;
        // Decoded elements are appended after any the list already holds; an empty encoded
        // sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(! dec.finishedBy(seq_of_nr)) {
            tmp = new com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    public void print(java.io.PrintStream os,
                      int indent) {
        boolean nonePrinted = true;
        int ii;
        os.println("-- asn file name: AsnLaserswitchStateList --");
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState tmp;
        while(e.hasMoreElements()) {
            // The comma goes before every element except the first, so two elements at indent 0
            // print as two spaces, the first element, a comma line, two spaces, the second
            // element, then a newline.
            if(! nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(ii = 0;ii < indent + 2;ii ++) os.print(' ');
            tmp = (com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState) (e.nextElement());
            tmp.print(os, indent + 2);
            if(! e.hasMoreElements())
                os.println();
        }
        // The closing brace gets no newline, leaving that to the enclosing printer; with no
        // elements the output is just the two header lines and the brace.
        for(ii = 0;ii < indent;ii ++) os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
