/*
 * Keeps an ordered list of AsnArpTableInfo entries and encodes it as a sequence-of, with each
 * element encoding itself between the opening and closing calls. Decoding creates a fresh entry
 * for each element until the decoder reports the end. A caller that tags the list implicitly, as
 * the response structure does, sets that tag before serialize or deserialize opens the container.
 */
package com.huawei.network.qasn.m_q_ip_arp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnArpTableInfoList extends Vector implements FStruct {
    public AsnArpTableInfoList() {
        super();
    }

    /**
     * The list is new but the entries are the same objects, not copies, so edits to an entry's
     * arrays show through both lists.
     */
    public AsnArpTableInfoList(AsnArpTableInfoList arg) {
        super();
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((AsnArpTableInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnArpTableInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            AsnArpTableInfo tmp = new AsnArpTableInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean n = true;
        int     ii;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // The comma for the previous element is printed only once another element follows, and
            // a newline follows the last one. An empty list prints just the header line and the
            // closing brace.
            if (!n) os.println(',');
            n = false;
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnArpTableInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
