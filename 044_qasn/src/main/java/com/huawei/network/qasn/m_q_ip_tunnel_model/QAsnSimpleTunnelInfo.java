/*
 * Encodes tunnel info as a sequence of a resource id key, a direction integer and an lsrID octet
 * string, in that order. deserialize decodes the key in place and then reads the other two fields.
 * print renders lsrID through an FStruFormat helper, and toString captures the printed text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

public class QAsnSimpleTunnelInfo
    implements net.quarania.fstru.FStruct
{
    public  QAsnSimpleTunnelInfo ()
    {
            // tnlKey is created up front because deserialize decodes into it in place. lsrID
            // starts as null, and direction starts at -1.
            tnlKey = new QAsnUniResID();
            direction = -1;
            lsrID = null;
    }

    public  QAsnSimpleTunnelInfo ( QAsnSimpleTunnelInfo oArg )
    {
            tnlKey = new QAsnUniResID( oArg.tnlKey );
            direction = oArg.direction;
            // lsrID is copied into a new array, so the copy does not share bytes with oArg. This
            // requires oArg.lsrID to be non-null, which it is not after the default constructor
            // unless it has been set or decoded.
            lsrID = new byte[oArg.lsrID.length];
            System.arraycopy(oArg.lsrID, 0, this.lsrID, 0, oArg.lsrID.length);
    } //QAsnSimpleTunnelInfo()

    public void  serialize( net.quarania.fstru.Encoder enc )
            throws net.quarania.fstru.FStruException
    {
            // The order written here must stay in line with deserialize.
            int seq_nr = enc.serializeSequence();

            tnlKey.serialize( enc );
            enc.serializeInteger( java.math.BigInteger.valueOf( direction ) );
            enc.serializeOctetString( lsrID );

            enc.finishedBy( seq_nr );
    } //serialize( Encoder )

    public void  deserialize( net.quarania.fstru.Decoder dec )
            throws net.quarania.fstru.FStruException
    {
            int seq_nr = dec.deserializeSequence();

            tnlKey.deserialize( dec );
            java.math.BigInteger bi = dec.deserializeInteger();
            // direction keeps its old value when no integer is decoded, and keeps only the low 32
            // bits of larger values.
            if( null != bi )
                    direction  = bi.intValue();
            // lsrID is replaced by whatever the decoder returns, with no null check, unlike the
            // integer field above.
            lsrID  = dec.deserializeOctetString();

            dec.finishedBy( seq_nr );
    } //deserialize( Decoder )

    public void  print( java.io.PrintStream os, int indent )
    {
            os.println( "{ -- SEQUENCE --" );

            for( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
            } //for ii
            os.print( "tnlKey = " );
            tnlKey.print( os, indent + 2 );
            os.println( ',' );

            for( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
            } //for ii
            os.print( "direction = " );
            os.print( direction );
            os.println( ',' );

            for( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
            } //for ii
            os.print( "lsrID = " );
            os.print( net.quarania.util.FStruFormat.convertToString( lsrID ) );
            os.println();

            for( int ii = 0; ii < indent; ++ii ) {
                    os.print( ' ' );
            } //for ii
            // No newline follows the brace, so an enclosing printer can add a separator.
            os.print( '}' );
    } //print( java.io.PrintStream, int )

    public void print( java.io.PrintStream os )
    {
            print( os, 0 );
    } //print( java.io.PrintStream )

    public String toString()
    {
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            java.io.PrintStream ps = new java.io.PrintStream( baos );
            print( ps );
            ps.close();
            return baos.toString();
    } //toString()

    public QAsnUniResID	  tnlKey ;
    public int	  direction ;
    public byte[]	  lsrID ;
} // QAsnSimpleTunnelInfo
