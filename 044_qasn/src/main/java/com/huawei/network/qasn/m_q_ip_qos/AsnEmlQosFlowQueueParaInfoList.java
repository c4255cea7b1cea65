package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** EML QoS Flow队列配置参数信息列表 */
public class AsnEmlQosFlowQueueParaInfoList extends Vector implements FStruct{

    /**Default constructor.*/
    public AsnEmlQosFlowQueueParaInfoList(){}

    /**Copy constructor; the elements are shared, not copied.*/
    public AsnEmlQosFlowQueueParaInfoList(AsnEmlQosFlowQueueParaInfoList from){
        // Shallow copy: both lists hold the same element objects, so mutating an element through
        // one list affects the other.
        Enumeration e= from.elements();
        while(e.hasMoreElements()){
            addElement((AsnEmlQosFlowQueueParaInfo)((AsnEmlQosFlowQueueParaInfo) e.nextElement()));
        }
    }

    /**
     * 序列化（编码）函数
     * 
     * @param		enc the ASN1 encoder to use
     * @exception	FStruException - a general exception occured
    **/
    public void serialize(Encoder enc)
        throws FStruException {int _seq_of_nr= 0;
        // Elements are written in list order; decoding rebuilds them in the same order.
        _seq_of_nr= enc.serializeSequenceOf();
        Enumeration e= elements();
        while(e.hasMoreElements()){
             ((AsnEmlQosFlowQueueParaInfo)((AsnEmlQosFlowQueueParaInfo) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(_seq_of_nr);
    }

    /**
     * 反序列化（解码）函数
     * 
     * @param		dec the ASN1 decoder to use
     * @exception	FStruException - a general exception occured
    **/
    public void deserialize(Decoder dec)
        throws FStruException {int _seq_of_nr= 0;
        _seq_of_nr= dec.deserializeSequenceOf();
        // finishedBy here acts as the end-of-content test, and it is checked before each element.
        // An empty SEQUENCE OF yields no elements, and elements are appended to any already in the
        // list.
        while(! dec.finishedBy(_seq_of_nr)){
            // A new element is made per entry so that no decoded data is shared between entries.
            AsnEmlQosFlowQueueParaInfo tmp= new AsnEmlQosFlowQueueParaInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**                    
     * 打印函数
     * 
     * @param		os the output stream
     * @param		indent number of spaces at the left margin
    **/
    public void print(PrintStream os, int indent){
        boolean nonePrinted= true;
        int ii;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e= elements();
        while(e.hasMoreElements()){
            // Commas go between elements only; the last element gets a plain newline instead.
            if(!nonePrinted){
                os.println(',');
            }
            nonePrinted= false;
        for(ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
            ((AsnEmlQosFlowQueueParaInfo) e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements()){
                os.println();
            }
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
        print(ps);
        ps.close();
        return baos.toString();
    }
}
