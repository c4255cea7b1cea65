/*
 * Encodes, decodes, copies and prints a sequence of one NE's description and the single result of
 * setting its character set. Both members are required. serialize and deserialize process them in
 * the same order between a sequence start and finishedBy. toString returns the text print produces
 * at indent 0.
 */
package com.huawei.network.qasn.asncharset;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of setting the character set of one NE: the NE and the operation result.
 */
public class AsnSetCharsetRet implements FStruct
{
    public AsnNeStruct neStruct = new AsnNeStruct();
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnSetCharsetRet()
    {
    }

    /**
     * The copy gets new neStruct and result objects built by their copy constructors, so it holds
     * no references to the source's member objects.
     */
    public AsnSetCharsetRet( AsnSetCharsetRet arg )
    {
        neStruct = new AsnNeStruct( arg.neStruct );
        result = new AsnSingleReturn( arg.result );
    }

    /**
     * Writes neStruct before result inside one sequence that is closed with the number
     * serializeSequence returned. This order must match deserialize.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        neStruct.serialize( enc );
        result.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Decodes into the member objects already held, in serialize's order, and closes the sequence
     * with the number deserializeSequence returned.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neStruct.deserialize( dec );
        result.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * For indent 0 this prints the header line, "  neStruct = ...,", "  result = ..." and then "}"
     * without a trailing newline, leaving any following separator to the caller.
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
        os.print( "neStruct = " );
        neStruct.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "result = " );
        result.print( os, indent+2 );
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
     * Captures print(os, 0) in an in-memory buffer and returns it decoded with the platform
     * default charset.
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
