/*
 * Holds one static-tunnel hop as a fixed sequence of integers, byte strings and nested structures,
 * and moves it to and from an Encoder/Decoder as one SEQUENCE. The fields go out and come back in
 * declaration order, so serialize and deserialize must list them identically. The default
 * constructor sets each int to -1 and each nested member to a fresh instance, and leaves the byte
 * arrays null. The copy constructor gives the new object its own byte arrays and nested objects.
 * print renders the same order as indented text, and toString captures that text with indent 0.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnStaticTunnelHopEx implements FStruct {
    /**
     * Written first inside the sequence, before any integer field.
     */
    public QAsnSdnBaseHop oHopBase;
    /**
     * The int fields travel as BigInteger values. A fresh object sends -1 for each one unless it
     * is assigned first.
     */
    public int iOutLabel;
    public int iRevInLabel;
    public int iRevOutLabel;
    public int iInLabel;
    public int iIsCommit;
    public int iPolicyBinding;
    /**
     * Starts null in the default constructor and is replaced outright by deserialize, which can
     * leave it null again.
     */
    public byte[] strNextHop;
    public byte[] strRevNextHop;
    public QAsnSdnPortInfo oInPortInfo;
    public QAsnSdnNeNodeInfo oNodeInfo;	/*节点信息*/
    public int iOperMask;
    public int iBaseOperMask;
    public int iInPortType;
    public QAsnSdnPortInfo oOutPortInfo;
    public QAsnSdnTunnelBindRing oSrcRing;
    public int iOutPortType;
    public QAsnSdnTunnelBindRing oSnkRing;
    public int iBackupInLabel;
    public int iBackupRevInLabel;
    public int iSrcRingOID;
    public byte[] strSrcRingName;
    public int iSnkRingOID;
    public byte[] strSnkRingName;
    public int iLoadBalanceWeight;	/*负载均衡权重*/
    public int iPipeType;
    
    /**
     * Nested members are created here, so serialize, deserialize and print can call them without a
     * null check. The byte arrays are not set and stay null.
     */
    public QAsnSdnStaticTunnelHopEx() {/*构造函数，将各成员变量赋初值*/
        oHopBase = new QAsnSdnBaseHop();
        iOutLabel = -1;
        iRevInLabel = -1;
        iRevOutLabel = -1;
        iInLabel = -1;
        iIsCommit = -1;
        iPolicyBinding = -1;
        oInPortInfo = new QAsnSdnPortInfo();
        oNodeInfo = new QAsnSdnNeNodeInfo();
        iOperMask = -1;
        iBaseOperMask = -1;
        iInPortType = -1;
        oOutPortInfo = new QAsnSdnPortInfo();
        oSrcRing = new QAsnSdnTunnelBindRing();
        iOutPortType = -1;
        oSnkRing = new QAsnSdnTunnelBindRing();
        iBackupInLabel = -1;
        iBackupRevInLabel = -1;
        iSrcRingOID = -1;
        iSnkRingOID = -1;
        iLoadBalanceWeight = -1;
        iPipeType = -1;
    }
    
    /**
     * Scalars are copied by value. Each nested member goes through its own copy constructor, and
     * each byte array is duplicated only when the source array is non-null.
     */
    public QAsnSdnStaticTunnelHopEx(QAsnSdnStaticTunnelHopEx arg) {/*拷贝构造函数*/
        oHopBase = new QAsnSdnBaseHop(arg.oHopBase);
        iOutLabel = arg.iOutLabel;
        iRevInLabel = arg.iRevInLabel;
        iRevOutLabel = arg.iRevOutLabel;
        iInLabel = arg.iInLabel;
        iIsCommit = arg.iIsCommit;
        iPolicyBinding = arg.iPolicyBinding;
        // A 3-byte source array yields a new 3-byte array with the same contents, so later writes
        // to either object's array do not reach the other.
        if (arg.strNextHop != null) {
            strNextHop = new byte [arg.strNextHop.length];
            System.arraycopy(arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length);
        }
        if (arg.strRevNextHop != null) {
            strRevNextHop = new byte [arg.strRevNextHop.length];
            System.arraycopy(arg.strRevNextHop, 0, strRevNextHop, 0, arg.strRevNextHop.length);
        }
        oInPortInfo = new QAsnSdnPortInfo(arg.oInPortInfo);
        oNodeInfo = new QAsnSdnNeNodeInfo(arg.oNodeInfo);
        iOperMask = arg.iOperMask;
        iBaseOperMask = arg.iBaseOperMask;
        iInPortType = arg.iInPortType;
        oOutPortInfo = new QAsnSdnPortInfo(arg.oOutPortInfo);
        oSrcRing = new QAsnSdnTunnelBindRing(arg.oSrcRing);
        iOutPortType = arg.iOutPortType;
        oSnkRing = new QAsnSdnTunnelBindRing(arg.oSnkRing);
        iBackupInLabel = arg.iBackupInLabel;
        iBackupRevInLabel = arg.iBackupRevInLabel;
        iSrcRingOID = arg.iSrcRingOID;
        if (arg.strSrcRingName != null) {
            strSrcRingName = new byte [arg.strSrcRingName.length];
            System.arraycopy(arg.strSrcRingName, 0, strSrcRingName, 0, arg.strSrcRingName.length);
        }
        iSnkRingOID = arg.iSnkRingOID;
        if (arg.strSnkRingName != null) {
            strSnkRingName = new byte [arg.strSnkRingName.length];
            System.arraycopy(arg.strSnkRingName, 0, strSnkRingName, 0, arg.strSnkRingName.length);
        }
        iLoadBalanceWeight = arg.iLoadBalanceWeight;
        iPipeType = arg.iPipeType;
    }

    /**
     * Opens a sequence, writes all 26 members in declaration order and closes the sequence. Nested
     * members write their own structures inline at their position.
     */
    public void serialize(Encoder enc) throws FStruException {/*将成员变量序列化存储*/
        int seq_nr;

        // The number returned here must be passed back to finishedBy once the last member is
        // written, which closes this particular sequence around the nested ones.
        seq_nr = enc.serializeSequence();
        oHopBase.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOutLabel));
        enc.serializeInteger(BigInteger.valueOf(iRevInLabel));
        enc.serializeInteger(BigInteger.valueOf(iRevOutLabel));
        enc.serializeInteger(BigInteger.valueOf(iInLabel));
        enc.serializeInteger(BigInteger.valueOf(iIsCommit));
        enc.serializeInteger(BigInteger.valueOf(iPolicyBinding));
        enc.serializeOctetString(strNextHop);
        enc.serializeOctetString(strRevNextHop);
        oInPortInfo.serialize(enc);
        oNodeInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        enc.serializeInteger(BigInteger.valueOf(iBaseOperMask));
        enc.serializeInteger(BigInteger.valueOf(iInPortType));
        oOutPortInfo.serialize(enc);
        oSrcRing.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOutPortType));
        oSnkRing.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iBackupInLabel));
        enc.serializeInteger(BigInteger.valueOf(iBackupRevInLabel));
        enc.serializeInteger(BigInteger.valueOf(iSrcRingOID));
        enc.serializeOctetString(strSrcRingName);
        enc.serializeInteger(BigInteger.valueOf(iSnkRingOID));
        enc.serializeOctetString(strSnkRingName);
        enc.serializeInteger(BigInteger.valueOf(iLoadBalanceWeight));
        enc.serializeInteger(BigInteger.valueOf(iPipeType));
        // Closes the sequence opened at the start of this method, after iPipeType, the last
        // member.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads members in exactly the order serialize writes them. Moving a field in one method
     * without the other shifts every following value into the wrong member. Nested members are
     * decoded into the existing instances, not new ones.
     */
    public void deserialize(Decoder dec) throws FStruException {/*将成员变量反序列化读取*/
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        oHopBase.deserialize(dec);
        {
            BigInteger bi;
            // A null result leaves the field as it was, for example -1 on a freshly built object.
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            bi = dec.deserializeInteger();
            if (null != bi) {
                iOutLabel = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iRevInLabel = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iRevOutLabel = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iInLabel = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iIsCommit = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iPolicyBinding = bi.intValue();
            }
        }
        // Assigned directly, with no null check, so any earlier array is dropped whatever the
        // decoder returns.
        strNextHop = dec.deserializeOctetString();
        strRevNextHop = dec.deserializeOctetString();
        oInPortInfo.deserialize(dec);
        oNodeInfo.deserialize(dec);
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iOperMask = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iBaseOperMask = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iInPortType = bi.intValue();
            }
        }
        oOutPortInfo.deserialize(dec);
        oSrcRing.deserialize(dec);
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iOutPortType = bi.intValue();
            }
        }
        oSnkRing.deserialize(dec);
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iBackupInLabel = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iBackupRevInLabel = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iSrcRingOID = bi.intValue();
            }
        }
        strSrcRingName = dec.deserializeOctetString();
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iSnkRingOID = bi.intValue();
            }
        }
        strSnkRingName = dec.deserializeOctetString();
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iLoadBalanceWeight = bi.intValue();
            }
        }
        {
            BigInteger bi;
            bi = dec.deserializeInteger();
            if (null != bi) {
                iPipeType = bi.intValue();
            }
        }
        // Its boolean result is not used here; the member count is fixed, unlike the list
        // decoders, which loop on it.
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace follows whatever the caller already printed on the line. With indent 0 the
     * output reads "{ -- SEQUENCE --", then lines such as "  iOutLabel = -1," at two spaces, then
     * "}". Nested members print at indent + 2, continuing the "name = " line.
     */
    public void print(PrintStream os, int indent) {/*将成员变量按缩进格式打印输出*/
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("oHopBase = ");
        oHopBase.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iOutLabel = ");
        os.print(iOutLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iRevInLabel = ");
        os.print(iRevInLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iRevOutLabel = ");
        os.print(iRevOutLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iInLabel = ");
        os.print(iInLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iIsCommit = ");
        os.print(iIsCommit);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iPolicyBinding = ");
        os.print(iPolicyBinding);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("strNextHop = ");
        // Byte arrays are rendered through FStruFormat.convertToString rather than printed as raw
        // bytes.
        os.print(FStruFormat.convertToString(strNextHop));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("strRevNextHop = ");
        os.print(FStruFormat.convertToString(strRevNextHop));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("oInPortInfo = ");
        oInPortInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("oNodeInfo = ");
        oNodeInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iOperMask = ");
        os.print(iOperMask);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iBaseOperMask = ");
        os.print(iBaseOperMask);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iInPortType = ");
        os.print(iInPortType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("oOutPortInfo = ");
        oOutPortInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("oSrcRing = ");
        oSrcRing.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iOutPortType = ");
        os.print(iOutPortType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("oSnkRing = ");
        oSnkRing.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iBackupInLabel = ");
        os.print(iBackupInLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iBackupRevInLabel = ");
        os.print(iBackupRevInLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iSrcRingOID = ");
        os.print(iSrcRingOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("strSrcRingName = ");
        os.print(FStruFormat.convertToString(strSrcRingName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iSnkRingOID = ");
        os.print(iSnkRingOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("strSnkRingName = ");
        os.print(FStruFormat.convertToString(strSnkRingName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iLoadBalanceWeight = ");
        os.print(iLoadBalanceWeight);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } os.print("iPipeType = ");
        os.print(iPipeType);
        // Only the last member ends without a comma, so members added after it must move this bare
        // println.
        os.println();
        // The closing brace goes at the caller's indent with no newline, so an enclosing printer
        // can append "," or its own newline.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        } os.print('}');
    }

    /**
     * Print to the given stream without indentation.
     */
    public void print(PrintStream os) {/*以缩进0打印输出*/
        print(os, 0);
    }

    /**
     * Convert to String.
     */
    @Override
    public String toString() {/*将内容转化成字符串输出*/
        // PrintStream and ByteArrayOutputStream.toString both use the platform default charset, so
        // the bytes round-trip to the same text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream, so all printed text is in the buffer before it is read.
        ps.close();
        return baos.toString();
    }
}
