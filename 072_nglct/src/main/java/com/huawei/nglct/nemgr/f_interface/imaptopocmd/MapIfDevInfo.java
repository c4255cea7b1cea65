/*
 * Describes a device with three integers and two octet strings: devType, subType, devID, label and
 * comment. serialize writes them and deserialize reads them as one sequence in that order, and
 * print lays them out one per line. The copy constructor duplicates the two byte arrays and shares
 * the immutable BigInteger values.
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
public class MapIfDevInfo implements FStruct
 {
public BigInteger devType;
public BigInteger subType;
public BigInteger devID;
public byte[] label;
public byte[] comment;


public MapIfDevInfo() {
}

/**
 * opt.label and opt.comment must both be non-null, since their lengths are read before copying.
 */
public MapIfDevInfo(MapIfDevInfo opt)
{
    devType = opt.devType;
    subType = opt.subType;
    devID = opt.devID;
    label = new byte[opt.label.length];
    System.arraycopy(opt.label, 0, label, 0, opt.label.length);
    comment = new byte[opt.comment.length];
    System.arraycopy(opt.comment, 0, comment, 0, opt.comment.length);
}


/**
 * This field order is the wire layout and must stay identical to the read order in deserialize.
 */
public void serialize( Encoder enc )
    throws FStruException
{
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(devType);
    enc.serializeInteger(subType);
    enc.serializeInteger(devID);
    enc.serializeOctetString(label);
    enc.serializeOctetString(comment);
    enc.finishedBy( seq_nr );
}
    
public void deserialize( Decoder dec )
    throws FStruException
{
    int seq_nr = dec.deserializeSequence();
    devType = dec.deserializeInteger();
    subType = dec.deserializeInteger();
    devID = dec.deserializeInteger();
    label = dec.deserializeOctetString();
    comment = dec.deserializeOctetString();
    dec.finishedBy( seq_nr );
}

/**
 * devType, subType and devID are printed through toString and must be non-null; label and comment
 * are written through FormatedOutputStream.
 */
public void print(java.io.PrintStream os, int indent)
{
    os.println("{ -- SEQUENCE --");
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
    os.print("devID = ");
    os.print(devID.toString());
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("label = ");
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(label);
    }
    catch( IOException  ex )
    {
        // An IOException from the formatted stream replaces the label with a placeholder, and the
        // line still ends with its comma.
        os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("comment = ");
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(comment);
    }
    catch( IOException  ex )
    {
        os.print("( unprintable OCTET STRING value )");
    }
    // comment is the last field, so its line ends with a plain line break before the closing
    // brace.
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
