/*
 * Carries a pseudowire configuration record as a SEQUENCE in which all five fields are optional,
 * and converts it to and from the FStruct encoder and decoder or to readable text. serialize
 * writes each non-null field under tag (2, n), with n from 0 to 4 in declaration order.
 * deserialize checks the same tags in the same order, so the two methods must change together. An
 * instance with every field null encodes as an empty SEQUENCE and prints as just the header line
 * and a closing brace.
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

public class QAsnTPOamPWCfg implements FStruct
{
    public QAsnTPOamPWCfg(){}
    /**
     * Copies only the non-null fields. The peer IP bytes get a fresh array via clone(), and
     * poExAttrList is rebuilt through its copy constructor. The Integer fields share arg's
     * immutable boxes.
     */
    public QAsnTPOamPWCfg(QAsnTPOamPWCfg arg)
    {
        if( arg.poStrRemotePeerIP!=null){
            this.poStrRemotePeerIP=(byte[])arg.poStrRemotePeerIP.clone();
        }
        if( arg.poITtl!=null){
            this.poITtl=arg.poITtl;
        }
        if( arg.poIRemotePwID!=null){
            this.poIRemotePwID=arg.poIRemotePwID;
        }
        if( arg.poExAttrList!=null){
            this.poExAttrList=new QAsnNVSList(arg.poExAttrList);
        }
        if( arg.poCompOperMask!=null){
            this.poCompOperMask=arg.poCompOperMask;
        }
    }
    
    
        /**
         * Null marks a field as absent: serialize writes no element for it and print leaves out
         * its line.
         */
        public byte []      poStrRemotePeerIP=null;
        public Integer      poITtl=null;
        public Integer      poIRemotePwID=null;
        public QAsnNVSList  poExAttrList=null;
        public Integer      poCompOperMask=null;
    
    public void serialize(Encoder enc)
            throws FStruException
    {
        // serializeSequence returns a number that finishedBy needs at the end to close this
        // SEQUENCE.
        int seq_nr = enc.serializeSequence();
        if( poStrRemotePeerIP!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poStrRemotePeerIP);
        }
        if( poITtl!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poITtl.intValue()));
        }
        if( poIRemotePwID!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poIRemotePwID.intValue()));
        }
        if( poExAttrList!=null){
            // poExAttrList takes tag 3, ahead of poCompOperMask at tag 4. deserialize checks tags
            // in this sequence, so reordering fields on one side only would break decoding.
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }
        if( poCompOperMask!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    //+end of serialize()
    
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // A field is read only when isNextOptional returns false for its tag. Absent fields keep
        // their current values rather than being reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poStrRemotePeerIP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The 0 preset makes a present element with a null integer decode as 0, so poITtl is
            // non-null whenever its element was present.
            poITtl = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if ( null != bi)
            {	poITtl = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poIRemotePwID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
            if ( null != bi)
            {	poIRemotePwID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // poCompOperMask is checked last, matching tag 4 being written last in serialize.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
            if ( null != bi)
            {	poCompOperMask = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }
    //+end of deserialize()
    
    public void print(PrintStream os, int indent)
    {
        int         ii;
        
        os.println("{ -- " + "SEQUENCE" + " --");
        // Example at indent 0 with only poITtl set to 64: '{ -- SEQUENCE --', '  poITtl = 64,',
        // '}'.
        if(poStrRemotePeerIP!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poStrRemotePeerIP" + " = ");
            os.print(FStruFormat.convertToString(poStrRemotePeerIP));
            os.println(',');
        }
        if(poITtl!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poITtl" + " = ");
            os.print(poITtl.toString());
            os.println(',');
        }
        if(poIRemotePwID!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poIRemotePwID" + " = ");
            os.print(poIRemotePwID.toString());
            os.println(',');
        }
        if(poExAttrList!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList" + " = ");
            // The nested list gets indent+2, so its own fields sit four spaces in from this
            // record's brace.
            poExAttrList.print(os, indent+2);
            os.println(',');
        }
        if(poCompOperMask!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poCompOperMask" + " = ");
            os.print(poCompOperMask.toString());
            // As the last field, poCompOperMask ends its line with a newline and no comma.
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
        // Captures print(os, 0) in memory and decodes it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
        
}
// +end of class QAsnTPOamPWCfg
