/*
 * Keeps an ordered list of AsnResourceTab entries and encodes it as a sequence-of, with each entry
 * serializing itself in list order between the opening call and finishedBy. Decoding creates one
 * new entry per element until the decoder reports the sequence closed, and print writes a
 * comma-separated, indented dump.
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
public class AsnResIfNotifyModResAttrReqSeqOf extends Vector implements FStruct
{
    public AsnResIfNotifyModResAttrReqSeqOf()
    {
    }
    public AsnResIfNotifyModResAttrReqSeqOf(AsnResIfNotifyModResAttrReqSeqOf arg)
    {
// The copy holds the same entry objects as the source; passing null throws a NullPointerException.
Enumeration e = arg.elements();
while (e.hasMoreElements()) addElement((AsnResourceTab)e.nextElement());
    }
    public void serialize(Encoder enc)throws FStruException
    {
        // The number returned here ties the opening to the matching finishedBy call after the
        // loop.
        int seq_of_nr = enc.serializeSequenceOf();

Enumeration e = elements();
while (e.hasMoreElements()) ((AsnResourceTab)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The check runs before each read, so an empty encoded sequence leaves the list as it was;
        // entries are appended, never replacing existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
AsnResourceTab tmp = new AsnResourceTab();
tmp.deserialize(dec);
addElement(tmp);
        }
    }
    public void print(PrintStream os,int indent)
    {
os.println("-- asn file name: AsnResIfNotifyModResAttrReqSeqOf --");
// Tracks whether an entry was already printed, so a comma line goes only between entries; with two
// entries the body is the first dump, a comma line, the second dump and a newline.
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
