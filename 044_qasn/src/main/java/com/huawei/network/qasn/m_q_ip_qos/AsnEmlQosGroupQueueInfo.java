/*
 * Describes one group queue on a device: required resource and device instance numbers, a template
 * name, a definition-type enum and a slot number, followed by eight optional fields that are null
 * when absent. serialize writes the five required fields in order and then each non-null optional
 * under implicit tags 0 to 7. deserialize reads the same layout back, so field order and tag
 * numbers in the two methods must stay in step. The copy constructor produces a separate record,
 * print renders an indented text block and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** EML队列信息,内含队列配置参数 */
public class AsnEmlQosGroupQueueInfo implements FStruct{

 /**
  * Required, so it is always encoded and decoded. It has no initializer and is null until set;
  * print calls toString on it and needs it non-null.
  */
 public  BigInteger iResID;//资源实例号

 public  BigInteger iDevID;//设备实例号

 /**
  * Required and without an initializer. The copy constructor reads its length unconditionally, so
  * the source record must have it set.
  */
 public  byte[] strName;//队列模板名称
 public  AsnEmlQosDefineTypeEnum iTypeDefine= new AsnEmlQosDefineTypeEnum();//是否私有模板
 /**
  * Defaults to -1. That value is kept when a decoded integer comes back null.
  */
 public  int iSlotNumber= -1;//设备槽位号
 public  AsnEmlQosGroupQueueParaInfo poParaInfoInbound= null;//入方向配置参数，OPTIONAL
 public  AsnEmlQosGroupQueueParaInfo poParaInfoOutbound= null;//出方向配置参数，OPTIONAL
 /**
  * The optional integers here are BigInteger. Unlike the int slot number, they keep their full
  * decoded value with no narrowing.
  */
 public  BigInteger poiLayer= null;//端口属性：端口层次属性，OPTIONAL
 public  byte[] postrParentName= null;//端口属性：端口继承的群组队列名，OPTIONAL
 public  BigInteger poiPbsValue= null;//端口属性：指配置队列缓存时长，OPTIONAL
 public  byte[] postrModeTmpl= null;//端口属性：应用的QoS模板，OPTIONAL
 public  BigInteger poiPriorityPropagated= null;//接口属性：优先级传播开关，OPTIONAL
 public  AsnEmlQosPPGQInfo poPPGQInfo= null;//EML QoS 父节点接口队列信息，OPTIONAL

    /**Default constructor.*/
    public AsnEmlQosGroupQueueInfo(){}

    /**Copy constructor.*/
    public AsnEmlQosGroupQueueInfo(AsnEmlQosGroupQueueInfo from){
         // Immutable BigInteger values are shared by reference. Mutable parts, such as byte arrays
         // and nested records, get fresh copies.
         iResID=from.iResID;
         iDevID=from.iDevID;
         // Copied without a null check, unlike the optional arrays below.
         this.strName=new byte[from.strName.length];
         System.arraycopy(from.strName,0,this.strName,0,from.strName.length);
         iTypeDefine=new AsnEmlQosDefineTypeEnum(from.iTypeDefine);
         iSlotNumber=from.iSlotNumber;
         if(from.poParaInfoInbound!= null){
             // Nested parameter records are rebuilt through their copy constructors, so the two
             // records do not share those instances.
             this.poParaInfoInbound=new AsnEmlQosGroupQueueParaInfo(from.poParaInfoInbound);
        }
        if(from.poParaInfoOutbound!= null){
             this.poParaInfoOutbound=new AsnEmlQosGroupQueueParaInfo(from.poParaInfoOutbound);
        }
        if(from.poiLayer!= null){
             this.poiLayer= from.poiLayer;
        }
        if(from.postrParentName!= null){
             this.postrParentName=new byte[from.postrParentName.length];
             System.arraycopy(from.postrParentName,0,this.postrParentName,0,from.postrParentName.length);
        }
        if(from.poiPbsValue!= null){
             this.poiPbsValue= from.poiPbsValue;
        }
        if(from.postrModeTmpl!= null){
             this.postrModeTmpl=new byte[from.postrModeTmpl.length];
             System.arraycopy(from.postrModeTmpl,0,this.postrModeTmpl,0,from.postrModeTmpl.length);
        }
        if(from.poiPriorityPropagated!= null){
             this.poiPriorityPropagated= from.poiPriorityPropagated;
        }
        if(from.poPPGQInfo!= null){
             this.poPPGQInfo=new AsnEmlQosPPGQInfo(from.poPPGQInfo);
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
        _seq_nr= enc.serializeSequence();
        enc.serializeInteger( iResID );
        enc.serializeInteger( iDevID );
        enc.serializeOctetString(strName);
         iTypeDefine.serialize(enc);
            // The int slot number is boxed into a BigInteger for the integer encoder. The default
            // -1 is encoded as it is when no slot was set.
            enc.serializeInteger(java.math.BigInteger.valueOf(iSlotNumber));
        if(poParaInfoInbound!= null){
                                    // Optional fields follow the required ones, each under an
                                    // implicit tag whose index is its position among the
                                    // optionals: 0 for inbound, 1 for outbound, and so on up to 7
                                    // for poPPGQInfo.
                                    enc.setNextImplicit(Encoder.buildTag(2,0));
            poParaInfoInbound.serialize(enc);
        }
        if(poParaInfoOutbound!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,1));
            poParaInfoOutbound.serialize(enc);
        }
        if(poiLayer!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger( poiLayer );
        }
        if(postrParentName!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeOctetString(postrParentName);
        }
        if(poiPbsValue!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger( poiPbsValue );
        }
        if(postrModeTmpl!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeOctetString(postrModeTmpl);
        }
        if(poiPriorityPropagated!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger( poiPriorityPropagated );
        }
        if(poPPGQInfo!= null){
                                    enc.setNextImplicit(Encoder.buildTag(2,7));
            poPPGQInfo.serialize(enc);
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
        // Required fields are read in the exact order serialize writes them, before any optional
        // tag is checked.
        _seq_nr= dec.deserializeSequence();
            iResID= dec.deserializeInteger();
            iDevID= dec.deserializeInteger();
            strName= dec.deserializeOctetString();
         iTypeDefine.deserialize(dec);
{
BigInteger bi = dec.deserializeInteger();
if (null != bi) {
iSlotNumber = bi.intValue();
}
}
            // When isNextOptional returns true, the field is skipped and keeps its current value,
            // which is null on a fresh instance. Otherwise the nested record is created first so
            // there is an object to decode into.
            if(dec.isNextOptional(Decoder.buildTag(2,0))){}
            else{poParaInfoInbound= new AsnEmlQosGroupQueueParaInfo();
                                        dec.setNextImplicit(Decoder.buildTag(2,0));
                poParaInfoInbound.deserialize(dec);
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,1))){}
            else{poParaInfoOutbound= new AsnEmlQosGroupQueueParaInfo();
                                        dec.setNextImplicit(Decoder.buildTag(2,1));
                poParaInfoOutbound.deserialize(dec);
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,2))){}
            else{
                                        dec.setNextImplicit(Decoder.buildTag(2,2));
                // Optional integers and octet strings are taken directly from the decoder, so a
                // null result leaves the field null even though its tag was present.
                poiLayer= dec.deserializeInteger();
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,3))){}
            else{
                                        dec.setNextImplicit(Decoder.buildTag(2,3));
                postrParentName= dec.deserializeOctetString();
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,4))){}
            else{
                                        dec.setNextImplicit(Decoder.buildTag(2,4));
                poiPbsValue= dec.deserializeInteger();
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,5))){}
            else{
                                        dec.setNextImplicit(Decoder.buildTag(2,5));
                postrModeTmpl= dec.deserializeOctetString();
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,6))){}
            else{
                                        dec.setNextImplicit(Decoder.buildTag(2,6));
                poiPriorityPropagated= dec.deserializeInteger();
            }                
            if(dec.isNextOptional(Decoder.buildTag(2,7))){}
            else{poPPGQInfo= new AsnEmlQosPPGQInfo();
                                        dec.setNextImplicit(Decoder.buildTag(2,7));
                poPPGQInfo.deserialize(dec);
            }                
        // Closes the sequence opened by deserializeSequence; the same handle must pair both calls.
        dec.finishedBy(_seq_nr);
    }

    /**
     * 打印函数
     * 
     * @param		os the output stream
     * @param		indent number of spaces at the left margin
    **/
    public void print(PrintStream os, int indent){int ii;
        os.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("iResID = ");
               // iResID and iDevID are printed through toString, so print needs both of them set.
               os.print(iResID.toString());
        os.println(',');
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("iDevID = ");
               os.print(iDevID.toString());
        os.println(',');
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("strName = ");
                os.print(FStruFormat.convertToString(strName));
        os.println(',');
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("iTypeDefine = ");
         iTypeDefine.print(os, indent + 2);
        os.println(',');
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("iSlotNumber = ");
                        // The slot number is a primitive and is always printed, including the
                        // default -1.
                        os.print(iSlotNumber); os.println(',');
            if(poParaInfoInbound!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poParaInfoInbound = ");
                // Nested records are printed with indent + 2, so their inner fields line up one
                // level deeper.
                poParaInfoInbound.print(os,indent+2);
        os.println(',');
            }
            if(poParaInfoOutbound!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poParaInfoOutbound = ");
                poParaInfoOutbound.print(os,indent+2);
        os.println(',');
            }
            if(poiLayer!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poiLayer = ");
                os.print(poiLayer.toString());
        os.println(',');
            }
            if(postrParentName!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("postrParentName = ");
                os.print(FStruFormat.convertToString(postrParentName));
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
            if(postrModeTmpl!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("postrModeTmpl = ");
                os.print(FStruFormat.convertToString(postrModeTmpl));
        os.println(',');
            }
            if(poiPriorityPropagated!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poiPriorityPropagated = ");
                os.print(poiPriorityPropagated.toString());
        os.println(',');
            }
            if(poPPGQInfo!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("poPPGQInfo = ");
                poPPGQInfo.print(os,indent+2);
        // poPPGQInfo is the last optional field, so it ends with a bare line break instead of a
        // comma.
        os.println();
            }
        for(ii=0; ii<indent; ii++){
            os.print(' ');
        }
        // The closing brace goes at the caller's indent, with no line break after it.
        os.print('}');
    }

    /**
     * 打印函数
     * 
     * @param		os the output stream
    **/
    public void print(PrintStream os){
        // Prints with no indentation.
        print(os,0);
    }

    /**
     * ToString函数
     * 
     * @return		String - string format of this sequence
    **/
    @Override
    public String toString(){
        // Output is buffered in memory. Closing the stream flushes it before the buffer is
        // converted with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
