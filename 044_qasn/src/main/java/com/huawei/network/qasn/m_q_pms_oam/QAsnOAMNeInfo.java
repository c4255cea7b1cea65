/*
 * Describes a network element record. It has three required byte strings (strFDN, strIP, strName)
 * followed by four optional fields: two integer IDs, a second FDN byte string and a QAsnNVSList.
 * serialize writes the required fields untagged, then writes each optional field only when it is
 * non-null, under its own tag built from (2,0) through (2,3). deserialize reads the fields back in
 * the same order and checks each tag before reading. Optional fields that are absent stay null and
 * are skipped by print. The integers are held as Integer but are encoded as BigInteger.
 */
package com.huawei.network.qasn.m_q_pms_oam;

public class QAsnOAMNeInfo implements net.quarania.fstru.FStruct {
    
    //default constructor
    public QAsnOAMNeInfo () 
    {
        // All four optional fields start null, so a new record encodes only the three required
        // strings until they are set. Those three required arrays are not initialised here.
        phyID = null;
        extID = null;
        strGNEFDN = null;
        poExAttrList = null;
    }
 
    //copy constructor (including deep copy)
    public QAsnOAMNeInfo (QAsnOAMNeInfo arg) 
    {
        // strFDN, strIP and strName of arg must all be non-null, because their lengths are read
        // without a check. Each one gets a fresh array.
        strFDN = new byte [arg.strFDN.length];
        System.arraycopy (arg.strFDN,0,strFDN,0, arg.strFDN.length);
        strIP = new byte [arg.strIP.length];
        System.arraycopy (arg.strIP,0,strIP,0, arg.strIP.length);
        strName = new byte [arg.strName.length];
        System.arraycopy (arg.strName,0,strName,0, arg.strName.length);
        // Integer values cannot change, so phyID and extID reuse arg's references rather than
        // copying them.
        if (null!=arg.phyID) 
            phyID = arg.phyID;
        if (null!=arg.extID) 
            extID = arg.extID;
        if (null!=arg.strGNEFDN) {
            strGNEFDN = new byte [arg.strGNEFDN.length];
            System.arraycopy (arg.strGNEFDN,0,strGNEFDN,0, arg.strGNEFDN.length);
        }
        if (null!=arg.poExAttrList) {
            // The list is rebuilt through QAsnNVSList's copy constructor, so this record never
            // holds arg's list object itself.
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
        }
    }
       
    public void serialize (net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeOctetString (strFDN);
        enc.serializeOctetString (strIP);
        enc.serializeOctetString (strName);
        if (null != phyID) {
            enc.setNextImplicit ((net.quarania.fstru.Encoder.buildTag(2,0)));
            // The Integer is widened to a BigInteger for the encoder; for example, a phyID of 42
            // is written as BigInteger 42.
            enc.serializeInteger (java.math.BigInteger.valueOf(phyID.intValue()));
        }
        if (null != extID) {
            enc.setNextImplicit ((net.quarania.fstru.Encoder.buildTag(2,1)));
            enc.serializeInteger (java.math.BigInteger.valueOf(extID.intValue()));
        }
        if (null != strGNEFDN) {
            enc.setNextImplicit ((net.quarania.fstru.Encoder.buildTag(2,2)));
            enc.serializeOctetString (strGNEFDN);
        }
        if (null != poExAttrList) {
            // The tag (2,3) is set immediately before poExAttrList.serialize, so no other write
            // happens between the two calls.
            enc.setNextImplicit ((net.quarania.fstru.Encoder.buildTag(2,3)));
            poExAttrList.serialize (enc);
        }
        enc.finishedBy (seq_nr);
    }
    
    public void deserialize (net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        java.math.BigInteger bi;
        int seq_nr = dec.deserializeSequence ();
        strFDN = dec.deserializeOctetString ();
        strIP = dec.deserializeOctetString ();
        strName = dec.deserializeOctetString ();
        if (!dec.isNextOptional ((net.quarania.fstru.Decoder.buildTag(2,0)))) {
            // phyID is set to 0 first, so if deserializeInteger returns null, the field counts as
            // present with the value 0. A non-null result is narrowed with intValue, which keeps
            // only the low 32 bits; for example, 4294967301 (2^32 + 5) becomes 5.
            phyID = new java.lang.Integer (0);
            dec.setNextImplicit ((net.quarania.fstru.Decoder.buildTag(2,0)));
            if (null != (bi = dec.deserializeInteger ())) 
            phyID = new java.lang.Integer (bi.intValue());
        }
        if (!dec.isNextOptional ((net.quarania.fstru.Decoder.buildTag(2,1)))) {
            // extID follows the same rules as phyID under tag (2,1): it defaults to 0, and a
            // non-null result is narrowed with intValue.
            extID = new java.lang.Integer (0);
            dec.setNextImplicit ((net.quarania.fstru.Decoder.buildTag(2,1)));
            if (null != (bi = dec.deserializeInteger ())) 
            extID = new java.lang.Integer (bi.intValue());
        }
        if (!dec.isNextOptional ((net.quarania.fstru.Decoder.buildTag(2,2)))) {
            dec.setNextImplicit ((net.quarania.fstru.Decoder.buildTag(2,2)));
            strGNEFDN = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional ((net.quarania.fstru.Decoder.buildTag(2,3)))) {
            // A new list is created before decoding, so any list from an earlier deserialize is
            // replaced rather than appended to.
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList ();
            dec.setNextImplicit ((net.quarania.fstru.Decoder.buildTag(2,3)));
            poExAttrList.deserialize (dec);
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
        os.print ("strIP = ");
        os.print (net.quarania.util.FStruFormat.convertToString(strIP));
        os.println (',');
        for (int ii=0; ii < indent + 2; ii++) os.print (' ');
        os.print ("strName = ");
        os.print (net.quarania.util.FStruFormat.convertToString(strName));
        os.println (',');
        // Each optional field is printed only when it is present, and each of these lines ends
        // with a comma. When poExAttrList is present, it closes the field lines with a plain
        // newline instead.
        if (null!=phyID) {
            for (int ii=0; ii < indent + 2; ii++) os.print (' ');
            os.print ("phyID = ");
            os.print (phyID.toString());
            os.println (',');
        }
        if (null!=extID) {
            for (int ii=0; ii < indent + 2; ii++) os.print (' ');
            os.print ("extID = ");
            os.print (extID.toString());
            os.println (',');
        }
        if (null!=strGNEFDN) {
            for (int ii=0; ii < indent + 2; ii++) os.print (' ');
            os.print ("strGNEFDN = ");
            os.print (net.quarania.util.FStruFormat.convertToString(strGNEFDN));
            os.println (',');
        }
        if (null!=poExAttrList) {
            for (int ii=0; ii < indent + 2; ii++) os.print (' ');
            os.print ("poExAttrList = ");
            poExAttrList.print (os,indent+2);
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
    public byte strIP[];
    public byte strName[];
    public java.lang.Integer phyID;
    public java.lang.Integer extID;
    public byte strGNEFDN[];
    public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList;
}
