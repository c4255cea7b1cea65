/*
 * Holds an ordered list of QAsnDeleteNEResult records and encodes it as a sequence-of whose
 * elements write themselves in list order. Decoding creates a record for each element and appends
 * it until the decoder reports the sequence-of finished, so any entries already present stay ahead
 * of the decoded ones. print prints each record two spaces deeper, with commas between them.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteConflictNERsp extends java.util.Vector
    implements FStruct
{
    public QAsnDeleteConflictNERsp()
    {
    }
    /**
     * Shallow copy: the result records are shared with arg, so a field changed on one shows in
     * both lists.
     */
    public QAsnDeleteConflictNERsp( final QAsnDeleteConflictNERsp arg )
    {
        final java.util.Enumeration e = arg.elements();
        while ( e.hasMoreElements() )
            addElement( (QAsnDeleteNEResult)e.nextElement() );
    }
    public void serialize( final Encoder enc )
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final java.util.Enumeration e = elements();
        while ( e.hasMoreElements() )
            ((QAsnDeleteNEResult)e.nextElement()).serialize( enc );
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while ( ! dec.finishedBy(seq_of_nr) )
        {
            // A fresh record is made on each pass because the appended object is kept; reusing one
            // would make every slot hold the last decoded values.
            final QAsnDeleteNEResult tmp = new QAsnDeleteNEResult();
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
            ((QAsnDeleteNEResult)e.nextElement()).print( os, indent+2 );
            // The final newline comes only after the last element, so the closing brace starts on
            // its own line; earlier elements end with a comma and newline instead.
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
