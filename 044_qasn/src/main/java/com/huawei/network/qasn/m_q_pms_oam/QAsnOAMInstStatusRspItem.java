/*
 * Holds one status response item: a byte-string FDN, an error response and an optional template
 * name, encoded and decoded in that order. strFDN and errMsg are always written. strTmplname is
 * written only when it is non-null, and it carries the tag built from (2,0), which deserialize
 * checks with isNextOptional before reading. print and toString give an indented text view of the
 * same fields.
 */
package com.huawei.network.qasn.m_q_pms_oam;

public class QAsnOAMInstStatusRspItem implements net.quarania.fstru.FStruct {
    
    //default constructor
    public QAsnOAMInstStatusRspItem () 
    {
        // errMsg always exists, so deserialize can fill it in place and print can call it
        // directly. strTmplname starts absent.
        errMsg = new com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse();
        strTmplname = null;
    }
 
    //copy constructor (including deep copy)
    public QAsnOAMInstStatusRspItem (QAsnOAMInstStatusRspItem arg) 
    {
        // arg.strFDN must be non-null, because its length is read without a check. strTmplname is
        // copied only if present and is left null otherwise.
        strFDN = new byte [arg.strFDN.length];
        System.arraycopy (arg.strFDN,0,strFDN,0, arg.strFDN.length);
        errMsg = new com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse(arg.errMsg);
        if (null!=arg.strTmplname) {
            strTmplname = new byte [arg.strTmplname.length];
            System.arraycopy (arg.strTmplname,0,strTmplname,0, arg.strTmplname.length);
        }
    }
       
    public void serialize (net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeOctetString (strFDN);
        errMsg.serialize (enc);
        if (null != strTmplname) {
            // The tag set here is the same (2,0) that deserialize tests and sets before reading
            // strTmplname. Changing either side alone breaks the match between encoding and
            // decoding.
            enc.setNextImplicit ((net.quarania.fstru.Encoder.buildTag(2,0)));
            enc.serializeOctetString (strTmplname);
        }
        enc.finishedBy (seq_nr);
    }
    
    public void deserialize (net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        strFDN = dec.deserializeOctetString ();
        errMsg.deserialize (dec);
        // When the tag is absent, strTmplname is left untouched. An item that is decoded again
        // therefore keeps its old template bytes.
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
        os.print ("strFDN = ");
        os.print (net.quarania.util.FStruFormat.convertToString(strFDN));
        os.println (',');
        for (int ii=0; ii < indent + 2; ii++) os.print (' ');
        os.print ("errMsg = ");
        errMsg.print (os,indent+2);
        os.println (',');
        // The template line is left out when strTmplname is absent, so the errMsg line is then the
        // last field printed.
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
    public byte strFDN[];
    public com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse errMsg;
    public byte strTmplname[];
}
