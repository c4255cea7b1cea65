/*
 * Encodes an integer type and a list of object IDs, in that order, as one sequence, decodes them
 * back, and prints them as indented text. serialize and deserialize take a marker number from the
 * sequence they open and pass it back to finishedBy to close it. Both must visit type and then
 * objIDList, because that order is the wire layout and a mismatch breaks the round trip. toString
 * goes through print into an in-memory buffer.
 */
package com.huawei.network.qasn.asndatasource;

import com.huawei.network.qasn.asnutil.AsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Objects to load later: the object type and the IDs of the objects.
 */
public class AsnDelayLoadObjStruct implements FStruct
{
    /**
     * Starts null and is set by callers or by deserialize.
     */
    public BigInteger type = null;
    public AsnIntList objIDList = new AsnIntList();

    public AsnDelayLoadObjStruct()
    {
    }

    public AsnDelayLoadObjStruct( AsnDelayLoadObjStruct arg )
    {
        type = arg.type;
        // The list is rebuilt through its own copy constructor, so the copy holds a different list
        // object from arg; type is shared as an immutable BigInteger.
        objIDList = new AsnIntList( arg.objIDList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( type );
        objIDList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        type = dec.deserializeInteger();
        // objIDList decodes into the instance this object already holds, not into a new one.
        objIDList.deserialize( dec );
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
        os.print( "objIDList = " );
        // The nested list prints at indent+2, so at indent 0 its closing brace sits two spaces in,
        // lined up with the field name.
        objIDList.print( os, indent+2 );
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
