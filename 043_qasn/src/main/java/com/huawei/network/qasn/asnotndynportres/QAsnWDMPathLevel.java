/*
 * Holds one path index, an int level and an optional Integer overhead level, and moves them as one
 * sequence in that order. The overhead level is written only when it is non-null, under the tag
 * built from (2, 0). deserialize must read the fields in the same order and with the same tag, so
 * the two methods change together. print and toString give an indented dump that leaves the
 * overhead level out when it is null.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A WDM path at one ODU level: the path index, the level (12342 marks the client-side interface
 * level) and the optional overhead level (1 when absent).
 */
public class QAsnWDMPathLevel implements FStruct
{
    public QAsnPathIndex pathIndex = new QAsnPathIndex();
    /**
     * Stays -1 when the decoded level comes back null.
     */
    public int pathLevel = -1;
    /**
     * Null means absent: serialize skips it and print leaves it out.
     */
    public Integer poOverheadLevel = null;

    public QAsnWDMPathLevel()
    {
    }

    public QAsnWDMPathLevel( QAsnWDMPathLevel arg )
    {
        // pathIndex is rebuilt through its copy constructor. The Integer is immutable, so sharing
        // arg's reference is enough.
        pathIndex = new QAsnPathIndex( arg.pathIndex );
        pathLevel = arg.pathLevel;
        poOverheadLevel = arg.poOverheadLevel;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pathIndex.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( pathLevel ) );
        if( poOverheadLevel != null )
        {
            // The implicit tag is set right before the value it goes with. deserialize sets the
            // same (2, 0) tag before reading.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poOverheadLevel.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pathIndex.deserialize( dec );
        BigInteger pathLevelValue = dec.deserializeInteger();
        if( null != pathLevelValue )
        {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps.
            pathLevel = pathLevelValue.intValue();
        }
        // The overhead level is read only when isNextOptional reports false for the tag. Otherwise
        // poOverheadLevel keeps its current value, which is null on a new instance.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poOverheadLevelValue = dec.deserializeInteger();
            if( null != poOverheadLevelValue )
            {
                poOverheadLevel = Integer.valueOf( poOverheadLevelValue.intValue());
            }
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is cleared before the first field because pathIndex and pathLevel are always
        // printed; only the overhead level depends on being non-null.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pathIndex = " );
        pathIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pathLevel = " );
        os.print( pathLevel );
        if( poOverheadLevel != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poOverheadLevel = " );
            os.print( poOverheadLevel );
        }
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
