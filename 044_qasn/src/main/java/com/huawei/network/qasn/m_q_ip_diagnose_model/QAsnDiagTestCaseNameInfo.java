/*
 * Carries one test case name as an OCTET STRING inside a SEQUENCE. The name is a byte array that
 * stays null until set or decoded. The copy constructor takes an independent copy of the bytes.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The name of a diagnostic test case.
 */
public class QAsnDiagTestCaseNameInfo implements FStruct
{
    /**
     * Starts null, so serializing or copying before assignment depends on how a null array is
     * handled.
     */
    public byte[] strTestCaseName;

    public QAsnDiagTestCaseNameInfo()
    {
    }

    /**
     * Allocates a new array and copies every byte, so later changes to arg's array do not show
     * here; a null name in arg throws NullPointerException.
     */
    public QAsnDiagTestCaseNameInfo( QAsnDiagTestCaseNameInfo arg )
    {
        strTestCaseName = new byte[arg.strTestCaseName.length];
        System.arraycopy( arg.strTestCaseName, 0, strTestCaseName, 0, arg.strTestCaseName.length );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( strTestCaseName );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Replaces the array reference with whatever the decoder returns rather than filling the
        // old array.
        strTestCaseName = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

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
        os.print( "strTestCaseName = " );
        // The bytes are shown through FStruFormat.convertToString instead of the array's default
        // identity string.
        os.print( FStruFormat.convertToString( strTestCaseName ));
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
        // Builds the text from print, so a name prints inside the SEQUENCE braces on its own
        // indented line.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
