/*
 * Carries a link-creation request as one sequence of integers, octet strings and a nested
 * MapLinkStatus. The class converts that sequence to and from the fstru wire form and prints it as
 * indented text. serialize and deserialize walk the fields in the same fixed order between a
 * sequence start and finishedBy, so the two must be changed together, and print follows that order
 * as well. The copy constructor gives the new object its own byte arrays and its own
 * MapLinkStatus, while the BigInteger fields are shared, which is harmless because BigInteger is
 * immutable.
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
public class MapIfCreateLinkReq implements FStruct
 {
public BigInteger userID;
public byte[] parentSubmapIDLeft;
public byte[] parentSubmapIDRight;
public byte[] parentViewID;
public BigInteger devType;
public BigInteger subType;
public BigInteger linkID;
public byte[] tLinkType;
public byte[] label;
public BigInteger tLeftPointType;
public byte[] tLeftPointID;
public BigInteger tRightPointType;
public byte[] tRightPointID;
/**
 * Created eagerly because deserialize fills this object in place rather than replacing it; if it
 * were null, serialize, deserialize and print would throw NullPointerException.
 */
public MapLinkStatus linkStatus = new MapLinkStatus();
public byte[] comment;


public MapIfCreateLinkReq() {
}

/**
 * Every byte-array field and linkStatus of opt must be non-null, since each length is read before
 * copying; an array of length 0 becomes a new empty array.
 */
public MapIfCreateLinkReq(MapIfCreateLinkReq opt)
{
    userID = opt.userID;
    parentSubmapIDLeft = new byte[opt.parentSubmapIDLeft.length];
    System.arraycopy(opt.parentSubmapIDLeft, 0, parentSubmapIDLeft, 0, opt.parentSubmapIDLeft.length);
    parentSubmapIDRight = new byte[opt.parentSubmapIDRight.length];
    System.arraycopy(opt.parentSubmapIDRight, 0, parentSubmapIDRight, 0, opt.parentSubmapIDRight.length);
    parentViewID = new byte[opt.parentViewID.length];
    System.arraycopy(opt.parentViewID, 0, parentViewID, 0, opt.parentViewID.length);
    devType = opt.devType;
    subType = opt.subType;
    linkID = opt.linkID;
    tLinkType = new byte[opt.tLinkType.length];
    System.arraycopy(opt.tLinkType, 0, tLinkType, 0, opt.tLinkType.length);
    label = new byte[opt.label.length];
    System.arraycopy(opt.label, 0, label, 0, opt.label.length);
    tLeftPointType = opt.tLeftPointType;
    tLeftPointID = new byte[opt.tLeftPointID.length];
    System.arraycopy(opt.tLeftPointID, 0, tLeftPointID, 0, opt.tLeftPointID.length);
    tRightPointType = opt.tRightPointType;
    tRightPointID = new byte[opt.tRightPointID.length];
    System.arraycopy(opt.tRightPointID, 0, tRightPointID, 0, opt.tRightPointID.length);
    // Copied through MapLinkStatus's own copy constructor so that changing the copy's status
    // leaves opt's status untouched.
    linkStatus = new MapLinkStatus(opt.linkStatus);
    comment = new byte[opt.comment.length];
    System.arraycopy(opt.comment, 0, comment, 0, opt.comment.length);
}


public void serialize( Encoder enc )
    throws FStruException
{
    // The returned number marks the open sequence and must be handed to finishedBy after the last
    // field so the encoder closes the matching sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeOctetString(parentSubmapIDLeft);
    enc.serializeOctetString(parentSubmapIDRight);
    enc.serializeOctetString(parentViewID);
    enc.serializeInteger(devType);
    enc.serializeInteger(subType);
    enc.serializeInteger(linkID);
    enc.serializeOctetString(tLinkType);
    enc.serializeOctetString(label);
    enc.serializeInteger(tLeftPointType);
    enc.serializeOctetString(tLeftPointID);
    enc.serializeInteger(tRightPointType);
    enc.serializeOctetString(tRightPointID);
    // The nested status is written inside this sequence, between tRightPointID and comment; that
    // position is part of the wire layout.
    linkStatus.serialize(enc);
    enc.serializeOctetString(comment);
    enc.finishedBy( seq_nr );
}
    
public void deserialize( Decoder dec )
    throws FStruException
{
    // Fields must be read in exactly the order serialize writes them; reading them in another
    // order would assign values to the wrong fields.
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    parentSubmapIDLeft = dec.deserializeOctetString();
    parentSubmapIDRight = dec.deserializeOctetString();
    parentViewID = dec.deserializeOctetString();
    devType = dec.deserializeInteger();
    subType = dec.deserializeInteger();
    linkID = dec.deserializeInteger();
    tLinkType = dec.deserializeOctetString();
    label = dec.deserializeOctetString();
    tLeftPointType = dec.deserializeInteger();
    tLeftPointID = dec.deserializeOctetString();
    tRightPointType = dec.deserializeInteger();
    tRightPointID = dec.deserializeOctetString();
    linkStatus.deserialize(dec);
    comment = dec.deserializeOctetString();
    dec.finishedBy( seq_nr );
}

/**
 * Prints the opening line, then each field on its own line indented by indent+2 spaces and ended
 * by a comma, except the last. The closing brace is indented by indent spaces and has no newline
 * after it. With indent 0 the first field line is two spaces, "userID = ", the number and ",". The
 * BigInteger fields must be non-null because toString is called on them.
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
    os.print("parentSubmapIDLeft = ");
    // The octet string goes through a FormatedOutputStream wrapped around os. An IOException
    // replaces the value with a placeholder text, and the trailing comma is still printed, so the
    // layout stays the same.
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(parentSubmapIDLeft);
    }
    catch( IOException  ex )
    {
        os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("parentSubmapIDRight = ");
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(parentSubmapIDRight);
    }
    catch( IOException  ex )
    {
        os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("parentViewID = ");
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(parentViewID);
    }
    catch( IOException  ex )
    {
        os.print("( unprintable OCTET STRING value )");
    }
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
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("tLinkType = ");
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(tLinkType);
    }
    catch( IOException  ex )
    {
        os.print("( unprintable OCTET STRING value )");
    }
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
        os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("tLeftPointType = ");
    os.print(tLeftPointType.toString());
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("tLeftPointID = ");
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(tLeftPointID);
    }
    catch( IOException  ex )
    {
        os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("tRightPointType = ");
    os.print(tRightPointType.toString());
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("tRightPointID = ");
    try
    {
        FormatedOutputStream hexos = new FormatedOutputStream(os);
        hexos.write(tRightPointID);
    }
    catch( IOException  ex )
    {
        os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for( int ii=0; ii<indent+2; ii++ )
    {
        os.print(' ');
    }
    os.print("linkStatus = ");
    // The nested status gets indent+2 so that its own closing brace lines up with the field names
    // of this sequence.
    linkStatus.print(os, indent+2);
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
    // comment is the last field, so it ends with only a line break and no comma before the closing
    // brace.
    os.println();
    for( int ii=0; ii<indent; ii++ )
    {
        os.print(' ');
    }
    os.print('}');
}

/**
 * Gives the same output as print(os, 0): the braces start in column 0 and the fields are indented
 * by two spaces.
 */
public void print(java.io.PrintStream os)
{
    print( os, 0 );
}
}
