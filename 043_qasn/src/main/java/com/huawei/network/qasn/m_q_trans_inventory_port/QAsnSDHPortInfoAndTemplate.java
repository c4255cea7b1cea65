/*
 * Couples a QAsnSDHPortInfo with a QAsnSDHPortAttrTemplate and encodes them untagged inside one
 * SEQUENCE, port info first and template second. Decoding must read them in that same order. print
 * nests each member's output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An SDH port and the attributes a change touched.
 */
public class QAsnSDHPortInfoAndTemplate implements FStruct
{
    public QAsnSDHPortInfo portInfo = new QAsnSDHPortInfo();
    public QAsnSDHPortAttrTemplate attrTemplate = new QAsnSDHPortAttrTemplate();

    public QAsnSDHPortInfoAndTemplate()
    {
    }

    /**
     * Gives the copy its own member objects, built by the members' copy constructors; arg and its
     * members must not be null.
     */
    public QAsnSDHPortInfoAndTemplate( QAsnSDHPortInfoAndTemplate arg )
    {
        portInfo = new QAsnSDHPortInfo( arg.portInfo );
        attrTemplate = new QAsnSDHPortAttrTemplate( arg.attrTemplate );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portInfo.serialize( enc );
        attrTemplate.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Decodes into the member objects already present. Any optional port attributes or template
     * columns that are absent from the input therefore keep their earlier values.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portInfo.deserialize( dec );
        attrTemplate.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Because nonePrinted is false from here on, the comma between the two members and the
        // closing line break are always written.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "portInfo = " );
        portInfo.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "attrTemplate = " );
        attrTemplate.print( os, indent+2 );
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
