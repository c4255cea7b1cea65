/*
 * Holds one operation response item: a sequence number, an error response and an optional
 * byte-string template name. It writes these to an Encoder and reads them from a Decoder in a
 * fixed field order. serialize and deserialize must stay in step: iSeq comes first, then errMsg,
 * then strTmplname, which is written only when present and carries the tag built from (2,0). print
 * shows the fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_pms_oam;

public class QAsnOAMInstOperationRspItem implements net.quarania.fstru.FStruct {
    
    //default constructor
    public QAsnOAMInstOperationRspItem () 
    {
        // errMsg is created here so that serialize, deserialize and print can call it without a
        // null check. strTmplname starts absent, so a new item encodes no template name until one
        // is assigned.
        errMsg = new com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse();
        strTmplname = null;
    }
 
    //copy constructor (including deep copy)
    public QAsnOAMInstOperationRspItem (QAsnOAMInstOperationRspItem arg) 
    {
        iSeq = arg.iSeq;
        // errMsg is rebuilt through QAsnErrorResponse's copy constructor. iSeq is a BigInteger,
        // whose value cannot change, so its reference is reused as is.
        errMsg = new com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse(arg.errMsg);
        if (null!=arg.strTmplname) {
            strTmplname = new byte [arg.strTmplname.length];
            System.arraycopy (arg.strTmplname,0,strTmplname,0, arg.strTmplname.length);
        }
    }
       
    public void serialize (net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        // The returned number marks this sequence, and finishedBy(seq_nr) at the end closes it.
        // Every field must be written between those two calls.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (iSeq);
        errMsg.serialize (enc);
        if (null != strTmplname) {
            enc.setNextImplicit ((net.quarania.fstru.Encoder.buildTag(2,0)));
            enc.serializeOctetString (strTmplname);
        }
        enc.finishedBy (seq_nr);
    }
    
    public void deserialize (net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        iSeq = dec.deserializeInteger ();
        errMsg.deserialize (dec);
        // The template name is read only when isNextOptional reports false for tag (2,0).
        // Otherwise strTmplname keeps its earlier value, which is null on a new item.
        if (!dec.isNextOptional ((net.quarania.fstru.Decoder.buildTag(2,0)))) {
            dec.setNextImplicit ((net.quarania.fstru.Decoder.buildTag(2,0)));
            strTmplname = dec.deserializeOctetString ();
        }
        dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) 
    {
        os.println ("{ -- SEQUENCE --");
        for (int ii=0; ii < indent + 2; ii++) os.print (' ');
        os.print ("iSeq = ");
        os.print (iSeq.toString());
        os.println (',');
        for (int ii=0; ii < indent + 2; ii++) os.print (' ');
        os.print ("errMsg = ");
        errMsg.print (os,indent+2);
        os.println (',');
        if (null!=strTmplname) {
            for (int ii=0; ii < indent + 2; ii++) os.print (' ');
            os.print ("strTmplname = ");
            os.print (net.quarania.util.FStruFormat.convertToString(strTmplname));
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

    //fields of the sequence
    public java.math.BigInteger iSeq;
    public com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse errMsg;
    public byte strTmplname[];
}
