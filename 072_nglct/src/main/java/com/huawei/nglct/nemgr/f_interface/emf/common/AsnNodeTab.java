/*
 * Describes one node on a topology map, with its parent submap, IDs, display data, device IP,
 * flags, status, level, position and comment, and converts it to and from the fstru sequence form.
 * The fifteen leading fields are written and read unconditionally in a fixed order; the five
 * trailing ones are optional, written only when they differ from their -1 or null defaults, each
 * under its own implicit tag, which deserialize tests before reading. The copy constructor copies
 * every byte array and rebuilds nested objects, and print shows optional fields only when set.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/** 
 * AsnNodeTab.java<br>
 * Map 节点存储数据表
 *
 */
@Deprecated
public class AsnNodeTab implements FStruct {

    /**
     * 父拓扑图ID
     */
    public byte                strParentSubmapID [];

    /**
     * 节点ID
     */
    public byte                strNodeID [];

    /**
     * 在web网管系统中的节点ID
     */
    public int                 iDevID;

    /**
     * 节点显示图形库
     */
    public byte                strSymbolType [];

    /**
     * 节点类型
     */
    public byte                strNodeType [];

    /**
     * 节点显示名
     */
    public byte                strLabel [];

    /**
     * 对应网元的IP
     */
    public byte                strDevIP [];

    /**
     * 性能采集进程ID
     */
    public int                 iDaemoniProcID;

    /**
     * 设备分类标志
     */
    public AsnNodeTabInt       iHwDevFlag = new AsnNodeTabInt();

    /**
     * 拓扑是否布局锁定
     */
    public AsnNodeTabInt1      iFixFlag = new AsnNodeTabInt1();

    /**
     * 节点拓扑状态
     */
    public AsnTopoStatus       oStatus = new AsnTopoStatus();

    /**
     * 该图元的层次
     */
    public int                 iLevel;

    /**
     * 该图元的X坐标位置
     */
    public int                 iPosX;

    /**
     * 该图元的Y坐标位置
     */
    public int                 iPosY;

    /**
     * 保存图元备注
     */
    public byte                strComment [];

    /**
     * 视图ID，默认缺省为-1
     */
    public int                 iViewID = -1;

    /**
     * 用户角色列表，默认缺省为null
     */
    public ASNULList           iRoleType = null;

    /**
     * 用户ID，默认缺省为-1
     */
    public int                 iUserID = -1;

    /**
     * 用户进程ID，默认缺省为-1
     */
    public int                 iRoleDmProcID = -1;

    /**
     * 节点别名（字符串），相当于一个byte数组，默认缺省为null
     */
    public byte                strNodeAlias [] = null;

    /**
     * constructor
     */
    public AsnNodeTab () {
    }


    /**
     * constructor
     *
     * @param arg 源数据体
     */
    public AsnNodeTab (AsnNodeTab arg) {
        // Each required byte array is copied into a new array of the same length, so the copy can
        // be edited without touching the source; a null required array in the source throws
        // NullPointerException, as only the optional fields are null-checked.
        this.strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, this.strParentSubmapID, 0, arg.strParentSubmapID.length);
        this.strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, this.strNodeID, 0, arg.strNodeID.length);
        this.iDevID = arg.iDevID;
        this.strSymbolType = new byte[arg.strSymbolType.length];
        System.arraycopy(arg.strSymbolType, 0, this.strSymbolType, 0, arg.strSymbolType.length);
        this.strNodeType = new byte[arg.strNodeType.length];
        System.arraycopy(arg.strNodeType, 0, this.strNodeType, 0, arg.strNodeType.length);
        this.strLabel = new byte[arg.strLabel.length];
        System.arraycopy(arg.strLabel, 0, this.strLabel, 0, arg.strLabel.length);
        this.strDevIP = new byte[arg.strDevIP.length];
        System.arraycopy(arg.strDevIP, 0, this.strDevIP, 0, arg.strDevIP.length);
        this.iDaemoniProcID = arg.iDaemoniProcID;
        // iHwDevFlag gets a new AsnNodeTabInt holding the same value; iFixFlag and oStatus are
        // likewise rebuilt through their own copy constructors rather than shared.
        this.iHwDevFlag = new AsnNodeTabInt(arg.iHwDevFlag);
        this.iFixFlag = new AsnNodeTabInt1(arg.iFixFlag);
        this.oStatus = new AsnTopoStatus(arg.oStatus);
        this.iLevel = arg.iLevel;
        this.iPosX = arg.iPosX;
        this.iPosY = arg.iPosY;
        this.strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, this.strComment, 0, arg.strComment.length);
        // Sentinel -1 values are copied as-is, so an unset optional integer stays unset in the
        // copy.
        this.iViewID = arg.iViewID;
        // optional fields may be absent (null)
        this.iRoleType = arg.iRoleType == null ? null : new ASNULList(arg.iRoleType);
        this.iUserID = arg.iUserID;
        this.iRoleDmProcID = arg.iRoleDmProcID;
        // A null alias stays null in the copy, which keeps it absent when the copy is serialized.
        if (arg.strNodeAlias != null) {
            this.strNodeAlias = new byte[arg.strNodeAlias.length];
            System.arraycopy(arg.strNodeAlias, 0, this.strNodeAlias, 0, arg.strNodeAlias.length);
        }
    }

    /**
     * 将类转换为二进制流格式的接口方法
     *
     * @param enc fstru编码器对象【out】
     * @throws FStruException 编码失败
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The number returned marks the open sequence; it is passed to finishedBy only after the
        // optional fields, so they are written inside this sequence.
        seq_nr = enc.serializeSequence();
        // These fifteen fields are written with no tag override and in this exact order, which
        // deserialize mirrors one for one.
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strSymbolType);
        enc.serializeOctetString(strNodeType);
        enc.serializeOctetString(strLabel);
        enc.serializeOctetString(strDevIP);
        enc.serializeInteger(iDaemoniProcID);
        // The three nested values encode themselves at this point in the stream; iHwDevFlag, for
        // one, writes just its integer.
        iHwDevFlag.serialize(enc);
        iFixFlag.serialize(enc);
        oStatus.serialize(enc);
        enc.serializeInteger(iLevel);
        enc.serializeInteger(iPosX);
        enc.serializeInteger(iPosY);
        enc.serializeOctetString(strComment);
        /*
         * 可选字段：仅在非缺省值时以隐式标签写入
         */
        if (iViewID != -1) {
            // setNextImplicit is called right before the value it tags, with tag (2, n) where n
            // runs 0 to 4 across the five optional fields; deserialize checks the same pairs in
            // the same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iViewID);
        }
        // A null role list counts as absent and emits no tag at all.
        if (iRoleType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            iRoleType.serialize(enc);
        }
        if (iUserID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iUserID);
        }
        if (iRoleDmProcID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iRoleDmProcID);
        }
        // An empty but non-null alias is still written, since only null counts as absent.
        if (strNodeAlias != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(strNodeAlias);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * 填充类中数据的接口方法
     *
     * @param dec fstru解码器对象【in】
     * @throws FStruException 解码失败
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // Required fields are read back in the order serialize wrote them, so any change to the
        // order on one side must be made on the other too.
        strParentSubmapID = dec.deserializeOctetString();
        strNodeID = dec.deserializeOctetString();
        iDevID = dec.deserializeIntegerAsInt();
        strSymbolType = dec.deserializeOctetString();
        strNodeType = dec.deserializeOctetString();
        strLabel = dec.deserializeOctetString();
        strDevIP = dec.deserializeOctetString();
        iDaemoniProcID = dec.deserializeIntegerAsInt();
        // The nested objects created at construction are filled in place here rather than
        // replaced.
        iHwDevFlag.deserialize(dec);
        iFixFlag.deserialize(dec);
        oStatus.deserialize(dec);
        iLevel = dec.deserializeIntegerAsInt();
        iPosX = dec.deserializeIntegerAsInt();
        iPosY = dec.deserializeIntegerAsInt();
        strComment = dec.deserializeOctetString();
        /*
         * 可选字段：仅在下一个标签匹配时解析
         */
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iViewID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The role list is created only when its tag is found, so it stays null when absent
            // and the object re-encodes without that field.
            iRoleType = new ASNULList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iRoleType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iUserID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iRoleDmProcID = dec.deserializeIntegerAsInt();
        }
        // The checks run in tag order 0 to 4, matching the order serialize writes the optional
        // fields.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            strNodeAlias = dec.deserializeOctetString();
        }
        // Uses the number from deserializeSequence, after all optional checks have run.
        dec.finishedBy(seq_nr);
    }

    /**
     * 控制台打印
     *
     * @param os     输出流对象
     * @param indent 阶梯缩进值
     */
    public void print(PrintStream os, int indent) {
        // Each field gets its own line prefixed with indent+2 spaces; byte arrays go through a new
        // FormatedOutputStream wrapper, falling back to a placeholder on IOException.
        os.println("-- asn file name: AsnNodeTab --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strParentSubmapID = ");
        try {
            (new FormatedOutputStream(os)).write(strParentSubmapID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strNodeID = ");
        try {
            (new FormatedOutputStream(os)).write(strNodeID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strSymbolType = ");
        try {
            (new FormatedOutputStream(os)).write(strSymbolType);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strNodeType = ");
        try {
            (new FormatedOutputStream(os)).write(strNodeType);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strLabel = ");
        try {
            (new FormatedOutputStream(os)).write(strLabel);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strDevIP = ");
        try {
            (new FormatedOutputStream(os)).write(strDevIP);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iDaemoniProcID = ");
        os.print(iDaemoniProcID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iHwDevFlag = ");
        // Nested values print with indent+2, though AsnNodeTabInt.print ignores indent and writes
        // only its header line and value.
        iHwDevFlag.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iFixFlag = ");
        iFixFlag.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oStatus = ");
        oStatus.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iLevel = ");
        os.print(iLevel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iPosX = ");
        os.print(iPosX);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iPosY = ");
        os.print(iPosY);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strComment = ");
        try {
            (new FormatedOutputStream(os)).write(strComment);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // Optional fields are printed only when set, but the comma line after each is written
        // either way, so an unset iViewID leaves a line holding just a comma.
        if (iViewID != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iViewID = ");
            /*
             * 类型为DEFAULT
             */
            os.print(iViewID);
        }
        os.println(',');
        if (iRoleType != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iRoleType = ");
            /*
             * 类型为DEFAULT
             */
            iRoleType.print(os, indent + 2);
        }
        os.println(',');
        if (iUserID != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iUserID = ");
            /*
             * 类型为DEFAULT
             */
            os.print(iUserID);
        }
        os.println(',');
        if (iRoleDmProcID != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iRoleDmProcID = ");
            /*
             * 类型为DEFAULT
             */
            os.print(iRoleDmProcID);
        }
        os.println(',');
        // The alias is the last field, so it is followed by a plain newline and then the closing
        // brace at the caller's indent.
        if (strNodeAlias != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("strNodeAlias = ");
            try {
                /*
                 * 类型为DEFAULT
                 */
                (new FormatedOutputStream(os)).write(strNodeAlias);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
