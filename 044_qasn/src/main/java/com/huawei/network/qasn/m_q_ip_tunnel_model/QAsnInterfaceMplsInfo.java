/*
 * Holds the MPLS settings of one interface and converts them to and from an encoded sequence
 * through the Encoder and Decoder, plus a readable text dump. The interface key and the three int
 * fields are always written, untagged and in fixed order. The thirteen optional fields follow,
 * each written only when non-null and marked with a tag built from class 2 and a number from 0 to
 * 12. deserialize reads the fields back in exactly that order, so serialize and deserialize must
 * be changed together. print writes a brace-delimited listing, and toString captures that listing
 * as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
// DESCRIPTION: QAsnInterfaceMplsInfo class
//

public class QAsnInterfaceMplsInfo implements FStruct {

    // -----------------------------------------------------------------
    // Variables
    // -----------------------------------------------------------------

    //接口主键,MPLS接口管理的主键

    public QAsnUniResID iInterfaceKey = new QAsnUniResID();


    //MPLS功能

    public int iInterfaceMpls = -1;


    //MPLSTE功能

    public int iInterfaceMplsTe = -1;


    //隧道通道状态

    public int iTunnelStatus = -1;


    //操作结果错误信息

    public QAsnErrInfo poOperResult = null;


    //接口LDP配置

    public Integer poiInterfaceLDP = null;


    //标签分发模式

    public Integer poiLabelAdvertiseMode = null;


    //接口RSVP-TE认证字

    public Integer poRSVPTEAuthMode = null;


    //接口RSVP-TE认证密码

    public byte[] poRSVPTEAuthPassword = null;


    //操作掩码

    public Integer poOperMask = null;


    //接口RSVP-Hello配置

    public Integer poRSVPTEHello = null;


    //接口rsvp配置

    public Integer poRSVPTE = null;


    //接口BFD检测节点RSVP-BFD属性值

    public QAsnMplsBFDAttr poRSVPBFDAttr = null;


    //端口最大带宽信息

    public QAsnPortBandWidthInfo poPortBandWidthInfo = null;


    //拓展属性,保留字段

    public QAsnNVSList poExAttrList = null;


    //接口MPLS MTU

    public Integer poMplsMtu = null;


    //约束属性组列表

    public QAsnStrList poAdministrativeNameGroup = null;


    // -----------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------

    public QAsnInterfaceMplsInfo(){}
    /**
     * Copies o field by field. o and o.iInterfaceKey must be non-null, because both are
     * dereferenced without a check. Nested structures are rebuilt through their own copy
     * constructors and the password array is copied. Integer values are shared, which is harmless
     * because Integer is immutable.
     */
    public QAsnInterfaceMplsInfo(QAsnInterfaceMplsInfo o)
    {
        this.iInterfaceKey = new QAsnUniResID(o.iInterfaceKey);
        this.iInterfaceMpls = o.iInterfaceMpls;
        this.iInterfaceMplsTe = o.iInterfaceMplsTe;
        this.iTunnelStatus = o.iTunnelStatus;


        if (o.poOperResult != null) {
            this.poOperResult = new QAsnErrInfo(o.poOperResult);
        }

        if (o.poiInterfaceLDP != null) {
            this.poiInterfaceLDP = o.poiInterfaceLDP;
        }

        if (o.poiLabelAdvertiseMode != null) {
            this.poiLabelAdvertiseMode = o.poiLabelAdvertiseMode;
        }

        if (o.poRSVPTEAuthMode != null) {
            this.poRSVPTEAuthMode = o.poRSVPTEAuthMode;
        }

        if (o.poRSVPTEAuthPassword != null) {
            // A fresh array is allocated so that later changes to one object's password bytes do
            // not show up in the other object.
            this.poRSVPTEAuthPassword = new byte[o.poRSVPTEAuthPassword.length];
            System.arraycopy(o.poRSVPTEAuthPassword, 0, this.poRSVPTEAuthPassword, 0, o.poRSVPTEAuthPassword.length);
        }

        if (o.poOperMask != null) {
            this.poOperMask = o.poOperMask;
        }

        if (o.poRSVPTEHello != null) {
            this.poRSVPTEHello = o.poRSVPTEHello;
        }

        if (o.poRSVPTE != null) {
            this.poRSVPTE = o.poRSVPTE;
        }

        if (o.poRSVPBFDAttr != null) {
            this.poRSVPBFDAttr = new QAsnMplsBFDAttr(o.poRSVPBFDAttr);
        }

        if (o.poPortBandWidthInfo != null) {
            this.poPortBandWidthInfo = new QAsnPortBandWidthInfo(o.poPortBandWidthInfo);
        }

        if (o.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(o.poExAttrList);
        }

        if (o.poMplsMtu != null) {
            this.poMplsMtu = o.poMplsMtu;
        }

        if (o.poAdministrativeNameGroup != null) {
            this.poAdministrativeNameGroup = new QAsnStrList(o.poAdministrativeNameGroup);
        }

    }

    // -----------------------------------------------------------------
    // Methods FStruct
    // -----------------------------------------------------------------

    public void serialize(Encoder enc)
           throws FStruException
    {
        // The number returned here must be handed back to finishedBy at the end to close this
        // sequence. The writes between the two calls make up its content.
        int seq_nr = enc.serializeSequence();
        iInterfaceKey.serialize(enc);
        // The int is widened to long for BigInteger.valueOf. A field still at its default is
        // written as -1 rather than being left out.
        enc.serializeInteger(BigInteger.valueOf((long)iInterfaceMpls));
        enc.serializeInteger(BigInteger.valueOf((long)iInterfaceMplsTe));
        enc.serializeInteger(BigInteger.valueOf((long)iTunnelStatus));
        // From here on each optional field is skipped when null. setNextImplicit must come right
        // before the value's own write so that the tag applies to that value. For example,
        // poOperMask goes out under tag number 5.
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poOperResult.serialize(enc);
        }
        if (poiInterfaceLDP != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((long)poiInterfaceLDP.intValue()));
        }
        if (poiLabelAdvertiseMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf((long)poiLabelAdvertiseMode.intValue()));
        }
        if (poRSVPTEAuthMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf((long)poRSVPTEAuthMode.intValue()));
        }
        // The password goes into the encoding as an unchanged octet string. Only print masks it.
        if (poRSVPTEAuthPassword != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(poRSVPTEAuthPassword);
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf((long)poOperMask.intValue()));
        }
        if (poRSVPTEHello != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf((long)poRSVPTEHello.intValue()));
        }
        if (poRSVPTE != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf((long)poRSVPTE.intValue()));
        }
        if (poRSVPBFDAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poRSVPBFDAttr.serialize(enc);
        }
        if (poPortBandWidthInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            poPortBandWidthInfo.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            poExAttrList.serialize(enc);
        }
        if (poMplsMtu != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(BigInteger.valueOf((long)poMplsMtu.intValue()));
        }
        if (poAdministrativeNameGroup != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            poAdministrativeNameGroup.serialize(enc);
        }
        // This closes the sequence opened at the top. Any optional field added later must be
        // written before this call.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        // Fields are read in the same order serialize wrote them: the key, then three untagged
        // integers, then tags 0 to 12 in ascending order.
        int seq_nr = dec.deserializeSequence();
        iInterfaceKey.deserialize(dec);
        // If the decoder returns null, the field keeps its current value, which is -1 on a new
        // object. BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 +
        // 1) becomes 1.
        BigInteger mplsValue = dec.deserializeInteger();
        if (null != mplsValue) {
        iInterfaceMpls = mplsValue.intValue();
        }
        BigInteger mplsTeValue = dec.deserializeInteger();
        if (null != mplsTeValue) {
        iInterfaceMplsTe = mplsTeValue.intValue();
        }
        BigInteger tunnelStatusValue = dec.deserializeInteger();
        if (null != tunnelStatusValue) {
        iTunnelStatus = tunnelStatusValue.intValue();
        }
        // Each optional block runs only when isNextOptional returns false for its tag. It then
        // sets that same tag as implicit before reading. When the block does not run, the field
        // keeps its prior value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poOperResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // The field is set to 0 first. If the decoder then yields a null integer, the field
            // still counts as present, with the value 0 rather than null.
            poiInterfaceLDP = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
            poiInterfaceLDP = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poiLabelAdvertiseMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
            poiLabelAdvertiseMode = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poRSVPTEAuthMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
            poRSVPTEAuthMode = value.intValue();
            }
        }
        // Unlike the integer fields, the password has no fallback value. It takes whatever
        // deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poRSVPTEAuthPassword = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
            poOperMask = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            poRSVPTEHello = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
            poRSVPTEHello = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            poRSVPTE = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
            poRSVPTE = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            poRSVPBFDAttr = new QAsnMplsBFDAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poRSVPBFDAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            poPortBandWidthInfo = new QAsnPortBandWidthInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poPortBandWidthInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
            poMplsMtu = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
            poMplsMtu = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
        {
            poAdministrativeNameGroup = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poAdministrativeNameGroup.deserialize(dec);
        }
        // This pairs with deserializeSequence above. Its return value is ignored here, whereas the
        // list class uses it as its loop test.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line and then one line per field, indented by indent+2 spaces and ending
     * with a comma. Nested structures are printed with indent+2. The output ends with a brace at
     * indent spaces and no trailing newline, so the caller controls what follows. Null optional
     * fields are left out.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iInterfaceKey = ");
        iInterfaceKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iInterfaceMpls = ");
        os.print(iInterfaceMpls);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iInterfaceMplsTe = ");
        os.print(iInterfaceMplsTe);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iTunnelStatus = ");
        os.print(iTunnelStatus);
        os.println(',');
        if (poOperResult != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poOperResult = ");
        poOperResult.print(os, indent + 2);
        os.println(',');
        }
        if (poiInterfaceLDP != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poiInterfaceLDP = ");
        os.print(poiInterfaceLDP.toString());
        os.println(',');
        }
        if (poiLabelAdvertiseMode != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poiLabelAdvertiseMode = ");
        os.print(poiLabelAdvertiseMode.toString());
        os.println(',');
        }
        if (poRSVPTEAuthMode != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poRSVPTEAuthMode = ");
        os.print(poRSVPTEAuthMode.toString());
        os.println(',');
        }
        if (poRSVPTEAuthPassword != null) {
            for (ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poRSVPTEAuthPassword = ");
            // The password bytes are masked, so they do not appear in print and toString
            // output.
            os.print("******");
            os.println(',');
        }
        if (poOperMask != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poOperMask = ");
        os.print(poOperMask.toString());
        os.println(',');
        }
        if (poRSVPTEHello != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poRSVPTEHello = ");
        os.print(poRSVPTEHello.toString());
        os.println(',');
        }
        if (poRSVPTE != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poRSVPTE = ");
        os.print(poRSVPTE.toString());
        os.println(',');
        }
        if (poRSVPBFDAttr != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poRSVPBFDAttr = ");
        poRSVPBFDAttr.print(os, indent + 2);
        os.println(',');
        }
        if (poPortBandWidthInfo != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poPortBandWidthInfo = ");
        poPortBandWidthInfo.print(os, indent + 2);
        os.println(',');
        }
        if (poExAttrList != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poExAttrList = ");
        poExAttrList.print(os, indent + 2);
        os.println(',');
        }
        if (poMplsMtu != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poMplsMtu = ");
        os.print(poMplsMtu.toString());
        os.println(',');
        }
        if (poAdministrativeNameGroup != null) {
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poAdministrativeNameGroup = ");
        poAdministrativeNameGroup.print(os, indent + 2);
        // This last optional field, when present, ends its line with a newline instead of a comma.
        os.println();
        }
        for (ii = 0; ii < indent ; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Same as print with indent 0, which is the form toString uses.
     */
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        // Renders through print into an in-memory buffer. ByteArrayOutputStream.toString decodes
        // those bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}//eof:QAsnInterfaceMplsInfo
