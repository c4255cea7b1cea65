/*
 * Pairs one interface's snooping settings with its static binding table and carries them as a
 * two-component SEQUENCE. Both components are created eagerly, so neither is null unless
 * reassigned. Encoding, decoding and printing each visit the interface settings first and the
 * table second.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The DHCP snooping settings of one interface: the interface settings and its static binding
 * table.
 */
public class QAsnDhcpSnoopingInfo implements FStruct
{
    public QAsnDhcpSnpInterface dhcpSnpInterface = new QAsnDhcpSnpInterface();
    public QAsnIfStaticBindTbl ifStaticBindTbl = new QAsnIfStaticBindTbl();

    public QAsnDhcpSnoopingInfo()
    {
    }

    /**
     * Builds fresh component objects through their own copy constructors instead of sharing arg's
     * references; a null arg throws NullPointerException on the first dereference.
     */
    public QAsnDhcpSnoopingInfo( QAsnDhcpSnoopingInfo arg )
    {
        dhcpSnpInterface = new QAsnDhcpSnpInterface( arg.dhcpSnpInterface );
        ifStaticBindTbl = new QAsnIfStaticBindTbl( arg.ifStaticBindTbl );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The component order written here has to match the order deserialize reads, or the
        // decoder will hand each component the other's data.
        int seq_nr = enc.serializeSequence();
        dhcpSnpInterface.serialize( enc );
        ifStaticBindTbl.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        dhcpSnpInterface.deserialize( dec );
        ifStaticBindTbl.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Setting nonePrinted to false just before each test makes the separators unconditional: a
     * comma and newline always follow the first component, and a plain newline always follows the
     * second.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "dhcpSnpInterface = " );
        dhcpSnpInterface.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "ifStaticBindTbl = " );
        ifStaticBindTbl.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        // The closing brace ends without a newline, so an enclosing printer can put its own comma
        // or line break after it.
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        // Prints into an in-memory stream and returns its contents, decoded with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
