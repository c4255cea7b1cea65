/*
 * Holds an ordered list of AsnCpPfmSDHEvent items and encodes and decodes it as a SEQUENCE OF
 * through the net.quarania.fstru encoder and decoder. Each item serializes, deserializes and
 * prints its own body, and this list adds the enclosing markers and the text layout.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

@Deprecated
public class AsnCpPfmWDMEventList
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{
    public AsnCpPfmWDMEventList()
    {}

    public AsnCpPfmWDMEventList(AsnCpPfmWDMEventList arg)
    {
        // The copy is shallow: the same AsnCpPfmSDHEvent objects are shared with arg.
        java.util.Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            this.addElement((AsnCpPfmSDHEvent) ((AsnCpPfmSDHEvent) e.nextElement()));
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while( e.hasMoreElements() ) {
            ((AsnCpPfmSDHEvent) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding stops when the decoder reports the sequence identified by seq_of_nr finished.
        // Each item is decoded into a fresh object and appended after any existing contents.
        while( !dec.finishedBy(seq_of_nr) ) {
            AsnCpPfmSDHEvent tmp = new AsnCpPfmSDHEvent();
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
            // A comma ends every line except the last item's, and only the last item gets a line
            // break. With two items at indent 0 the output is the header, "  a,", "  b", then "}".
            // An empty list prints only the header line and "}".
            if( nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            ((AsnCpPfmSDHEvent) e.nextElement()).print(os, indent + 2);
            if( !e.hasMoreElements() ) {
                os.println();
            }
        }
        // The closing brace has no line break, so the caller decides what follows it on that line.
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
