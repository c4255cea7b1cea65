/*
 * Holds a check response made of a single return, a list of alarm service returns and a sequence
 * of NE attribute-set results, encoded as one SEQUENCE. All three fields are mandatory and are
 * created empty by the no-arg constructor, so a fresh object can go straight to serialize or
 * deserialize. Both methods visit result, almlist and neresult in the same order, and that order
 * must stay aligned for the data to round-trip.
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
 * AsnAlmCliAlmChkRsp.java
 *
 * ASN子组件
 */
@Deprecated
public class AsnAlmCliAlmChkRsp implements FStruct 
{
    public AsnSingleReturn result;
    public AsnAlmSrvReturnList almlist;
    public AsnNEAttrSetRetSeqOf neresult;

    /** （无参）构造函数，把ASN子组件的值初始化空 */
    public AsnAlmCliAlmChkRsp() 
    {
        result = new AsnSingleReturn();
        almlist = new AsnAlmSrvReturnList();
        neresult = new AsnNEAttrSetRetSeqOf();
    }
  
  /**
   * 
   * AsnAlmCliAlmChkRsp.java
   *
   * ASN复制构造函数
   * Copy constructor
   */
  public AsnAlmCliAlmChkRsp(AsnAlmCliAlmChkRsp arg) 
  {
    // Each field gets a new object from its type's copy constructor.
    result = new AsnSingleReturn(arg.result);
    almlist = new AsnAlmSrvReturnList(arg.almlist);
    neresult = new AsnNEAttrSetRetSeqOf(arg.neresult);
  }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        almlist.serialize(enc);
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
        // deserialize fills the objects already held in the fields rather than replacing them, so
        // the fields must be non-null before it is called.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        almlist.deserialize(dec);
        neresult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) 
    {
        os.println("-- asn file name: AsnAlmCliAlmChkRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("almlist = ");
        almlist.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("neresult = ");
        neresult.print(os, indent+2);
        // Only the last field ends with a plain newline instead of a comma before the closing
        // brace.
        os.println();
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) 
    {
        this.print(os, 0);
    }
}
