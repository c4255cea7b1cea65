/*
 * Encodes one tree entry as a sequence of a node, an integer type, an integer hasChildren and a
 * nested list of entries, in that order. Copy, serialize, deserialize and print each hand the node
 * and the children list to their own methods. The same field order is used in all four. The
 * children list is encoded even when empty, and hasChildren travels as its own integer, which this
 * class does not compare with the list size.
 */
package com.huawei.network.qasn.asndatasource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An entry of the object tree: its node, its type, whether it has children and the child entries.
 */
public class AsnObjTreeDataStruct implements FStruct
{
    /**
     * node and children start as empty objects, so deserialize can decode into them in place.
     */
    public AsnNameValueStruct node = new AsnNameValueStruct();
    public BigInteger type = null;
    public BigInteger hasChildren = null;
    public AsnObjTreeDataStructList children = new AsnObjTreeDataStructList();

    public AsnObjTreeDataStruct()
    {
    }

    public AsnObjTreeDataStruct( AsnObjTreeDataStruct arg )
    {
        // node is copied through AsnNameValueStruct's copy constructor, which duplicates its byte
        // arrays, and children through the list's own copy constructor.
        node = new AsnNameValueStruct( arg.node );
        type = arg.type;
        hasChildren = arg.hasChildren;
        children = new AsnObjTreeDataStructList( arg.children );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        node.serialize( enc );
        enc.serializeInteger( type );
        enc.serializeInteger( hasChildren );
        children.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // node decodes into the instance created at construction, and the order node, type,
        // hasChildren, children matches serialize.
        node.deserialize( dec );
        type = dec.deserializeInteger();
        hasChildren = dec.deserializeInteger();
        children.deserialize( dec );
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
        os.print( "node = " );
        // Nested values print at indent+2. At indent 0 the field names sit two spaces in and the
        // node's own fields four spaces in.
        node.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "type = " );
        os.print( type );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "hasChildren = " );
        os.print( hasChildren );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "children = " );
        // Prints through the list's print at indent+2, so each deeper level of children shifts two
        // more spaces.
        children.print( os, indent+2 );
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
