/*
 * Carries an acknowledge request made of a user ID, an optional progress value and an int list,
 * encoded as one SEQUENCE. progress is written only when it is non-null, under an implicit tag
 * built from (2, 0). The decoder checks for that same tag to decide whether to read progress.
 * serialize and deserialize must keep the order userID, progress, almlist for the encoded form to
 * round-trip.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 *
 * AsnAlmCliAlmAckReq.java
 *
 * ASN子组件
 */
@Deprecated
public class AsnAlmCliAlmAckReq implements FStruct 
{
    /**
     * This field is left at 0 by the no-arg constructor.
     */
    public int userID;
    public AsnAlmProgress progress;
    public AsnIntList almlist;

    /** （无参）构造函数，把ASN子组件的值初始化空 */
    public AsnAlmCliAlmAckReq() 
    {
        // A null progress means the optional element is absent and is skipped when encoding.
        progress = null;
        almlist = new AsnIntList();
    }
  
  /**
   * 
   * AsnAlmCliAlmAckReq.java
   *
   * ASN复制构造函数
   * Copy constructor
   */
  public AsnAlmCliAlmAckReq(AsnAlmCliAlmAckReq arg) 
  {
    userID = arg.userID;
    // This copy keeps a null progress as null, matching the no-arg constructor.
    progress = (arg.progress == null) ? null : new AsnAlmProgress(arg.progress);
    almlist = new AsnIntList(arg.almlist);
  }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (progress != null) 
        {
            // The implicit tag is set immediately before progress is written, so it applies to
            // that element only. deserialize expects the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        almlist.serialize(enc);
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
        userID = dec.deserializeIntegerAsInt();
        // A false result means the tagged progress element is present. When it is absent, progress
        // keeps its previous value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) 
        {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        almlist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) 
    {
        os.println("-- asn file name: AsnAlmCliAlmAckReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // A null progress prints nothing for that field.
        if (progress != null) 
        {
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("progress = ");
            progress.print(os, indent+2);
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("almlist = ");
        almlist.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) 
    {
        this.print(os, 0);
    }
}
