/*
 * Holds an integer identifier and two byte arrays, and encodes, decodes and prints them as a
 * three-field SEQUENCE. The order is the integer, then the name bytes, then the address bytes on
 * every path. Encoder and decoder must keep that order.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDiagNeInfo implements FStruct
{
    /**
     * Defaults to -1 and stays -1 when the decoder yields no integer.
     */
    public int            iNeID        = -1;
    public byte [ ]       strNeName;       //网元名称
    public byte [ ]       strDevLsrId;     //网元IP地址

    public QAsnDiagNeInfo()
    {
    }

    /**
     * Both byte arrays of arg must be non-null because their lengths are read. Each one is copied
     * into a fresh array, so nothing is shared with arg.
     */
    public QAsnDiagNeInfo( final QAsnDiagNeInfo arg )
    {
        iNeID = arg.iNeID;
        strNeName = new byte [ arg.strNeName.length ];
        System.arraycopy(arg.strNeName, 0, strNeName, 0, arg.strNeName.length);
        strDevLsrId = new byte [ arg.strDevLsrId.length ];
        System.arraycopy(arg.strDevLsrId, 0, strDevLsrId, 0, arg.strDevLsrId.length);
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( iNeID ) );
        // The two octet strings follow the integer in a fixed order, and deserialize reads them in
        // that same order.
        enc.serializeOctetString( strNeName );
        enc.serializeOctetString( strDevLsrId );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
            BigInteger internal_int_iNeID;
        // A decoded value outside the int range is cut to its low 32 bits by intValue.
        internal_int_iNeID = dec.deserializeInteger();
        if ( null != internal_int_iNeID )
        {
            iNeID = internal_int_iNeID.intValue();
        }
        strNeName = dec.deserializeOctetString();
        // Both arrays take whatever the decoder returns and replace earlier contents.
        strDevLsrId = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    public void print( final PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iNeID = " );
          os.print( iNeID );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "strNeName = " );
        os.print( FStruFormat.convertToString( strNeName ) );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "strDevLsrId = " );
        // Bytes are rendered through FStruFormat.convertToString. This is the last field, so it
        // ends with a newline and no comma.
        os.print( FStruFormat.convertToString( strDevLsrId ) );
        os.println();
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( final PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
