/*
 * Carries four integers for a link-deletion request, written and read as one sequence in the order
 * userID, devType, subType, linkID, and printed one field per line. The copy constructor only
 * copies references, which is enough because BigInteger values are immutable.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class MapIfDelLinkReq implements FStruct
 {
public BigInteger userID;
public BigInteger devType;
public BigInteger subType;
public BigInteger linkID;


public MapIfDelLinkReq() {
}

public MapIfDelLinkReq(MapIfDelLinkReq opt)
{
    userID = opt.userID;
    devType = opt.devType;
    subType = opt.subType;
    linkID = opt.linkID;
}


public void serialize( Encoder enc )
    throws FStruException
{
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(devType);
    enc.serializeInteger(subType);
    enc.serializeInteger(linkID);
    enc.finishedBy( seq_nr );
}
    
public void deserialize( Decoder dec )
    throws FStruException
{
    // The number from deserializeSequence ties this sequence to the finishedBy call after the
    // fourth field, and the reads must keep serialize's order.
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    devType = dec.deserializeInteger();
    subType = dec.deserializeInteger();
    linkID = dec.deserializeInteger();
    dec.finishedBy( seq_nr );
}

/**
 * Every field must be non-null because toString is called on it. With indent 4 the field lines
 * start with six spaces and the closing brace with four.
 */
public void print(java.io.PrintStream os, int indent)
{
    os.println("{ -- SEQUENCE --");
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("devType = ");
    os.print(devType.toString());
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("subType = ");
    os.print(subType.toString());
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("linkID = ");
    os.print(linkID.toString());
    os.println();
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
