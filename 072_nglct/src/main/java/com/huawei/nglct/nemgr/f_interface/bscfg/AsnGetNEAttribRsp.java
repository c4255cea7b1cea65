/*
 * Carries a response made of a result, a type, name and memo bytes, a slot mode, gateway settings,
 * a pre-config flag, a version, a build time, two optional fields and an extensible attribute
 * list, and converts it to and from an encoded sequence. serialize and deserialize walk the fields
 * in one fixed order, and the last three fields carry implicit tags built from (2,0), (2,1) and
 * (2,2). Whether usedAsExtendedShelf is present is tracked by the separate flag
 * _usedAsExtendedShelf, while neShelfType uses -1 as its absent marker. print applies the same
 * presence checks when writing the text form.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asnbasetopoobject.AsnGateWaySetting;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 用于定义回应消息AsnGetNEAttribRsp的结构<br> 
 * 通过类里面的变量定义回应消息的各种参数<br>
 * 通过序列化与反序列化向二进制流写入数据与从二进制流读取数据<br>
 */
@Deprecated
public class AsnGetNEAttribRsp
    implements FStruct
{
    /**
     * 返回值详细原因描述
     */
    public AsnSingleReturn result;
    
    /**
     * 网元类型
     */
    public int type;
    
    /**
     * 网元名称
     */
    public byte []  name;
    
    /**
     * 网元备注
     */
    public byte []  memo;
    
    /**
     * 槽位模式
     */
    public int slotMode;
    
    /**
     * 网关配置信息
     */
    public AsnGateWaySetting gateWaySetting;
    
    /**
     * 是否预配置
     */
    public boolean isPreConfig;
    
    /**
     * 版本号
     */
    public int neVersion;
    
    /**
     * 版本构建时间
     */
    public AsnDateTimeType neBuildTime;
    
    /**
     * 是否作为扩展子架
     */
    public boolean usedAsExtendedShelf; // optional
    /**
     * Presence flag for usedAsExtendedShelf: serialize writes that field and print shows it only
     * while this is true. deserialize sets it to true when the field is found but never clears it.
     */
    public boolean _usedAsExtendedShelf = false;
    
    /**
     * 子架类型，-1表示不存在
     */
    public int neShelfType = -1; // optional
    
    /**
     * 可扩展的网元属性列表
     */
    public AsnNVSList nExAttribList;

    /**
     * 默认构造函数<br>
     */
    public AsnGetNEAttribRsp()
    {
        // Every reference field is filled here, so serialize and print work on a fresh object
        // without null checks; name and memo start as empty arrays.
        result = new AsnSingleReturn();
        name = new byte [0];
        memo = new byte [0];
        gateWaySetting = new AsnGateWaySetting();
        neBuildTime = new AsnDateTimeType();
        nExAttribList = new AsnNVSList();
    }

    /**
     * 拷贝构造函数<br>
     * 
     * @param arg
     *            被拷贝的对象
     */
    public AsnGetNEAttribRsp(AsnGetNEAttribRsp arg)
    {
        // Nested fields are rebuilt through their own copy constructors, so the copy holds new
        // wrapper objects instead of sharing the ones in arg.
        result = new AsnSingleReturn(arg.result); 
        type = arg.type;
        // name and memo get new arrays filled by arraycopy, so changing bytes in the copy leaves
        // arg untouched; a null name or memo in arg throws NullPointerException here.
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        memo = new byte[arg.memo.length];
        System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
        slotMode = arg.slotMode;
        gateWaySetting = new AsnGateWaySetting(arg.gateWaySetting); 
        isPreConfig = arg.isPreConfig;
        neVersion = arg.neVersion;
        neBuildTime = new AsnDateTimeType(arg.neBuildTime); 
        // The flag and the value are both copied, so an optional field that is absent in arg stays
        // absent in the copy.
        _usedAsExtendedShelf = arg._usedAsExtendedShelf;
        usedAsExtendedShelf = arg.usedAsExtendedShelf;
        neShelfType = arg.neShelfType;
        nExAttribList = new AsnNVSList(arg.nExAttribList); 
    }

    /**
     * 序列化<br>
     * 
     * @param enc
     *            数据编码类
     * @throws FStruException
     *             序列化异常：编码过程中发生异常
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int tmp_seq_nr;
        tmp_seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeInteger(type);
        enc.serializeOctetString(name);
        enc.serializeOctetString(memo);
        enc.serializeInteger(slotMode);
        gateWaySetting.serialize(enc);
        enc.serializeBoolean(isPreConfig);
        enc.serializeInteger(neVersion);
        neBuildTime.serialize(enc);
        // The value is written only when its flag is set: false with the flag set is still sent,
        // while true with the flag clear is dropped.
        if(_usedAsExtendedShelf) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeBoolean(usedAsExtendedShelf);
        }
        // -1 marks neShelfType as absent: a value of 3 is written under tag (2,1), while -1 writes
        // nothing, so -1 cannot be sent as a real value.
        if(neShelfType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(neShelfType);
        }
        // The attribute list always gets tag (2,2) and is always written, even when it holds no
        // entries.
        enc.setNextImplicit(Encoder.buildTag(2,2));
        nExAttribList.serialize(enc);
        enc.finishedBy(tmp_seq_nr);
    }

    /**
     * 读取二进制流<br>
     * 
     * @param dec
     *            数据解码类
     * @throws FStruException
     *             反序列化异常：解码过程中发生异常
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int tmp_seq_nr;
        tmp_seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        type = dec.deserializeIntegerAsInt();
        name = dec.deserializeOctetString();
        memo = dec.deserializeOctetString();
        slotMode = dec.deserializeIntegerAsInt();
        gateWaySetting.deserialize(dec);
        isPreConfig = dec.deserializeBoolean();
        neVersion = dec.deserializeIntegerAsInt();
        neBuildTime.deserialize(dec);
        // An optional field is read only when isNextOptional reports false for its tag. Its tag is
        // then set as implicit before the read so that it matches the one serialize applied.
        if(! dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            usedAsExtendedShelf = dec.deserializeBoolean();
            _usedAsExtendedShelf = true;
        }
        // When the tag is absent, neShelfType keeps its current value, which is -1 on a fresh
        // object, and serialize then treats it as absent again.
        if(! dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            neShelfType = dec.deserializeIntegerAsInt();
        }
        // The list tag is set before the read because serialize always writes the list under tag
        // (2,2).
        dec.setNextImplicit(Decoder.buildTag(2,2));
        nExAttribList.deserialize(dec);
        dec.finishedBy(tmp_seq_nr);
    }

    /**
     * 打印数据
     * 
     * @param os
     *            打印输出流
     * @param indent
     *            缩进
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("result" + " = ");
        result.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("type" + " = ");
        os.print(type);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("name" + " = ");
        // name is written through a FormatedOutputStream that wraps os. If that write throws
        // IOException, a placeholder text is printed instead and printing goes on with the next
        // field.
        try {
            FormatedOutputStream fos = 
                new FormatedOutputStream(os);
            fos.write(name);
        } catch(IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("memo" + " = ");
        try {
            FormatedOutputStream fos = 
                new FormatedOutputStream(os);
            fos.write(memo);
        } catch(IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("slotMode" + " = ");
        os.print(slotMode);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("gateWaySetting" + " = ");
        gateWaySetting.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("isPreConfig" + " = ");
        os.print(isPreConfig);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("neVersion" + " = ");
        os.print(neVersion);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("neBuildTime" + " = ");
        neBuildTime.print(os, indent + 2);
        os.println(',');
        // The optional fields are shown under the same conditions serialize uses. The comma line
        // after each one is printed whether or not the field itself was shown.
        if(_usedAsExtendedShelf) {
            for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
            os.print("usedAsExtendedShelf" + " = ");
            os.print(usedAsExtendedShelf);
        }
        os.println(',');
        if(neShelfType != -1) {
            for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
            os.print("neShelfType" + " = ");
            os.print(neShelfType);
        }
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("nExAttribList" + " = ");
        nExAttribList.print(os, indent + 2);
        // With indent 2 the field lines start with four spaces and the closing brace with two; no
        // newline follows the brace.
        os.println();
        for(int ii = 0; ii < indent; ++ii){os.print(' ');}
        os.print('}');
    }

    /**
     * 打印数据
     * 
     * @param os
     *            打印输出流
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

} // class AsnGetNEAttribRsp
