/*
 * Holds one device ID together with an octet-string value and encodes them as a SEQUENCE in a
 * fixed order, integer first, then the bytes. deserialize reads them back in that same order.
 * print writes both fields with indentation and renders the bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEmsToFaultGetDevTrapRevBindStrc implements FStruct
{
    public int   ulDevID;             // INTEGER
    /**
     * The default constructor leaves this null, while serialize and the copy constructor both use
     * it without a null check, so it has to be assigned or deserialized before either of them is
     * called.
     */
    public byte  strTrapRevIP[];      // OCTET STRING
    
    public AsnEmsToFaultGetDevTrapRevBindStrc()
    {
    }
    
    public AsnEmsToFaultGetDevTrapRevBindStrc(AsnEmsToFaultGetDevTrapRevBindStrc arg)
    {
        ulDevID  = arg.ulDevID;
        // Allocates a new array and copies the bytes into it, so later changes to one object's
        // array do not show in the other.
        strTrapRevIP = new byte[ arg.strTrapRevIP.length ]; 
        System.arraycopy( arg.strTrapRevIP , 0 , strTrapRevIP , 0 , arg.strTrapRevIP.length );
    }
    
    /**
     * --------------------------------------------
     * encodes this SEQUENCE
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger( ulDevID );
        enc.serializeOctetString( strTrapRevIP );
        
        enc.finishedBy(seq_nr);
    }


    /**
     * --------------------------------------------
     * decodes this SEQUENCE
     *
     * @param  dec Decoder
     */
    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The fields must be read in the same order serialize wrote them: the integer first, then
        // the octet string.
        ulDevID  = dec.deserializeIntegerAsInt();
        strTrapRevIP = dec.deserializeOctetString();
        
        dec.finishedBy(seq_nr);
    }

    /**
     * --------------------------------------------
     * prints this SEQUENCE
     *
     * @param os PrintStream  output
     * @param indent int   indentation
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        
        os.println( "-- asn file name: AsnEmsToFaultGetDevTrapRevBindStrc --" );
        os.println( "{ -- SEQUENCE --" );
        for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
        {
            os.print( "ulDevID = " );
            os.print( ulDevID );
            os.println( ',' );
        }
        for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
        {
            os.print( "strTrapRevIP = " );
            // A write failure is caught so printing can go on, with placeholder text printed in
            // place of the bytes.
            try { new FormatedOutputStream( os ).write(strTrapRevIP); }
            catch ( IOException ex ) { os.print( "( unprintable OCTET STRING value )" ); }
        }
            
        os.println();
        for ( ii=0 ; ii<indent ; os.print(' '), ii++ );
        os.print( '}' );
    }
    
    
    /**
     * --------------------------------------------
     * prints this SEQUENCE without indentation
     */
    public void print( PrintStream os )
    {
        print( os, 0 );
    }
}
