/*
 * Holds one protection group's pairing: an error return, the group id, the activation state, up to
 * three optional PW entries (working, protection, dni) and an OAM enable value, and encodes it as
 * an ordered SEQUENCE. serialize and deserialize walk the fields in the same fixed order. Each
 * optional entry is written or read only behind its own implicit tag 0, 1 or 2, so both sides must
 * keep that order and tag pairing. print writes one field per line at indent + 2 and skips null
 * entries, and toString captures print output into a string.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <br>PW保护配对信息
 * <br>功能描述:保护组的工作PW和保护PW的成对显示
 */
@Deprecated
public class AsnPtnPwApsPair implements FStruct
{
    /**
     * 错误信息
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
    
    /**
     * 保护组ID
     */
    public BigInteger  apsPgId;

    /**
     * 保护组激活状态
     */
    public BigInteger  activateState;

    /**
     * 工作PW信息
     */
    public AsnPwMplsEntry workPw = null;

    /**
     * 保护PW信息
     */
    public AsnPwMplsEntry protectPw = null;
    
    /**
     * dniPw 信息
     */
    public AsnPwMplsEntry dniPw = null; 

    /**
     * PW OAME使能
     */
    public BigInteger  pwOamEnable;

    /**
     * 构造函数
     */
    public AsnPtnPwApsPair()
    {
    }

    /**
     * 
     * @param arg 入参
     */
    public AsnPtnPwApsPair(AsnPtnPwApsPair arg)
    {
        // Builds new AsnSingleReturn and AsnPwMplsEntry objects from the source's. The BigInteger
        // fields are shared, which works because BigInteger is immutable. Source entries that are
        // null stay null here.
        errCode = new AsnSingleReturn(arg.errCode);
        apsPgId = arg.apsPgId;
        activateState = arg.activateState;
        if (arg.workPw != null)
            workPw = new AsnPwMplsEntry(arg.workPw);
        if (arg.protectPw != null)
            protectPw = new AsnPwMplsEntry(arg.protectPw);
        if(arg.dniPw != null)
            dniPw = new AsnPwMplsEntry(arg.dniPw);
        pwOamEnable = arg.pwOamEnable;
    }

    /**
     * 
     * @param enc 编码器
     * @throws FStruException 接口异常
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The field order below is the wire order and must match deserialize step for step.
        int seq_nr = enc.serializeSequence();
        errCode.serialize(enc);
        enc.serializeInteger(apsPgId);
        enc.serializeInteger(activateState);
        // A null entry is left out of the encoding. The implicit tag set just before serialize
        // lets the decoder tell which of the three optional entries follows.
        if (workPw != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            workPw.serialize(enc);
        }
        if (protectPw != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    1));
            protectPw.serialize(enc);
        }
        if(dniPw != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    2));
            dniPw.serialize(enc);
        }
        enc.serializeInteger(pwOamEnable);
        enc.finishedBy(seq_nr);

    }

    /**
     * 
     * @param dec 解码器
     * @throws FStruException 接口异常
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        errCode.deserialize(dec);
        apsPgId = dec.deserializeInteger();
        activateState = dec.deserializeInteger();
        // The check uses the same tag as serialize. When it is true, the entry is skipped and the
        // field keeps its current value, which is null on a freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                0))) {
            workPw = new AsnPwMplsEntry();
            dec.setNextImplicit(Decoder.buildTag(2,
                    0));
            workPw.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                1))) {
            protectPw = new AsnPwMplsEntry();
            dec.setNextImplicit(Decoder.buildTag(2,
                    1));
            protectPw.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                2))) {
            dniPw = new AsnPwMplsEntry();
            dec.setNextImplicit(Decoder.buildTag(2,
                    2));
            dniPw.deserialize(dec);
        }
        // pwOamEnable follows the optional entries, so it is read only after all three tag checks,
        // mirroring serialize.
        pwOamEnable = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * 
     * @param os 输出流
     * @param indent 缩进步长
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errCode = ");
        errCode.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("apsPgId = ");
        // apsPgId, activateState and pwOamEnable must be non-null before printing, because
        // toString is called on them directly.
        os.print(apsPgId.toString());

        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("activateState = ");
        os.print(activateState.toString());

        os.println(',');
        // Each present entry ends with a comma because pwOamEnable always follows, so only the
        // final field line goes without one.
        if (workPw != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("workPw = ");
            workPw.print(os, indent + 2);

            os.println(',');
        }
        if (protectPw != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("protectPw = ");
            protectPw.print(os, indent + 2);

            os.println(',');
        }
        if (dniPw != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("dniPw = ");
            dniPw.print(os, indent + 2);

            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("pwOamEnable = ");
        os.print(pwOamEnable.toString());

        os.println();
        // The closing brace is indented to the caller's level rather than indent + 2, so nested
        // output lines up under the enclosing field name.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * 
     * @param os 输出流
     */
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * 
     * @return String
     */
    public String toString()
    {
        // Closing the PrintStream flushes it into the buffer before the bytes become a string in
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }

}
