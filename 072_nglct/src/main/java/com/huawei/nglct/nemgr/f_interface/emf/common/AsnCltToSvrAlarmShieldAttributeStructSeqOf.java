/*
 * Holds an ordered list of AsnAlarmShieldConditon entries in a Vector and converts it to and from
 * an encoded SEQUENCE OF. serialize opens a sequence-of on the encoder, writes every element in
 * vector order, and closes it with the number it got back. deserialize reads elements until the
 * decoder reports that number finished, and print writes a nested text dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

/**
 * deprecated 客户端到服务器屏蔽结构
 */
@Deprecated
public class AsnCltToSvrAlarmShieldAttributeStructSeqOf extends java.util.Vector
    implements net.quarania.fstru.FStruct
{
public AsnCltToSvrAlarmShieldAttributeStructSeqOf()
{
    super();
    
}

public AsnCltToSvrAlarmShieldAttributeStructSeqOf(final AsnCltToSvrAlarmShieldAttributeStructSeqOf arg)
{
    super();

    // Copies element references, not the elements, so both lists share the same condition objects;
    // an element of any other type makes the cast throw ClassCastException.
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
        this.addElement((AsnAlarmShieldConditon)e.nextElement());
    }
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_of_nr;

    seq_of_nr = enc.serializeSequenceOf();

    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {
        ((AsnAlarmShieldConditon)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_of_nr;
    AsnAlarmShieldConditon tmp;

    // Decoded elements are appended to whatever the vector already holds; an empty encoded list
    // adds nothing because the loop test fails at once.
    seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
        tmp = new AsnAlarmShieldConditon();
        tmp.deserialize(dec);
        this.addElement(tmp);
    }
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrAlarmShieldAttributeStructSeqOf --");

    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --" );
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {

        // The comma goes before every element but the first, and the newline after the last, so
        // three elements print as a, b and c each on its own line with commas after a and b.
        if (!nonePrinted) os.println(',');
        nonePrinted = false;

        for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');

        ((AsnAlarmShieldConditon)e.nextElement()).print(os, indent+2);

        if (!e.hasMoreElements()) os.println();
    }

    for ( ii = 0; ii < indent; ++ii ) os.print(' ');

    os.print('}');
}

public void print(final java.io.PrintStream os)
{
    print(os, 0);
}

} // end of class
