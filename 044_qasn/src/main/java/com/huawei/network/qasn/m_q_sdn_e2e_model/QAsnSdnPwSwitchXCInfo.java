/*
 * Holds the switching details of one pseudowire switch node and turns them into, and back from, an
 * Encoder/Decoder stream as a single sequence. It can also print them as readable text. serialize
 * and deserialize walk the same nine fields in the same order: the switch identifier, four integer
 * codes, the two tunnel selections, the service attributes and the OAM info. Changing the order in
 * one method without the other breaks round-tripping. Nested objects encode themselves; this class
 * only frames them.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
    * PW交换节点的交换信息描述，包括方向、位置、左右两侧封装类型、两侧隧道选择信息、PW业务属性和MIP的OAM信息。
 **/
public class QAsnSdnPwSwitchXCInfo implements FStruct
{
    /**
    * PW交换节点标识
    **/
    public QAsnSdnPwSwitch oPwSwitch = new QAsnSdnPwSwitch();
    /**
    * 交换节点方向  
    **/
    public int iDirection = -1;
    /**
    * 交换节点所在的设备位置类型
    **/
    public int iLocation = -1;
    /**
    * 交换节点左节点(方向一侧）的封装类型。
    **/
    public int iLeftEncapType = -1;
    /**
    * 交换节点右节点(方向二侧）的封装类型。
    **/
    public int iRightEncapType = -1;
    /**
    * 与交换节点左侧相连的隧道选择信息
    **/
    public QAsnSdnTnlSelectInf oLeftTnl = new QAsnSdnTnlSelectInf();
    /**
    * 与交换节点右侧相连的隧道选择信息
    **/
    public QAsnSdnTnlSelectInf oRightTnl = new QAsnSdnTnlSelectInf();
    /**
    * 交换节点PW业务描述属性。
    **/
    public QAsnSdnPwSvcAttr oPwSvcAttr = new QAsnSdnPwSvcAttr();
    /**
    * PW节点关联的MIP的TP OAM信息。
    **/
    public QAsnSdnTPOamInfo oMipTPOamInfo = new QAsnSdnTPOamInfo();

    public QAsnSdnPwSwitchXCInfo()
    {
    }

    /**
     * Builds fresh nested objects through their own copy constructors and copies the four
     * integers, so reassigning a nested field on the copy leaves arg untouched; a null arg throws
     * NullPointerException.
     */
    public QAsnSdnPwSwitchXCInfo(QAsnSdnPwSwitchXCInfo arg)
    {
        oPwSwitch = new QAsnSdnPwSwitch(arg.oPwSwitch);
        iDirection = arg.iDirection;
        iLocation = arg.iLocation;
        iLeftEncapType = arg.iLeftEncapType;
        iRightEncapType = arg.iRightEncapType;
        oLeftTnl = new QAsnSdnTnlSelectInf(arg.oLeftTnl);
        oRightTnl = new QAsnSdnTnlSelectInf(arg.oRightTnl);
        oPwSvcAttr = new QAsnSdnPwSvcAttr(arg.oPwSvcAttr);
        oMipTPOamInfo = new QAsnSdnTPOamInfo(arg.oMipTPOamInfo);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned when the sequence is opened is handed back to finishedBy after the
        // last field, pairing this open with its close.
        int seq_nr = enc.serializeSequence();
        oPwSwitch.serialize(enc);
        // Each int is widened to a BigInteger, and a field never set still goes out as the integer
        // -1, since nothing here skips defaults.
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.serializeInteger(BigInteger.valueOf(iLocation));
        enc.serializeInteger(BigInteger.valueOf(iLeftEncapType));
        enc.serializeInteger(BigInteger.valueOf(iRightEncapType));
        oLeftTnl.serialize(enc);
        oRightTnl.serialize(enc);
        oPwSvcAttr.serialize(enc);
        oMipTPOamInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oPwSwitch.deserialize(dec);
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null from the decoder leaves the field unchanged, which is -1 on a freshly built
        // object.
        if (null != bi)
        {
            // intValue keeps only the low 32 bits, so a decoded value beyond the int range wraps;
            // for example 2^32 + 5 becomes 5.
            iDirection = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iLocation = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iLeftEncapType = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iRightEncapType = bi.intValue();
        }
        oLeftTnl.deserialize(dec);
        oRightTnl.deserialize(dec);
        oPwSvcAttr.deserialize(dec);
        oMipTPOamInfo.deserialize(dec);
        // The return value is ignored here, unlike the list classes, which loop on it.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header, then one 'name = value' line per field indented by indent + 2 spaces, then
     * a closing brace indented by indent; nested objects get the deeper indent so their blocks
     * line up.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("oPwSwitch = ");
        oPwSwitch.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("iDirection = ");os.print(iDirection);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("iLocation = ");os.print(iLocation);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("iLeftEncapType = ");os.print(iLeftEncapType);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("iRightEncapType = ");os.print(iRightEncapType);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("oLeftTnl = ");
        oLeftTnl.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("oRightTnl = ");
        oRightTnl.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("oPwSvcAttr = ");
        oPwSvcAttr.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("oMipTPOamInfo = ");
        oMipTPOamInfo.print(os, indent+2);
        // The last field ends with a bare newline instead of a comma, so the closing brace sits on
        // its own line.
        os.println();
        for (ii = 0; ii < indent; ii ++) os.print(' ');
        // No newline follows the brace, leaving the caller to end the line or add a comma as the
        // list printers do.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Captures print output in memory; close flushes the PrintStream before the buffer is
        // read, and the bytes become text in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
