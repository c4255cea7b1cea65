/*
 * Keeps an ordered list of AsnResID entries and encodes it as a sequence-of, each entry
 * serializing itself in list order between the opening call and finishedBy. deserialize builds a
 * new AsnResID per element until the decoder reports the end, and print writes the entries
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
public class AsnResIfQueryAllResAttrByResIDReqSeqOf extends Vector implements FStruct
{
    public AsnResIfQueryAllResAttrByResIDReqSeqOf()
    {
    }
    public AsnResIfQueryAllResAttrByResIDReqSeqOf(AsnResIfQueryAllResAttrByResIDReqSeqOf arg)
    {
// Copies references only, so source and copy share the AsnResID objects; a null argument throws
// here.
Enumeration e = arg.elements();
while (e.hasMoreElements()) addElement((AsnResID)e.nextElement());
    }
    public void serialize(Encoder enc)throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

Enumeration e = elements();
while (e.hasMoreElements()) ((AsnResID)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each read, so an empty sequence adds no entries; new entries
        // go after any already held.
        while (!dec.finishedBy(seq_of_nr)) {
AsnResID tmp = new AsnResID();
tmp.deserialize(dec);
addElement(tmp);
        }
    }
    public void print(PrintStream os,int indent)
    {
os.println("-- asn file name: AsnResIfQueryAllResAttrByResIDReqSeqOf --");
// Ensures commas fall only between entries, and only the last entry gets a closing newline before
// the brace.
boolean nonePrinted = true;
os.println("{ -- SEQUENCE OF --");
Enumeration e = elements();
while (e.hasMoreElements()) {
    if (!nonePrinted)
    os.println((char)',');
    nonePrinted = false;
for (int ii=0;ii<indent+2;ii++) os.print(' ');
((AsnResID)e.nextElement()).print(os,indent+2);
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
