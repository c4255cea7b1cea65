/*
 * Binds a CTP key to a list of property check results and carries the pair as one encoded
 * sequence. Both fields start as empty instances, the copy constructor rebuilds them through their
 * own copy constructors, and print(os) and toString share the one indented printer.
 */
package com.huawei.network.qasn.m_q_ip_migrate_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The check result of one SAP: the CTP key and the properties that failed the check.
 */
public class QAsnSAPCheck implements FStruct
{
    public QAsnUniResID ctpKey = new QAsnUniResID();
    public QAsnSinglePropertyReturnList lstCheckCtpProperty = new QAsnSinglePropertyReturnList();

    public QAsnSAPCheck()
    {
    }

    /**
     * arg must be non-null; the new object gets fresh field instances built from arg's fields.
     */
    public QAsnSAPCheck( QAsnSAPCheck arg )
    {
        ctpKey = new QAsnUniResID( arg.ctpKey );
        lstCheckCtpProperty = new QAsnSinglePropertyReturnList( arg.lstCheckCtpProperty );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        ctpKey.serialize( enc );
        lstCheckCtpProperty.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads ctpKey and then lstCheckCtpProperty, mirroring serialize; the number from
     * deserializeSequence closes that same sequence in finishedBy.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        ctpKey.deserialize( dec );
        lstCheckCtpProperty.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * ctpKey is followed by a comma and newline, lstCheckCtpProperty by a newline only, and the
     * closing brace sits at indent with nothing after it.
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
        os.print( "ctpKey = " );
        ctpKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lstCheckCtpProperty = " );
        lstCheckCtpProperty.print( os, indent+2 );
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
     * Renders through print(ps) at indent 0; close flushes the PrintStream before the buffer is
     * read back.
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
