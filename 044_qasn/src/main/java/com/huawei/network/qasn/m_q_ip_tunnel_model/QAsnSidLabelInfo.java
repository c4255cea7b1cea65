/*
 * Encodes a pair of integers, iNeID and sidLabel, as a two-field sequence in that order.
 * deserialize reads them back in the same order. print writes an indented text block, and toString
 * returns that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

public class QAsnSidLabelInfo
    implements net.quarania.fstru.FStruct
{
    public  QAsnSidLabelInfo ()
    {
            // -1 is the default, and it survives deserialize when the decoder returns no integer
            // for a field.
            iNeID  = -1;
            sidLabel  = -1;
    } //QAsnSidLabelInfo()

    public  QAsnSidLabelInfo ( QAsnSidLabelInfo oArg )
    {
            iNeID  = oArg.iNeID;
            sidLabel  = oArg.sidLabel;
    } //QAsnSidLabelInfo()

    public void  serialize( net.quarania.fstru.Encoder enc )
            throws net.quarania.fstru.FStruException
    {
            // The sequence handle must be given back to finishedBy. The field order here must stay
            // the same as in deserialize.
            int seq_nr = enc.serializeSequence();

            enc.serializeInteger( java.math.BigInteger.valueOf( iNeID ) );
            enc.serializeInteger( java.math.BigInteger.valueOf( sidLabel ) );

            enc.finishedBy( seq_nr );
    } //serialize( Encoder )

    public void  deserialize( net.quarania.fstru.Decoder dec )
            throws net.quarania.fstru.FStruException
    {
            int seq_nr = dec.deserializeSequence();

            java.math.BigInteger bi = dec.deserializeInteger();
            if( null != bi )
                    iNeID  = bi.intValue();
            java.math.BigInteger bi1 = dec.deserializeInteger();
            if( null != bi1 )
                    sidLabel  = bi1.intValue();

            dec.finishedBy( seq_nr );
    } //deserialize( Decoder )

    public void  print( java.io.PrintStream os, int indent )
    {
            os.println( "{ -- SEQUENCE --" );

            for( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
            } //for ii
            os.print( "iNeID = " );
            os.print( iNeID );
            os.println( ',' );

            for( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
            } //for ii
            os.print( "sidLabel = " );
            os.print( sidLabel );
            os.println();

            // The closing brace uses the caller's indent and has no trailing newline, so an
            // enclosing list can append a comma or newline after it.
            for( int ii = 0; ii < indent; ++ii ) {
                    os.print( ' ' );
            } //for ii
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

    public  int   iNeID ;
    public  int   sidLabel ;
} //QAsnSidLabelInfo
