/*
 * Encodes a query request as one sequence: two mandatory integers followed by three optional lists
 * (two int lists and a list of AsnResAttrTab entries). A null list counts as absent and is neither
 * encoded nor printed. Each present list travels under its own implicit tag, and encode and decode
 * must visit them in the same order. On decode a list is created only when its tag is found, so on
 * a new object the absent ones stay null.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfQueryResByAttrReq implements FStruct
{
    public int iUserID;
    public int iResMainTypeID;
    public AsnResIfQueryResByAttrReqSeqOf aResAttrIDRet = null;
    public AsnResIfQueryResByAttrReqSeqOf1 aResSubTypeID = null;
    public AsnResIfQueryResByAttrReqSeqOf2 aResAttrTab = null;
    /**
     * All three lists start null, meaning absent; a caller must assign a list before adding values
     * to it.
     */
    public AsnResIfQueryResByAttrReq() { aResAttrIDRet = null;aResSubTypeID = null;aResAttrTab = null; }
    public AsnResIfQueryResByAttrReq(AsnResIfQueryResByAttrReq arg)
    {
this.iUserID = arg.iUserID;
this.iResMainTypeID = arg.iResMainTypeID;
// optional members that are absent stay absent in the copy
this.aResAttrIDRet = arg.aResAttrIDRet == null ? null : new AsnResIfQueryResByAttrReqSeqOf(arg.aResAttrIDRet);
this.aResSubTypeID = arg.aResSubTypeID == null ? null : new AsnResIfQueryResByAttrReqSeqOf1(arg.aResSubTypeID);
this.aResAttrTab = arg.aResAttrTab == null ? null : new AsnResIfQueryResByAttrReqSeqOf2(arg.aResAttrTab);
    }
    public void serialize(Encoder enc)throws FStruException
    {
        int seq_nr = enc.serializeSequence();

enc.serializeInteger(iUserID);
 enc.serializeInteger(iResMainTypeID);
// A list that is present but empty is still encoded under its tag as an empty sequence-of, which
// the decoder then turns into an empty list, not null.
if (aResAttrIDRet != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
aResAttrIDRet.serialize(enc);
}
if (aResSubTypeID != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
aResSubTypeID.serialize(enc);
}
if (aResAttrTab != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 2));
aResAttrTab.serialize(enc);
}
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

iUserID = dec.deserializeIntegerAsInt();
iResMainTypeID = dec.deserializeIntegerAsInt();
// The list is allocated just before it is filled, so a missing tag leaves the field untouched
// instead of replacing it with an empty list.
if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    aResAttrIDRet = new AsnResIfQueryResByAttrReqSeqOf();
    dec.setNextImplicit(Decoder.buildTag(2, 0));
aResAttrIDRet.deserialize(dec);
}
if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    aResSubTypeID = new AsnResIfQueryResByAttrReqSeqOf1();
    dec.setNextImplicit(Decoder.buildTag(2, 1));
aResSubTypeID.deserialize(dec);
}
if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    aResAttrTab = new AsnResIfQueryResByAttrReqSeqOf2();
    dec.setNextImplicit(Decoder.buildTag(2, 2));
aResAttrTab.deserialize(dec);
}
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os,int indent)
    {
os.println("-- asn file name: AsnResIfQueryResByAttrReq --");
os.println("{ -- SEQUENCE --");
for (int ii=0;ii<indent+2;ii++) os.print(' ');
os.print("iUserID = ");
os.print(iUserID);
os.println((char)',');
for (int ii=0;ii<indent+2;ii++) os.print(' ');
os.print("iResMainTypeID = ");
os.print(iResMainTypeID);
os.println((char)',');
if (aResAttrIDRet != null) {
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("aResAttrIDRet = ");
    aResAttrIDRet.print(os,indent+2);
}
// The comma line is printed even when aResAttrIDRet is null, so an absent list shows up as a bare
// separator.
os.println((char)',');
if (aResSubTypeID != null) {
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("aResSubTypeID = ");
    aResSubTypeID.print(os,indent+2);
}
os.println((char)',');
if (aResAttrTab != null) {
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("aResAttrTab = ");
    aResAttrTab.print(os,indent+2);
}
       os.println();
for (int ii=0;ii<indent;ii++) os.print(' ');
os.print((char)'}');
    }

    public void print(PrintStream os)
    {
        print( os, 0 );
    }
}
