/*
 * Keeps an ordered list of AsnResAttrTab entries and encodes it as a sequence-of, each entry
 * serializing itself in list order between the opening call and finishedBy. deserialize creates
 * one new AsnResAttrTab per element until the decoder reports the end, and print dumps the entries
 * indented and separated by commas.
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
public class AsnResIfQueryResByAttrReqSeqOf2 extends Vector implements FStruct
{
    public AsnResIfQueryResByAttrReqSeqOf2()
    {
    }
    public AsnResIfQueryResByAttrReqSeqOf2(AsnResIfQueryResByAttrReqSeqOf2 arg)
    {
// The copy shares the source's AsnResAttrTab objects; a null argument throws a
// NullPointerException here.
Enumeration e = arg.elements();
while (e.hasMoreElements()) addElement((AsnResAttrTab)e.nextElement());
    }
    public void serialize(Encoder enc)throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

Enumeration e = elements();
while (e.hasMoreElements()) ((AsnResAttrTab)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end test precedes each read, so an empty sequence leaves the list unchanged; decoded
        // entries are appended.
        while (!dec.finishedBy(seq_of_nr)) {
AsnResAttrTab tmp = new AsnResAttrTab();
tmp.deserialize(dec);
addElement(tmp);
        }
    }
    public void print(PrintStream os,int indent)
    {
os.println("-- asn file name: AsnResIfQueryResByAttrReqSeqOf2 --");
// With no entries, only the header lines and the closing brace are printed, with no blank line
// between them.
boolean nonePrinted = true;
os.println("{ -- SEQUENCE OF --");
Enumeration e = elements();
while (e.hasMoreElements()) {
    if (!nonePrinted)
    os.println((char)',');
    nonePrinted = false;
for (int ii=0;ii<indent+2;ii++) os.print(' ');
((AsnResAttrTab)e.nextElement()).print(os,indent+2);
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
