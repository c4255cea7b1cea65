/*
 * Keeps an ordered list of QAsnALarmSuppress records and encodes it as a sequence-of, with each
 * element writing itself in list order. Decoding appends a fresh record for each element found
 * until the decoder reports the sequence-of finished, so it adds to whatever the list already
 * holds. print nests each element's own print two spaces deeper and separates the elements with
 * commas.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnALarmSuppressList extends java.util.Vector
    implements FStruct
{
    public QAsnALarmSuppressList()
    {
    }
    /**
     * Shallow copy: the same record objects are added, not duplicates, and an element of arg that
     * is not a QAsnALarmSuppress throws ClassCastException.
     */
    public QAsnALarmSuppressList( final QAsnALarmSuppressList arg )
    {
        final java.util.Enumeration e = arg.elements();
        while ( e.hasMoreElements() )
            addElement( (QAsnALarmSuppress)e.nextElement() );
    }
    public void serialize( final Encoder enc )
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final java.util.Enumeration e = elements();
        while ( e.hasMoreElements() )
            ((QAsnALarmSuppress)e.nextElement()).serialize( enc );
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element is read, so an empty sequence-of leaves the
        // list unchanged.
        while ( ! dec.finishedBy(seq_of_nr) )
        {
            final QAsnALarmSuppress tmp = new QAsnALarmSuppress();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    /**
     * For two elements at indent 0 the output is the header line, two spaces and the first record,
     * a comma and newline, two spaces and the second record, a newline and '}'; an empty list
     * prints only the header line and '}'.
     */
    public void print( final java.io.PrintStream os, final int indent )
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final java.util.Enumeration e = elements();
        while ( e.hasMoreElements() )
        {
            if ( ! nonePrinted )
                os.println(',');
            nonePrinted = false;
            int ii;
            for ( ii = 0; ii < indent+2; ii++)
                os.print(' ');
            ((QAsnALarmSuppress)e.nextElement()).print( os, indent+2 );
            if ( ! e.hasMoreElements() )
                os.println();
        }
        for ( int ii = 0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }
    public void print( final java.io.PrintStream os )
    {
        print( os, 0 );
    }
    public String toString()
    {
        final java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps= new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
