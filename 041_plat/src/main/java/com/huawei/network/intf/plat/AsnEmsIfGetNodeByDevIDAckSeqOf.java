/*
 * Stores AsnNodeTab records in a Vector and turns it into, or fills it from, a SEQUENCE OF through
 * the Encoder and Decoder. Each record writes its own content, and the list only adds the opening
 * and closing around the records in vector order. Text output puts one record on each element line
 * with comma separators, and toString returns the same text as print with indent 0.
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

public class AsnEmsIfGetNodeByDevIDAckSeqOf extends Vector implements FStruct {
    public AsnEmsIfGetNodeByDevIDAckSeqOf() {
        super();
    }
    /**
     * Element objects are shared with arg rather than duplicated; an element that is not an
     * AsnNodeTab fails the cast.
     */
    public AsnEmsIfGetNodeByDevIDAckSeqOf(AsnEmsIfGetNodeByDevIDAckSeqOf arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement( (AsnNodeTab) e.nextElement() );
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ( (AsnNodeTab) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops only when finishedBy reports the marker complete. If an element fails to
        // decode, an FStruException leaves this method and the elements read so far stay in the
        // list.
        for (; ;) {
            if (dec.finishedBy(seq_of_nr)) {
                break;
            } else {
                AsnNodeTab tmp = new AsnNodeTab();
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
            ( (AsnNodeTab) e.nextElement()).print(os, indent+2);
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
