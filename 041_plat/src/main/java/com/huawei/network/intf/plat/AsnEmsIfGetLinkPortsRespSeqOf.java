/*
 * Keeps a Vector of AsnLinkPort objects and frames it as a SEQUENCE OF for an Encoder or Decoder,
 * while each port encodes, decodes and prints its own contents. The marker from
 * serializeSequenceOf or deserializeSequenceOf ties the open and close calls together. On write,
 * finishedBy ends the list; on read, it is polled before every element to tell when the list is
 * over.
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

public class AsnEmsIfGetLinkPortsRespSeqOf extends Vector implements FStruct {
    public AsnEmsIfGetLinkPortsRespSeqOf() {
        super();
    }
    /**
     * Copies the list, not the ports: both vectors refer to the same AsnLinkPort instances.
     */
    public AsnEmsIfGetLinkPortsRespSeqOf(AsnEmsIfGetLinkPortsRespSeqOf arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement( (AsnLinkPort) e.nextElement() );
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ( (AsnLinkPort) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty list decodes to no elements because finishedBy is asked before the first read.
        for (; ;) {
            if (dec.finishedBy(seq_of_nr)) {
                break;
            } else {
                AsnLinkPort tmp = new AsnLinkPort();
                tmp.deserialize(dec);
                this.addElement(tmp);
            }
        }
    }
    /**
     * An empty list prints as the header line followed by the brace at indent, since the loop body
     * and its trailing newline never run.
     */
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
            ( (AsnLinkPort) e.nextElement()).print(os, indent+2);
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
