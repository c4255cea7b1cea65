/*
 * Encodes, decodes, copies and prints a sequence of one subrack's shelf information and its list
 * of cross-connection limit entries. Both members are required and always appear in the same order
 * in serialize and deserialize. print produces an indented, comma-separated view of the two
 * fields, which toString returns as a string.
 */
package com.huawei.network.qasn.m_q_xclicense;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The cross-connection licence data of one subrack: the subrack and its limit per limit type.
 */
public class QAsnXCLicenseInfo implements FStruct
{
    public QAsnShelfInfo subrackInfo = new QAsnShelfInfo();
    public QAsnSubrackXClimitInfoList subrackXClimitInfoList = new QAsnSubrackXClimitInfoList();

    public QAsnXCLicenseInfo()
    {
    }

    /**
     * Gives the copy new subrack and limit-list objects built by their copy constructors rather
     * than sharing the source's members.
     */
    public QAsnXCLicenseInfo( QAsnXCLicenseInfo arg )
    {
        subrackInfo = new QAsnShelfInfo( arg.subrackInfo );
        subrackXClimitInfoList = new QAsnSubrackXClimitInfoList( arg.subrackXClimitInfoList );
    }

    /**
     * Writes subrackInfo and then the limit list inside one sequence that finishedBy closes with
     * the same number. The order must match deserialize.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        subrackInfo.serialize( enc );
        subrackXClimitInfoList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads into the member objects already held, in serialize's order. Any failure in a member's
     * decode surfaces as the declared FStruException.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        subrackInfo.deserialize( dec );
        subrackXClimitInfoList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * For indent 0 this prints the header line, "  subrackInfo = ...,", "  subrackXClimitInfoList
     * = ..." and "}" with no newline after the brace.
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
        os.print( "subrackInfo = " );
        subrackInfo.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "subrackXClimitInfoList = " );
        subrackXClimitInfoList.print( os, indent+2 );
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

    /**
     * Returns print(os, 0) output captured in a byte buffer and decoded with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
