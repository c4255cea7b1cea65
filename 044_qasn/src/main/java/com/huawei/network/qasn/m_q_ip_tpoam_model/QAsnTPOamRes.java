/*
 * Carries a result record as a SEQUENCE of five mandatory fields followed by one optional
 * extension list, and converts it to and from the FStruct encoder and decoder or to readable text.
 * The mandatory fields are written and read untagged in declaration order, so position alone
 * identifies them. Only poExAttrList is tagged, with (2, 0), and it appears only when non-null.
 * print always lists the five mandatory fields, then the list if present.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTPOamRes implements FStruct
{
    public QAsnTPOamRes(){}
    /**
     * Expects strSrvIndex, strServiceInfo and strLsrID of arg to be non-null, because clone() is
     * called on each without a check. The ints are copied by value, and poExAttrList is rebuilt
     * through its copy constructor when present.
     */
    public QAsnTPOamRes(QAsnTPOamRes arg)
    {
        iSeviceType=arg.iSeviceType;
        strSrvIndex=(byte[])arg.strSrvIndex.clone();
        strServiceInfo=(byte[])arg.strServiceInfo.clone();
        iSourceMEPID=arg.iSourceMEPID;
        strLsrID=(byte[])arg.strLsrID.clone();
        if( arg.poExAttrList!=null){
            this.poExAttrList=new QAsnNVSList(arg.poExAttrList);
        }
    }
    
    
        /**
         * Both ints default to -1, and each keeps its previous value after deserialize when the
         * decoder returns no integer for it.
         */
        public int     iSeviceType = -1;
        public byte []  strSrvIndex;
        public byte []  strServiceInfo;
        public int     iSourceMEPID = -1;
        public byte []  strLsrID;
        public QAsnNVSList    poExAttrList=null;
    
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Each mandatory field is written unconditionally, in the exact order deserialize reads
        // them back.
        enc.serializeInteger(BigInteger.valueOf(iSeviceType));
        enc.serializeOctetString(strSrvIndex);
        enc.serializeOctetString(strServiceInfo);
        enc.serializeInteger(BigInteger.valueOf(iSourceMEPID));
        enc.serializeOctetString(strLsrID);
        if( poExAttrList!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    //+end of serialize()
    
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if ( null != bi)
        {	iSeviceType = bi.intValue();
        }
        // Octet strings are assigned straight from the decoder, so this object holds whatever
        // arrays deserializeOctetString returns.
        strSrvIndex = dec.deserializeOctetString();
        strServiceInfo = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if ( null != bi)
        {	iSourceMEPID = bi.intValue();
        }
        strLsrID = dec.deserializeOctetString();
        // Only the extension list may be missing. If nothing follows strLsrID, poExAttrList is
        // left as it was, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    //+end of deserialize()
    
    public void print(PrintStream os, int indent)
    {
        int         ii;
        
        os.println("{ -- " + "SEQUENCE" + " --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iSeviceType" + " = ");
        // Example at indent 0 with iSeviceType 3: the second printed line reads '  iSeviceType =
        // 3,'.
        os.print(iSeviceType);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strSrvIndex" + " = ");
        os.print(FStruFormat.convertToString(strSrvIndex));
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strServiceInfo" + " = ");
        os.print(FStruFormat.convertToString(strServiceInfo));
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iSourceMEPID" + " = ");
        os.print(iSourceMEPID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strLsrID" + " = ");
        os.print(FStruFormat.convertToString(strLsrID));
        os.println(',');
        if(poExAttrList!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList" + " = ");
            // The nested list is printed at indent+2, and its closing brace is followed by a
            // newline rather than a comma because it is the last field.
            poExAttrList.print(os, indent+2);
            os.println();
        }
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
        
    public String toString() {
        // Returns the print(os, 0) text, decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
        
}
// +end of class QAsnTPOamRes
