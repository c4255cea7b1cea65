/*
 * Wraps one list of AsnResourceTab entries as a sequence with a single member. serialize and
 * deserialize open the sequence, delegate the whole list to the member and close it with the same
 * number; print nests the member's dump two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfNotifyModResAttrReq implements FStruct
{
    public AsnResIfNotifyModResAttrReqSeqOf aResourceTab;
    /**
     * The member starts as an empty list, so deserialize can fill it without a null check.
     */
    public AsnResIfNotifyModResAttrReq() { aResourceTab = new AsnResIfNotifyModResAttrReqSeqOf(); }
    public AsnResIfNotifyModResAttrReq(AsnResIfNotifyModResAttrReq arg)
    {
// Builds a new list from the source's entries, but the entries themselves are shared, not
// duplicated.
this.aResourceTab = new AsnResIfNotifyModResAttrReqSeqOf(arg.aResourceTab);
    }
    public void serialize(Encoder enc)throws FStruException
    {
        int seq_nr = enc.serializeSequence();

aResourceTab.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

aResourceTab.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os,int indent)
    {
os.println("-- asn file name: AsnResIfNotifyModResAttrReq --");
os.println("{ -- SEQUENCE --");
for (int ii=0;ii<indent+2;ii++) os.print(' ');
os.print("aResourceTab = ");
aResourceTab.print(os,indent+2);
       os.println();
for (int ii=0;ii<indent;ii++) os.print(' ');
os.print((char)'}');
    }

    public void print(PrintStream os)
    {
        print( os, 0 );
    }
}
