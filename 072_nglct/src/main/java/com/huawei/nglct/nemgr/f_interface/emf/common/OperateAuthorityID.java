/*
 * Encodes, decodes, copies and prints a record of six ints. The last one, objectType, is optional
 * and uses -1 to mean absent instead of null. serialize leaves objectType out when it equals -1,
 * and deserialize reads it only when an optional tag built from (0, 2) is not reported. Because -1
 * is the absence marker, the value -1 can never be sent as a real objectType.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class OperateAuthorityID implements FStruct
{
    public int guID;
    
    public int objectNumber;
    
    public int mainType;
    
    public int subType;
    
    public int operateCmd;
    
    // -1 marks the optional field as absent
    public int objectType = -1;
    
    public OperateAuthorityID()
    {
    }
    
    /**
     * All fields are ints, so a field-by-field copy is complete, and the -1 marker is copied along
     * with the rest.
     */
    public OperateAuthorityID(OperateAuthorityID arg)
    {
        this.guID = arg.guID;
        this.objectNumber = arg.objectNumber;
        this.mainType = arg.mainType;
        this.subType = arg.subType;
        this.operateCmd = arg.operateCmd;
        this.objectType = arg.objectType;
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // The five required ints are written in fixed order; deserialize reads them in the same
        // order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.guID);
        enc.serializeInteger(this.objectNumber);
        enc.serializeInteger(this.mainType);
        enc.serializeInteger(this.subType);
        enc.serializeInteger(this.operateCmd);
        // A stored -1 is treated as absent and is not encoded, so the decoder then leaves its own
        // objectType unchanged.
        if (this.objectType != -1)
        {
            enc.serializeInteger(this.objectType);
        }
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.guID = dec.deserializeIntegerAsInt();
        this.objectNumber = dec.deserializeIntegerAsInt();
        this.mainType = dec.deserializeIntegerAsInt();
        this.subType = dec.deserializeIntegerAsInt();
        this.operateCmd = dec.deserializeIntegerAsInt();
        // When isNextOptional returns true, objectType is not read and keeps its current value,
        // which is -1 on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(0, 2)))
        {
            this.objectType = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Same layout as the other records. objectType is printed only when it is not -1, so
     * operateCmd keeps its trailing comma either way.
     */
    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: OperateAuthorityID --");
        
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("guID = ");
        os.print(this.guID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("objectNumber = ");
        os.print(this.objectNumber);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("mainType = ");
        os.print(this.mainType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("subType = ");
        os.print(this.subType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("operateCmd = ");
        os.print(this.operateCmd);
        os.println(',');
        if (this.objectType != -1)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("objectType = ");
            os.print(this.objectType);
        }
        // Ends either the objectType line or the comma-terminated operateCmd line before the
        // closing brace.
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
