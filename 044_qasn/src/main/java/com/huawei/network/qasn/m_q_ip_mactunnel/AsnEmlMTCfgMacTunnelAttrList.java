/*
 * A Vector of AsnEmlMTCfgMacTunnelAttr records that encodes as a SEQUENCE OF, handing each element
 * to the record's own serialize, deserialize and print. Elements are stored untyped and cast on
 * use, so an element of another type added to the vector fails with ClassCastException when
 * encoded or printed.
 */
package com.huawei.network.qasn.m_q_ip_mactunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlMTCfgMacTunnelAttrList extends Vector implements FStruct {

    public AsnEmlMTCfgMacTunnelAttrList() {
    }

    /**
     * Adds the same element objects the source list holds, so both lists share the records. The
     * cast makes any non-record element fail during construction.
     */
    public AsnEmlMTCfgMacTunnelAttrList(AsnEmlMTCfgMacTunnelAttrList arg) {
        Enumeration en = arg.elements();
        while (en.hasMoreElements())
            addElement((AsnEmlMTCfgMacTunnelAttr) en.nextElement());
    }

    /**
     * The elements are written in vector order between serializeSequenceOf and finishedBy. An
     * empty list produces an empty SEQUENCE OF.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration en = this.elements();
        while (en.hasMoreElements())
            ((AsnEmlMTCfgMacTunnelAttr) en.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the vector already holds rather than clearing it. It reads one fresh
     * record per pass until finishedBy reports that the sequence opened by deserializeSequenceOf
     * has ended. An empty sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlMTCfgMacTunnelAttr tmp = new AsnEmlMTCfgMacTunnelAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a newline, and only the last one is followed by a bare
     * newline. With no elements, the header line is followed directly by the closing brace. Each
     * element is preceded by indent + 2 spaces and is passed that same indent, so its fields sit
     * two spaces further in.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnEmlMTCfgMacTunnelAttr) en.nextElement()).print(os, indent + 2);
            if (!en.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
