/*
 * Holds an ordered list of AsnEmsIfDevZoneInfo records and encodes or decodes it as a SEQUENCE OF.
 * Each element's content goes through that element's own serialize and deserialize. The list only
 * frames the elements: it opens the sequence-of, lets each record write itself in vector order,
 * then closes with the marker the encoder returned. print nests each record's text two spaces
 * deeper.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfDevZoneInfoLst extends Vector implements FStruct {
    public AsnEmsIfDevZoneInfoLst() {
        super();
    }
    /**
     * A shallow copy: both lists end up holding the same AsnEmsIfDevZoneInfo objects, so a change
     * to a record made through one list shows in the other.
     */
    public AsnEmsIfDevZoneInfoLst(AsnEmsIfDevZoneInfoLst arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement( (AsnEmsIfDevZoneInfo) e.nextElement() );
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ( (AsnEmsIfDevZoneInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        for (; ;) {
            if (dec.finishedBy(seq_of_nr)) {
                break;
            } else {
                // A fresh record is built for each element because every decoded record is kept in
                // the list.
                AsnEmsIfDevZoneInfo tmp = new AsnEmsIfDevZoneInfo();
                tmp.deserialize(dec);
                this.addElement(tmp);
            }
        }
    }
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent+2); ii++) {
                os.print(' ');
            }
            ( (AsnEmsIfDevZoneInfo) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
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
