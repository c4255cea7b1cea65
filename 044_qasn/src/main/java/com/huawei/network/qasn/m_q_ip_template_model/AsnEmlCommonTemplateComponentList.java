/*
 * Holds an ordered list of template components and turns it into an encoded SEQUENCE OF, back
 * again, and into indented text. serialize opens a SEQUENCE OF, writes each element in list order
 * and closes it with the number the encoder returned. deserialize mirrors that, reading elements
 * until the decoder reports the end of that same sequence. print and toString share one layout
 * routine. Every path casts each element to AsnEmlCommonTemplateComponent, so any other object
 * placed in the list makes these calls throw ClassCastException.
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

public class AsnEmlCommonTemplateComponentList extends Vector implements FStruct    
{
    public AsnEmlCommonTemplateComponentList()
    {
    }

    /**
     * Copies element references only, so both lists hold the same component objects and a change
     * made to a component through one list shows in the other.
     */
    public AsnEmlCommonTemplateComponentList(AsnEmlCommonTemplateComponentList src)
    {
        for (Enumeration e=src.elements();e.hasMoreElements( );)
        {
            addElement((AsnEmlCommonTemplateComponent)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number identifies this open SEQUENCE OF and must be passed back to
        // finishedBy once every element has been written.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=elements();e.hasMoreElements( );)
        {
            ((AsnEmlCommonTemplateComponent)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;		
        AsnEmlCommonTemplateComponent tmp;
        seq_of_nr = dec.deserializeSequenceOf();
        // Runs until the decoder says sequence seq_of_nr is used up. Decoded components are
        // appended after anything the list already held, so an empty encoded sequence leaves the
        // list as it was.
        while( !dec.finishedBy( seq_of_nr) )
        {
            tmp = new AsnEmlCommonTemplateComponent();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For indent 0 and two elements the text is "{ -- SEQUENCE OF --", then "  A," and "  B" on
     * their own lines, then "}". An empty list gives the header line followed by indent spaces and
     * "}".
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        int ii;
        os.println( "{ -- SEQUENCE OF --" );
        for (Enumeration e=elements();e.hasMoreElements( );)
        {
            if (!nonePrinted) {os.println( ',' );}
            nonePrinted = false;
            
            for( ii=0; ii<indent+2; ++ii )
            {
                os.print( ' ' );
            }
            ((AsnEmlCommonTemplateComponent)e.nextElement()).print(os, indent+2);
            // Only the last element is followed by a plain line break, so the closing brace starts
            // on a fresh line.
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
