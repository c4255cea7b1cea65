/*
 * Holds one create-protection record as a SEQUENCE and converts it to and from an Encoder/Decoder
 * stream, with an indented text dump behind toString. serviceKey and pwInfoList are always
 * present, and the other eleven fields are optional, with null meaning absent. Each optional field
 * gets the implicit tag buildTag(2, n), where n runs from 0 to 10 in declaration order. serialize,
 * deserialize, the copy constructor and print all walk the fields in that same order, so a change
 * to one must be mirrored in the others and in any peer that reads these bytes.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateProtectInfo implements FStruct {
    /**
     * Mandatory member, created eagerly so deserialize can decode into it in place and serialize
     * always has an object to write.
     */
    public QAsnUniResID serviceKey = new QAsnUniResID();
    /**
     * Optional members start null. serialize and print skip a null member, and deserialize creates
     * one only when its tag is next in the input.
     */
    public QAsnPwe3ProtectGrp poPwe3ProtectGrp = null;
    public QAsnPwe3ApsPair poPwe3ApsPair = null;
    /**
     * Mandatory like serviceKey, and written untagged between the tag-1 and tag-2 members.
     */
    public QAsnPwInfoList pwInfoList = new QAsnPwInfoList();
    public QAsnErrInfo poResult = null;
    public QAsnPwRdncyPGAttr poPwRdncyPGAttr = null;
    /**
     * Optional integers are boxed so that null can mark absence. On the wire they go out as
     * integers through BigInteger.
     */
    public Integer poRedunancyIndependent = null;
    public Integer poStreamDualReceiving = null;
    public Integer poMacWithDraw = null;
    public QAsnNePwe3Reroute poReRoute = null;
    public Integer poArpDualSending = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poStreamDualSend = null;

    public QAsnCreateProtectInfo() {
    }

    /**
     * Makes a deep copy: the two mandatory members and each non-null nested optional member are
     * rebuilt through their own copy constructors, and absent members stay null. arg must not be
     * null, because its fields are read directly.
     */
    public QAsnCreateProtectInfo(QAsnCreateProtectInfo arg) {
        this.serviceKey = new QAsnUniResID(arg.serviceKey);
        if (arg.poPwe3ProtectGrp != null) {
            this.poPwe3ProtectGrp = new QAsnPwe3ProtectGrp(arg.poPwe3ProtectGrp);
        }

        if (arg.poPwe3ApsPair != null) {
            this.poPwe3ApsPair = new QAsnPwe3ApsPair(arg.poPwe3ApsPair);
        }

        this.pwInfoList = new QAsnPwInfoList(arg.pwInfoList);
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }

        if (arg.poPwRdncyPGAttr != null) {
            this.poPwRdncyPGAttr = new QAsnPwRdncyPGAttr(arg.poPwRdncyPGAttr);
        }

        if (arg.poRedunancyIndependent != null) {
            // Integer is immutable, so sharing the boxed value with arg is enough for an
            // independent copy.
            this.poRedunancyIndependent = arg.poRedunancyIndependent;
        }

        if (arg.poStreamDualReceiving != null) {
            this.poStreamDualReceiving = arg.poStreamDualReceiving;
        }

        if (arg.poMacWithDraw != null) {
            this.poMacWithDraw = arg.poMacWithDraw;
        }

        if (arg.poReRoute != null) {
            this.poReRoute = new QAsnNePwe3Reroute(arg.poReRoute);
        }

        if (arg.poArpDualSending != null) {
            this.poArpDualSending = arg.poArpDualSending;
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.poStreamDualSend != null) {
            this.poStreamDualSend = arg.poStreamDualSend;
        }

    }

    /**
     * Opens a sequence, writes the fields in declaration order, then closes it with the number
     * returned at the start. Each optional member is written only when non-null, right after
     * setNextImplicit sets the tag for it.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Mandatory members are written with no setNextImplicit call before them, unlike every
        // optional member.
        this.serviceKey.serialize(enc);
        if (this.poPwe3ProtectGrp != null) {
            // The tag is set immediately before the value it applies to, matching the Decoder call
            // at the same position in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poPwe3ProtectGrp.serialize(enc);
        }

        if (this.poPwe3ApsPair != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poPwe3ApsPair.serialize(enc);
        }

        this.pwInfoList.serialize(enc);
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poResult.serialize(enc);
        }

        if (this.poPwRdncyPGAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poPwRdncyPGAttr.serialize(enc);
        }

        if (this.poRedunancyIndependent != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            // The Integer is unboxed and widened to long, so any int is encoded exactly, negatives
            // included; for example, -1 becomes BigInteger -1.
            enc.serializeInteger(BigInteger.valueOf((long)this.poRedunancyIndependent));
        }

        if (this.poStreamDualReceiving != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf((long)this.poStreamDualReceiving));
        }

        if (this.poMacWithDraw != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf((long)this.poMacWithDraw));
        }

        if (this.poReRoute != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            this.poReRoute.serialize(enc);
        }

        if (this.poArpDualSending != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf((long)this.poArpDualSending));
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.poExAttrList.serialize(enc);
        }

        if (this.poStreamDualSend != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(BigInteger.valueOf((long)this.poStreamDualSend));
        }

        // seq_nr pairs this call with the serializeSequence call that opened the sequence.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same order serialize wrote them. For each optional member,
     * isNextOptional is asked about its tag, and the member is built and decoded only when that
     * call returns false. A member whose tag is not found is left untouched: it stays null on a
     * fresh object, and keeps whatever a previous decode set on a reused one.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = null;
        // Mandatory members are decoded into the instances made at field initialization, so they
        // must not have been set to null beforehand.
        this.serviceKey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poPwe3ProtectGrp = new QAsnPwe3ProtectGrp();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poPwe3ProtectGrp.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poPwe3ApsPair = new QAsnPwe3ApsPair();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poPwe3ApsPair.deserialize(dec);
        }

        this.pwInfoList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poPwRdncyPGAttr = new QAsnPwRdncyPGAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poPwRdncyPGAttr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // The member is preset to 0, so if deserializeInteger returns null it still reads as
            // present with value 0.
            this.poRedunancyIndependent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits of the decoded value; for example,
                // 4294967301 (2^32 + 5) becomes 5.
                this.poRedunancyIndependent = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poStreamDualReceiving = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poStreamDualReceiving = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poMacWithDraw = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poMacWithDraw = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.poReRoute = new QAsnNePwe3Reroute();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poReRoute.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poArpDualSending = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poArpDualSending = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.poStreamDualSend = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poStreamDualSend = bi.intValue();
            }
        }

        // seq_nr ties this end marker to the deserializeSequence call at the top.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header line, then one line per present field indented by indent + 2, with nested
     * values printed at that deeper indent so their braces line up. The closing brace goes at
     * indent, with no newline after it. Absent optional fields are omitted. For indent 0, fields
     * start at column 2 and '}' sits at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("serviceKey = ");
        this.serviceKey.print(os, indent + 2);
        os.println(',');
        if (this.poPwe3ProtectGrp != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPwe3ProtectGrp = ");
            this.poPwe3ProtectGrp.print(os, indent + 2);
            os.println(',');
        }

        if (this.poPwe3ApsPair != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPwe3ApsPair = ");
            this.poPwe3ApsPair.print(os, indent + 2);
            os.println(',');
        }

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pwInfoList = ");
        this.pwInfoList.print(os, indent + 2);
        os.println(',');
        if (this.poResult != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }

        if (this.poPwRdncyPGAttr != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPwRdncyPGAttr = ");
            this.poPwRdncyPGAttr.print(os, indent + 2);
            os.println(',');
        }

        if (this.poRedunancyIndependent != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poRedunancyIndependent = ");
            // toString of the boxed value prints the plain decimal number, for example -1 as "-1".
            os.print(this.poRedunancyIndependent.toString());
            os.println(',');
        }

        if (this.poStreamDualReceiving != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poStreamDualReceiving = ");
            os.print(this.poStreamDualReceiving.toString());
            os.println(',');
        }

        if (this.poMacWithDraw != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poMacWithDraw = ");
            os.print(this.poMacWithDraw.toString());
            os.println(',');
        }

        if (this.poReRoute != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poReRoute = ");
            this.poReRoute.print(os, indent + 2);
            os.println(',');
        }

        if (this.poArpDualSending != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poArpDualSending = ");
            os.print(this.poArpDualSending.toString());
            os.println(',');
        }

        if (this.poExAttrList != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (this.poStreamDualSend != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poStreamDualSend = ");
            os.print(this.poStreamDualSend.toString());
            // This last field ends its line without a comma, while every earlier field line ends
            // with ','.
            os.println();
        }

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Shorthand for printing at indent 0.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print into an in-memory buffer and returns it as a String. Both the PrintStream and
     * baos.toString use the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing flushes the PrintStream, so every printed character is in baos before it is
        // read.
        ps.close();
        return baos.toString();
    }
}
