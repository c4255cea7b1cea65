/*
 * Encodes one field record as a SEQUENCE: an optional lType, a mandatory lValue, then an optional
 * strLable. lType counts as absent when it is -1, and strLable when it is null. serialize writes
 * each optional member only when it is present, under an implicit tag that deserialize later tests
 * with isNextOptional. Members are read back in the same order, and absent ones keep their current
 * values. print uses the same presence tests.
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
public class AsnFaultCommFieldStrc implements FStruct
{
    /**
     * Because -1 means absent, a real lType of -1 can't be sent: serialize drops it, and decoding
     * a fresh object leaves it at -1.
     */
    public int  lType      = -1;       // [ 0 ] INTEGER OPT, -1 when absent
    public int  lValue;                // INTEGER
    public byte strLable[] = null;     // [ 1 ] OCTET STRING OPT
    
    public AsnFaultCommFieldStrc()
    {
    }
    
    public AsnFaultCommFieldStrc(AsnFaultCommFieldStrc arg)
    {
        lType        = arg.lType;
        lValue       = arg.lValue;
        // A null label stays null in the copy; otherwise the bytes are copied into a new array, so
        // the two objects never share one.
        if (arg.strLable != null)
        {
            strLable     = new byte[ arg.strLable.length ];
            System.arraycopy( arg.strLable, 0, strLable, 0, arg.strLable.length );
        }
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
        
        if (lType != -1)
        {
            // The implicit tag is set right before the integer it applies to, and it matches the
            // tag deserialize checks for lType.
            enc.setNextImplicit( Encoder.buildTag( 2, 0) );
            enc.serializeInteger( lType );
        }
        enc.serializeInteger( lValue );

        if (strLable != null)
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1) );
            enc.serializeOctetString( strLable );
        }
                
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

        // lType is read only when isNextOptional returns false for its tag; otherwise it keeps its
        // current value, which is -1 on a new object.
        if (dec.isNextOptional( Decoder.buildTag( 2, 0 )) == false)
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0) );
            lType = dec.deserializeIntegerAsInt();
        }
        lValue = dec.deserializeIntegerAsInt();
        
        // Same test for strLable; if an object is reused after its label was set, an absent label
        // leaves the old bytes in place.
        if (dec.isNextOptional( Decoder.buildTag( 2, 1) ) == false)
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1) );
            strLable = dec.deserializeOctetString();
        }
        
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
        
        os.println( "-- asn file name: AsnFaultCommFieldStrc --" );
        os.println( "{ -- SEQUENCE --" );
        if (lType != -1)
        {
            for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
            {
                os.print( "lType = " );
                os.print( lType );
            }
        }
        os.println(',');
        for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
        {
            os.print( "lValue = " );
            os.print( lValue );
        }
            
        os.println(',');
        if (strLable != null)
        {
            for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
            {
                os.print( "strLable = " );
                try { new FormatedOutputStream( os ).write(strLable); }
                catch ( IOException ex ) { os.print( "( unprintable OCTET STRING value )" ); }
            }
            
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
