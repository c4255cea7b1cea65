/*
 * Holds one operator-ID record as a SEQUENCE, converts it to and from the FStruct encoder and
 * decoder, and renders it as readable text. neID is always written first and untagged. The seven
 * po* fields are optional: each is written only when non-null, marked with tag (2, n), where n
 * runs from 0 to 6 in declaration order. deserialize must test tags in the same order serialize
 * writes them, because it recognises each optional field only by its tag. print, print(os) and
 * toString share one text format, and nested objects print themselves two spaces further in.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTPOamOperatorID implements FStruct
{
    public QAsnTPOamOperatorID(){}
    /**
     * Copies arg field by field. Null optional fields stay null, and poIccCode gets its own array
     * via clone(). The Integer fields share arg's immutable boxes. poResult and poExAttrList are
     * rebuilt by passing arg's values to their copy constructors.
     */
    public QAsnTPOamOperatorID(QAsnTPOamOperatorID arg)
    {
        neID=arg.neID;
        if( arg.poStandard!=null){
            this.poStandard=arg.poStandard;
        }
        if( arg.poIccCode!=null){
            this.poIccCode=(byte[])arg.poIccCode.clone();
        }
        if( arg.poAisEnable!=null){
            this.poAisEnable=arg.poAisEnable;
        }
        if( arg.poChannelType!=null){
            this.poChannelType=arg.poChannelType;
        }
        if( arg.poCSFEnable!=null){
            this.poCSFEnable=arg.poCSFEnable;
        }
        if( arg.poResult!=null){
            this.poResult=new QAsnSingleReturn(arg.poResult);
        }
        if( arg.poExAttrList!=null){
            this.poExAttrList=new QAsnNVSList(arg.poExAttrList);
        }
    }
    
    
        /**
         * Defaults to -1, and stays at its previous value after deserialize if the decoder returns
         * no integer. Unlike the po* fields, it is never left out of the encoding.
         */
        public int     neID = -1;
        /**
         * In every po* field, null means absent: serialize writes no element for it and print
         * skips its line.
         */
        public Integer      poStandard=null;
        public byte []      poIccCode=null;
        public Integer      poAisEnable=null;
        public Integer      poChannelType=null;
        public Integer      poCSFEnable=null;
        public QAsnSingleReturn  poResult=null;
        public QAsnNVSList  poExAttrList=null;
    
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number from serializeSequence must be handed back to finishedBy at the end, so that
        // the encoder can close this SEQUENCE around everything written in between.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        if( poStandard!=null){
            // setNextImplicit is called right before each optional value so that the value carries
            // its own tag. The tag numbers follow field order, starting here at 0.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poStandard.intValue()));
        }
        if( poIccCode!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poIccCode);
        }
        if( poAisEnable!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poAisEnable.intValue()));
        }
        if( poChannelType!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poChannelType.intValue()));
        }
        if( poCSFEnable!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poCSFEnable.intValue()));
        }
        if( poResult!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            // poResult writes its own content through the same encoder, under the tag (2, 5) set
            // on the line above.
            poResult.serialize(enc);
        }
        if( poExAttrList!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 6));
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
        // A null from deserializeInteger leaves neID unchanged, which is -1 on a freshly built
        // object.
        if ( null != bi)
        {	neID = bi.intValue();
        }
        // Going by how it is used here, isNextOptional returns false when the element with this
        // tag is present. Only then is the field read; otherwise it keeps its current value, so
        // decoding into a reused object can carry values over from an earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The 0 preset means a present element for which the decoder returns a null integer
            // becomes 0, not null. The field then still counts as present when re-encoded.
            poStandard = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if ( null != bi)
            {	poStandard = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poIccCode = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poAisEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
            if ( null != bi)
            {	poAisEnable = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poChannelType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            bi = dec.deserializeInteger();
            if ( null != bi)
            {	poChannelType = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poCSFEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
            if ( null != bi)
            {	poCSFEnable = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poExAttrList.deserialize(dec);
        }
        // Closes the SEQUENCE opened at the start of this method, mirroring the pairing in
        // serialize.
        dec.finishedBy(seq_nr);
    }
    //+end of deserialize()
    
    public void print(PrintStream os, int indent)
    {
        int         ii;
        
        // Example with indent 0, neID 7 and only poStandard 1 set: '{ -- SEQUENCE --', '  neID =
        // 7,', '  poStandard = 1,', then '}' with no trailing newline, which leaves the line break
        // to the caller.
        os.println("{ -- " + "SEQUENCE" + " --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neID" + " = ");
        os.print(neID);
        os.println(',');
        if(poStandard!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poStandard" + " = ");
            os.print(poStandard.toString());
            os.println(',');
        }
        if(poIccCode!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poIccCode" + " = ");
            // Octet strings are rendered through FStruFormat.convertToString rather than Java's
            // default array text.
            os.print(FStruFormat.convertToString(poIccCode));
            os.println(',');
        }
        if(poAisEnable!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poAisEnable" + " = ");
            os.print(poAisEnable.toString());
            os.println(',');
        }
        if(poChannelType!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poChannelType" + " = ");
            os.print(poChannelType.toString());
            os.println(',');
        }
        if(poCSFEnable!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poCSFEnable" + " = ");
            os.print(poCSFEnable.toString());
            os.println(',');
        }
        if(poResult!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poResult" + " = ");
            // Passing indent+2 places the nested record's fields at indent+4 and lines its closing
            // brace up with this record's field names.
            poResult.print(os, indent+2);
            os.println(',');
        }
        if(poExAttrList!=null){
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList" + " = ");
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
        // Builds the text of print(os, 0) in memory. ByteArrayOutputStream.toString decodes it
        // with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
        
}
// +end of class QAsnTPOamOperatorID
