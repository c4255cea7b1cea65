/*
 * Holds a response made of a result integer and a submap ID octet string. Both are encoded and
 * decoded as a two-field sequence in that order and printed as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.IOException;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class MapIfCreateSubMapByPathRspR2 implements FStruct
 {
public BigInteger result;
public byte[] submapID;


public MapIfCreateSubMapByPathRspR2() {
}

/**
 * opt.submapID must be non-null; the copy gets its own array, while result is shared as an
 * immutable BigInteger.
 */
public MapIfCreateSubMapByPathRspR2(MapIfCreateSubMapByPathRspR2 opt)
{
    result = opt.result;
    submapID = new byte[opt.submapID.length];
    System.arraycopy(opt.submapID, 0, submapID, 0, opt.submapID.length);
}


public void serialize( Encoder enc )
    throws FStruException
{
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(result);
    enc.serializeOctetString(submapID);
    enc.finishedBy( seq_nr );
}
    
public void deserialize( Decoder dec )
    throws FStruException
{
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeInteger();
    submapID = dec.deserializeOctetString();
    dec.finishedBy( seq_nr );
}

/**
 * result must be non-null for toString. With indent 0 the output is the header line, then "
 * result = n,", then "  submapID = " followed by the bytes, then a closing brace on its own line.
 */
public void print(java.io.PrintStream os, int indent)
{
    os.println("{ -- SEQUENCE --");
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("result = ");
    os.print(result.toString());
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("submapID = ");
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(submapID);
    }
    catch( IOException  ex )
    {
        os.print("( unprintable OCTET STRING value )");
    }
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
