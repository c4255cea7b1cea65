/*
 * Groups an interface's address list with four optional parts: unnumbered-address info, an IPv6
 * address list and two integer operating modes. serialize writes the mandatory list first, then
 * each non-null optional part under its own implicit tag, built from (2, 0) through (2, 3).
 * deserialize checks those tags in the same order, so the order of the blocks and the tag numbers
 * must stay in step between the two methods. print renders only the parts that are present, and
 * toString collects that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfIPAddrInfo implements FStruct {
    /**
     * 地址列表
     */
    public AsnEmlNeIfIPAddrList lstIfAddrList;

    /**
     * UNNUMBERED地址信息
     */
    public AsnEmlNeIfIPUnnumberInfo poIfAddrUnnumbedInfo;

    /**
     * IPv6地址列表
     */
    public AsnIPv6AddrList polstIfIPv6Addr;

    /**
     * IPv4工作模式
     */
    public Integer poIpv4OperMode;

    /**
     * IPv6工作模式
     */
    public Integer poIpv6OperMode;

    public AsnEmlNeIfIPAddrInfo() {
        super();
        // The mandatory list exists from construction because serialize and deserialize call it
        // without a null check. The optional parts start null, which means absent.
        this.lstIfAddrList = new AsnEmlNeIfIPAddrList();
        this.poIfAddrUnnumbedInfo = null;
        this.polstIfIPv6Addr = null;
        this.poIpv4OperMode = null;
        this.poIpv6OperMode = null;
    }

    public AsnEmlNeIfIPAddrInfo(final AsnEmlNeIfIPAddrInfo arg) {
        super();
        // The list gets its own container, but AsnEmlNeIfIPAddrList's copy constructor gives it
        // the same AsnEmlNeIfIPAddr elements as arg. The optional nested objects are copied only
        // when present, and the Integer modes are shared because Integer is immutable.
        this.lstIfAddrList = new AsnEmlNeIfIPAddrList(arg.lstIfAddrList);
        if (arg.poIfAddrUnnumbedInfo != null) {
            this.poIfAddrUnnumbedInfo = new AsnEmlNeIfIPUnnumberInfo(arg.poIfAddrUnnumbedInfo);
        }
        if (arg.polstIfIPv6Addr != null) {
            this.polstIfIPv6Addr = new AsnIPv6AddrList(arg.polstIfIPv6Addr);
        }
        if (arg.poIpv4OperMode != null) {
            this.poIpv4OperMode = arg.poIpv4OperMode;
        }
        if (arg.poIpv6OperMode != null) {
            this.poIpv6OperMode = arg.poIpv6OperMode;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstIfAddrList.serialize(enc);
        // Each optional part is written only when it is non-null, and its tag is set immediately
        // before the value it replaces.
        if (this.poIfAddrUnnumbedInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poIfAddrUnnumbedInfo.serialize(enc);
        }
        if (this.polstIfIPv6Addr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.polstIfIPv6Addr.serialize(enc);
        }
        if (this.poIpv4OperMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poIpv4OperMode));
        }
        if (this.poIpv6OperMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.poIpv6OperMode));
        }

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing list, which appends entries, so any elements the list already
        // held stay ahead of the decoded ones.
        this.lstIfAddrList.deserialize(dec);
        // An optional part is decoded into a freshly created object only when isNextOptional
        // returns false for its tag; otherwise the field keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poIfAddrUnnumbedInfo = new AsnEmlNeIfIPUnnumberInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poIfAddrUnnumbedInfo.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.polstIfIPv6Addr = new AsnIPv6AddrList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.polstIfIPv6Addr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Set to 0 first so the mode stays present as 0 if deserializeInteger returns null.
            // Larger decoded values keep only their low 32 bits through intValue.
            this.poIpv4OperMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poIpv4OperMode = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poIpv6OperMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poIpv6OperMode = bi.intValue();
            }
        }

        // Ends the sequence opened at the start, after all four optional checks.
        dec.finishedBy(seq_nr);

    }

    /**
     * Prints one line per present field at indent + 2, each ending with a comma except
     * poIpv6OperMode. The closing brace goes at the caller's indent with no newline, so the caller
     * can append its own separator.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lstIfAddrList = ");
        this.lstIfAddrList.print(os, indent + 2);
        os.println(',');
        if (this.poIfAddrUnnumbedInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poIfAddrUnnumbedInfo = ");
            this.poIfAddrUnnumbedInfo.print(os, indent + 2);
            os.println(',');
        }

        if (this.polstIfIPv6Addr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("polstIfIPv6Addr = ");
            this.polstIfIPv6Addr.print(os, indent + 2);
            os.println(',');
        }

        if (this.poIpv4OperMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poIpv4OperMode = ");
            os.print(this.poIpv4OperMode.toString());
            os.println(',');
        }

        if (this.poIpv6OperMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poIpv6OperMode = ");
            os.print(this.poIpv6OperMode.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
