/*
 * Holds an ordered list of AsnPerfValue pairs as a SEQUENCE OF for the net.quarania.fstru encoder
 * and decoder. Each pair writes, reads and prints itself, and this list only adds the surrounding
 * markers, the separators and the indentation.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

@Deprecated
public class AsnPerfObjValueSeqOf
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{
    public AsnPerfObjValueSeqOf()
    {}

    public AsnPerfObjValueSeqOf(AsnPerfObjValueSeqOf arg)
    {
        java.util.Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            // The copy is shallow: the same AsnPerfValue objects end up in both lists, so changing
            // a pair's fields is seen through either list.
            this.addElement((AsnPerfValue) ((AsnPerfValue) e.nextElement()));
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while( e.hasMoreElements() ) {
            ((AsnPerfValue) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass creates an AsnPerfValue whose two fields are null and lets its deserialize set
        // them. The loop ends once the decoder reports this sequence finished.
        while( !dec.finishedBy(seq_of_nr) ) {
            AsnPerfValue tmp = new AsnPerfValue();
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
            // Items are comma-separated, and only the last one is followed by a line break. Each
            // item starts at indent + 2, and its own nested lines are indented from there.
            if( nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            ((AsnPerfValue) e.nextElement()).print(os, indent + 2);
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
