/*
 * Holds an ordered list of QAsnEthTrailNode elements and converts it to and from an encoded
 * SEQUENCE OF. serialize opens the sequence, lets each element encode itself in list order, and
 * closes it with the number the encoder returned. deserialize reads elements until the decoder
 * reports that same sequence finished. print renders the list as an indented brace block, one
 * element per line.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * CC组网查询结果节点列表
 */
@Deprecated
public class QAsnEthTrailNodeList
    extends Vector
    implements FStruct
{
    public QAsnEthTrailNodeList()
    {
    }

    /**
     * This is a shallow copy: the new list holds the same node objects as arg, in the same order.
     * Any element that is not a QAsnEthTrailNode makes the cast throw ClassCastException.
     */
    public QAsnEthTrailNodeList(QAsnEthTrailNodeList arg
                                )
    {
         Enumeration e = arg.elements();
         while( e.hasMoreElements() )
         {
             addElement( (QAsnEthTrailNode) e.nextElement() );
         }
    }

    public void serialize( Encoder enc )
            throws FStruException
    {

        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements() )
        {
            ( (QAsnEthTrailNode) e.nextElement() ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );

	}

    public void deserialize( Decoder dec )
            throws FStruException
    {

        int seq_of_nr = dec.deserializeSequenceOf();
        // New nodes are appended after any elements already in the list, because the list is not
        // cleared first. An empty encoded sequence adds nothing.
        while( !dec.finishedBy( seq_of_nr ) )
        {
            QAsnEthTrailNode tmp = new QAsnEthTrailNode();
            tmp.deserialize( dec );
            addElement( tmp );
        }

	}

    public void print( PrintStream os, int indent )
    {
		  boolean none_printed = true;

                      os.println( "{ -- SEQUENCE OF --" );
                Enumeration e = elements();
                while( e.hasMoreElements() )
                {
                    // The separator goes before every element except the first. Two elements at
                    // indent 0 print as "{ -- SEQUENCE OF --", "  <a>,", "  <b>", "}".
                    if( !none_printed )
                    {
                        os.println( ',' );
                    }
                    none_printed = false;
                    for( int ii = 0; ii < indent + 2; ii++ )
                    {
                        os.print( ' ' );
                    }
                    ( (QAsnEthTrailNode) e.nextElement() ).print( os, indent+2 );
                    if( !e.hasMoreElements() )
                    {
                        os.println();
                    }
                }
                for( int ii = 0; ii < indent; ii++ )
                {
                    os.print( ' ' );
                }
		os.print( '}' );

	}

	public void print( PrintStream os )
	{
		// default indentation
		print( os, 0 );
	}
}
