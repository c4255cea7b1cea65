/*
 * A growable list of `QAsnFlexeChannel` elements that is encoded as one sequence-of. `serialize`
 * writes each element in list order between `serializeSequenceOf` and `finishedBy`. `deserialize`
 * keeps decoding new elements and adding them to the end of the list until `finishedBy` reports
 * the end. `print` and `toString` show the list as bracketed, comma-separated element text.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import net.quarania.fstru.FStruct;

/**
 * 通道链表
 *
 */
public class QAsnFlexeChannelList extends java.util.Vector implements FStruct
{
    public QAsnFlexeChannelList () { }
    /**
     * Only the element references are copied, so the two lists share the same channel objects.
     * Each element is cast to `QAsnFlexeChannel`, so any other element type throws
     * ClassCastException.
     */
    public QAsnFlexeChannelList (QAsnFlexeChannelList p)
    {
        java.util.Enumeration e = p.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnFlexeChannel)e.nextElement());
        }
    }
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        // Elements are written in list order, and each one encodes itself. An element of any type
        // other than `QAsnFlexeChannel` throws ClassCastException here.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnFlexeChannel)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here `finishedBy` is also the end test: the loop decodes elements until it returns true.
        // New elements are added after any that are already in the list, so old contents are kept.
        // An empty encoded list adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnFlexeChannel tmp = new QAsnFlexeChannel();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    public void print (java.io.PrintStream os, int indent)
    {
        // The flag puts a comma before every element except the first, and a newline goes only
        // after the last one. An empty list prints the header line and then the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnFlexeChannel)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii ++)
            os.print(' ');
        os.print('}');
    }
    public void print (java.io.PrintStream os)
    {
        print(os, 0);
    }
    /**
     *  Returns a string representation
     *  @return a String
     */
    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
