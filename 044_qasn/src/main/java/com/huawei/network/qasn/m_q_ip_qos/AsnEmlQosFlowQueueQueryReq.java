/*
 * Carries the input of a query for QoS flow queue information: a device instance number, the user
 * information and an optional list of filter conditions. serialize and deserialize handle the
 * three fields in the same order inside one sequence, with the filter list under implicit tag 0.
 * print and toString produce an indented text form of the request.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QoS Flow队列信息查询输入数据 */
public class AsnEmlQosFlowQueueQueryReq implements FStruct{

 /**
  * Has no initializer, so it is null until assigned or decoded. print calls toString on it and
  * therefore needs it set.
  */
 public  BigInteger iDevID;//设备实例号

 public  AsnDmfUserInfo oUserInfo= new AsnDmfUserInfo();//用户信息
 public  AsnDmfCommonFilterConditionList polstFilterCondition= null;//过滤条件，OPTIONAL

    /**Default constructor.*/
    public AsnEmlQosFlowQueueQueryReq(){}

    /**Copy constructor.*/
    public AsnEmlQosFlowQueueQueryReq(AsnEmlQosFlowQueueQueryReq from){
         // BigInteger is immutable, so copying the reference is enough.
         iDevID=from.iDevID;
         // User info is rebuilt through its copy constructor. The optional filter list is copied
         // only when present and otherwise stays null.
         oUserInfo=new AsnDmfUserInfo(from.oUserInfo);
         if(from.polstFilterCondition!= null){
             this.polstFilterCondition=new AsnDmfCommonFilterConditionList(from.polstFilterCondition);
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
        enc.serializeInteger( iDevID );
         oUserInfo.serialize(enc);
        if(polstFilterCondition!= null){
                                    // The filter list is encoded only when non-null, under the
                                    // implicit tag 0 that deserialize checks for.
                                    enc.setNextImplicit(Encoder.buildTag(2,0));
            polstFilterCondition.serialize(enc);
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
        _seq_nr= dec.deserializeSequence();
            // The device number is assigned straight from the decoder with no null check, read in
            // the same position serialize wrote it.
            iDevID= dec.deserializeInteger();
         oUserInfo.deserialize(dec);
            // When isNextOptional returns true, no list is created and polstFilterCondition keeps
            // its current value, which is null on a fresh instance.
            if(dec.isNextOptional(Decoder.buildTag(2,0))){}
            else{polstFilterCondition= new AsnDmfCommonFilterConditionList();
                                        dec.setNextImplicit(Decoder.buildTag(2,0));
                polstFilterCondition.deserialize(dec);
            }                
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
        os.print("iDevID = ");
               os.print(iDevID.toString());
        os.println(',');
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("oUserInfo = ");
         oUserInfo.print(os, indent + 2);
        os.println(',');
            if(polstFilterCondition!= null){
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("polstFilterCondition = ");
                polstFilterCondition.print(os,indent+2);
        // The filter list is the last field, so it ends with a plain line break rather than a
        // comma.
        os.println();
            }
        for(ii=0; ii<indent; ii++){
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印函数
     * 
     * @param		os the output stream
    **/
    public void print(PrintStream os){
        print(os,0);
    }

    /**
     * ToString函数
     * 
     * @return		String - string format of this sequence
    **/
    @Override
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        // Prints at zero indentation into an in-memory buffer. The stream is then closed so all
        // output is flushed before the buffer is converted with the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
