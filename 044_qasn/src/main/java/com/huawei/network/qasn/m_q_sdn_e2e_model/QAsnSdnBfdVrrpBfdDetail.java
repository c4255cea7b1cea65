/*
 * Holds one BFD session record (settings, status, operation result and port data) and converts it
 * to and from an encoded sequence through the FStruct Encoder and Decoder, or into indented text.
 * serialize writes the fields in one fixed order inside a single sequence, and deserialize reads
 * them back in exactly that order, so the two methods must change together. The two nullable
 * sub-records, poBfdBindService and poSingleReturn, are written only when non-null, each under an
 * implicit tag built from (2, 0) or (2, 1). print walks the same field order, and toString
 * captures its output as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *
 *            BDF vrrp 关联bfd实例详细信息
 *       
 * 
 */
public class QAsnSdnBfdVrrpBfdDetail
    implements FStruct
{
    /**
     * Every int field starts at -1, which serialize writes as-is if it is never set. The optional
     * sub-records start null, and the always-present ones get fresh instances. The three byte
     * arrays are left null.
     */
    public QAsnSdnBfdVrrpBfdDetail()
    {
        poBfdBindService = null;
        iAdminStatus = -1;
        iSessionType = -1;
        iMinTxInterval = -1;
        iMinRxInterval = -1;
        iDetectMult = -1;
        iTosExp = -1;
        iWtr = -1;
        iProcessIf = -1;
        iProcessPst = -1;
        iServiceType = -1;
        iCommit = -1;
        iSessionStatus = -1;
        iDeployStatus = -1;
        iOperType = -1;
        iOperResult = -1;
        iOperBit = -1;
        // Must be non-null, because deserialize fills this instance in place instead of creating
        // one.
        oBfdBase = new QAsnSdnMOSrvBfdInfo();
        poSingleReturn = null;
        iSessionID = -1;
        // Created here for the same reason as oBfdBase: deserialize decodes into the existing
        // instance.
        oSrcPortKey = new QAsnUniResID();
        iAutoNegotiate = -1;
    }

    /**
     * Each byte array is copied into a new array of the same length, and each nested record is
     * built with its own copy constructor. An optional record stays null when the source's is
     * null. Reading .length means arg's three byte arrays must be non-null.
     */
    public QAsnSdnBfdVrrpBfdDetail(QAsnSdnBfdVrrpBfdDetail arg)//copy constructor
    {
        if (arg.poBfdBindService != null)
        {
            poBfdBindService = new QAsnSdnBfdVrrpBfdBindService(arg.poBfdBindService);
        }
        else
        {
            poBfdBindService = null;
        }

        iAdminStatus = arg.iAdminStatus;
        iSessionType = arg.iSessionType;
        iMinTxInterval = arg.iMinTxInterval;
        iMinRxInterval = arg.iMinRxInterval;
        iDetectMult = arg.iDetectMult;
        iTosExp = arg.iTosExp;
        iWtr = arg.iWtr;
        iProcessIf = arg.iProcessIf;
        iProcessPst = arg.iProcessPst;
        iServiceType = arg.iServiceType;
        iCommit = arg.iCommit;
        iSessionStatus = arg.iSessionStatus;
        iDeployStatus = arg.iDeployStatus;
        iOperType = arg.iOperType;
        iOperResult = arg.iOperResult;
        iOperBit = arg.iOperBit;
        // A new array, so later writes to arg.strDescription's bytes do not show in this copy.
        strDescription = new byte[arg.strDescription.length];
        System.arraycopy(arg.strDescription, 0, strDescription, 0, arg.strDescription.length);
        // Unlike the optional records, no null check here: arg.oBfdBase must be non-null.
        oBfdBase = new QAsnSdnMOSrvBfdInfo(arg.oBfdBase);
        if (arg.poSingleReturn != null)
        {
            poSingleReturn = new QAsnSdnSingleReturn(arg.poSingleReturn);
        }
        else
        {
            poSingleReturn = null;
        }

        iSessionID = arg.iSessionID;
        strSrcPort = new byte[arg.strSrcPort.length];
        System.arraycopy(arg.strSrcPort, 0, strSrcPort, 0, arg.strSrcPort.length);
        strSnkPortIP = new byte[arg.strSnkPortIP.length];
        System.arraycopy(arg.strSnkPortIP, 0, strSnkPortIP, 0, arg.strSnkPortIP.length);
        oSrcPortKey = new QAsnUniResID(arg.oSrcPortKey);
        iAutoNegotiate = arg.iAutoNegotiate;
    }

    /**
     * Writes one sequence whose element order matches deserialize element for element; the decoder
     * reads by position, so reordering or inserting a field here breaks decoding unless
     * deserialize changes the same way.
     */
    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The handle returned here identifies the open sequence and is passed to finishedBy once
        // the last field is written.
        int seq_nr = enc.serializeSequence();

        // When null the record is left out entirely; when present, the implicit tag set just
        // before it is what deserialize checks with isNextOptional to tell whether it was sent.
        if (null != poBfdBindService)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poBfdBindService.serialize(enc);
        }

        // Each int is widened to long and wrapped in a BigInteger. An unset field goes out as -1
        // rather than being omitted.
        enc.serializeInteger(BigInteger.valueOf((long)iAdminStatus));
        enc.serializeInteger(BigInteger.valueOf((long)iSessionType));
        enc.serializeInteger(BigInteger.valueOf((long)iMinTxInterval));
        enc.serializeInteger(BigInteger.valueOf((long)iMinRxInterval));
        enc.serializeInteger(BigInteger.valueOf((long)iDetectMult));
        enc.serializeInteger(BigInteger.valueOf((long)iTosExp));
        enc.serializeInteger(BigInteger.valueOf((long)iWtr));
        enc.serializeInteger(BigInteger.valueOf((long)iProcessIf));
        enc.serializeInteger(BigInteger.valueOf((long)iProcessPst));
        enc.serializeInteger(BigInteger.valueOf((long)iServiceType));
        enc.serializeInteger(BigInteger.valueOf((long)iCommit));
        enc.serializeInteger(BigInteger.valueOf((long)iSessionStatus));
        enc.serializeInteger(BigInteger.valueOf((long)iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf((long)iOperType));
        enc.serializeInteger(BigInteger.valueOf((long)iOperResult));
        enc.serializeInteger(BigInteger.valueOf((long)iOperBit));
        enc.serializeOctetString(strDescription);

        // Always written. There is no presence check, unlike the two optional records around it.
        oBfdBase.serialize(enc);

        // Second optional record, tagged (2, 1) so it can be told apart from the (2, 0) record at
        // the start.
        if (null != poSingleReturn)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poSingleReturn.serialize(enc);
        }

        enc.serializeInteger(BigInteger.valueOf((long)iSessionID));
        enc.serializeOctetString(strSrcPort);
        enc.serializeOctetString(strSnkPortIP);

        oSrcPortKey.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf((long)iAutoNegotiate));
        // Closes the sequence opened at the top, using the same handle.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in serialize's order, overwriting this object's fields. Fields the decoder
     * reports as absent keep their current values, so reusing an object can carry old values
     * forward.
     */
    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A bind-service record is created and read only when isNextOptional returns false for tag
        // (2, 0). Otherwise poBfdBindService keeps whatever it held before, which is null on a
        // freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poBfdBindService = new QAsnSdnBfdVrrpBfdBindService();
            // The implicit tag is set again right before the nested read, mirroring serialize, so
            // the nested sequence is decoded under that tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poBfdBindService.deserialize(dec);
        }

        // A null result leaves the field unchanged, at -1 for a new object. intValue keeps only
        // the low 32 bits, so a decoded value out of int range wraps; for example, 2^32 + 5
        // becomes 5.
        BigInteger tmpiAdminStatus = dec.deserializeInteger();
        if (null != tmpiAdminStatus)
        {
            iAdminStatus = tmpiAdminStatus.intValue();
        }
        BigInteger tmpiSessionType = dec.deserializeInteger();
        if (null != tmpiSessionType)
        {
            iSessionType = tmpiSessionType.intValue();
        }
        BigInteger tmpiMinTxInterval = dec.deserializeInteger();
        if (null != tmpiMinTxInterval)
        {
            iMinTxInterval = tmpiMinTxInterval.intValue();
        }
        BigInteger tmpiMinRxInterval = dec.deserializeInteger();
        if (null != tmpiMinRxInterval)
        {
            iMinRxInterval = tmpiMinRxInterval.intValue();
        }
        BigInteger tmpiDetectMult = dec.deserializeInteger();
        if (null != tmpiDetectMult)
        {
            iDetectMult = tmpiDetectMult.intValue();
        }
        BigInteger tmpiTosExp = dec.deserializeInteger();
        if (null != tmpiTosExp)
        {
            iTosExp = tmpiTosExp.intValue();
        }
        BigInteger tmpiWtr = dec.deserializeInteger();
        if (null != tmpiWtr)
        {
            iWtr = tmpiWtr.intValue();
        }
        BigInteger tmpiProcessIf = dec.deserializeInteger();
        if (null != tmpiProcessIf)
        {
            iProcessIf = tmpiProcessIf.intValue();
        }
        BigInteger tmpiProcessPst = dec.deserializeInteger();
        if (null != tmpiProcessPst)
        {
            iProcessPst = tmpiProcessPst.intValue();
        }
        BigInteger tmpiServiceType = dec.deserializeInteger();
        if (null != tmpiServiceType)
        {
            iServiceType = tmpiServiceType.intValue();
        }
        BigInteger tmpiCommit = dec.deserializeInteger();
        if (null != tmpiCommit)
        {
            iCommit = tmpiCommit.intValue();
        }
        BigInteger tmpiSessionStatus = dec.deserializeInteger();
        if (null != tmpiSessionStatus)
        {
            iSessionStatus = tmpiSessionStatus.intValue();
        }
        BigInteger tmpiDeployStatus = dec.deserializeInteger();
        if (null != tmpiDeployStatus)
        {
            iDeployStatus = tmpiDeployStatus.intValue();
        }
        BigInteger tmpiOperType = dec.deserializeInteger();
        if (null != tmpiOperType)
        {
            iOperType = tmpiOperType.intValue();
        }
        BigInteger tmpiOperResult = dec.deserializeInteger();
        if (null != tmpiOperResult)
        {
            iOperResult = tmpiOperResult.intValue();
        }
        BigInteger tmpiOperBit = dec.deserializeInteger();
        if (null != tmpiOperBit)
        {
            iOperBit = tmpiOperBit.intValue();
        }
        // Replaces the array reference with the decoded one rather than copying into the old
        // array.
        strDescription = dec.deserializeOctetString();

        // Decoded into the instance the constructor created; a null oBfdBase here would throw.
        oBfdBase.deserialize(dec);

        // Same presence test as the bind service, for the (2, 1) tagged return record. When it is
        // absent, any earlier poSingleReturn is kept.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poSingleReturn = new QAsnSdnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poSingleReturn.deserialize(dec);
        }

        BigInteger tmpiSessionID = dec.deserializeInteger();
        if (null != tmpiSessionID)
        {
            iSessionID = tmpiSessionID.intValue();
        }
        // Source port and sink IP are read back to back, in the order serialize wrote them.
        strSrcPort = dec.deserializeOctetString();

        strSnkPortIP = dec.deserializeOctetString();

        // Decoded in place, like oBfdBase.
        oSrcPortKey.deserialize(dec);

        BigInteger tmpiAutoNegotiate = dec.deserializeInteger();
        if (null != tmpiAutoNegotiate)
        {
            iAutoNegotiate = tmpiAutoNegotiate.intValue();
        }

        // Closes the sequence opened at the start with the same handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the opening "{ -- SEQUENCE --" line, then one line per field indented by indent + 2
     * spaces, each ending in a comma except the last. Optional records appear only when non-null,
     * and nested records print with indent + 2. With indent 0, each field starts after 2 spaces
     * and the closing brace sits in column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Skipped entirely when null, so the printed field list varies with presence, just as the
        // encoding does.
        if (null != poBfdBindService)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poBfdBindService = ");
            poBfdBindService.print(os, indent + 2);
            os.println(',');
        }


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iAdminStatus = ");
        os.print(iAdminStatus);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iSessionType = ");
        os.print(iSessionType);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iMinTxInterval = ");
        os.print(iMinTxInterval);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iMinRxInterval = ");
        os.print(iMinRxInterval);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iDetectMult = ");
        os.print(iDetectMult);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iTosExp = ");
        os.print(iTosExp);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iWtr = ");
        os.print(iWtr);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iProcessIf = ");
        os.print(iProcessIf);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iProcessPst = ");
        os.print(iProcessPst);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iServiceType = ");
        os.print(iServiceType);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iCommit = ");
        os.print(iCommit);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iSessionStatus = ");
        os.print(iSessionStatus);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iOperType = ");
        os.print(iOperType);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iOperResult = ");
        os.print(iOperResult);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iOperBit = ");
        os.print(iOperBit);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strDescription = ");
        // Byte-array fields are turned into text by FStruFormat.convertToString rather than
        // printed as raw bytes.
        os.print(FStruFormat.convertToString(strDescription));
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("oBfdBase = ");
        // The nested record's own print ends on its closing brace without a newline, so the comma
        // lands right after that brace.
        oBfdBase.print(os, indent + 2);
        os.println(',');


        if (null != poSingleReturn)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poSingleReturn = ");
            poSingleReturn.print(os, indent + 2);
            os.println(',');
        }


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iSessionID = ");
        os.print(iSessionID);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strSrcPort = ");
        os.print(FStruFormat.convertToString(strSrcPort));
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strSnkPortIP = ");
        os.print(FStruFormat.convertToString(strSnkPortIP));
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("oSrcPortKey = ");
        oSrcPortKey.print(os, indent + 2);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iAutoNegotiate = ");
        os.print(iAutoNegotiate);
        // The last field ends with a bare newline, with no comma after it.
        os.println();

        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        // No newline after the closing brace, so an enclosing print can append a comma or newline
        // itself.
        os.print('}');
    }

    /**
     * Same as print(os, 0).
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders the print output into an in-memory buffer. baos.toString decodes those bytes with
     * the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream into the buffer before it is read.
        ps.close();
        return baos.toString();
    }

    //attribute definition
    /**
     *  ASN declaration:
     *
     *           BDF vrrp 关联bfd实例
     *      
     */
    public QAsnSdnBfdVrrpBfdBindService poBfdBindService;
    /**
     *  ASN declaration:
     *
     *            BDF vrrp 关联bfd实例admin状态。 1- "Admin Enabled"  2- "Admin Disabled"
     *       
     */
    public int iAdminStatus;
    /**
     *  ASN declaration:
     *
     *            BDF vrrp 关联bfd实例session类型。1- "Single Hop" 2- "Multiple Hop"
     *       
     */
    public int iSessionType;
    /**
     *  ASN declaration:
     *
     *            BDF vrrp 关联bfd实例主机系统提议的能够发送bfd控制报文最小时间间隔。可选项，单位ms数，如300
     *      
     */
    public int iMinTxInterval;
    /**
     *  ASN declaration:
     *
     *            BDF vrrp 关联bfd实例主机系统提议的能够接收bfd控制报文最小时间间隔。可选项，单位ms数，如300
     *      
     */
    public int iMinRxInterval;
    /**
     *  ASN declaration:
     *
     *            BDF vrrp 关联bfd实例检测时间，可选项，检测包发送间隔的倍数，默认值为3
     *      
     */
    public int iDetectMult;
    /**
     *  ASN declaration:
     *
     *            报文转发服务类型。0-BE(best-effort)，1-AF(assured-forwarding)，2-EF(expedited- forwarding)
     *      
     */
    public int iTosExp;
    /**
     *  ASN declaration:
     *
     *            等待恢复的时间值。
     *      
     */
    public int iWtr;
    /**
     *  ASN declaration:
     *
     *            检测时协议状态改变关联单板。0-不关联，1-关联
     *      
     */
    public int iProcessIf;
    /**
     *  ASN declaration:
     *
     *            检测时协议状态改变关联L3VPN或者L2VPN。0，不关联。1，关联L3VPN。2，关联L2VPN
     *      
     */
    public int iProcessPst;
    /**
     *  ASN declaration:
     *
     *            业务类型。0-IPRAN，1-NSR
     *      
     */
    public int iServiceType;
    /**
     *  ASN declaration:
     *
     *            配置流程，0-candidate配置，1-commit配置
     *      
     */
    public int iCommit;
    /**
     *  ASN declaration:
     *
     *            session状态 0-down，1-up
     *      
     */
    public int iSessionStatus;
    /**
     *  ASN declaration:
     *
     *            业务的部署状态。  1-已部署  2-未部署
     */
    public int iDeployStatus;
    /**
     *  ASN declaration:
     *
     *            CREATE,2  ADD,3  MODIFY,4  DELETE,5
     *      
     */
    public int iOperType;
    /**
     *  ASN declaration:
     *
     *            状态，0--成功，1--失败，3--进行中
     *      
     */
    public int iOperResult;
    /**
     *  ASN declaration:
     *
     *            持久化Bit  0--不需要持久化
     *      
     */
    public int iOperBit;
    /**
     *  ASN declaration:
     *
     *            BDF vrrp 关联bfd实例description信息。如无，可不发送。
     *       
     */
    public byte[] strDescription;
    /**
     *  ASN declaration:
     *
     *            Bfd实例信息。
     *      
     */
    public QAsnSdnMOSrvBfdInfo oBfdBase;
    /**
     *  ASN declaration:
     *
     *            可选，用于携带对本次操作的执行后的状态视图，包含执行结果，错误代码和错误描述。
     *       
     */
    public QAsnSdnSingleReturn poSingleReturn;
    /**
     *  ASN declaration:
     *
     *           session ID
     *      
     */
    public int iSessionID;
    /**
     * Octet string written right after iSessionID and read back in the same position. The default
     * constructor leaves it null.
     */
    public byte[] strSrcPort;
    /**
     *  ASN declaration:
     *
     *           检测端口IP
     *      
     */
    public byte[] strSnkPortIP;
    /**
     *  ASN declaration:
     *
     *            源端口逻辑资源位置
     *      
     */
    public QAsnUniResID oSrcPortKey;
    /**
     *  ASN declaration:
     *
     *           单/双端报文发送使能  0--单端、1--双端。
     *      
     */
    public int iAutoNegotiate;
}
