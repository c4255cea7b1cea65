/*
 * Holds a request made of a user ID, a network element ID, a type, an extended-shelf flag, a shelf
 * type, a slot ID and a list of installed slot types, and converts it to and from an encoded
 * sequence. serialize writes the six plain fields in declaration order and then has the list write
 * itself, all inside one sequence. deserialize reads them back by position in that same order,
 * filling the list created by the constructor. Every field is mandatory here, with no presence
 * flags or tags. print writes a header line and then every field, nesting the list at the deeper
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 用于定义请求消息AsnGetNeSupportedCPsForCfgWizardReq的结构<br> 
 * 通过类里面的变量定义请求消息的各种参数<br>
 * 通过序列化与反序列化向二进制流写入数据与从二进制流读取数据<br>
 */
@Deprecated
public class AsnGetNeSupportedCPsForCfgWizardReq
    implements FStruct
{
    /**
     * 用户ID
     */
    public int userID;
    
    /**
     * 网元ID
     */
    public int neID;
    
    /**
     * 网元类型
     */
    public int type;
    
    /**
     * 是否作为扩展子架
     */
    public boolean usedAsExtendedShelf;
    
    /**
     * 子架类型
     */
    public int neShelfType;
    
    /**
     * 槽位ID
     */
    public int slotID;
    
    /**
     * 已安装单板的槽位类型列表
     */
    public AsnCircuitPackSlotTypeList installedCPSlotTypeList;

    /**
     * 默认构造函数<br>
     */
    public AsnGetNeSupportedCPsForCfgWizardReq()
    {
        // Only the list needs creating, since the other fields are primitives whose defaults are 0
        // and false.
        installedCPSlotTypeList = new AsnCircuitPackSlotTypeList();
    }

    /**
     * 拷贝构造函数<br>
     * 
     * @param arg
     *            请求参数
     */
    public AsnGetNeSupportedCPsForCfgWizardReq(AsnGetNeSupportedCPsForCfgWizardReq arg)
    {
        // The primitive fields are copied by assignment, and the list is rebuilt through its copy
        // constructor, so the copy shares no object with arg. A null arg throws
        // NullPointerException here.
        userID = arg.userID;
        neID = arg.neID;
        type = arg.type;
        usedAsExtendedShelf = arg.usedAsExtendedShelf;
        neShelfType = arg.neShelfType;
        slotID = arg.slotID;
        installedCPSlotTypeList = new AsnCircuitPackSlotTypeList(arg.installedCPSlotTypeList); 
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
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(type);
        // usedAsExtendedShelf and neShelfType are always written, with no flag or -1 check, so
        // every value, including false and -1, is sent as it stands.
        enc.serializeBoolean(usedAsExtendedShelf);
        enc.serializeInteger(neShelfType);
        enc.serializeInteger(slotID);
        installedCPSlotTypeList.serialize(enc);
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
        // The fields are read in exactly the order serialize writes them: the three IDs, then the
        // flag, shelf type and slot ID, and finally the list. An extra or missing read would shift
        // every later field.
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        usedAsExtendedShelf = dec.deserializeBoolean();
        neShelfType = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        // The list fills the object made by the constructor, so any earlier contents are left to
        // the list's own deserialize.
        installedCPSlotTypeList.deserialize(dec);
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
        // The header names the structure and is printed with no indent, whatever indent is given.
        os.println("-- asn file name: " + "AsnGetNeSupportedCPsForCfgWizardReq" + " --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("userID" + " = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("neID" + " = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("type" + " = ");
        os.print(type);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("usedAsExtendedShelf" + " = ");
        // The flag and the shelf type are always printed, matching serialize, which always writes
        // them.
        os.print(usedAsExtendedShelf);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("neShelfType" + " = ");
        os.print(neShelfType);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("slotID" + " = ");
        os.print(slotID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("installedCPSlotTypeList" + " = ");
        // The list is handed indent + 2, the same depth used for the field names of this request.
        installedCPSlotTypeList.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent; ++ii){os.print(' ');}
        // With indent 0 the closing brace gets no leading spaces, and no newline follows it, so
        // the caller ends that line.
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

} // class AsnGetNeSupportedCPsForCfgWizardReq
