/*
 * Keeps an ordered list of AsnCpPfmThrRecord items and moves it through the net.quarania.fstru
 * encoder and decoder as a SEQUENCE OF. Each item writes and reads its own body between the list's
 * opening and closing markers. print renders the list as indented text and hands each item's body
 * to that item's own print.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

@Deprecated
public class AsnCpPfmThrRecordList
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{
    public AsnCpPfmThrRecordList()
    {}

    public AsnCpPfmThrRecordList(AsnCpPfmThrRecordList arg)
    {
        // The copy is shallow: the new list holds the same AsnCpPfmThrRecord objects as arg, in
        // the same order.
        java.util.Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            this.addElement((AsnCpPfmThrRecord) ((AsnCpPfmThrRecord) e.nextElement()));
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        // The number returned when the sequence is opened identifies it, and it must be passed to
        // finishedBy after the last item to close it.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while( e.hasMoreElements() ) {
            ((AsnCpPfmThrRecord) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Items are read until the decoder reports this sequence finished, so an empty sequence
        // adds nothing. New items are appended after any contents the list already holds.
        while( !dec.finishedBy(seq_of_nr) ) {
            AsnCpPfmThrRecord tmp = new AsnCpPfmThrRecord();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while( e.hasMoreElements() ) {
            if( nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            ((AsnCpPfmThrRecord) e.nextElement()).print(os, indent + 2);
            if( !e.hasMoreElements() ) {
                os.println();
            }
        }
        for (int ii=0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
