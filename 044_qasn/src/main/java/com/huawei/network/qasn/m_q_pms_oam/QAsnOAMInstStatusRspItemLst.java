/*
 * Keeps a Vector of QAsnOAMInstStatusRspItem elements and encodes or decodes them as one repeated
 * group. Each item is handled by its own serialize or deserialize between the list's open call and
 * its close call. print shows the items as comma-separated blocks, and toString captures that
 * output. The raw Vector means the casts in each loop throw ClassCastException if an element of
 * another type was added.
 */
package com.huawei.network.qasn.m_q_pms_oam;

public class QAsnOAMInstStatusRspItemLst extends java.util.Vector
    implements net.quarania.fstru.FStruct {
    
    //default constructor
    public QAsnOAMInstStatusRspItemLst () 
    {
    }
 
    //copy constructor (elements are shared, not copied)
    public QAsnOAMInstStatusRspItemLst (QAsnOAMInstStatusRspItemLst arg) 
    {
        java.util.Enumeration e = arg.elements ();
        while (e.hasMoreElements()) {
            addElement ((QAsnOAMInstStatusRspItem) e.nextElement());
        }
    }
    public void serialize (net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        java.util.Enumeration e = elements ();
        while (e.hasMoreElements()) {
            ((QAsnOAMInstStatusRspItem) e.nextElement()).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }
    
    public void deserialize (net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // finishedBy is checked before each item, so an empty group leaves the list unchanged.
        // Decoded items are appended after any elements the list already holds.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnOAMInstStatusRspItem tmp = new QAsnOAMInstStatusRspItem ();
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
            // A comma is printed before each item after the first, and a newline only after the
            // last item. An empty list prints just the header line and the closing brace.
            if (!nonePrinted) 
                os.println (',');
            nonePrinted = false;
            for (int ii=0; ii < indent + 2; ii++) os.print (' ');
            ((QAsnOAMInstStatusRspItem) e.nextElement()).print (os,indent+2);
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
