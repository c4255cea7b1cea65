/*
 * Keeps a Vector of QAsnOAMInstOperationRspItem elements and encodes or decodes them as one
 * repeated group. Each item runs its own serialize or deserialize between the list's open call and
 * its close call. print lays the items out as comma-separated blocks, and toString captures that
 * output as a String. The Vector is raw, so the casts to QAsnOAMInstOperationRspItem in each loop
 * throw ClassCastException if any other type was added.
 */
package com.huawei.network.qasn.m_q_pms_oam;

public class QAsnOAMInstOperationRspItemLst extends java.util.Vector
    implements net.quarania.fstru.FStruct {
    
    //default constructor
    public QAsnOAMInstOperationRspItemLst () 
    {
    }
 
    //copy constructor (elements are shared, not copied)
    public QAsnOAMInstOperationRspItemLst (QAsnOAMInstOperationRspItemLst arg) 
    {
        java.util.Enumeration e = arg.elements ();
        while (e.hasMoreElements()) {
            addElement ((QAsnOAMInstOperationRspItem) e.nextElement());
        }
    }
    public void serialize (net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        java.util.Enumeration e = elements ();
        while (e.hasMoreElements()) {
            ((QAsnOAMInstOperationRspItem) e.nextElement()).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }
    
    public void deserialize (net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // finishedBy is checked before each item, so an empty group adds nothing. Decoded items
        // are appended, so elements already in the list stay ahead of them.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnOAMInstOperationRspItem tmp = new QAsnOAMInstOperationRspItem ();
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
            // A comma goes before every item except the first, and a newline follows only the
            // last. For example, two items print item1, a comma and newline, item2, a newline, and
            // then the closing brace.
            if (!nonePrinted) 
                os.println (',');
            nonePrinted = false;
            for (int ii=0; ii < indent + 2; ii++) os.print (' ');
            ((QAsnOAMInstOperationRspItem) e.nextElement()).print (os,indent+2);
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
