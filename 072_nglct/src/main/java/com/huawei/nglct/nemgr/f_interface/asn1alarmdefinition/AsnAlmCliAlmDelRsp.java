/*
 * Holds a delete response made of a single return and a sequence of NE attribute-set results,
 * encoded and decoded as one SEQUENCE. Both fields start non-null from the no-arg constructor, and
 * serialize, deserialize and print call into them without checks. The field order, result and then
 * neresult, is shared by all three methods.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnNEAttrSetRetSeqOf;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 *
 * AsnAlmCliAlmDelRsp.java
 *
 * ASN子组件
 */
@Deprecated
public class AsnAlmCliAlmDelRsp implements FStruct 
{
    public AsnSingleReturn result;
    /**
     * neresult is imported from the ems_alarm package.
     */
    public AsnNEAttrSetRetSeqOf neresult;

    /** （无参）构造函数，把ASN子组件的值初始化空 */
    public AsnAlmCliAlmDelRsp() 
    {
        result = new AsnSingleReturn();
        neresult = new AsnNEAttrSetRetSeqOf();
    }
  
  /**
   * 
   * AsnAlmCliAlmDelRsp.java
   *
   * ASN复制构造函数
   * Copy constructor
   */
  public AsnAlmCliAlmDelRsp(AsnAlmCliAlmDelRsp arg) 
  {
    // The copy holds new field objects built by their copy constructors.
    result = new AsnSingleReturn(arg.result);
    neresult = new AsnNEAttrSetRetSeqOf(arg.neresult);
  }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The opening number is handed back to finishedBy once both fields are written.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        neresult.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
     * 反序列化
     * @param dec
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields are read in the same order serialize writes them.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        neresult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) 
    {
        os.println("-- asn file name: AsnAlmCliAlmDelRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("neresult = ");
        neresult.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) 
    {
        this.print(os, 0);
    }
}
