/*
 * Encodes a request made of a user number, a list of AsnResID entries and two optional integers as
 * one sequence, written and read in this fixed order. A value of -1 marks either integer as
 * absent: serialize skips it, deserialize leaves it at -1 unless its tag is found, and print
 * leaves its slot blank.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfQueryAllResAttrByResIDReq implements FStruct
{
    public int iUserID;
    public AsnResIfQueryAllResAttrByResIDReqSeqOf aResID;
    public int iFlag = -1;
    public int iResFlag = -1;
    public AsnResIfQueryAllResAttrByResIDReq() { aResID = new AsnResIfQueryAllResAttrByResIDReqSeqOf();iFlag=-1;iResFlag=-1; }
    public AsnResIfQueryAllResAttrByResIDReq(AsnResIfQueryAllResAttrByResIDReq arg)
    {
this.iUserID = arg.iUserID;
this.aResID = new AsnResIfQueryAllResAttrByResIDReqSeqOf(arg.aResID);
this.iFlag = arg.iFlag;
this.iResFlag = arg.iResFlag;
    }
    public void serialize(Encoder enc)throws FStruException
    {
        int seq_nr = enc.serializeSequence();

enc.serializeInteger(iUserID);
aResID.serialize(enc);
if (iFlag != -1) {
    // Each optional integer goes out under an implicit tag built from (2, 0) or (2, 1), and the
    // decoder must ask for that same tag to find it.
    enc.setNextImplicit(Encoder.buildTag(2, 0));
enc.serializeInteger(iFlag);
}
if (iResFlag != -1) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
enc.serializeInteger(iResFlag);
}
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

iUserID = dec.deserializeIntegerAsInt();
aResID.deserialize(dec);
// A false result from isNextOptional means the tagged value is present, so the implicit tag is set
// and the integer read; otherwise the field keeps its current value.
if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    dec.setNextImplicit(Decoder.buildTag(2, 0));
iFlag = dec.deserializeIntegerAsInt();
}
if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    dec.setNextImplicit(Decoder.buildTag(2, 1));
iResFlag = dec.deserializeIntegerAsInt();
}
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os,int indent)
    {
os.println("-- asn file name: AsnResIfQueryAllResAttrByResIDReq --");
os.println("{ -- SEQUENCE --");
for (int ii=0;ii<indent+2;ii++) os.print(' ');
os.print("iUserID = ");
os.print(iUserID);
os.println((char)',');
for (int ii=0;ii<indent+2;ii++) os.print(' ');
os.print("aResID = ");
aResID.print(os,indent+2);
os.println((char)',');
if (iFlag != -1) {
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("iFlag = ");
    os.print(iFlag);
}
// This separator is printed whether or not iFlag is present, so an absent flag shows as a bare
// comma line.
os.println((char)',');
if (iResFlag != -1) {
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("iResFlag = ");
    os.print(iResFlag);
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
