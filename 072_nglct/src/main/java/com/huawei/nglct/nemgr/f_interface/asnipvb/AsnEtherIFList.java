/*
 * A growable list of ethernet interface identifiers that encodes as one sequence-of frame.
 * Serialize writes the elements in list order, and deserialize appends a new element for each one
 * it decodes until the frame reports its end. Print writes them comma-separated between a header
 * line and a closing brace.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEtherIFList extends Vector implements FStruct
{
    // constructors
    public AsnEtherIFList() {}

    /** 克隆构造（元素共享引用） */
    public AsnEtherIFList(final AsnEtherIFList arg)
    {
        final Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
            // Only the references are added, and AsnEtherIF fields are public and assignable, so
            // changing an element's field through one list shows through the other.
            this.addElement((AsnEtherIF)e.nextElement());
        }
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = this.elements(); e.hasMoreElements(); )
        {
            ((AsnEtherIF)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes into a fresh AsnEtherIF, so no two appended elements share an object.
        // Existing elements stay in the list ahead of the new ones.
        while ( !dec.finishedBy(seq_of_nr) )
        {
            AsnEtherIF tmp = new AsnEtherIF();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for ( Enumeration e = this.elements(); e.hasMoreElements(); nonePrinted = false )
        {
           if ( !nonePrinted ) { os.println(','); }
           for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
           ((AsnEtherIF)e.nextElement()).print(os,indent + 2);
           // The newline comes only after the last element, so the closing brace starts on its own
           // line.
           if ( !e.hasMoreElements() ) { os.println(); }
        }
        for ( int ii = 0; ii < indent; ii++ ){ os.print(' '); }
        os.print('}');
    }

    /** 输出成员内容 */
    public void print(PrintStream os)
    {
        this.print(os,0);
    }
    
}
