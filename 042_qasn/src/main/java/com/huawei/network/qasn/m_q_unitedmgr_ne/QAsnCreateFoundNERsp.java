/*
 * Holds an ordered list of QAsnCreateNEResult records and encodes it as a sequence-of whose
 * elements write themselves in list order. Decoding builds a new record for each element and
 * appends it until the decoder reports the end, so decoding into a non-empty list keeps the old
 * entries ahead of the new ones. print hands each record its own print at two extra spaces of
 * indent.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateFoundNERsp extends java.util.Vector
    implements FStruct
{
    public QAsnCreateFoundNERsp()
    {
    }
    /**
     * Only references are copied, so the records are shared with arg, and changing a record's
     * fields shows in both lists.
     */
    public QAsnCreateFoundNERsp( final QAsnCreateFoundNERsp arg )
    {
        final java.util.Enumeration e = arg.elements();
        while ( e.hasMoreElements() )
            addElement( (QAsnCreateNEResult)e.nextElement() );
    }
    public void serialize( final Encoder enc )
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final java.util.Enumeration e = elements();
        while ( e.hasMoreElements() )
            ((QAsnCreateNEResult)e.nextElement()).serialize( enc );
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while ( ! dec.finishedBy(seq_of_nr) )
        {
            // A new record is needed on each pass because the appended object is kept; reusing one
            // object would leave every slot holding the last decoded values.
            final QAsnCreateNEResult tmp = new QAsnCreateNEResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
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
            ((QAsnCreateNEResult)e.nextElement()).print( os, indent+2 );
            // The newline after the last element is printed here, so the closing brace starts on
            // its own line; earlier elements get their newline from the comma.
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
