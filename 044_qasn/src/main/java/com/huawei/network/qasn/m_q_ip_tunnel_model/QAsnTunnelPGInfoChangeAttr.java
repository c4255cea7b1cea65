/*
 * Carries a tunnel protection group as it was before a change and as it is after, encoded as one
 * SEQUENCE with the old value first. serialize and deserialize walk the two members in that same
 * order inside a sequence frame, which finishedBy closes by its number; print emits the labeled
 * members as an indented block, and toString returns that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A change of a tunnel protection group: the group before and after the change.
 */
public class QAsnTunnelPGInfoChangeAttr implements FStruct
{
    /**
     * Both members start as non-null empty objects, so serialize and print can call them without
     * null checks.
     */
    public QAsnTunnelPGInfo oProtectionGroupInfoOld = new QAsnTunnelPGInfo();
    public QAsnTunnelPGInfo oProtectionGroupInfoNew = new QAsnTunnelPGInfo();

    public QAsnTunnelPGInfoChangeAttr()
    {
    }

    /**
     * Builds new QAsnTunnelPGInfo objects from arg's members with their copy constructors instead
     * of sharing arg's references.
     */
    public QAsnTunnelPGInfoChangeAttr( QAsnTunnelPGInfoChangeAttr arg )
    {
        oProtectionGroupInfoOld = new QAsnTunnelPGInfo( arg.oProtectionGroupInfoOld );
        oProtectionGroupInfoNew = new QAsnTunnelPGInfo( arg.oProtectionGroupInfoNew );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oProtectionGroupInfoOld.serialize( enc );
        oProtectionGroupInfoNew.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // The order must mirror serialize: the first group read always goes to the old value and
        // the second to the new one.
        int seq_nr = dec.deserializeSequence();
        oProtectionGroupInfoOld.deserialize( dec );
        oProtectionGroupInfoNew.deserialize( dec );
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
        os.print( "oProtectionGroupInfoOld = " );
        oProtectionGroupInfoOld.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oProtectionGroupInfoNew = " );
        oProtectionGroupInfoNew.print( os, indent+2 );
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
