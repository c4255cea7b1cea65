/*
 * Data structure for a BFD binding to a TE LSP, encoded as one sequence: a QAsnUniResID followed
 * by an integer status. serialize and deserialize visit the two fields in the same order, and the
 * wire layout depends on that order. toString goes through print.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A BFD session bound to a TE LSP: the FDN of the LSP's tunnel and the LSP status (1 primary, 2
 * backup).
 */
public class QAsnBfdBindTeLsp implements FStruct
{
    public QAsnUniResID strTunnelFdn = new QAsnUniResID();
    /**
     * -1 is the value until something assigns or decodes a status; a decode that yields no integer
     * leaves the current value in place.
     */
    public int iLspStatus = -1;

    public QAsnBfdBindTeLsp()
    {
    }

    public QAsnBfdBindTeLsp( QAsnBfdBindTeLsp arg )
    {
        strTunnelFdn = new QAsnUniResID( arg.strTunnelFdn );
        iLspStatus = arg.iLspStatus;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned by serializeSequence is passed back to finishedBy to close this
        // sequence.
        int seq_nr = enc.serializeSequence();
        strTunnelFdn.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( iLspStatus ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strTunnelFdn.deserialize( dec );
        BigInteger iLspStatusValue = dec.deserializeInteger();
        if( null != iLspStatusValue )
        {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
            // for example, 2^32+1 becomes 1.
            iLspStatus = iLspStatusValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Both fields are mandatory, so the comma after the first one is always printed. At indent
        // 0 the output is '{ -- SEQUENCE --', '  strTunnelFdn = ...,', '  iLspStatus = -1', '}'
        // with no newline after the brace.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strTunnelFdn = " );
        strTunnelFdn.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iLspStatus = " );
        os.print( iLspStatus );
        if( !nonePrinted )
        {
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
