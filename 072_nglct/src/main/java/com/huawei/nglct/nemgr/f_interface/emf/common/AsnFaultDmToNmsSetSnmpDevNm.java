/*
 * Encodes a device's ID and address bytes, followed by two optional AsnFaultTRNmInfo blocks (an
 * old one and a new one), as a single SEQUENCE. The two required fields are written first. Each
 * optional block is written only when it is non-null, after an implicit tag that lets the decoder
 * tell the [ 0 ] block from the [ 1 ] block. deserialize creates a block only when isNextOptional
 * returns false for that block's tag. print follows the same presence tests and nests each block's
 * own output at a deeper indent.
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
public class AsnFaultDmToNmsSetSnmpDevNm implements FStruct
{
      public int                  lDevID;             // INTEGER
      /**
       * serialize and the copy constructor use this without a null check, so it must be set before
       * either is called.
       */
      public byte                 strDevIP[];         // OCTET STRING
      /**
       * A null value means absent: serialize writes nothing for it and print skips its line.
       */
      public AsnFaultTRNmInfo     sOldNmInfo = null;  // [ 0 ] SEQUENCE             OPT
      public AsnFaultTRNmInfo     sNewNmInfo = null;  // [ 1 ] SEQUENCE             OPT
      
    public AsnFaultDmToNmsSetSnmpDevNm()
    {
    }
    
    public AsnFaultDmToNmsSetSnmpDevNm(AsnFaultDmToNmsSetSnmpDevNm arg)
    {
        lDevID  = arg.lDevID;
        // Copies the bytes into a new array, so the copy and arg do not share it.
        strDevIP = new byte[ arg.strDevIP.length ]; 
        System.arraycopy( arg.strDevIP , 0 , strDevIP , 0 , arg.strDevIP.length );
        // Passes each optional field to AsnFaultTRNmInfo's copy constructor only when it is present.
        sOldNmInfo    = (arg.sOldNmInfo != null) ? new AsnFaultTRNmInfo(arg.sOldNmInfo) : null;
        sNewNmInfo    = (arg.sNewNmInfo != null) ? new AsnFaultTRNmInfo(arg.sNewNmInfo) : null;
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
        
        enc.serializeInteger( lDevID );
        enc.serializeOctetString( strDevIP );
        if (sOldNmInfo != null)
        {
            // The different tags for the two blocks let a decoder receive only the new block and
            // still put it in sNewNmInfo rather than sOldNmInfo.
            enc.setNextImplicit( Encoder.buildTag( 2, 0) );
            sOldNmInfo.serialize( enc );
        }
        if (sNewNmInfo != null)
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1) );
            sNewNmInfo.serialize( enc );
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

        lDevID  = dec.deserializeIntegerAsInt();
        strDevIP = dec.deserializeOctetString();
        // If only the new block was sent, this test finds no tag 0 and sOldNmInfo keeps its
        // current value; the next test then decodes the block into sNewNmInfo.
        if (dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) == false)
        {
              // The block object is created only when its tag is present, so on a new object an
              // absent block leaves the field null.
              sOldNmInfo = new AsnFaultTRNmInfo();
              dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
              sOldNmInfo.deserialize( dec );
        }
        if (dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) == false)
        {
              sNewNmInfo = new AsnFaultTRNmInfo();
              dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
              sNewNmInfo.deserialize( dec );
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
        
        os.println( "-- asn file name: AsnFaultDmToNmsSetSnmpDevNm --" );
        os.println( "{ -- SEQUENCE --" );
        for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
        {
            os.print( "lDevID = " );
            os.print( lDevID );
            os.println( ',' );
        }
        for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
        {
            os.print( "strDevIP = " );
            try { new FormatedOutputStream( os ).write(strDevIP); }
            catch ( IOException ex ) { os.print( "( unprintable OCTET STRING value )" ); }
        }
            
        os.println(',');
        if (sOldNmInfo != null)
        {
              for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
              {
                    os.print( "sOldNmInfo = " );
                    // The nested print gets indent+2, so the block's closing brace lines up with
                    // this field's label.
                    sOldNmInfo.print( os , indent+2 );
              }
        }            
        os.println(',');
        if (sNewNmInfo != null)
        {
              for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
              {
                    os.print( "sNewNmInfo = " );
                    sNewNmInfo.print( os , indent+2 );
              }
        }            
        // Ends the last field line so the closing brace, indented by indent spaces, starts on its
        // own line.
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
