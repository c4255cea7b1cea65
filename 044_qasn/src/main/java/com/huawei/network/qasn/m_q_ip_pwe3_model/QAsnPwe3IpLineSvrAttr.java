/*
 * Groups five optional settings, each null when absent; two of them are nested structures, a relay
 * setting and a route entry of type QAsnPwe3IpLineSRInfo. serialize wraps the set fields in a
 * sequence behind tags (2, 0) to (2, 4) in field order, handing nested fields to their own
 * serialize. deserialize mirrors that order. The copy constructor, print and toString walk the
 * same five fields.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3IpLineSvrAttr implements FStruct
{
    /** 纯IP DHCP Relay服务属性 */
    public QAsnIPLineDhcpRelay poDHCPRelay = null;
    /** 静态路由属性 */
    public QAsnPwe3IpLineSRInfo poIpLineStaticRouteInfo = null;
    /** 差分服务质量属性 */
    public Integer poDSCP = null;
    /** 扩展属性 */
    public QAsnNVSList poExAttrList = null;
    /** 操作位 */
    public Integer poCompOperMask = null;

    public QAsnPwe3IpLineSvrAttr(){}

    /**
     * Deep copies the two nested structures through their copy constructors and shares the
     * immutable Integer values. Copying a route entry requires its outIf and byte arrays to be
     * non-null.
     */
    public QAsnPwe3IpLineSvrAttr(QAsnPwe3IpLineSvrAttr arg)
    {
        if (arg.poDHCPRelay != null) {
            this.poDHCPRelay = new QAsnIPLineDhcpRelay(arg.poDHCPRelay);
        }
        if (arg.poIpLineStaticRouteInfo != null) {
            this.poIpLineStaticRouteInfo = new QAsnPwe3IpLineSRInfo(arg.poIpLineStaticRouteInfo);
        }
        if (arg.poDSCP != null) {
            this.poDSCP = arg.poDSCP;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null) {
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    /**
     * Tag numbers 0 to 4 follow field order, and deserialize expects the same numbers in the same
     * order, so a new field needs a new number in both methods.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (null != this.poDHCPRelay) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poDHCPRelay.serialize(enc);
        }
        if (null != this.poIpLineStaticRouteInfo) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poIpLineStaticRouteInfo.serialize(enc);
        }
        if (null != this.poDSCP) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poDSCP.intValue()));
        }
        if (null != this.poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        if (null != this.poCompOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Nested structures are created fresh before decoding into them, so no earlier content carries
     * over; fields whose tag is absent keep their previous value.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poDHCPRelay = new QAsnIPLineDhcpRelay();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poDHCPRelay.deserialize(dec);
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poIpLineStaticRouteInfo = new QAsnPwe3IpLineSRInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poIpLineStaticRouteInfo.deserialize(dec);
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // The 0 preset keeps poDSCP non-null when the decoder yields no number. Otherwise
            // intValue truncates: 256 stays 256, but 2^31 becomes -2147483648.
            this.poDSCP = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poDSCP =  bi.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poCompOperMask =  bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested members print at indent + 2. With indent 0, this object's fields start after two
     * spaces, the route entry's own members after four, and its closing brace after two.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (null != this.poDHCPRelay) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poDHCPRelay = ");
            this.poDHCPRelay.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.poIpLineStaticRouteInfo) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poIpLineStaticRouteInfo = ");
            this.poIpLineStaticRouteInfo.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.poDSCP) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poDSCP = ");
            os.print(this.poDSCP.toString());
            os.println(',');
        }
        if (null != this.poExAttrList) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        // The last member ends with a bare newline rather than a comma.
        if (null != this.poCompOperMask) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poCompOperMask = ");
            os.print(this.poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Flushes print output into memory by closing the stream, then decodes it with the platform
     * default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
