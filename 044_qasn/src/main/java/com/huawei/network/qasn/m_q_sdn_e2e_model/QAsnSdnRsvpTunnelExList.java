/*
 * Keeps an ordered Vector of QAsnSdnRsvpTunnelEx entries and encodes it as an fstru sequence-of,
 * with each entry serialized in turn inside it. deserialize creates entries and appends them until
 * the decoder says the sequence is finished, so it adds to whatever the list already holds. The
 * two print methods and toString produce a braced, indented listing of the same entries.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRsvpTunnelExList
    extends Vector    implements FStruct
{


    public QAsnSdnRsvpTunnelExList() {
    }


    /**
     * The copy shares arg's entry objects rather than duplicating them, so changes to an entry are
     * visible through both lists.
     */
    public QAsnSdnRsvpTunnelExList(QAsnSdnRsvpTunnelExList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement( (QAsnSdnRsvpTunnelEx) e.nextElement() );
        }
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSdnRsvpTunnelEx) e.nextElement()).serialize( enc );
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The end check runs before every read, so zero encoded entries leave the list as it was.
        for (; ! dec.finishedBy(seq_of_nr); ) {
            QAsnSdnRsvpTunnelEx tmp = new QAsnSdnRsvpTunnelEx();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }


    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // The comma goes in front of each entry after the first, so no comma trails the last
            // one.
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent+2; ii ++) os.print(' ');
            
            ((QAsnSdnRsvpTunnelEx) e.nextElement()).print(os, indent+2);
            if (! e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii ++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString() );
    }
}
