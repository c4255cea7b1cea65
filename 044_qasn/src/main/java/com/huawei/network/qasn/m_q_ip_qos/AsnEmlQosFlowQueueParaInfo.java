/*
 * Holds the configuration of one QoS flow queue as an encodable record: two required enum values
 * followed by six optional fields, each null when absent. serialize writes a sequence with the two
 * enums and then every non-null optional field under its own implicit tag, numbered 0 to 5 in
 * field order. deserialize reads them back in that same order, so the two methods and the tag
 * numbers must change together. print renders the record as an indented text block, and toString
 * captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** EML QoS Flow队列配置参数信息 */
public class AsnEmlQosFlowQueueParaInfo implements FStruct{

 /**
  * Required and always encoded first. A fresh instance starts with a non-null value here, which
  * serialize, the copy constructor and print rely on, since they dereference it without a check.
  */
 public  AsnEmlQosCosValueEnum iCosValue= new AsnEmlQosCosValueEnum();//所属CoS
 public  AsnEmlQosQueueModeEnum iQueueMode= new AsnEmlQosQueueModeEnum();//队列模式
 /**
  * The optional fields below use null to mean absent. Each is encoded only when non-null and, on
  * decode, set only when its tag is present.
  */
 public  Integer poiWeightValue= null;//调度权重值，OPTIONAL

 public  byte[] postrShapingValue= null;//队列带宽，OPTIONAL
 public  Integer poiShapingPercentage= null;//队列带宽百分比，OPTIONAL
 public  Integer poiPbsValue= null;//队列缓存，OPTIONAL
 public  byte[] postrFlowWredName= null;//队列的WRED模板名称，OPTIONAL
 public  AsnDmsUtilBool poiShareShaping= null;//占用群组的带宽，OPTIONAL

    /**Default constructor.*/
    public AsnEmlQosFlowQueueParaInfo(){}

    /**Copy constructor.*/
    public AsnEmlQosFlowQueueParaInfo(AsnEmlQosFlowQueueParaInfo from){
         // The two required enums receive new instances built by their own copy constructors.
         iCosValue=new AsnEmlQosCosValueEnum(from.iCosValue);
         iQueueMode=new AsnEmlQosQueueModeEnum(from.iQueueMode);
         if(from.poiWeightValue!= null){
             // Integer values are immutable, so sharing the reference is enough for the copy.
             this.poiWeightValue= from.poiWeightValue;
        }
        if(from.postrShapingValue!= null){
             // Byte arrays get a fresh array with the same contents, so later changes to the
             // source array do not show in this copy.
             this.postrShapingValue=new byte[from.postrShapingValue.length];
             System.arraycopy(from.postrShapingValue,0,this.postrShapingValue,0,from.postrShapingValue.length);
        }
        if(from.poiShapingPercentage!= null){
             this.poiShapingPercentage= from.poiShapingPercentage;
        }
        if(from.poiPbsValue!= null){
             this.poiPbsValue= from.poiPbsValue;
        }
        if(from.postrFlowWredName!= null){
             this.postrFlowWredName=new byte[from.postrFlowWredName.length];
             System.arraycopy(from.postrFlowWredName,0,this.postrFlowWredName,0,from.postrFlowWredName.length);
        }
        if(from.poiShareShaping!= null){
             this.poiShareShaping=new AsnDmsUtilBool(from.poiShareShaping);
        }
    }

    /**
     * 序列化（编码）函数
     * 
     * @param		enc the ASN1 encoder to use
     * @exception	FStruException - a general exception occured
    **/
    public void serialize(Encoder enc)
        throws FStruException {int _seq_nr= 0;
        // The returned sequence handle must be passed to finishedBy at the end to close the same
        // sequence.
        _seq_nr= enc.serializeSequence();
         iCosValue.serialize(enc);
         iQueueMode.serialize(enc);
        if(poiWeightValue!= null){
                                    // Each optional field is given its implicit tag just before it
                                    // is written. The tag index is the field's position among the
                                    // optionals, from 0 to 5, and deserialize checks the same
                                    // indexes in the same order.
                                    enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poiWeightValue));
        }
        if(postrShapingValue!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString(postrShapingValue);
        }
        if(poiShapingPercentage!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(poiShapingPercentage));
        }
        if(poiPbsValue!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(BigInteger.valueOf(poiPbsValue));
        }
        if(postrFlowWredName!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeOctetString(postrFlowWredName);
        }
        if(poiShareShaping!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,5));
            poiShareShaping.serialize(enc);
        }
        enc.finishedBy(_seq_nr);
    }

    /**
     * 反序列化（解码）函数
     * 
     * @param		dec the ASN1 decoder to use
     * @exception	FStruException - a general exception occured
    **/
    public void deserialize(Decoder dec)
        throws FStruException {int _seq_nr= 0;
        // Fields are read in exactly the order serialize wrote them. Reading them out of order
        // would match tags against the wrong elements.
        _seq_nr= dec.deserializeSequence();
         iCosValue.deserialize(dec);
         iQueueMode.deserialize(dec);
            // When isNextOptional returns true, the branch is skipped and the field keeps its
            // current value. That is null on a fresh instance, but any earlier value if the object
            // is reused.
            if(dec.isNextOptional(Decoder.buildTag(2,0))){}
            else{poiWeightValue= new Integer(0);
                                        dec.setNextImplicit(Decoder.buildTag(2,0));
                BigInteger bi= dec.deserializeInteger();
                if(null!= bi) {
                    poiWeightValue= bi.intValue();
                }
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,1))){}
            else{
                                        dec.setNextImplicit(Decoder.buildTag(2,1));
                // Octet strings are assigned directly from the decoder's result, with no null
                // check.
                postrShapingValue= dec.deserializeOctetString();
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,2))){}
            else{poiShapingPercentage= new Integer(0);
                                        dec.setNextImplicit(Decoder.buildTag(2,2));
                BigInteger bi= dec.deserializeInteger();
                if(null!= bi) {
                    poiShapingPercentage= bi.intValue();
                }
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,3))){}
            else{poiPbsValue= new Integer(0);
                                        dec.setNextImplicit(Decoder.buildTag(2,3));
                BigInteger bi= dec.deserializeInteger();
                if(null!= bi) {
                    poiPbsValue= bi.intValue();
                }
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,4))){}
            else{
                                        dec.setNextImplicit(Decoder.buildTag(2,4));
                postrFlowWredName= dec.deserializeOctetString();
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,5))){}
            else{poiShareShaping= new AsnDmsUtilBool();
                                        dec.setNextImplicit(Decoder.buildTag(2,5));
                poiShareShaping.deserialize(dec);
            }                
        // Closes the sequence opened at the start; the handle pairs the two calls.
        dec.finishedBy(_seq_nr);
    }

    /**
     * 打印函数
     * 
     * @param		os the output stream
     * @param		indent number of spaces at the left margin
    **/
    public void print(PrintStream os, int indent){int ii;
        // Each field line is indented by indent + 2 spaces. Nested values are printed with that
        // same increased indent, so their inner fields line up one level deeper.
        os.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("iCosValue = ");
         iCosValue.print(os, indent + 2);
        os.println(',');
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("iQueueMode = ");
         iQueueMode.print(os, indent + 2);
        os.println(',');
            if(poiWeightValue!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poiWeightValue = ");
                // Optional fields are printed only when non-null, so the output lists just the
                // fields that are present.
                os.print(poiWeightValue.toString());
        os.println(',');
            }
            if(postrShapingValue!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("postrShapingValue = ");
                os.print(FStruFormat.convertToString(postrShapingValue));
        os.println(',');
            }
            if(poiShapingPercentage!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poiShapingPercentage = ");
                os.print(poiShapingPercentage.toString());
        os.println(',');
            }
            if(poiPbsValue!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poiPbsValue = ");
                os.print(poiPbsValue.toString());
        os.println(',');
            }
            if(postrFlowWredName!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("postrFlowWredName = ");
                os.print(FStruFormat.convertToString(postrFlowWredName));
        os.println(',');
            }
            if(poiShareShaping!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poiShareShaping = ");
                poiShareShaping.print(os,indent+2);
        // poiShareShaping is the last optional field, so it is followed by a bare line break
        // instead of a comma.
        os.println();
            }
        for(ii=0; ii<indent; ii++){
            os.print(' ');
        }
        // The closing brace is placed at the caller's indent with no line break after it, leaving
        // the caller to end the line.
        os.print('}');
    }

    /**
     * 打印函数
     * 
     * @param		os the output stream
    **/
    public void print(PrintStream os){
        // Prints at the left margin, with zero indentation.
        print(os,0);
    }

    /**
     * ToString函数
     * 
     * @return		String - string format of this sequence
    **/
    @Override
    public String toString(){
        // The text is gathered in memory. Closing the PrintStream flushes it before the bytes are
        // turned into a string with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
