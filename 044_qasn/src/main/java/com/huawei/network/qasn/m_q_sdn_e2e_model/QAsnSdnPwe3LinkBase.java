/*
 * Carries the base data of one link as nine integers, four byte strings and two policy keys, and
 * converts it to and from a single encoded SEQUENCE. serialize writes the fifteen fields in
 * declaration order, deserialize reads them back in that same order and print lists them in that
 * order too. Because the decoder fills fields purely by position, any added, removed or moved
 * field must be changed the same way in serialize, deserialize, print and the copy constructor.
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
 * @brief  @stru QAsnSdnPwe3LinkBase  显示pw的基础信息
 *************************************************************************
 */
public class QAsnSdnPwe3LinkBase  implements FStruct
{
    
    /**
     * Every int field here starts at -1, and deserialize keeps that value for any slot where the
     * decoder returns no integer.
     */
    public int iOID = -1;
        
    public int iNeID = -1;
        
    /**
     * The four byte-array fields have no initial value, so they stay null until assigned or
     * deserialized; the copy constructor needs all four non-null.
     */
    public byte[] strFdn;
        
    public int iPwe3XCOID = -1;
        
    public int iLinkType = -1;
        
    public int iSrcSapOID = -1;
        
    public int iSnkSapOID = -1;
        
    public byte[] strSrcSapFdn;
        
    public byte[] strSnkSapFdn;
        
    public int iPwXCOID = -1;
        
    public byte[] strPwFdn;
        
    /**
     * Both policy keys are created up front so that deserialize fills the existing objects in
     * place instead of replacing them.
     */
    public QAsnSdnPolicyKey oIngrPcyID
    = new QAsnSdnPolicyKey( );
        
    public QAsnSdnPolicyKey oEgrPcyID
            = new QAsnSdnPolicyKey( );
        
    public int iPwe3TrlOID = -1;
        
    public int iPriority = -1;
    
    
    public QAsnSdnPwe3LinkBase( ) {}
    
    
    /**
     * Copies the ints directly, clones the four byte arrays and builds new policy key objects
     * through their copy constructor, so the new object shares none of these arrays or key objects
     * with arg.
     */
    public QAsnSdnPwe3LinkBase( QAsnSdnPwe3LinkBase arg ) {
        iOID = arg.iOID;
        iNeID = arg.iNeID;
        strFdn = new byte[arg.strFdn.length];
        System.arraycopy( arg.strFdn, 0, strFdn, 0, arg.strFdn.length );
        iPwe3XCOID = arg.iPwe3XCOID;
        iLinkType = arg.iLinkType;
        iSrcSapOID = arg.iSrcSapOID;
        iSnkSapOID = arg.iSnkSapOID;
        strSrcSapFdn = new byte[arg.strSrcSapFdn.length];
        System.arraycopy( arg.strSrcSapFdn, 0, strSrcSapFdn, 0, 
            arg.strSrcSapFdn.length );
        strSnkSapFdn = new byte[arg.strSnkSapFdn.length];
        System.arraycopy( arg.strSnkSapFdn, 0, strSnkSapFdn, 0, 
            arg.strSnkSapFdn.length );
        iPwXCOID = arg.iPwXCOID;
        strPwFdn = new byte[arg.strPwFdn.length];
        System.arraycopy( arg.strPwFdn, 0, strPwFdn, 0, arg.strPwFdn.length );
        oIngrPcyID = new QAsnSdnPolicyKey( arg.oIngrPcyID );
        oEgrPcyID = new QAsnSdnPolicyKey( arg.oEgrPcyID );
        iPwe3TrlOID = arg.iPwe3TrlOID;
        iPriority = arg.iPriority;
    }
    
    
    @Override
    public void serialize( Encoder enc ) throws FStruException {
        // Writing follows declaration order across all fifteen slots; deserialize must read the
        // same slots in the same order, since each value is taken back by position.
        int seq_nr = enc.serializeSequence( );

        enc.serializeInteger( BigInteger.valueOf( iOID ) );

        enc.serializeInteger( BigInteger.valueOf( iNeID ) );

        enc.serializeOctetString( strFdn );

        enc.serializeInteger( BigInteger.valueOf( iPwe3XCOID ) );

        enc.serializeInteger( BigInteger.valueOf( iLinkType ) );

        enc.serializeInteger( BigInteger.valueOf( iSrcSapOID ) );

        enc.serializeInteger( BigInteger.valueOf( iSnkSapOID ) );

        enc.serializeOctetString( strSrcSapFdn );

        enc.serializeOctetString( strSnkSapFdn );

        enc.serializeInteger( BigInteger.valueOf( iPwXCOID ) );

        enc.serializeOctetString( strPwFdn );

        oIngrPcyID.serialize( enc );

        oEgrPcyID.serialize( enc );

        enc.serializeInteger( BigInteger.valueOf( iPwe3TrlOID ) );

        enc.serializeInteger( BigInteger.valueOf( iPriority ) );

        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        // Each integer slot has its own local, bi to bi9; a null result leaves the field's current
        // value, which is -1 on a new object, and a non-null one is cut to its low 32 bits, so an
        // encoded 2147483648 reads back as -2147483648.
        BigInteger bi = dec.deserializeInteger( );
        if(null != bi){
            iOID = bi.intValue( );
        }
        

        BigInteger bi2 = dec.deserializeInteger( );
        if(null != bi2){
            iNeID = bi2.intValue( );
        }

        // Byte strings are assigned straight from the decoder, replacing the old array rather than
        // filling it.
        strFdn = dec.deserializeOctetString( );

        BigInteger bi3 = dec.deserializeInteger( );
        if(null != bi3){
            iPwe3XCOID = bi3.intValue( );
        }
        
        BigInteger bi4 = dec.deserializeInteger( );
        if(null != bi4){
            iLinkType = bi4.intValue( );
        }

        BigInteger bi5 = dec.deserializeInteger( );
        if(null != bi5){
            iSrcSapOID = bi5.intValue( );
        }

        BigInteger bi6 = dec.deserializeInteger( );
        if(null != bi6){
            iSnkSapOID = bi6.intValue( );
        }

        strSrcSapFdn = dec.deserializeOctetString( );

        strSnkSapFdn = dec.deserializeOctetString( );

        BigInteger bi7 = dec.deserializeInteger( );
        if(null != bi7){
            iPwXCOID = bi7.intValue( );
        }
        
        strPwFdn = dec.deserializeOctetString( );

        // The two policy keys are slots twelve and thirteen, after strPwFdn and before
        // iPwe3TrlOID, read in place by their own deserialize.
        oIngrPcyID.deserialize( dec );

        oEgrPcyID.deserialize( dec );

        BigInteger bi8 = dec.deserializeInteger( );
        if(null != bi8){
            iPwe3TrlOID = bi8.intValue( );
        }

        BigInteger bi9 = dec.deserializeInteger( );
        if(null != bi9){
            iPriority = bi9.intValue( );
        }
        // Closes the sequence opened by deserializeSequence, using the handle kept in seq_nr.
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( PrintStream os, int indent ) {
        // With indent 0 the output is a header line, then one line per field made of two spaces,
        // the field name, an equals sign, the value and a comma, with the nested policy keys
        // printed at indent 2.
        os.println( "{ -- SEQUENCE --" );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iOID = " );
        os.print( iOID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iNeID = " );
        os.print( iNeID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "strFdn = " );
        os.print( FStruFormat.convertToString( strFdn ) );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iPwe3XCOID = " );
        os.print( iPwe3XCOID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iLinkType = " );
        os.print( iLinkType );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iSrcSapOID = " );
        os.print( iSrcSapOID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iSnkSapOID = " );
        os.print( iSnkSapOID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "strSrcSapFdn = " );
        os.print( FStruFormat.convertToString( 
            strSrcSapFdn ) );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "strSnkSapFdn = " );
        os.print( FStruFormat.convertToString( 
            strSnkSapFdn ) );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iPwXCOID = " );
        os.print( iPwXCOID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "strPwFdn = " );
        os.print( FStruFormat.convertToString( strPwFdn ) );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "oIngrPcyID = " );
        oIngrPcyID.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "oEgrPcyID = " );
        oEgrPcyID.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        os.print( "iPwe3TrlOID = " );
        os.print( iPwe3TrlOID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }

        // iPriority is the last slot, so it ends with a bare newline instead of a comma.
        os.print( "iPriority = " );
        os.print( iPriority );

        os.println();

        // end of print sequence

        for ( int ii = 0; ii < indent; ii++ ) {
            // The closing brace goes at the caller's indent with no newline, leaving room for the
            // caller's comma or line break.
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
        // Prints at indent 0 into memory; closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close( );
        return baos.toString( );
    }


}
