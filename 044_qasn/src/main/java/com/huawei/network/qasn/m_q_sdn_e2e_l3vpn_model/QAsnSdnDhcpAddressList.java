/*
 * Keeps an ordered list of address entries on a raw Vector. It encodes the list as a sequence-of,
 * with each element written by its own serialize, and decodes by appending new entries until the
 * decoder reports the end.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnDhcpAddressList extends Vector implements FStruct {

    /**
     * Every element must be a QAsnSdnDhcpAddress; any other type makes the cast throw
     * ClassCastException.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
         

        Enumeration e = elements();
        while( e.hasMoreElements() )
        {
            QAsnSdnDhcpAddress st =  (QAsnSdnDhcpAddress) e.nextElement();
            st.serialize(enc);
        }       enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        QAsnSdnDhcpAddress tmp;
        int seq_of_nr = dec.deserializeSequenceOf();
         
        // finishedBy serves as the loop test. Decoded entries are appended after any already in
        // the list, which is not cleared first.
        while( ! dec.finishedBy(seq_of_nr))
        {
            tmp = new QAsnSdnDhcpAddress(); 
            tmp.deserialize(dec);
          addElement(tmp);
        }
    }
    public void print( PrintStream os, int indent) {
        // A comma and newline go before each element but the first. Each element is printed at
        // indent + 2, so its own fields land at indent + 4. An empty list prints only the header
        // line and the closing brace.
        boolean nonePrinted = true;   os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while( e.hasMoreElements() ) {
            if( nonePrinted == false ) os.println(',');
            nonePrinted = false;
            for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

            QAsnSdnDhcpAddress st = (QAsnSdnDhcpAddress) e.nextElement();
            st.print( os, indent + 2 );
            if( e.hasMoreElements() == true ) ; else os.println();
        }
        for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );

        os.print('}');
    }
    public void print( PrintStream os )
    {
        print(os, 0);
    }

    public String toString()
    {
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream( baos );
     this.print( ps ); ps.close();
     return( baos.toString() );
    }

    public QAsnSdnDhcpAddressList() {}
    /**
     * Copies element references only, so both lists share the same entry objects.
     */
    public QAsnSdnDhcpAddressList(QAsnSdnDhcpAddressList orig) {         Enumeration e = orig.elements();
        while ( e.hasMoreElements() )
          addElement( (QAsnSdnDhcpAddress) e.nextElement() );
    }
}
