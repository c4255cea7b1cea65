/*
 * Keeps a Vector of QAsnOAMInstStatusReqItem elements and encodes or decodes them as one repeated
 * group. Each item runs its own serialize or deserialize between the list's open call and its
 * close call. print shows the items as comma-separated blocks, and toString captures that output.
 * The Vector is raw, so the casts in each loop throw ClassCastException if any element of another
 * type was added.
 */
package com.huawei.network.qasn.m_q_pms_oam;

public class QAsnOAMInstStatusReqItemLst extends java.util.Vector
    implements net.quarania.fstru.FStruct {
    
    //default constructor
    public QAsnOAMInstStatusReqItemLst () 
    {
    }
 
    //copy constructor (elements are shared, not copied)
    public QAsnOAMInstStatusReqItemLst (QAsnOAMInstStatusReqItemLst arg) 
    {
        java.util.Enumeration e = arg.elements ();
        while (e.hasMoreElements()) {
            addElement ((QAsnOAMInstStatusReqItem) e.nextElement());
        }
    }
    public void serialize (net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        java.util.Enumeration e = elements ();
        while (e.hasMoreElements()) {
            ((QAsnOAMInstStatusReqItem) e.nextElement()).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }
    
    public void deserialize (net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // Items are decoded until finishedBy reports that the group is done, so an empty group
        // adds no items. New items are appended after any existing elements rather than replacing
        // them.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnOAMInstStatusReqItem tmp = new QAsnOAMInstStatusReqItem ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    public void print (java.io.PrintStream os, int indent) 
    {
        boolean nonePrinted = true;

        os.println ("{ -- SEQUENCE OF --");
       java.util.Enumeration e = elements ();
       while (e.hasMoreElements()) {
            // Separators go between items only, and a newline follows the last one. For a single
            // item, the output is the header, the item, a newline and then the closing brace, with
            // no comma.
            if (!nonePrinted) 
                os.println (',');
            nonePrinted = false;
            for (int ii=0; ii < indent + 2; ii++) os.print (' ');
            ((QAsnOAMInstStatusReqItem) e.nextElement()).print (os,indent+2);
            if (!e.hasMoreElements()) 
                os.println ();
        }
        for (int ii=0; ii < indent; ii++) os.print (' ');
        os.print ('}');
    }

    public void print (java.io.PrintStream os) 
    {
        print (os,0);
    }
    public String toString () 
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString ();
    }

}
