/*
 * Sequence with no members. serialize and deserialize only open and close an empty sequence frame,
 * and print renders just the header and the closing brace.
 */
package com.huawei.network.qasn.asnomp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One cross-connection of a manually created OMP. Nothing in the program reads or sets its
 * fields, so it carries none.
 */
public class QAsnOMPXcInfo implements FStruct
{
    public QAsnOMPXcInfo()
    {
    }

    /**
     * There is nothing to copy. The argument is never dereferenced, so a null argument is
     * accepted.
     */
    public QAsnOMPXcInfo( QAsnOMPXcInfo arg )
    {
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // Opens the sequence and closes it at once, so the encoded form is an empty sequence.
        int seq_nr = enc.serializeSequence();
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Reads the sequence header and closes it at once, consuming no members.
        int seq_nr = dec.deserializeSequence();
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        int ii;
        // No member line is printed at indent + 2. The closing brace follows directly on the next
        // line after indent spaces, so with indent 4 the output is the header line, then four
        // spaces and "}".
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
