/*
 * Keeps AsnFaultCommFieldStrc entries in a Vector and encodes them as a SEQUENCE OF, one after
 * another in list order, closed by finishedBy with the number from serializeSequenceOf. Decoding
 * appends fresh elements until the decoder reports the end of the sequence. print lists the
 * elements comma-separated inside braces. An element of any other type makes serialize, print and
 * the copy constructor throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFaultCommFieldList extends Vector implements FStruct
{
    public AsnFaultCommFieldList()
    {
    }

    
    /**
     * --------------------------------------------
     * copies the element references of the given list
     */
    public AsnFaultCommFieldList(AsnFaultCommFieldList arg)
    {
        // The new list refers to the same element objects as arg, so a change to one entry's
        // fields is visible through both lists.
        for ( Enumeration e = arg.elements() ; e.hasMoreElements() ;)
            addElement ( (AsnFaultCommFieldStrc)e.nextElement() );
    }
    
    
    /**
     * --------------------------------------------
     * encodes this SEQUENCE OF
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        for ( Enumeration e = elements() ; e.hasMoreElements() ;)
        ((AsnFaultCommFieldStrc)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    
    /**
     * --------------------------------------------
     * decodes this SEQUENCE OF
     *
     * @param  dec Decoder
     */
    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // The end test comes first, so a sequence with zero elements adds nothing; each decoded
        // element is a new object placed after any existing entries.
        for (;!dec.finishedBy(seq_of_nr);)
        {
            AsnFaultCommFieldStrc tmp = new AsnFaultCommFieldStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
     }
    

    /**
     * --------------------------------------------
     * prints this SEQUENCE OF
     *
     * @param os PrintStream  output
     * @param indent int   indentation
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        int     ii;
        
        os.println( "-- asn file name: AsnFaultCommFieldList --" );
        os.println( "{ -- SEQUENCE OF --" );
        for ( Enumeration e = elements() ; e.hasMoreElements() ; )
        {
            // Puts ",\n" between entries, but not before the first entry or after the last.
            if (nonePrinted == false)
                os.println( ',' );
            nonePrinted = false;
            
            // A loop with an empty body that writes indent+2 spaces before each element; the
            // element's own print is then given that same deeper indent for its closing brace.
            for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
                        
            (( AsnFaultCommFieldStrc )e.nextElement()).print( os, indent+2 );
            
            if (e.hasMoreElements() == false)
                os.println();
        }
        for ( ii=0 ; ii<indent ; os.print(' '), ii++ );
        os.print( '}' );
    }
    
    
    /**
     * --------------------------------------------
     * prints this SEQUENCE OF without indentation
     *
     * @param os PrintStream  output
     */
    public void print( PrintStream os )
    {
        print( os, 0 );
    }
}
