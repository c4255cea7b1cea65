/*
 * Holds an alarm function settings response: a single return, six boolean switches and an integer
 * day count, encoded as one SEQUENCE. serialize writes result, then the booleans in declaration
 * order, then ackDays. deserialize reads them back in exactly that order, so adding or moving a
 * field means changing serialize, deserialize, print and the copy constructor together. The no-arg
 * constructor creates only result, so the booleans start false and ackDays starts at 0.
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
 * AsnAlmCliAlmfuncgetRsp.java
 *
 * ASN子组件
 */
@Deprecated
public class AsnAlmCliAlmfuncgetRsp implements FStruct 
{
    public AsnSingleReturn result;
    public boolean bStartSyncNE;
    public boolean bReconnSyncNE;
    public boolean bExchgSyncNE;
    public boolean bLCTSyncNE;
    public boolean bAutoAck;
    public boolean bPeriodAck;
    /**
     * ackDays is written with serializeInteger and read back with deserializeIntegerAsInt, so it
     * stays an int in memory.
     */
    public int  ackDays;

    /** （无参）构造函数，把ASN子组件的值初始化空 */
    public AsnAlmCliAlmfuncgetRsp() 
    {
        result = new AsnSingleReturn();
    }
  
  /**
   * 
   * AsnAlmCliAlmfuncgetRsp.java
   *
   * ASN复制构造函数
   * Copy constructor
   */
  public AsnAlmCliAlmfuncgetRsp(AsnAlmCliAlmfuncgetRsp arg) 
  {
    // result is copied through its own copy constructor, and the primitive fields are copied by
    // value.
    result = new AsnSingleReturn(arg.result);
    bStartSyncNE = arg.bStartSyncNE;
    bReconnSyncNE = arg.bReconnSyncNE;
    bExchgSyncNE = arg.bExchgSyncNE;
    bLCTSyncNE = arg.bLCTSyncNE;
    bAutoAck = arg.bAutoAck;
    bPeriodAck = arg.bPeriodAck;
    ackDays = arg.ackDays;   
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
        // The six booleans are written one after another with no field tags in this code, so the
        // decoder matches them only by position. Swapping two of these lines without the matching
        // reads swaps their meaning.
        enc.serializeBoolean(bStartSyncNE);
        enc.serializeBoolean(bReconnSyncNE);
        enc.serializeBoolean(bExchgSyncNE);
        enc.serializeBoolean(bLCTSyncNE);
        enc.serializeBoolean(bAutoAck);
        enc.serializeBoolean(bPeriodAck);
        enc.serializeInteger(ackDays);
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
        result.deserialize(dec);
        // Each read lines up with the write at the same position in serialize.
        bStartSyncNE = dec.deserializeBoolean();
        bReconnSyncNE = dec.deserializeBoolean();
        bExchgSyncNE = dec.deserializeBoolean();
        bLCTSyncNE = dec.deserializeBoolean();
        bAutoAck = dec.deserializeBoolean();
        bPeriodAck = dec.deserializeBoolean();
        // ackDays is read last, just before the sequence is closed, matching its position in
        // serialize.
        ackDays = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) 
    {
        os.println("-- asn file name: AsnAlmCliAlmfuncgetRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        // Each boolean prints as true or false followed by a comma and a newline.
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("bStartSyncNE = ");
        os.print(bStartSyncNE);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("bReconnSyncNE = ");
        os.print(bReconnSyncNE);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("bExchgSyncNE = ");
        os.print(bExchgSyncNE);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("bLCTSyncNE = ");
        os.print(bLCTSyncNE);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("bAutoAck = ");
        os.print(bAutoAck);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("bPeriodAck = ");
        os.print(bPeriodAck);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("ackDays = ");
        os.print(ackDays);
        // The last field ends with a plain newline before the brace is written at the caller's
        // indent.
        os.println();
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) 
    {
        this.print(os, 0);
    }
}
