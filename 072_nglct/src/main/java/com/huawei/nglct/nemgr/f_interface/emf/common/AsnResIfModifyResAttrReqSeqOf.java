/*
 * Holds an ordered list of AsnResourceTab entries and moves it through the fstru Encoder and
 * Decoder as one sequence-of, with each element encoding or decoding itself in list order. print
 * writes an indented, readable dump with the elements separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfModifyResAttrReqSeqOf extends Vector implements FStruct
{
    public AsnResIfModifyResAttrReqSeqOf()
    {
    }
    public AsnResIfModifyResAttrReqSeqOf(AsnResIfModifyResAttrReqSeqOf arg)
    {
// Adds the same element objects the source holds, so both lists share their entries; a null
// argument fails here with a NullPointerException.
Enumeration e = arg.elements();
while (e.hasMoreElements()) addElement((AsnResourceTab)e.nextElement());
    }
    public void serialize(Encoder enc)throws FStruException
    {
        // The number returned here opens the sequence-of and must be handed back to finishedBy
        // after the last element is written.
        int seq_of_nr = enc.serializeSequenceOf();

Enumeration e = elements();
while (e.hasMoreElements()) ((AsnResourceTab)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is asked before each read, so an empty sequence adds nothing; decoded entries
        // are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
AsnResourceTab tmp = new AsnResourceTab();
tmp.deserialize(dec);
addElement(tmp);
        }
    }
    public void print(PrintStream os,int indent)
    {
os.println("-- asn file name: AsnResIfModifyResAttrReqSeqOf --");
boolean nonePrinted = true;
os.println("{ -- SEQUENCE OF --");
Enumeration e = elements();
while (e.hasMoreElements()) {
    if (!nonePrinted)
    os.println((char)',');
    nonePrinted = false;
for (int ii=0;ii<indent+2;ii++) os.print(' ');
((AsnResourceTab)e.nextElement()).print(os,indent+2);
    if (!e.hasMoreElements())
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
