/*
 * Carries a device's type, ID and subtype as plain ints plus a nested MapNodeStatus. These are
 * encoded as one sequence in that order and printed as an indented block preceded by a header
 * line.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class MapIfFreshNodeStatReq implements FStruct
 {
public int devType;
public int devID;
public int subType;
/**
 * Created up front because deserialize fills the existing object in place.
 */
public MapNodeStatus nodeStatus = new MapNodeStatus();


public MapIfFreshNodeStatReq() {
}

public MapIfFreshNodeStatReq(MapIfFreshNodeStatReq opt)
{
    devType = opt.devType;
    devID = opt.devID;
    subType = opt.subType;
    // Copied through MapNodeStatus's copy constructor so the two requests do not share a status
    // object.
    nodeStatus = new MapNodeStatus(opt.nodeStatus);
}


public void serialize( Encoder enc )
    throws FStruException
{
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(devType);
    enc.serializeInteger(devID);
    enc.serializeInteger(subType);
    nodeStatus.serialize(enc);
    enc.finishedBy( seq_nr );
}
    
public void deserialize( Decoder dec )
    throws FStruException
{
    int seq_nr = dec.deserializeSequence();
    // The three ints are read in the order serialize writes them: devType, devID, subType. This
    // differs from the devType, subType, devID order used by MapIfDevInfo.
    devType = dec.deserializeIntegerAsInt();
    devID = dec.deserializeIntegerAsInt();
    subType = dec.deserializeIntegerAsInt();
    nodeStatus.deserialize(dec);
    dec.finishedBy( seq_nr );
}

public void print(java.io.PrintStream os, int indent)
{
    // The header comes before the brace, so when the entry is nested in a list it appears right
    // after the caller's indentation.
    os.println("-- asn file name: MapIfFreshNodeStatReq --");
    os.println("{ -- SEQUENCE --");
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("devType = ");
    os.print(devType);
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("devID = ");
    os.print(devID);
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("subType = ");
    os.print(subType);
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("nodeStatus = ");
    nodeStatus.print(os, indent+2);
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
