/*
 * Holds a single byte string, strFDN, and writes or reads it as the only field of a sequence.
 * print shows it as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

public class QAsnOAMInstStatusReqItem implements net.quarania.fstru.FStruct {
    
    //default constructor
    public QAsnOAMInstStatusReqItem () 
    {
    }
 
    //copy constructor (including deep copy)
    public QAsnOAMInstStatusReqItem (QAsnOAMInstStatusReqItem arg) 
    {
        // The copy gets its own array, so later changes to arg.strFDN do not reach it. arg.strFDN
        // must not be null, because its length is read without a check.
        strFDN = new byte [arg.strFDN.length];
        System.arraycopy (arg.strFDN,0,strFDN,0, arg.strFDN.length);
    }
       
    public void serialize (net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeOctetString (strFDN);
        enc.finishedBy (seq_nr);
    }
    
    public void deserialize (net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        // Unlike the optional fields of the response items, strFDN has no tag check and is always
        // read.
        strFDN = dec.deserializeOctetString ();
        dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) 
    {
        os.println ("{ -- SEQUENCE --");
        for (int ii=0; ii < indent + 2; ii++) os.print (' ');
        os.print ("strFDN = ");
        os.print (net.quarania.util.FStruFormat.convertToString(strFDN));
        os.println ();
        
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

    //fields of the sequence
    public byte strFDN[];
}
