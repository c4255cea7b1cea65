/*
 * Keeps MapIfFreshNodeStatReq entries in an inherited Vector and maps them to a sequence-of on the
 * wire, with one nested sequence per entry in list order.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class MapIfFreshNodeStatNtf extends java.util.Vector implements FStruct
 {

public MapIfFreshNodeStatNtf()
{
    super();
}

/**
 * Adds opt's entries by reference, so the copy and opt share the same MapIfFreshNodeStatReq
 * objects; an element of any other type throws ClassCastException.
 */
public MapIfFreshNodeStatNtf( MapIfFreshNodeStatNtf opt )
{
    super();
    java.util.Enumeration e = opt.elements();
    while( e.hasMoreElements() )
    {
        addElement( (MapIfFreshNodeStatReq)e.nextElement() );
    }
}


public void serialize( Encoder enc )
    throws FStruException
{
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while( e.hasMoreElements() )
    {
        ((MapIfFreshNodeStatReq)e.nextElement()).serialize(enc);
    }
    enc.finishedBy( seq_of_nr );
}
    
public void deserialize( Decoder dec )
    throws FStruException
{
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decodes entries until the decoder's finishedBy reports the sequence-of as done. An empty
    // sequence-of therefore adds nothing, and entries are appended after any already in the list.
    while( !dec.finishedBy(seq_of_nr) )
    {
        MapIfFreshNodeStatReq tmp = new MapIfFreshNodeStatReq();
        tmp.deserialize(dec);
        addElement(tmp);
    }
}

public void print(java.io.PrintStream os, int indent)
{
    os.println("-- asn file name: MapIfFreshNodeStatNtf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while( e.hasMoreElements() )
    {
        // A comma goes before every entry except the first, and a line break comes only after the
        // last. An empty list prints the two header lines followed directly by the closing brace.
        if( !nonePrinted ) os.println(',');
        nonePrinted = false;
        for( int ii=0; ii<indent+2; ii++ )
        {
            os.print(' ');
        }
        ((MapIfFreshNodeStatReq) e.nextElement()).print(os, indent+2);
        if( !e.hasMoreElements() ) os.println();
    }
    for( int ii=0; ii<indent; ii++ )
    {
        os.print(' ');
    }
    os.print('}');
}

public void print(java.io.PrintStream os)
{
    print( os, 0 );
}
}
