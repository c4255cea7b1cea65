/*
 * Describes a request entry with two integers, a string list, two required byte strings and two
 * optional byte strings, encoded as a SEQUENCE. The optional fields exPara and neVersion are
 * written only when non-null, each under its own implicit tag from buildTag(2, 0) and buildTag(2,
 * 1). deserialize probes for each tag at the same position, so null in memory corresponds to
 * absence in the encoding. The field order is fixed and shared by serialize, deserialize and
 * print.
 */
package com.huawei.nglct.nemgr.q_interface.e2e;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 获取端到端任务安装文件的下载地址的请求信息。
 * 
 */
@Deprecated
public class QAsnURLReqInfo implements FStruct
{
    public int neid;
    /* 功能ID索引 */
    public int funcID;
    /* 功能对应的安装包依赖的管理对象的FDN。 */
    public QAsnStrList objFdnList;
    /* 扩展信息，可选。 */
    public byte[] exPara;
    /* U2100的用户名。 */
    public byte[] u2100UserName;
    /* U2100的IP地址。 */
    public byte[] u2100UserIP;
    /* 网元版本 */
    public byte[] neVersion;

    /**
     * Sets both optional fields to null so a new object encodes without them. u2100UserName and
     * u2100UserIP also start null and must be set before serialize or before the object is copied.
     */
    public QAsnURLReqInfo()
    {
        objFdnList = new QAsnStrList();
        exPara = null;
        neVersion = null;

    }

    /**
     * Optional arrays are copied only when present, while the required ones are copied
     * unconditionally, so arg.u2100UserName and arg.u2100UserIP must be non-null.
     */
    public QAsnURLReqInfo(QAsnURLReqInfo arg)
    {
        neid = arg.neid;
        funcID = arg.funcID;
        objFdnList = new QAsnStrList(arg.objFdnList);
        // Leaving exPara null when arg's is null keeps the field absent in the copy.
        if (arg.exPara != null) {
            exPara = new byte[arg.exPara.length];
            System.arraycopy(arg.exPara, 0, exPara, 0, arg.exPara.length);
        }
        u2100UserName = new byte[arg.u2100UserName.length];
        System.arraycopy(arg.u2100UserName, 0, u2100UserName, 0, arg.u2100UserName.length);
        u2100UserIP = new byte[arg.u2100UserIP.length];
        System.arraycopy(arg.u2100UserIP, 0, u2100UserIP, 0, arg.u2100UserIP.length);
        if (arg.neVersion != null) {
            neVersion = new byte[arg.neVersion.length];
            System.arraycopy(arg.neVersion, 0, neVersion, 0, arg.neVersion.length);
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        enc.serializeInteger(neid);
        enc.serializeInteger(funcID);
        objFdnList.serialize(enc);
        // This optional field sits between objFdnList and u2100UserName, and its tag lets the
        // receiver tell whether the next item is exPara or the first required byte string.
        if (exPara != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(exPara);
        }
        enc.serializeOctetString(u2100UserName);
        enc.serializeOctetString(u2100UserIP);
        if (neVersion != null) {
            // A tag number different from exPara's keeps the two optional fields distinct on the
            // wire.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(neVersion);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        neid = dec.deserializeIntegerAsInt();
        funcID = dec.deserializeIntegerAsInt();
        objFdnList.deserialize(dec);
        // When the tag is not next, nothing is read and exPara keeps its prior value, which is
        // null on a new object. For example, a message carrying neVersion but not exPara skips
        // this block, reads the two required strings, and then finds the second tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            exPara = dec.deserializeOctetString();
        }
        u2100UserName = dec.deserializeOctetString();
        u2100UserIP = dec.deserializeOctetString();
        // This uses the same probe pattern as exPara but with tag buildTag(2, 1), checked only
        // after both required byte strings have been read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            neVersion = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neid = ");
        os.print(neid);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("funcID = ");
        os.print(funcID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("objFdnList = ");
        objFdnList.print(os, indent + 2);
        os.println(',');
        // The exPara line is printed only when the field is present.
        if (exPara != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("exPara = ");
            try {
                new FormatedOutputStream(os).write(exPara);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("u2100UserName = ");
        try {
            new FormatedOutputStream(os).write(u2100UserName);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("u2100UserIP = ");
        try {
            new FormatedOutputStream(os).write(u2100UserIP);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // The neVersion line is printed only when present; the line before it always ends with a
        // comma.
        if (neVersion != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("neVersion = ");
            try {
                new FormatedOutputStream(os).write(neVersion);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
