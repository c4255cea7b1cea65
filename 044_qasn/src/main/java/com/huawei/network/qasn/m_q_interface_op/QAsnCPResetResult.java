/*
 * Carries the result of resetting one CP: the CP's index and its single return value, encoded in
 * that order as a SEQUENCE. serialize and deserialize visit the members in the same order, and
 * deserialize decodes into the existing member objects rather than creating new ones. The copy
 * constructor rebuilds both members from the source. print and toString give an indented text
 * form.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of resetting one CP: the CP and the operation result.
 */
public class QAsnCPResetResult implements FStruct
{
    public QAsnCPIndex cpID = new QAsnCPIndex();
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnCPResetResult()
    {
    }

    /**
     * Builds new members from the source's members. Unlike the types that check for null, a source
     * with a null member makes this constructor throw NullPointerException.
     */
    public QAsnCPResetResult( QAsnCPResetResult arg )
    {
        cpID = new QAsnCPIndex( arg.cpID );
        result = new QAsnSingleReturn( arg.result );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        cpID.serialize( enc );
        result.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Decodes into the current members without re-creating them, so a member set to null by a
     * caller makes this throw NullPointerException.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        cpID.deserialize( dec );
        result.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // The flag is set to false just before each check, so the comma after cpID and the line
        // break after result are printed every time. The output matches that of the other print
        // methods.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "cpID = " );
        cpID.print( os, indent+2 );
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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
