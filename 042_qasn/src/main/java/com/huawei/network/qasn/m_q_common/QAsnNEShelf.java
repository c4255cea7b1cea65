/*
 * Holds an integer neID and two optional lists, and encodes them as a tagged sequence: neID
 * always, then each list only when it is non-null, under implicit tags (2,0) and (2,1).
 * deserialize reads them in the same order and creates a list only when its tag is found, so
 * absence is represented by null throughout: in serialize, print and the copy constructor. print
 * nests each list's own print output at a deeper indent.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEShelf implements FStruct
{
    /**
     * Keeps -1 when the decoder returns null for it.
     */
    public int neID = -1;
    /**
     * Null means absent: not written, not printed, and not created by deserialize unless tag (2,0)
     * is present.
     */
    public QAsnTinyIntList shelfIDList = null;
    public QAsnSlotIDList slotIDList = null;

    public QAsnNEShelf()
    {
    }

    /**
     * Each non-null list is rebuilt through its own copy constructor; a null list stays null, so
     * the copy keeps the same set of present members.
     */
    public QAsnNEShelf( QAsnNEShelf arg )
    {
        neID = arg.neID;
        if( arg.shelfIDList != null )
        {
            shelfIDList = new QAsnTinyIntList(
                arg.shelfIDList );
        }
        if( arg.slotIDList != null )
        {
            slotIDList = new QAsnSlotIDList(
                arg.slotIDList );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ));
        if( shelfIDList != null )
        {
            // The implicit tag must be set right before the list's own serialize call so that it
            // replaces that list's outer tag; deserialize expects the same pair, so the two must
            // match.
            enc.setNextImplicit( Encoder.buildTag(
                2,
                0 ));
            shelfIDList.serialize( enc );
        }
        if( slotIDList != null )
        {
            enc.setNextImplicit( Encoder.buildTag(
                2,
                1 ));
            slotIDList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        // The list is created only when isNextOptional returns false for tag (2,0); otherwise
        // shelfIDList keeps its current value, which is null on a fresh object.
        if( !dec.isNextOptional( Decoder.buildTag(
            2,
            0 )))
        {
            shelfIDList = new QAsnTinyIntList();
            // The implicit tag is set before the list's deserialize so that the list reads its
            // header under (2,0) rather than its usual tag.
            dec.setNextImplicit(
                Decoder.buildTag(
                    2,
                    0 ));
            shelfIDList.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag(
            2,
            1 )))
        {
            slotIDList = new QAsnSlotIDList();
            dec.setNextImplicit(
                Decoder.buildTag(
                    2,
                    1 ));
            slotIDList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Present lists are printed after "name = " at indent+2, and each passes indent+2 down so its
     * own elements indent further. shelfIDList is followed by a comma, slotIDList by a bare
     * newline, and the closing brace ends at indent without a newline.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( " " );
        }
        os.print( "neID = " );
        os.print( neID );
        os.println( "," );
        if( shelfIDList != null )
        {
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( " " );
            }
            os.print( "shelfIDList = " );
            shelfIDList.print( os, indent+2 );
            os.println( "," );
        }
        if( slotIDList != null )
        {
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( " " );
            }
            os.print( "slotIDList = " );
            slotIDList.print( os, indent+2 );
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( " " );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Returns the print output at indent 0, collected in memory and decoded with the default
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
