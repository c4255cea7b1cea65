/*
 * Holds one complete record made of a trail object, three lists, two byte strings and an integer,
 * and turns it into an encoded SEQUENCE and back through the Encoder and Decoder. serialize and
 * deserialize visit the seven fields in the same fixed order, and each nested object or list
 * writes or reads its own part in turn, so the two methods must stay in step. print renders the
 * same fields as an indented text tree, and toString captures that text as a String.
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
 * @brief  @stru QAsnSdnPwe3InfoEx 整个业务对应的组合
 *************************************************************************
 */
public class QAsnSdnPwe3InfoEx implements FStruct {

    public QAsnSdnPwe3Trail oPwe3Trail 
            = new QAsnSdnPwe3Trail( );

    public QAsnSdnPwTrailExList lstPwTrailEx
            = new QAsnSdnPwTrailExList( );

    public QAsnSdnPwe3XCInfoExList lstPwe3XCEx
            = new QAsnSdnPwe3XCInfoExList( );

    public QAsnSdnPwSwitchXCInfoList lstPwSwitchXCEx
            = new QAsnSdnPwSwitchXCInfoList( );

    public byte[] strCustomerSrvType;

    public byte[] strRegin;

    /**
     * Starts at -1, and deserialize leaves it there when the decoder returns no integer for this
     * slot.
     */
    public int iRecyleOID = -1;

    

    public QAsnSdnPwe3InfoEx( ) {}
    
    /**
     * Deep copy: nested objects and lists go through their own copy constructors and both byte
     * arrays are cloned, so arg's two byte arrays must be non-null or reading their length throws
     * NullPointerException.
     */
    public QAsnSdnPwe3InfoEx( QAsnSdnPwe3InfoEx arg ) {
        oPwe3Trail = new QAsnSdnPwe3Trail( arg.oPwe3Trail );
        lstPwTrailEx = new QAsnSdnPwTrailExList( arg.lstPwTrailEx );
        lstPwe3XCEx = new QAsnSdnPwe3XCInfoExList( arg.lstPwe3XCEx );
        lstPwSwitchXCEx = new QAsnSdnPwSwitchXCInfoList( 
            arg.lstPwSwitchXCEx );
        strCustomerSrvType = new byte[arg.strCustomerSrvType.length];
        System.arraycopy( arg.strCustomerSrvType, 0, strCustomerSrvType, 0, 
            arg.strCustomerSrvType.length );
        strRegin = new byte[arg.strRegin.length];
        System.arraycopy( arg.strRegin, 0, strRegin, 0,
            arg.strRegin.length) ;
        iRecyleOID = arg.iRecyleOID;
    }
    
    
    @Override
    public void serialize( Encoder enc ) throws FStruException {
        // Opens the sequence and keeps its handle; finishedBy with the same handle closes it after
        // the last field, so any new field belongs between these two calls and at the matching
        // place in deserialize.
        int seq_nr = enc.serializeSequence( );
        oPwe3Trail.serialize( enc );
        lstPwTrailEx.serialize( enc );
        lstPwe3XCEx.serialize( enc );
        lstPwSwitchXCEx.serialize( enc );
        enc.serializeOctetString( strCustomerSrvType );
        enc.serializeOctetString( strRegin );
        enc.serializeInteger( BigInteger.valueOf( iRecyleOID ) );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        oPwe3Trail.deserialize( dec );
        lstPwTrailEx.deserialize( dec );
        lstPwe3XCEx.deserialize( dec );
        lstPwSwitchXCEx.deserialize( dec );
        strCustomerSrvType = dec.deserializeOctetString( );
        strRegin = dec.deserializeOctetString( );
        // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5)
        // becomes 5.
        BigInteger bi = dec.deserializeInteger( );
        // A null result leaves iRecyleOID as it was, which is -1 on a fresh object.
        if(null != bi){
            iRecyleOID = bi.intValue( );
        }
        dec.finishedBy( seq_nr );

    }

    @Override
    public void print( PrintStream os, int indent ) {

        os.println( "{ -- SEQUENCE --" );

        // Field lines sit two spaces deeper than the caller's indent; with indent 0 each field
        // name starts in column 2 and nested values are printed at indent 2.
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "oPwe3Trail = " );
        oPwe3Trail.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "lstPwTrailEx = " );
        lstPwTrailEx.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "lstPwe3XCEx = " );
        lstPwe3XCEx.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "lstPwSwitchXCEx = " );
        lstPwSwitchXCEx.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "strCustomerSrvType = " );
        os.print( FStruFormat.convertToString( 
            strCustomerSrvType ) );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "strRegin = " );
        os.print( FStruFormat.convertToString( strRegin ) );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iRecyleOID = " );
        os.print( iRecyleOID );

        // The last field gets a line break but no comma, and the closing brace below is printed at
        // the caller's indent with no newline, so an enclosing print can add its own comma.
        os.println();

        // end of print sequence

        for ( int ii = 0; ii < indent; ii++ ) {
            os.print( ' ' );
        }

        os.print( '}' );

    }

    public void print( PrintStream os ) {

        print( os, 0 );

    }
    
    @Override
    public String toString( ) 
    {
        // Prints at indent 0 into memory; closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close( );
        return baos.toString( );
    }
}
