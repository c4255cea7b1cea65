/*
 * Holds a result that pairs an AsnAEID with a single return structure, and encodes and decodes the
 * pair as one SEQUENCE. deserialize reads aeID and then retStru in the same order that serialize
 * writes them, and fills the objects already held in the fields. print dumps both fields at indent
 * plus two, and the closing brace is placed at the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 *
 * AsnAlmAttrSetRet.java
 *
 * ASN子组件
 */
@Deprecated
public class AsnAlmAttrSetRet implements FStruct 
{
    public AsnAEID aeID;
    public AsnSingleReturn retStru;

    /** （无参）构造函数，把ASN子组件的值初始化空 */
    public AsnAlmAttrSetRet() 
    {
        // aeID comes from the ems_alarm package. Both fields are created here so that none of the
        // methods need a null check on a new instance.
        aeID = new AsnAEID();
        retStru = new AsnSingleReturn();
    }
  
  /**
   * 
   * AsnAlmAttrSetRet.java
   *
   * ASN复制构造函数
   * Copy constructor
   */
  public AsnAlmAttrSetRet(AsnAlmAttrSetRet arg) 
  {
    // Each field is rebuilt through its own copy constructor, so the copy holds its own field
    // objects.
    aeID = new AsnAEID(arg.aeID);
    retStru = new AsnSingleReturn(arg.retStru);
  }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        aeID.serialize(enc);
        retStru.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
     * 反序列化
     * @param dec
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Fields are read positionally, so this order must match serialize.
        aeID.deserialize(dec);
        retStru.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) 
    {
        os.println("-- asn file name: AsnAlmAttrSetRet --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("aeID = ");
        aeID.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("retStru = ");
        retStru.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) 
    {
        this.print(os, 0);
    }
}
