/*
 * Encodes, decodes, copies and prints a change record made of a subrack's shelf information and an
 * optional list of new limit entries. The optional list is encoded under an implicit tag only when
 * non-null, and decoded only when that tag is present. serialize and deserialize must therefore
 * keep the same field order and tag. print omits the list when it is null.
 */
package com.huawei.network.qasn.m_q_xclicense;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A change of a subrack's cross-connection licence data: the subrack (a user label sets the RTU
 * net ID) and the optional new limits.
 */
public class QAsnXCLicenseInfoChg implements FStruct
{
    public QAsnShelfInfo subrackInfo = new QAsnShelfInfo();
    /**
     * Optional member where null means no new limits are carried. It is then skipped when
     * encoding, copying and printing.
     */
    public QAsnSubrackXClimitInfoList newsubrackXClimitInfoList = null;

    public QAsnXCLicenseInfoChg()
    {
    }

    /**
     * Copies subrackInfo through its copy constructor and copies the limit list only when the
     * source has one, so a null list stays null.
     */
    public QAsnXCLicenseInfoChg( QAsnXCLicenseInfoChg arg )
    {
        subrackInfo = new QAsnShelfInfo( arg.subrackInfo );
        if( arg.newsubrackXClimitInfoList != null )
        {
            newsubrackXClimitInfoList = new QAsnSubrackXClimitInfoList( arg.newsubrackXClimitInfoList );
        }
    }

    /**
     * Writes subrackInfo and then, if present, the limit list inside one sequence closed by
     * finishedBy with the number serializeSequence returned.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        subrackInfo.serialize( enc );
        if( newsubrackXClimitInfoList != null )
        {
            // The implicit tag is set right before the list is encoded, and it must equal the tag
            // that deserialize tests for; otherwise the decoder would not find the optional list.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            newsubrackXClimitInfoList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    /**
     * Decodes subrackInfo into the existing object, then decodes the optional list. If the tag is
     * absent, newsubrackXClimitInfoList keeps its prior value.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        subrackInfo.deserialize( dec );
        // A new list is decoded only when isNextOptional reports false for the shared tag, with
        // that tag set as implicit first to mirror serialize.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            newsubrackXClimitInfoList = new QAsnSubrackXClimitInfoList();
            newsubrackXClimitInfoList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * For indent 0 and a null list this prints the header line, "  subrackInfo = ...", a newline
     * and "}". With a list, a comma ends the subrackInfo line and the list follows on its own
     * line.
     */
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
        os.print( "subrackInfo = " );
        subrackInfo.print( os, indent+2 );
        // The comma is written only here, so subrackInfo's line ends with one just when another
        // field follows.
        if( newsubrackXClimitInfoList != null )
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
            os.print( "newsubrackXClimitInfoList = " );
            newsubrackXClimitInfoList.print( os, indent+2 );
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

    /**
     * Returns the print(os, 0) text from an in-memory buffer, decoded with the platform default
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
