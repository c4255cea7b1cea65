/*
 * A growable list of interface attribute values encoded as a sequence-of. Serialize writes each
 * element in list order inside one frame, deserialize appends decoded elements until the frame
 * ends, and print lists them separated by commas. Every element must be an AsnEtherIFAttrVal
 * because each pass casts to that type.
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
public class AsnEtherIFAttrValList extends Vector implements FStruct
{
    // constructors
    public AsnEtherIFAttrValList() {}

    /** 克隆构造（元素共享引用） */
    public AsnEtherIFAttrValList(final AsnEtherIFAttrValList arg)
    {
        final Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
            // A source element of any other type makes the cast throw ClassCastException.
            this.addElement((AsnEtherIFAttrVal)e.nextElement());
        }
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = this.elements(); e.hasMoreElements(); )
        {
            ((AsnEtherIFAttrVal)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs while finishedBy returns false, so an empty frame adds nothing. Decoded
        // elements go after any already in the list, because the list is not cleared first.
        while ( !dec.finishedBy(seq_of_nr) )
        {
            AsnEtherIFAttrVal tmp = new AsnEtherIFAttrVal();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // The update clause clears nonePrinted after the first pass, so a comma and line break
        // come before every element but the first. With two elements the output is the first
        // element, ",", then the second and a newline. An empty list prints only the header and
        // the brace.
        for ( Enumeration e = this.elements(); e.hasMoreElements(); nonePrinted = false )
        {
           if ( !nonePrinted ) { os.println(','); }
           for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
           ((AsnEtherIFAttrVal)e.nextElement()).print(os,indent + 2);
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
