/*
 * Describes one repeater as an id, a name, a voltage value, a remark and a creation time,
 * alternating integers and byte strings inside one sequence. serialize and deserialize walk the
 * fields in the same fixed order, which is the encoded layout: rptId, name, vDrop, remark,
 * createtime. print writes each field on its own line, and byte strings go through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 中继器
 *
 */

@Deprecated
public class AsnMarineRepeater implements FStruct
{

    /** 中继器ID */
    public BigInteger  rptId;
    /** 中继器名字 */
    public byte[]  name;
    /** 电压 */
    public BigInteger  vDrop;
    /** 备注 */
    public byte[]  remark;
    /** 创建时间 */
    public BigInteger  createtime;

    
    /** 构造函数 */
    public AsnMarineRepeater()
    {
    }


            
    /** 构造函数 */
    public AsnMarineRepeater (AsnMarineRepeater arg)
    {
        // The BigInteger fields are shared, which is safe because they are immutable, while name
        // and remark are copied into new arrays. Both arrays in arg must be non-null, or this
        // throws NullPointerException.
        rptId = arg.rptId;
        name = new byte[arg.name.length];
        System.arraycopy(arg.name,0,name,0,arg.name.length);
        vDrop = arg.vDrop;
        remark = new byte[arg.remark.length];
        System.arraycopy(arg.remark,0,remark,0,arg.remark.length);
        createtime = arg.createtime;
    }


    @Override
    public void serialize (Encoder enc) throws FStruException 
    {
        int seq_nr = enc.serializeSequence();

        // Integers and byte strings alternate in this order, and deserialize must read them with
        // the matching call types in the same order.
        enc.serializeInteger( rptId );
        enc.serializeOctetString( name );
        enc.serializeInteger( vDrop );
        enc.serializeOctetString( remark );
        enc.serializeInteger( createtime );

        enc.finishedBy(seq_nr);
    }


    
    @Override
    public void deserialize (Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();

        // Each field is replaced by the decoded value, so nothing from earlier contents survives.
        rptId = dec.deserializeInteger();
        name = dec.deserializeOctetString();
        vDrop = dec.deserializeInteger();
        remark = dec.deserializeOctetString();
        createtime = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }


    @Override
    public void print (PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("rptId = ");
        // rptId, vDrop and createtime must be non-null before printing, since toString is called
        // on them.
        os.print(rptId.toString());
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("name = ");
        // If the formatted write fails with IOException, placeholder text replaces the value and
        // the remaining fields still print.
        try {
            (new FormatedOutputStream(os)).write(name);
        } 
        catch (IOException ex) 
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("vDrop = ");
        os.print(vDrop.toString());
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("remark = ");
        try {
            (new FormatedOutputStream(os)).write(remark);
        } 
        catch (IOException ex) 
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("createtime = ");
        os.print(createtime.toString());
        // createtime is the last field, so it ends with a newline instead of a comma.
        os.println();
        
        
        for(int ii=0; ii<(indent); ii++) os.print(' ');
        os.print('}');
    }

    @Override
    public void print (PrintStream os)
    {
        this.print(os,0);
    }
    
}
