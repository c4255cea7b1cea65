/*
 * Keeps a growable list of primitive ints and encodes it as a sequence-of integers, with one
 * serializeInteger call per element in index order. deserialize reads integers until the decoder
 * reports the sequence closed, and print dumps one value per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfQueryResByAttrReqSeqOf extends TIntArrayList implements FStruct
{
    public AsnResIfQueryResByAttrReqSeqOf()
    {
    }
    public AsnResIfQueryResByAttrReqSeqOf(AsnResIfQueryResByAttrReqSeqOf arg)
    {
// A null source gives an empty list instead of throwing.
int j = arg == null ? 0 : arg.size();
for (int i =0;i<j;i++) add(arg.get(i));
    }
    public void serialize(Encoder enc)throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
int j = size();
for (int i =0;i<j;i++) enc.serializeInteger(get(i));
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded values are appended, so values already in the list stay in front.
        while (!dec.finishedBy(seq_of_nr)) {
int tmp = dec.deserializeIntegerAsInt();
add(tmp);
        }
    }
    public void print(PrintStream os,int indent)
    {
os.println("-- asn file name: AsnResIfQueryResByAttrReqSeqOf --");
boolean nonePrinted = true;
os.println("{ -- SEQUENCE OF --");
int j = size();
for (int i =0;i<j;i++) {
        if (!nonePrinted)
        os.println((char)',');
        nonePrinted = false;
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print(get(i));
    // Only the last value ends its own line, because earlier ones are closed by the comma line;
    // for values 7 and 9 at indent 0 the body is "  7,", then "  9", then "}".
    if (i == size()-1)
    os.println();
}
for (int ii=0;ii<indent;ii++) os.print(' ');
os.print((char)'}');
    }

    public void print(PrintStream os)
    {
        print( os, 0 );
    }
}
