/*
 * Holds one link record, made of a base block, a name as raw bytes, a source label, a sink label
 * and an integer, and moves it through the same SEQUENCE encoding as the neighbouring types.
 * serialize, deserialize and print all visit the fields in the order base, name, source label,
 * sink label, iEncaps; because fields are read back by position, changing that order in only one
 * of these methods makes encoded data decode into the wrong fields.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *************************************************************************
 * <p>
 * @brief  @stru QAsnSdnPwe3Link  pw的逻辑链路
 *************************************************************************
 */
public class QAsnSdnPwe3Link implements FStruct {

    public QAsnSdnPwe3LinkBase oPwe3LinkBase 
            = new QAsnSdnPwe3LinkBase( );

    public byte[] strLinkName;

    public QAsnSdnACLabel oSrcLkLbl
            = new QAsnSdnACLabel( );

    public QAsnSdnACLabel oSnkLkLbl
            = new QAsnSdnACLabel( );

    /**
     * Stays -1 until set, and deserialize keeps -1 when the decoder yields no integer for it.
     */
    public int iEncaps = -1;
    
    
    public QAsnSdnPwe3Link( ) {}
    
    
    /**
     * Deep copy through the nested types' copy constructors and a fresh byte array;
     * arg.strLinkName must be non-null because its length sizes the new array.
     */
    public QAsnSdnPwe3Link( QAsnSdnPwe3Link arg ) {
        oPwe3LinkBase = new QAsnSdnPwe3LinkBase( arg.oPwe3LinkBase );
        strLinkName = new byte[arg.strLinkName.length];
        System.arraycopy( arg.strLinkName, 0, strLinkName, 0, 
            arg.strLinkName.length );
        oSrcLkLbl = new QAsnSdnACLabel( arg.oSrcLkLbl );
        oSnkLkLbl = new QAsnSdnACLabel( arg.oSnkLkLbl );
        iEncaps = arg.iEncaps;
    }
    
    
    @Override
    public void serialize( Encoder enc ) throws FStruException {
        // The handle from serializeSequence is held until finishedBy so that all five fields end
        // up inside this one sequence.
        int seq_nr = enc.serializeSequence( );

        oPwe3LinkBase.serialize( enc );

        enc.serializeOctetString( strLinkName );

        // Source label is written before sink label; deserialize relies on that order, since two
        // values of the same type can only be told apart by position.
        oSrcLkLbl.serialize( enc );

        oSnkLkLbl.serialize( enc );

        enc.serializeInteger( BigInteger.valueOf( iEncaps ) );

        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );

        oPwe3LinkBase.deserialize( dec );

        // The array from the decoder replaces the field outright rather than being copied into the
        // old one.
        strLinkName = dec.deserializeOctetString( );

        oSrcLkLbl.deserialize( dec );

        oSnkLkLbl.deserialize( dec );
        // A null integer leaves iEncaps unchanged; a present one is cut to its low 32 bits by
        // intValue.
        BigInteger bi = dec.deserializeInteger( );
        if(null != bi){
            iEncaps = bi.intValue( );
        }
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );

        // Each field line is indented two spaces past the caller's indent, and nested objects
        // print at that deeper indent.
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "oPwe3LinkBase = " );
        oPwe3LinkBase.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "strLinkName = " );
        os.print( FStruFormat.convertToString( 
            strLinkName ) );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "oSrcLkLbl = " );
        oSrcLkLbl.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "oSnkLkLbl = " );
        oSnkLkLbl.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        // Last field: it gets no trailing comma, only the newline below, and the closing brace
        // follows at the caller's indent.
        os.print( "iEncaps = " );
        os.print( iEncaps );

        os.println();

        // end of print sequence

        for ( int ii = 0; ii < indent; ii++ ) {
            os.print( ' ' );
        }

        os.print( '}' );
    }


    public void print( PrintStream os )
    {
        print( os, 0 );
    }
    
    @Override
    public String toString( ) 
    {
        // Prints at indent 0 into memory; closing the PrintStream flushes it before the bytes are
        // turned into a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close( );
        return baos.toString( );
    }


}
