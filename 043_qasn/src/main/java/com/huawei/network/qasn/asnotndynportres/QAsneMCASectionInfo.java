/*
 * Holds a section ID, the list of CP entries along it and an optional Integer flag, and moves them
 * as one sequence in that order. The flag is written under the tag built from (2, 0) only when it
 * is non-null. The nested list writes its own sequence-of inside this sequence. deserialize
 * decodes into the existing sectionID and list objects, so it should run on a new instance.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One eMCA section: its ID, the CPs along it and the optional operation flag.
 */
public class QAsneMCASectionInfo implements FStruct
{
    public QAsnSectionID sectionID = new QAsnSectionID();
    public QAsneMCACpInfoList eMCACpInfoList = new QAsneMCACpInfoList();
    /**
     * Null means absent: serialize and print skip it.
     */
    public Integer operFlag = null;

    public QAsneMCASectionInfo()
    {
    }

    public QAsneMCASectionInfo( QAsneMCASectionInfo arg )
    {
        sectionID = new QAsnSectionID( arg.sectionID );
        // The list copy constructor rebuilds each QAsneMCACpInfo, so the copy's entries are
        // separate objects from arg's. operFlag is an immutable Integer and is shared.
        eMCACpInfoList = new QAsneMCACpInfoList( arg.eMCACpInfoList );
        operFlag = arg.operFlag;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        sectionID.serialize( enc );
        eMCACpInfoList.serialize( enc );
        if( operFlag != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( operFlag.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        sectionID.deserialize( dec );
        // The list appends the entries it decodes to whatever eMCACpInfoList already holds, so a
        // reused instance would grow.
        eMCACpInfoList.deserialize( dec );
        // operFlag is set only when isNextOptional reports false and the decoded integer is
        // non-null; otherwise it keeps its value.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger operFlagValue = dec.deserializeInteger();
            if( null != operFlagValue )
            {
                operFlag = Integer.valueOf( operFlagValue.intValue());
            }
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
        os.print( "sectionID = " );
        sectionID.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "eMCACpInfoList = " );
        // The nested list prints its own header and closing brace at indent+2.
        eMCACpInfoList.print( os, indent+2 );
        if( operFlag != null )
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
            os.print( "operFlag = " );
            os.print( operFlag );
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
