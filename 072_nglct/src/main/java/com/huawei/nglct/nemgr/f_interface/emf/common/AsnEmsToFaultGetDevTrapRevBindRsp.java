/*
 * Keeps AsnEmsToFaultGetDevTrapRevBindStrc entries in a Vector and encodes them as a SEQUENCE OF.
 * serialize writes the elements in list order between serializeSequenceOf and finishedBy.
 * deserialize keeps reading elements until the decoder reports the sequence finished, appending
 * each one to this list. Elements are cast whenever they are used, so an entry of any other type
 * makes serialize, print and the copy constructor throw ClassCastException.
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
public class AsnEmsToFaultGetDevTrapRevBindRsp extends Vector implements FStruct
{
    public AsnEmsToFaultGetDevTrapRevBindRsp()
    {
    }

    
    /**
     * --------------------------------------------
     * copies the element references of the given list
     */
    public AsnEmsToFaultGetDevTrapRevBindRsp(AsnEmsToFaultGetDevTrapRevBindRsp arg)
    {
        // The entries are shared, not cloned, so a field change made through one list is also seen
        // through the other.
        for ( Enumeration e = arg.elements() ; e.hasMoreElements() ;)
            addElement ( (AsnEmsToFaultGetDevTrapRevBindStrc)e.nextElement() );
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
        ((AsnEmsToFaultGetDevTrapRevBindStrc)e.nextElement()).serialize(enc);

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
        
        // The end check runs before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // elements go after any entries already in the list, so deserializing into a non-empty
        // object keeps the old entries in front.
        for (;!dec.finishedBy(seq_of_nr);)
        {
            AsnEmsToFaultGetDevTrapRevBindStrc tmp = new AsnEmsToFaultGetDevTrapRevBindStrc();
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
        // Makes the separating comma come before every element except the first; for example,
        // three elements print as A, ",\n", B, ",\n", C.
        boolean nonePrinted = true;
        int     ii;
        
        os.println( "-- asn file name: AsnEmsToFaultGetDevTrapRevBindRsp --" );
        os.println( "{ -- SEQUENCE OF --" );
        for ( Enumeration e = elements() ; e.hasMoreElements() ; )
        {
            if (nonePrinted == false)
                os.println( ',' );
            nonePrinted = false;
            
            for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
                        
            (( AsnEmsToFaultGetDevTrapRevBindStrc )e.nextElement()).print( os, indent+2 );
            
            // Only the last element gets a trailing newline, which puts the closing brace on its
            // own line; an empty list skips the loop, so only the indent and the brace follow the
            // header line.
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
