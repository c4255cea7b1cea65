/*
 * Data structure for a BFD binding to a VLL PW: a mandatory remote peer address as raw bytes,
 * followed by six optional members. Each optional member has its own implicit tag, (2, 0) through
 * (2, 5), in declaration order. serialize writes only the non-null optionals, and deserialize
 * probes each tag in the same order and fills only the fields it finds. print lists the same
 * fields with comma separators. Boxed integers are used so that null can mean absent.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A BFD session bound to a VLL PW: the remote peer address, the edge PW, TTL mode and TTL, the
 * tracked interface, the selected board and the PW role.
 */
public class QAsnBfdBindVllPw implements FStruct
{
    /**
     * Mandatory and has no default, so it must be set before serialize or before this object is
     * used as a copy source. The copy constructor reads its length without a null check.
     */
    public byte[] strRemotePeerIp;
    public QAsnBfdBindVllEdgePw poEdgeVll = null;
    public Integer poTtlMode = null;
    public Integer poTtl = null;
    public QAsnUniResID poTrackInterfaceFdn = null;
    public Integer poSelectedBoard = null;
    public Integer poPwRole = null;

    public QAsnBfdBindVllPw()
    {
    }

    public QAsnBfdBindVllPw( QAsnBfdBindVllPw arg )
    {
        // The address bytes are copied into a new array, so later edits to the source array do not
        // reach this copy. A null source array throws NullPointerException here.
        strRemotePeerIp = new byte[arg.strRemotePeerIp.length];
        System.arraycopy( arg.strRemotePeerIp, 0, strRemotePeerIp, 0, arg.strRemotePeerIp.length );
        if( arg.poEdgeVll != null )
        {
            poEdgeVll = new QAsnBfdBindVllEdgePw( arg.poEdgeVll );
        }
        // Integer objects are immutable, so sharing the reference is enough for the four integer
        // fields.
        poTtlMode = arg.poTtlMode;
        poTtl = arg.poTtl;
        if( arg.poTrackInterfaceFdn != null )
        {
            poTrackInterfaceFdn = new QAsnUniResID( arg.poTrackInterfaceFdn );
        }
        poSelectedBoard = arg.poSelectedBoard;
        poPwRole = arg.poPwRole;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The address is written first and with no implicit tag, matching the untagged read in
        // deserialize.
        enc.serializeOctetString( strRemotePeerIp );
        if( poEdgeVll != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poEdgeVll.serialize( enc );
        }
        // Tag numbers follow field order, from (2, 1) for TTL mode up to (2, 5) for PW role.
        // Renumbering any of them requires the same change in deserialize.
        if( poTtlMode != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeInteger( BigInteger.valueOf( poTtlMode.intValue()) );
        }
        if( poTtl != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            enc.serializeInteger( BigInteger.valueOf( poTtl.intValue()) );
        }
        if( poTrackInterfaceFdn != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            poTrackInterfaceFdn.serialize( enc );
        }
        if( poSelectedBoard != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 4 ));
            enc.serializeInteger( BigInteger.valueOf( poSelectedBoard.intValue()) );
        }
        if( poPwRole != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 5 ));
            enc.serializeInteger( BigInteger.valueOf( poPwRole.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strRemotePeerIp = dec.deserializeOctetString();
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poEdgeVll = new QAsnBfdBindVllEdgePw();
            poEdgeVll.deserialize( dec );
        }
        // Probes run in the same tag order as serialize. A field whose tag is not found keeps its
        // previous value rather than being reset to null.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            BigInteger poTtlModeValue = dec.deserializeInteger();
            if( null != poTtlModeValue )
            {
                // intValue keeps the low 32 bits, so a decoded integer outside the int range wraps
                // instead of failing. A null decode result leaves poTtlMode unchanged.
                poTtlMode = Integer.valueOf( poTtlModeValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            BigInteger poTtlValue = dec.deserializeInteger();
            if( null != poTtlValue )
            {
                poTtl = Integer.valueOf( poTtlValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            poTrackInterfaceFdn = new QAsnUniResID();
            poTrackInterfaceFdn.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 4 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ));
            BigInteger poSelectedBoardValue = dec.deserializeInteger();
            if( null != poSelectedBoardValue )
            {
                poSelectedBoard = Integer.valueOf( poSelectedBoardValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 5 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 5 ));
            BigInteger poPwRoleValue = dec.deserializeInteger();
            if( null != poPwRoleValue )
            {
                poPwRole = Integer.valueOf( poPwRoleValue.intValue());
            }
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // The address is mandatory, so nonePrinted is cleared before any optional field, and every
        // later present field is preceded by a comma and a newline.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strRemotePeerIp = " );
        // The raw bytes are rendered through FStruFormat.convertToString rather than printed as an
        // array reference.
        os.print( FStruFormat.convertToString( strRemotePeerIp ));
        if( poEdgeVll != null )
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
            os.print( "poEdgeVll = " );
            // Nested structures receive indent+2, so their fields sit two spaces deeper and their
            // closing brace lines up with this field's name.
            poEdgeVll.print( os, indent+2 );
        }
        if( poTtlMode != null )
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
            os.print( "poTtlMode = " );
            os.print( poTtlMode );
        }
        if( poTtl != null )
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
            os.print( "poTtl = " );
            os.print( poTtl );
        }
        if( poTrackInterfaceFdn != null )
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
            os.print( "poTrackInterfaceFdn = " );
            poTrackInterfaceFdn.print( os, indent+2 );
        }
        if( poSelectedBoard != null )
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
            os.print( "poSelectedBoard = " );
            os.print( poSelectedBoard );
        }
        if( poPwRole != null )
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
            os.print( "poPwRole = " );
            os.print( poPwRole );
        }
        // Example at indent 0 with only poTtl = 3 set: '{ -- SEQUENCE --', '  strRemotePeerIp =
        // ...,', '  poTtl = 3', '}'.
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
        // print writes into an in-memory buffer, which is turned into a String using the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
