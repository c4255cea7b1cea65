/*
 * Holds one vNNI record and moves it to and from an Encoder/Decoder stream. The record is a fixed
 * sequence of five required integers, then fourteen optional members, then a trailing return code.
 * serialize writes the members in declaration order and gives each non-null optional member an
 * implicit tag numbered 0 to 13. deserialize reads them back in the same order and creates an
 * optional member only when its tag comes next. The copy constructor rebuilds nested structures
 * through their own copy constructors and reuses the BigInteger values, and print renders the
 * record as an indented text tree.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.pw.AsnPwMplsEntry;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk.AsnPTNQinqLink;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <strong>指定vUNI信息</strong>
 */
@Deprecated
public class AsnEthPtnVNNI implements FStruct
{
    /**
     * <strong>vUNI编号</strong>
     */
    public BigInteger vnniID;

    /**
     * <strong>Role</strong>
     */
    public BigInteger role;

    /**
     * <strong>Carrier Type: PW, QinQ Link or 1AD</strong>
     */
    public BigInteger carrierType;

    /**
     * First carrier index, the fourth untagged integer of the sequence; like the other four
     * leading fields it must be non-null before print, which calls toString on it.
     */
    public BigInteger carrierIdx1;

    /**
     * Second carrier index, the fifth and last untagged integer before the optional members begin.
     */
    public BigInteger carrierIdx2;

    /**
     * <strong>MPLS静态PW入参</strong>
     */
    public AsnPwMplsEntry pw = null;

    /**
     * <strong>QinQ链路入参</strong>
     */
    public AsnPTNQinqLink qinqLnk = null;

    /**
     * <strong>1AD链路入参</strong>
     */
    public AsnEthPtnVNNI1ad ad = null;

    /**
     * <strong>provider bridge端口类型</strong>
     */
    public BigInteger pbType = null;

    /**
     * <strong>保护组ID</strong>
     */
    public BigInteger shgID = null;

    /**
     * <strong>the main pw interface index</strong>
     */
    public BigInteger pwBlock = null;

    /**
     * <strong>the rpl block interface index</strong>
     */
    public BigInteger springID = null;

    /**
     * <strong>the Active pw interface index</strong>
     */
    public BigInteger actPwBlock = null;

    /**
     * <strong>ptp时钟入参</strong>
     */
    public AsnEthVuniPtpClock ptpClock = null;

    /**
     * <strong>广播使能</strong>
     */
    public BigInteger broadcastenable = null;

    /**
     * <strong>广播控制</strong>
     */
    public BigInteger broadcastchk = null;

    /**
     * <strong>未知p2p控制</strong>
     */
    public BigInteger unknowP2Pchk = null;

    /**
     * <strong>未知p2m控制</strong>
     */
    public BigInteger unknowP2Mchk = null;

    /**
     * <strong>块状态</strong>
     */
    public BigInteger blockedState = null;

    /**
     * Starts as an empty object rather than null because serialize, deserialize and print all use
     * it unconditionally; it is the last member of the sequence and carries no tag.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    /**
     * Leaves the five leading integers null, so they must be set before print is called; every
     * optional member starts null and is therefore omitted by serialize until assigned.
     */
    public AsnEthPtnVNNI()
    {
    }

    /**
     * arg and arg.errCode must be non-null; nested structures get fresh copies so the new record
     * can be changed without touching arg, while BigInteger fields share references, which is
     * enough since BigInteger is immutable.
     */
    public AsnEthPtnVNNI(AsnEthPtnVNNI arg)
    {
        this.vnniID = arg.vnniID;
        this.role = arg.role;
        this.carrierType = arg.carrierType;
        this.carrierIdx1 = arg.carrierIdx1;
        this.carrierIdx2 = arg.carrierIdx2;
        // A nested member that is null in arg stays null here, so a member absent from arg is also
        // absent when the copy is serialized.
        if (arg.pw != null)
        {
            this.pw = new AsnPwMplsEntry(arg.pw);
        }
        if (arg.qinqLnk != null)
        {
            this.qinqLnk = new AsnPTNQinqLink(arg.qinqLnk);
        }
        if (arg.ad != null)
        {
            this.ad = new AsnEthPtnVNNI1ad(arg.ad);
        }
        // For the optional integers the null check only skips an assignment that would leave the
        // same null default in place.
        if (arg.pbType != null)
        {
            this.pbType = arg.pbType;
        }
        if (arg.shgID != null)
        {
            this.shgID = arg.shgID;
        }
        if (arg.pwBlock != null)
        {
            this.pwBlock = arg.pwBlock;
        }
        if (arg.springID != null)
        {
            this.springID = arg.springID;
        }
        if (arg.actPwBlock != null)
        {
            this.actPwBlock = arg.actPwBlock;
        }
        if (arg.ptpClock != null)
        {
            this.ptpClock = new AsnEthVuniPtpClock(arg.ptpClock);
        }
        if (arg.broadcastenable != null)
        {
            this.broadcastenable = arg.broadcastenable;
        }
        if (arg.broadcastchk != null)
        {
            this.broadcastchk = arg.broadcastchk;
        }
        if (arg.unknowP2Pchk != null)
        {
            this.unknowP2Pchk = arg.unknowP2Pchk;
        }
        if (arg.unknowP2Mchk != null)
        {
            this.unknowP2Mchk = arg.unknowP2Mchk;
        }
        if (arg.blockedState != null)
        {
            this.blockedState = arg.blockedState;
        }
        this.errCode = new AsnSingleReturn(arg.errCode);
    }

    /**
     * Opens one sequence, writes the members, and closes it with finishedBy(seq_nr); nested
     * serialize calls open and close their own sequences before that point. The order here must
     * match deserialize exactly, since the decoder reads the members by position.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.vnniID);
        enc.serializeInteger(this.role);
        // Nothing here ties carrierType to which of pw, qinqLnk or ad is present; each of the
        // three is written on its own whenever it is non-null.
        enc.serializeInteger(this.carrierType);
        enc.serializeInteger(this.carrierIdx1);
        enc.serializeInteger(this.carrierIdx2);
        // setNextImplicit comes directly before a member's own write, so the tag applies to that
        // member alone. For example, a record with only shgID and blockedState set writes tags 4
        // and 13 and nothing for 0 to 3 or 5 to 12.
        if (this.pw != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 0));
            this.pw.serialize(enc);
        }
        if (this.qinqLnk != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 1));
            this.qinqLnk.serialize(enc);
        }
        if (this.ad != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 2));
            this.ad.serialize(enc);
        }
        if (this.pbType != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 3));
            enc.serializeInteger(this.pbType);
        }
        if (this.shgID != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 4));
            enc.serializeInteger(this.shgID);
        }
        if (this.pwBlock != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 5));
            enc.serializeInteger(this.pwBlock);
        }
        if (this.springID != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 6));
            enc.serializeInteger(this.springID);
        }
        if (this.actPwBlock != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 7));
            enc.serializeInteger(this.actPwBlock);
        }
        // Nested structures and plain integers share one tag numbering, so ptpClock takes 8
        // between actPwBlock at 7 and broadcastenable at 9.
        if (this.ptpClock != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 8));
            this.ptpClock.serialize(enc);
        }
        if (this.broadcastenable != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 9));
            enc.serializeInteger(this.broadcastenable);
        }
        if (this.broadcastchk != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 10));
            enc.serializeInteger(this.broadcastchk);
        }
        if (this.unknowP2Pchk != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 11));
            enc.serializeInteger(this.unknowP2Pchk);
        }
        if (this.unknowP2Mchk != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 12));
            enc.serializeInteger(this.unknowP2Mchk);
        }
        if (this.blockedState != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 13));
            enc.serializeInteger(this.blockedState);
        }
        // errCode is written without a tag, so it must always be present for deserialize to find
        // it right after the last optional member.
        this.errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in place in the same order serialize used. An optional field whose tag is
     * absent is not assigned and keeps its current value, which is null only for a freshly
     * constructed object.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.vnniID = dec.deserializeInteger();
        this.role = dec.deserializeInteger();
        // The five leading integers are read positionally with no presence check, so the stream
        // must contain all of them.
        this.carrierType = dec.deserializeInteger();
        this.carrierIdx1 = dec.deserializeInteger();
        this.carrierIdx2 = dec.deserializeInteger();
        // The branch runs only when isNextOptional reports false for tag 0, and only then is a new
        // pw created and read. The tag is set again with setNextImplicit so the nested deserialize
        // reads the element under that implicit tag.
        if (!dec.isNextOptional(dec.buildTag(2, 0)))
        {
            this.pw = new AsnPwMplsEntry();
            dec.setNextImplicit(dec.buildTag(2, 0));
            this.pw.deserialize(dec);
        }
        if (!dec.isNextOptional(dec.buildTag(2, 1)))
        {
            this.qinqLnk = new AsnPTNQinqLink();
            dec.setNextImplicit(dec.buildTag(2, 1));
            this.qinqLnk.deserialize(dec);
        }
        if (!dec.isNextOptional(dec.buildTag(2, 2)))
        {
            this.ad = new AsnEthPtnVNNI1ad();
            dec.setNextImplicit(dec.buildTag(2, 2));
            this.ad.deserialize(dec);
        }
        // For integer members the tag is set and deserializeInteger stores the value straight into
        // the field, with no nested object to create.
        if (!dec.isNextOptional(dec.buildTag(2, 3)))
        {
            dec.setNextImplicit(dec.buildTag(2, 3));
            this.pbType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(dec.buildTag(2, 4)))
        {
            dec.setNextImplicit(dec.buildTag(2, 4));
            this.shgID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(dec.buildTag(2, 5)))
        {
            dec.setNextImplicit(dec.buildTag(2, 5));
            this.pwBlock = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(dec.buildTag(2, 6)))
        {
            dec.setNextImplicit(dec.buildTag(2, 6));
            this.springID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(dec.buildTag(2, 7)))
        {
            dec.setNextImplicit(dec.buildTag(2, 7));
            this.actPwBlock = dec.deserializeInteger();
        }
        // ptpClock is rebuilt as a new object each time its tag is present, replacing any earlier
        // value rather than merging into it.
        if (!dec.isNextOptional(dec.buildTag(2, 8)))
        {
            this.ptpClock = new AsnEthVuniPtpClock();
            dec.setNextImplicit(dec.buildTag(2, 8));
            this.ptpClock.deserialize(dec);
        }
        if (!dec.isNextOptional(dec.buildTag(2, 9)))
        {
            dec.setNextImplicit(dec.buildTag(2, 9));
            this.broadcastenable = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(dec.buildTag(2, 10)))
        {
            dec.setNextImplicit(dec.buildTag(2, 10));
            this.broadcastchk = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(dec.buildTag(2, 11)))
        {
            dec.setNextImplicit(dec.buildTag(2, 11));
            this.unknowP2Pchk = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(dec.buildTag(2, 12)))
        {
            dec.setNextImplicit(dec.buildTag(2, 12));
            this.unknowP2Mchk = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(dec.buildTag(2, 13)))
        {
            dec.setNextImplicit(dec.buildTag(2, 13));
            this.blockedState = dec.deserializeInteger();
        }
        // errCode is read into the object created by the field initializer, so it must still be
        // non-null when deserialize is called.
        this.errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header line, then one member per line at indent + 2 spaces, each followed by a
     * comma except errCode. It closes with '}' at indent spaces and no newline, leaving the caller
     * to end the line. Nested members receive indent + 2 as their own indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        {
            // The five leading members are printed unconditionally, so a null one makes toString
            // throw NullPointerException.
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("vnniID = ");
            os.print(this.vnniID.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("role = ");
            os.print(this.role.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("carrierType = ");
            os.print(this.carrierType.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("carrierIdx1 = ");
            os.print(this.carrierIdx1.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("carrierIdx2 = ");
            os.print(this.carrierIdx2.toString());
            os.println(',');
        }
        // Optional members appear only when non-null, matching what serialize writes.
        if (this.pw != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("pw = ");
            this.pw.print(os, indent + 2);
            os.println(',');
        }
        if (this.qinqLnk != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("qinqLnk = ");
            this.qinqLnk.print(os, indent + 2);
            os.println(',');
        }
        if (this.ad != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("ad = ");
            this.ad.print(os, indent + 2);
            os.println(',');
        }
        if (this.pbType != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("pbType = ");
            os.print(this.pbType.toString());
            os.println(',');
        }
        if (this.shgID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("shgID = ");
            os.print(this.shgID.toString());
            os.println(',');
        }
        if (this.pwBlock != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("pwBlock = ");
            os.print(this.pwBlock.toString());
            os.println(',');
        }
        if (this.springID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("springID = ");
            os.print(this.springID.toString());
            os.println(',');
        }
        if (this.actPwBlock != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("actPwBlock = ");
            os.print(this.actPwBlock.toString());
            os.println(',');
        }
        if (this.ptpClock != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("ptpClock = ");
            this.ptpClock.print(os, indent + 2);
            os.println(',');
        }
        if (this.broadcastenable != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("broadcastenable = ");
            os.print(this.broadcastenable.toString());
            os.println(',');
        }
        if (this.broadcastchk != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("broadcastchk = ");
            os.print(this.broadcastchk.toString());
            os.println(',');
        }
        if (this.unknowP2Pchk != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("unknowP2Pchk = ");
            os.print(this.unknowP2Pchk.toString());
            os.println(',');
        }
        if (this.unknowP2Mchk != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("unknowP2Mchk = ");
            os.print(this.unknowP2Mchk.toString());
            os.println(',');
        }
        if (this.blockedState != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("blockedState = ");
            os.print(this.blockedState.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            // errCode ends with println() instead of a comma because it is always the last member
            // printed.
            os.print("errCode = ");
            this.errCode.print(os, indent + 2);
            os.println();
        }
        // The closing brace goes back to the caller's indent; with indent 0 the members sit at 2
        // spaces and '}' at column 0.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0, so the text starts at the left margin.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
