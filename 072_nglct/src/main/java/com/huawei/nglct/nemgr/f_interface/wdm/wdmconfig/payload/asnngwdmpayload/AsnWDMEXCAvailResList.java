/*
 * Holds an ordered list of AsnWDMEXCAvailRes elements in a raw Vector and encodes, decodes and
 * prints them as one sequence-of through the fstru Encoder and Decoder. Each element handles its
 * own content.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCAvailRes;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMEXCAvailResList extends Vector
        implements FStruct {

    public AsnWDMEXCAvailResList() {
    }

    /**
     * Adds the very same element objects as arg, so both lists share them. Any element that is not
     * an AsnWDMEXCAvailRes makes the cast throw ClassCastException.
     */
    public AsnWDMEXCAvailResList(AsnWDMEXCAvailResList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnWDMEXCAvailRes) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnWDMEXCAvailRes) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes one element per pass until finishedBy reports that the sequence-of is closed. An
        // empty encoded list adds nothing, and elements are appended after any earlier contents.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnWDMEXCAvailRes tmp = new AsnWDMEXCAvailRes();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element but the first, and only the last element gets a
            // newline. With two elements at indent 0 the lines are the header, "  e1,", "  e2",
            // then "}". An empty list prints only the header and "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnWDMEXCAvailRes) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println(); // add newline after the last element
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
