/*
 * Carries the optional parts of a protection group change: a parameter template and three
 * QAsnColumn values, where null means a part is not included. serialize writes each non-null
 * member under its own implicit tag. deserialize rebuilds a member only when its tag is present,
 * so an all-null template encodes as an empty SEQUENCE. Tags are written and checked in field
 * order, not tag-number order, and both methods must keep the same order.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The parts of a protection group a set request changes, each optional: the parameters, the
 * owner, the user label and the extended attributes.
 */
public class QAsnPGTemplate implements FStruct
{
    /**
     * All members default to null, so a freshly built template encodes with no elements.
     */
    public QAsnPGParaTemplate pgPara = null;
    public QAsnColumn owner = null;
    public QAsnColumn userLabel = null;
    public QAsnColumn exAttribList = null;

    public QAsnPGTemplate()
    {
    }

    /**
     * Copies only the non-null members, each through its own copy constructor; absent members stay
     * null.
     */
    public QAsnPGTemplate( QAsnPGTemplate arg )
    {
        if( arg.pgPara != null )
        {
            pgPara = new QAsnPGParaTemplate( arg.pgPara );
        }
        if( arg.owner != null )
        {
            owner = new QAsnColumn( arg.owner );
        }
        if( arg.userLabel != null )
        {
            userLabel = new QAsnColumn( arg.userLabel );
        }
        if( arg.exAttribList != null )
        {
            exAttribList = new QAsnColumn( arg.exAttribList );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if( pgPara != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            pgPara.serialize( enc );
        }
        if( owner != null )
        {
            // owner is written with tag (2, 2) before userLabel with tag (2, 1). deserialize
            // checks them in this same order, so changing the order or the tag numbers in only one
            // of the two methods would make the decoder miss or misread these members.
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            owner.serialize( enc );
        }
        if( userLabel != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            userLabel.serialize( enc );
        }
        if( exAttribList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            exAttribList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each check creates a new member only when isNextOptional is false for that tag.
        // Otherwise the member keeps its current value, which is null on a new template.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            pgPara = new QAsnPGParaTemplate();
            pgPara.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            owner = new QAsnColumn();
            owner.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            userLabel = new QAsnColumn();
            userLabel.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            exAttribList = new QAsnColumn();
            exAttribList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        // nonePrinted starts true and stays true only if every member is null; then no field lines
        // are printed. With only owner set at indent 0 the output is "{ -- SEQUENCE --", "  owner
        // = ...", "}", with no comma because nothing was printed before owner.
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        if( pgPara != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "pgPara = " );
            pgPara.print( os, indent+2 );
        }
        if( owner != null )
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
            os.print( "owner = " );
            owner.print( os, indent+2 );
        }
        if( userLabel != null )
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
            os.print( "userLabel = " );
            userLabel.print( os, indent+2 );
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
        // This newline is skipped when no member was printed, because the header's println already
        // ended the line; an empty template prints "{ -- SEQUENCE --" and then "}" on the next
        // line.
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
