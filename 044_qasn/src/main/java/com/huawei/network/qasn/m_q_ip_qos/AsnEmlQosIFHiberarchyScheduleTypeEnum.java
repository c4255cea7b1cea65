package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 分层调度接口类型
 *
 */
public class AsnEmlQosIFHiberarchyScheduleTypeEnum implements FStruct {
    
    // <VLAN:1>
    // <PVC:2>
    
    public static final int VLAN = 1;
    /**
     * The named constants list the known codes only; value is an int and any number is accepted
     * when set or decoded.
     */
    public static final int PVC = 2;
    
    public int value;
    
    
    
    /**
     * Constructor, default.
     */
    public AsnEmlQosIFHiberarchyScheduleTypeEnum()
    {
    }
    
    /**
     * Decodes this object from the given decoder.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
    
        // Reads a bare ENUMERATED value. Any tag set by the enclosing structure with
        // setNextImplicit applies to this read.
        value = dec.deserializeEnumeration();
    }


    /**
     * Constructor, for setting value.
     */
    public AsnEmlQosIFHiberarchyScheduleTypeEnum(int arg)
    {
        value = arg;
    }    
    
    /**
     * Constructor, for cloning.
     */
    public AsnEmlQosIFHiberarchyScheduleTypeEnum(AsnEmlQosIFHiberarchyScheduleTypeEnum arg)
    {
        // Copies the int value only; the clone shares no state with arg.
        value = arg.value;
    }

    
    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */   
    public void serialize(Encoder enc)
        throws FStruException
    {
    
    
        enc.serializeEnumeration(value);
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os, int indent)
    {
        // Prints the raw number rather than the constant name. The indent is ignored because the
        // value always fits on one line.
        os.print(value);
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    
    /**
     * Converts this {@link FStruct FStruct} object to a String.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        
        return baos.toString();
    }
}
