/*
 * Carries one result value as an encodable structure. Serialize and deserialize wrap the nested
 * result in a single sequence frame, and print writes it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetSyncInfoRsp implements FStruct
{
    /** 操作结果 */
    public AsnSingleReturn result = new AsnSingleReturn();

    // constructors
    public AsnSetSyncInfoRsp() {}

    /** 克隆构造 */
    public AsnSetSyncInfoRsp(final AsnSetSyncInfoRsp arg)
    {
        // The copy gets its own result object built from the source's, so replacing the field on
        // one instance leaves the other unchanged.
        this.result = new AsnSingleReturn(arg.result);
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        // The int returned when the frame opens must be handed back to finishedBy so the same
        // frame is closed.
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        // Unlike the other printers here, this one writes a header line naming the structure
        // before the opening brace.
        os.println("-- asn file name: AsnSetSyncInfoRsp --");
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("result = ");
        this.result.print(os,indent + 2);
        os.println();
        for ( int ii = 0; ii < indent; ii++ ){ os.print(' '); }
        os.print('}');
    }

    /** 输出成员内容 */
    public void print(PrintStream os)
    {
        this.print(os,0);
    }
    
}
