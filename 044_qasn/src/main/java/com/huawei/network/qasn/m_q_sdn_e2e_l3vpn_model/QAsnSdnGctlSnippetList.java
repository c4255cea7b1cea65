/*
 * Keeps an ordered list of QAsnSdnGctlSnippet values in a raw Vector and encodes it as an FStru
 * SEQUENCE OF, with one nested sequence per element. deserialize appends snippets until the
 * decoder reports the end, and print writes them comma-separated in one brace block.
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

public class QAsnSdnGctlSnippetList extends Vector implements FStruct  {

    public QAsnSdnGctlSnippetList() {
    }

    /**
     * Shallow copy: both lists hold the same snippet objects, and an element that is not a
     * QAsnSdnGctlSnippet raises ClassCastException.
     */
    public QAsnSdnGctlSnippetList(final QAsnSdnGctlSnippetList arg) {
            Enumeration e = arg.elements();
            while ( e.hasMoreElements() )
                addElement( (QAsnSdnGctlSnippet) e.nextElement() );
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while ( e.hasMoreElements() )
            ((QAsnSdnGctlSnippet) e.nextElement()).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // Checked before each element, so an empty encoded list adds nothing; items are appended
        // after any already present.
        while ( ! dec.finishedBy( seq_of_nr ) )
        {
            QAsnSdnGctlSnippet tmp = new QAsnSdnGctlSnippet();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --" );
        Enumeration e = this.elements();
        while ( e.hasMoreElements() )
        {
            // Each element but the first is preceded by a comma, so three items give two commas;
            // an empty list prints only the header and the brace.
            if ( ! nonePrinted )
                os.println( ',' );
            nonePrinted = false;
            {
                int ii;
                for ( ii = 0; ii < indent+2; ++ii )
                    os.print( ' ' );
            }
            ((QAsnSdnGctlSnippet) e.nextElement()).print( os, indent+2 );
            if ( ! e.hasMoreElements() )
                os.println();
        }
        { int ii; for (ii = 0; ii < indent; ++ii) os.print(' '); }
        os.print('}');
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

};
