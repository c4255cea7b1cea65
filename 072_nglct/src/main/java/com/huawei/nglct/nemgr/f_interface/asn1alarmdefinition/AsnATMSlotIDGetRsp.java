/*
 * Holds a response made of a port sequence and a single return structure, and converts it to and
 * from the fstru encoded form as one SEQUENCE. serialize and deserialize visit portList and then
 * retStru in the same order, so both methods must change together to stay compatible. print writes
 * a readable nested dump and hands each field to its own print with the indent raised by two.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 *
 * AsnATMSlotIDGetRsp.java
 *
 * ASN子组件
 */
@Deprecated
public class AsnATMSlotIDGetRsp implements FStruct 
{
    public AsnPortSeqOf portList;
    public AsnSingleReturn retStru;

    /** （无参）构造函数，把ASN子组件的值初始化空 */
    public AsnATMSlotIDGetRsp() 
    {
        // Both fields start as empty objects, so a fresh instance can be serialized or filled by
        // deserialize without further setup.
        portList = new AsnPortSeqOf();
        retStru = new AsnSingleReturn();
    }
  
  /**
   * 
   * AsnATMSlotIDGetRsp.java
   *
   * ASN复制构造函数
   * Copy constructor
   */
  public AsnATMSlotIDGetRsp(AsnATMSlotIDGetRsp arg) 
  {
    // The copy gets new field objects built by each type's copy constructor, not references to
    // arg's fields.
    portList = new AsnPortSeqOf(arg.portList);
    retStru = new AsnSingleReturn(arg.retStru);
  }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned when the sequence is opened is passed back to finishedBy, which
        // closes exactly that sequence after both fields are written.
        int seq_nr = enc.serializeSequence();
        portList.serialize(enc);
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
        portList.deserialize(dec);
        retStru.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) 
    {
        os.println("-- asn file name: AsnATMSlotIDGetRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("portList = ");
        portList.print(os, indent+2);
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
