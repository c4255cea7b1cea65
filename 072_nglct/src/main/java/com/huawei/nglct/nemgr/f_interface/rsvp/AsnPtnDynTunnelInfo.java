/*
 * One tunnel entry as held in the tunnel lists: a tunnel key, a numeric index and a raw byte name,
 * encoded as an ASN.1 SEQUENCE of those three in that order. The key is a nested AsnTunnelKey that
 * encodes and prints itself. The index travels as an INTEGER and the name as an OCTET STRING.
 * AsnPtnDynTunnelInfoList creates and decodes these entries one after another.
 */
package com.huawei.nglct.nemgr.f_interface.rsvp;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * NE与NM同步时，隧道唯一标识属性同步
 * 
 */
@Deprecated
public class AsnPtnDynTunnelInfo implements FStruct {

 
    /**
     * 动态隧道标识
     */
    public AsnTunnelKey dynTunnelKey = new AsnTunnelKey();
    
    /**
     * 动态隧道的索引
     */
    public Long dynTunnelIndex;
    
    /**
     * 动态隧道的属性
     */
    public byte[] dynTunnelName; 
    
    /**
     * 构造方法
     */
    public AsnPtnDynTunnelInfo() {
        
    }
    
    /**
     * 拷贝构造方法
     * @param arg
     */
    public AsnPtnDynTunnelInfo(AsnPtnDynTunnelInfo arg)
    {
        // The key and the name bytes are duplicated so the copy can be changed without touching
        // the source; the Long index needs no copy because a Long cannot change.
        this.dynTunnelKey = new AsnTunnelKey(arg.dynTunnelKey);
        this.dynTunnelIndex = arg.dynTunnelIndex;
        // Allocates an array of the same length and copies every byte, so a zero-length name
        // yields an empty array.
        this.dynTunnelName = new byte[arg.dynTunnelName.length];
        System.arraycopy(arg.dynTunnelName, 0, this.dynTunnelName, 0, arg.dynTunnelName.length);
    }
    
    /**
     * ASN.１序列化方法
     * @param enc 序列化编码器
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.dynTunnelKey.serialize(enc);
        // Calls longValue(), so dynTunnelIndex has to be set before serializing.
        enc.serializeInteger(this.dynTunnelIndex.longValue());
        enc.serializeOctetString(this.dynTunnelName);        
        enc.finishedBy(seq_nr);
    }
    
    /**
     * ASN.１反序列化方法
     * @param dec 反序列化编码器
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.dynTunnelKey.deserialize(dec);
        // The decoded long is boxed into a Long by autoboxing.
        this.dynTunnelIndex = dec.deserializeIntegerAsLong();  
        this.dynTunnelName = dec.deserializeOctetString();        
        dec.finishedBy(seq_nr);
    }
    /**
     * 打印方法
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent + 2; ++ii) os.print(' ');
        os.print("dynTunnelKey");
        os.print(" = ");
        this.dynTunnelKey.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent + 2; ++ii) os.print(' ');
        os.print("dynTunnelIndex");
        os.print(" = ");
        os.print(this.dynTunnelIndex.toString());
        os.println(',');
        for (int ii=0; ii < indent + 2; ++ii) os.print(' ');
        os.print("dynTunnelName");
        os.print(" = ");
        try {
            // The name bytes go through a FormatedOutputStream wrapped around os rather than
            // straight to the PrintStream. If that throws IOException, a fixed placeholder text is
            // printed instead and the closing brace still follows.
            FormatedOutputStream formatedOutputStream=new FormatedOutputStream(os);
            formatedOutputStream.write(this.dynTunnelName);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii=0; ii < indent; ++ii) os.print(' ');
        os.print('}');
        
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
