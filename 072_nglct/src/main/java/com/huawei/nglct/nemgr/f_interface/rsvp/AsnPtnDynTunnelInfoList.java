/*
 * Ordered list of AsnPtnDynTunnelInfo entries, built on Vector and encoded as an ASN.1 SEQUENCE OF
 * those entries. serialize writes each element in Vector order. deserialize decodes entries until
 * the decoder reports the sequence done and appends each one to the list. print lists the entries
 * between braces.
 */
package com.huawei.nglct.nemgr.f_interface.rsvp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NE与NM同步时，隧道唯一标识列表
 * 
 */
@Deprecated
public class AsnPtnDynTunnelInfoList extends Vector implements FStruct {


    /**
     * 构造方法
     */
    public AsnPtnDynTunnelInfoList() {
        super();
    }
    
    /**
     * 拷贝构造方法
     * @param arg
     */
    public AsnPtnDynTunnelInfoList(AsnPtnDynTunnelInfoList arg)
    {
        this();
        // Elements are cast to AsnPtnDynTunnelInfo while copying, so any other type in the source
        // list throws ClassCastException.
        for (Enumeration e = arg.elements(); e.hasMoreElements();){
            this.addElement(((AsnPtnDynTunnelInfo)e.nextElement()));
        }
    }
    
    /**
     * ASN.１序列化方法
     * @param enc 序列化编码器
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequence();
        // An empty list still calls serializeSequence and finishedBy, with no elements between
        // them.
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            ((AsnPtnDynTunnelInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * ASN.１反序列化方法
     * @param dec 反序列化编码器
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequence();
        while (true) {
            // The end check runs before each element, so an empty SEQUENCE adds nothing. The list
            // is not cleared first, so decoded entries follow any it already holds.
            if (dec.finishedBy(seq_of_nr)) break;
            AsnPtnDynTunnelInfo tmp = new AsnPtnDynTunnelInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * 打印方法
     */
    public void print(PrintStream os, int indent)
    {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            // A comma and newline go before every element but the first, and only the last element
            // is followed by a plain newline. With two elements this prints element, ",", element,
            // newline. With no elements only the header line and the closing brace are printed.
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            ((AsnPtnDynTunnelInfo)e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
        
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
