/*
 * Groups run states under a sub-object type given as an octet string, and encodes them as a
 * SEQUENCE whose second member, subObjDetailList, is optional. serialize writes the list under an
 * implicit tag only when it is non-null. deserialize checks for that same tag to decide whether to
 * create and decode a list, so both methods must use the same tag value. print leaves out the list
 * line when the list is null.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The run states of the sub-objects of one type (for example "Interface").
 */
public class QAsnSubObjRunStatus implements FStruct
{
    public byte[] subObjType;
    /**
     * null means the optional list is absent; in that case it is neither encoded nor printed.
     */
    public QAsnRunStatusInfoList subObjDetailList = null;

    public QAsnSubObjRunStatus()
    {
    }

    public QAsnSubObjRunStatus( QAsnSubObjRunStatus arg )
    {
        // Expects arg.subObjType to be set, since its length is read directly. The bytes and any
        // list are copied, not shared.
        subObjType = new byte[arg.subObjType.length];
        System.arraycopy( arg.subObjType, 0, subObjType, 0, arg.subObjType.length );
        if( arg.subObjDetailList != null )
        {
            subObjDetailList = new QAsnRunStatusInfoList( arg.subObjDetailList );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( subObjType );
        if( subObjDetailList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            subObjDetailList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        subObjType = dec.deserializeOctetString();
        // isNextOptional returning false means the tagged member is present. When it returns true,
        // the list keeps whatever value it had before the call.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            subObjDetailList = new QAsnRunStatusInfoList();
            subObjDetailList.deserialize( dec );
        }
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
        os.print( "subObjType = " );
        os.print( FStruFormat.convertToString( subObjType ));
        // With no list, the subObjType line ends with a newline instead of a comma.
        if( subObjDetailList != null )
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
            os.print( "subObjDetailList = " );
            subObjDetailList.print( os, indent+2 );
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
