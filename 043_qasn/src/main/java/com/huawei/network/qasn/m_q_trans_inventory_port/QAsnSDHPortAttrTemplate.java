/*
 * Records for each SDH port attribute an optional QAsnColumn, and moves that selection to and from
 * an encoded SEQUENCE and indented text. It mirrors QAsnSDHPortAttr member for member, with the
 * same tag positions 0 to 6 in the same order, so a member here and its counterpart there carry
 * the same tag. A null member is skipped by serialize, and deserialize fills only the members
 * whose tags it finds.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Which attributes of an SDH port a change touched, each optional.
 */
public class QAsnSDHPortAttrTemplate implements FStruct
{
    /**
     * Unlike in QAsnSDHPortAttr, each member is a QAsnColumn object rather than a number, and it
     * is encoded by its own serialize.
     */
    public QAsnColumn laserStatus = null;
    public QAsnColumn loopBackMode = null;
    public QAsnColumn signalType = null;
    public QAsnColumn portReg = null;
    public QAsnColumn laserAutoShut = null;
    public QAsnColumn serviceLoadFlag = null;
    public QAsnColumn exAttribList = null;

    public QAsnSDHPortAttrTemplate()
    {
    }

    /**
     * Builds a new QAsnColumn from each non-null member of arg, so the two templates share no
     * column objects; null members stay null. arg itself must not be null.
     */
    public QAsnSDHPortAttrTemplate( QAsnSDHPortAttrTemplate arg )
    {
        if( arg.laserStatus != null )
        {
            laserStatus = new QAsnColumn( arg.laserStatus );
        }
        if( arg.loopBackMode != null )
        {
            loopBackMode = new QAsnColumn( arg.loopBackMode );
        }
        if( arg.signalType != null )
        {
            signalType = new QAsnColumn( arg.signalType );
        }
        if( arg.portReg != null )
        {
            portReg = new QAsnColumn( arg.portReg );
        }
        if( arg.laserAutoShut != null )
        {
            laserAutoShut = new QAsnColumn( arg.laserAutoShut );
        }
        if( arg.serviceLoadFlag != null )
        {
            serviceLoadFlag = new QAsnColumn( arg.serviceLoadFlag );
        }
        if( arg.exAttribList != null )
        {
            exAttribList = new QAsnColumn( arg.exAttribList );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // Members are written in tag order 0 to 6. setNextImplicit is called directly before each
        // member's serialize so that the tag applies to that member.
        int seq_nr = enc.serializeSequence();
        if( laserStatus != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            laserStatus.serialize( enc );
        }
        if( loopBackMode != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            loopBackMode.serialize( enc );
        }
        if( signalType != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            signalType.serialize( enc );
        }
        if( portReg != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            portReg.serialize( enc );
        }
        if( laserAutoShut != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 4 ));
            laserAutoShut.serialize( enc );
        }
        if( serviceLoadFlag != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 5 ));
            serviceLoadFlag.serialize( enc );
        }
        if( exAttribList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 6 ));
            exAttribList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // A member is read only when isNextOptional returns false for its tag, and it is then
        // given a fresh QAsnColumn. Members whose tags are absent keep their previous value, which
        // is null on a new object. The checks must stay in the same order as in serialize.
        int seq_nr = dec.deserializeSequence();
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            laserStatus = new QAsnColumn();
            laserStatus.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            loopBackMode = new QAsnColumn();
            loopBackMode.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            signalType = new QAsnColumn();
            signalType.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            portReg = new QAsnColumn();
            portReg.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 4 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ));
            laserAutoShut = new QAsnColumn();
            laserAutoShut.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 5 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 5 ));
            serviceLoadFlag = new QAsnColumn();
            serviceLoadFlag.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 6 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 6 ));
            exAttribList = new QAsnColumn();
            exAttribList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        // nonePrinted places a comma and line break between members. For example, indent 2 with
        // only signalType set prints the header, four spaces, "signalType = ", the column at
        // indent 4, a line break, and two spaces before "}".
        boolean nonePrinted = true;
        int ii;
        if( laserStatus != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "laserStatus = " );
            // Passes indent+2 so the column's own output is indented one level deeper than this
            // structure's members.
            laserStatus.print( os, indent+2 );
        }
        if( loopBackMode != null )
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
            os.print( "loopBackMode = " );
            loopBackMode.print( os, indent+2 );
        }
        if( signalType != null )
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
            os.print( "signalType = " );
            signalType.print( os, indent+2 );
        }
        if( portReg != null )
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
            os.print( "portReg = " );
            portReg.print( os, indent+2 );
        }
        if( laserAutoShut != null )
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
            os.print( "laserAutoShut = " );
            laserAutoShut.print( os, indent+2 );
        }
        if( serviceLoadFlag != null )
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
            os.print( "serviceLoadFlag = " );
            serviceLoadFlag.print( os, indent+2 );
        }
        if( exAttribList != null )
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
            os.print( "exAttribList = " );
            exAttribList.print( os, indent+2 );
        }
        // With no member set, the output is just the header line and the indented closing brace.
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

    /**
     * Top-level form at indent 0: members get two spaces and the closing brace gets none.
     */
    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Collects the output of print(os) in memory; the stream is closed to flush it before
     * conversion in the platform default charset.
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
