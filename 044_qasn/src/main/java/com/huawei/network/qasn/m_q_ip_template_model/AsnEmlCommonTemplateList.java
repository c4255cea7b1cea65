/*
 * Keeps an ordered list of templates and converts it to and from an encoded SEQUENCE OF, and to
 * indented text. serialize writes the elements between an opening SEQUENCE OF and the matching
 * finishedBy call. deserialize keeps decoding new templates until the decoder reports that same
 * sequence finished. print, print(os) and toString all produce one layout. Elements are cast to
 * AsnEmlCommonTemplate on every path, so storing anything else makes them fail with
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_template_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlCommonTemplateList extends Vector implements FStruct    
{
    public AsnEmlCommonTemplateList()
    {
    }

    /**
     * The new list receives the same template objects as src, not copies of them.
     */
    public AsnEmlCommonTemplateList(AsnEmlCommonTemplateList src)
    {
        for (Enumeration e=src.elements();e.hasMoreElements( );)
        {
            addElement((AsnEmlCommonTemplate)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=elements();e.hasMoreElements( );)
        {
            ((AsnEmlCommonTemplate)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;		
        AsnEmlCommonTemplate tmp;
        seq_of_nr = dec.deserializeSequenceOf();
        // Decoding appends, so calling it on a list that already has entries keeps those entries
        // ahead of the decoded ones.
        while( !dec.finishedBy( seq_of_nr) )
        {
            tmp = new AsnEmlCommonTemplate();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        int ii;
        os.println( "{ -- SEQUENCE OF --" );
        for (Enumeration e=elements();e.hasMoreElements( );)
        {
            // Writes the comma that ends the previous element's line; it is skipped before the
            // first element so no leading separator appears.
            if (!nonePrinted) {os.println( ',' );}
            nonePrinted = false;
            
            for( ii=0; ii<indent+2; ++ii )
            {
                os.print( ' ' );
            }
            ((AsnEmlCommonTemplate)e.nextElement()).print(os, indent+2);
            // The last element gets a bare line break in place of a comma so the closing brace
            // sits on its own line at the caller's indent.
            if (!e.hasMoreElements()) {os.println();}
        }
        for( ii=0; ii<indent; ++ii )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print(PrintStream os)
    {
       print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
