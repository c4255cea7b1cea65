/*
 * Holds a record of twenty members and converts it to and from an Encoder/Decoder stream as one
 * sequence, with a text dump for debugging. Ten members are optional references that stay null
 * until they are set or read. The nine lists and oDevCapability are created eagerly and are always
 * written and read. serialize and deserialize walk the members in one fixed order and give the
 * optional ones implicit tag numbers 0 to 9, so the two methods must be changed together. print
 * and toString render the members in that same order and skip optional members that are null.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * encoder/decoder for structure AsnEmlQosIFQueryInfo.
 */
public class AsnEmlQosIFQueryInfo implements FStruct
{

    /**
     * First of eight optional members, tagged 0 to 7 in declaration order; null means the member
     * is left out of the encoding and the printout.
     */
    public AsnEmlQosInterfaceInfo poInterfaceInfo = null;

    public AsnEmlQosIFBandWidthInfo poIFBandWidthInfo = null;

    public AsnEmlQosIFShapingInfo poIFShapingInfo = null;

    public AsnEmlQosIFOtherInfo poIFOtherInfo = null;

    public AsnEmlQosIFSoftCarInfo poIFSoftCarInfo = null;

    public AsnEmlQosIFVcScheduleInfo poIFVcScheduleInfo = null;

    public AsnEmlQosIFPortScheduleInfo poIFPortScheduleInfo = null;

    public AsnEmlQosIFVpGroupScheduleInfo poIFVpGroupScheduleInfo = null;

    /**
     * First of nine lists that are created here and are encoded with no implicit tag and no
     * presence check, so each one is always part of the sequence.
     */
    public AsnEmlQosIFQueueInfoList lstIFQueueInfo = new AsnEmlQosIFQueueInfoList();

    public AsnEmlQosIFCarInfoList lstIFCarInfo = new AsnEmlQosIFCarInfoList();

    public AsnEmlQosIFPolicyInfoList lstIFPolicyInfo = new AsnEmlQosIFPolicyInfoList();

    public AsnEmlQosIFMplsInfoList lstIFMplsInfo = new AsnEmlQosIFMplsInfoList();

    public AsnEmlQosIFRprPriInfoList lstIFRprPriInfo = new AsnEmlQosIFRprPriInfoList();

    public AsnEmlQosIFVcGroupScheduleInfoList lstIFVcGroupScheduleInfo = new AsnEmlQosIFVcGroupScheduleInfoList();

    public AsnEmlQosIFVcGroupInfoList lstIFVcGroupInfo = new AsnEmlQosIFVcGroupInfoList();

    public AsnEmlQosIFVpGroupInfoList lstIFVpGroupInfo = new AsnEmlQosIFVpGroupInfoList();

    public AsnEmlQosIFSuppressionInfoList lstIFSuppressionInfo = new AsnEmlQosIFSuppressionInfoList();

    /**
     * Always encoded. It sits between the lists and the two later optional members, and that
     * position must match in serialize and deserialize.
     */
    public AsnDmsUtilDevCapability oDevCapability = new AsnDmsUtilDevCapability();

    /**
     * Optional and tagged 8, even though it comes after the untagged members; null omits it.
     */
    public AsnEmlQosIFDiffModeInfo poIFDiffModeInfo = null;

    /**
     * Optional and tagged 9; null omits it.
     */
    public AsnEmlQosIFServClassInfo poIFServClassInfo = null;

    /**
     * Last member of the sequence, always encoded. In print it is the only entry not followed by a
     * comma.
     */
    public AsnEmlQosSubPortQueuePPInfoList lstIFSubPortQueueInfo = new AsnEmlQosSubPortQueuePPInfoList();

    /** Constructor */
    public AsnEmlQosIFQueryInfo()
    {
    }

    /** Copy Constructor */
    public AsnEmlQosIFQueryInfo(AsnEmlQosIFQueryInfo arg)
    {
        // Each optional member is deep-copied through its own copy constructor only when it is
        // set; a null source leaves the field at its default of null. A null arg throws
        // NullPointerException on this first access.
        if( arg.poInterfaceInfo != null )
        {
            this.poInterfaceInfo = new AsnEmlQosInterfaceInfo(arg.poInterfaceInfo);
        }
        if( arg.poIFBandWidthInfo != null )
        {
            this.poIFBandWidthInfo = new AsnEmlQosIFBandWidthInfo(arg.poIFBandWidthInfo);
        }
        if( arg.poIFShapingInfo != null )
        {
            this.poIFShapingInfo = new AsnEmlQosIFShapingInfo(arg.poIFShapingInfo);
        }
        if( arg.poIFOtherInfo != null )
        {
            this.poIFOtherInfo = new AsnEmlQosIFOtherInfo(arg.poIFOtherInfo);
        }
        if( arg.poIFSoftCarInfo != null )
        {
            this.poIFSoftCarInfo = new AsnEmlQosIFSoftCarInfo(arg.poIFSoftCarInfo);
        }
        if( arg.poIFVcScheduleInfo != null )
        {
            this.poIFVcScheduleInfo = new AsnEmlQosIFVcScheduleInfo(arg.poIFVcScheduleInfo);
        }
        if( arg.poIFPortScheduleInfo != null )
        {
            this.poIFPortScheduleInfo = new AsnEmlQosIFPortScheduleInfo(arg.poIFPortScheduleInfo);
        }
        if( arg.poIFVpGroupScheduleInfo != null )
        {
            this.poIFVpGroupScheduleInfo = new AsnEmlQosIFVpGroupScheduleInfo(arg.poIFVpGroupScheduleInfo);
        }
        // The lists and oDevCapability are always replaced by fresh copies, which discards the
        // instances created by the field initializers.
        this.lstIFQueueInfo = new AsnEmlQosIFQueueInfoList(arg.lstIFQueueInfo);
        this.lstIFCarInfo = new AsnEmlQosIFCarInfoList(arg.lstIFCarInfo);
        this.lstIFPolicyInfo = new AsnEmlQosIFPolicyInfoList(arg.lstIFPolicyInfo);
        this.lstIFMplsInfo = new AsnEmlQosIFMplsInfoList(arg.lstIFMplsInfo);
        this.lstIFRprPriInfo = new AsnEmlQosIFRprPriInfoList(arg.lstIFRprPriInfo);
        this.lstIFVcGroupScheduleInfo = new AsnEmlQosIFVcGroupScheduleInfoList(arg.lstIFVcGroupScheduleInfo);
        this.lstIFVcGroupInfo = new AsnEmlQosIFVcGroupInfoList(arg.lstIFVcGroupInfo);
        this.lstIFVpGroupInfo = new AsnEmlQosIFVpGroupInfoList(arg.lstIFVpGroupInfo);
        this.lstIFSuppressionInfo = new AsnEmlQosIFSuppressionInfoList(arg.lstIFSuppressionInfo);
        this.oDevCapability = new AsnDmsUtilDevCapability(arg.oDevCapability);
        if( arg.poIFDiffModeInfo != null )
        {
            this.poIFDiffModeInfo = new AsnEmlQosIFDiffModeInfo(arg.poIFDiffModeInfo);
        }
        if( arg.poIFServClassInfo != null )
        {
            this.poIFServClassInfo = new AsnEmlQosIFServClassInfo(arg.poIFServClassInfo);
        }
        this.lstIFSubPortQueueInfo = new AsnEmlQosSubPortQueuePPInfoList(arg.lstIFSubPortQueueInfo);
    }

    /**
     * This method serializes the component <CODE>AsnEmlQosIFQueryInfo</CODE>
     * into the given <CODE>Encoder</CODE>.
     *
     * @param enc The <CODE>Encoder</CODE> to write to.
     * @exception FStruException A problem occured while writing the
     * component.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Opens the enclosing sequence. The returned number is passed to finishedBy at the end to
        // close this same sequence.
        int seq_nr = enc.serializeSequence();

        if( this.poInterfaceInfo != null )
        {
            // The implicit tag applies to the next value written, so it is set immediately before
            // the member serializes itself. deserialize checks for this tag number to decide
            // whether the member is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poInterfaceInfo.serialize(enc);
        }

        if( this.poIFBandWidthInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poIFBandWidthInfo.serialize(enc);
        }

        if( this.poIFShapingInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poIFShapingInfo.serialize(enc);
        }

        if( this.poIFOtherInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poIFOtherInfo.serialize(enc);
        }

        if( this.poIFSoftCarInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poIFSoftCarInfo.serialize(enc);
        }

        if( this.poIFVcScheduleInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.poIFVcScheduleInfo.serialize(enc);
        }

        if( this.poIFPortScheduleInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.poIFPortScheduleInfo.serialize(enc);
        }

        if( this.poIFVpGroupScheduleInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            this.poIFVpGroupScheduleInfo.serialize(enc);
        }
        // Lists are written with no implicit tag and no null check. A list field set to null by a
        // caller would throw NullPointerException here.
        this.lstIFQueueInfo.serialize(enc);

        this.lstIFCarInfo.serialize(enc);

        this.lstIFPolicyInfo.serialize(enc);

        this.lstIFMplsInfo.serialize(enc);

        this.lstIFRprPriInfo.serialize(enc);

        this.lstIFVcGroupScheduleInfo.serialize(enc);

        this.lstIFVcGroupInfo.serialize(enc);

        this.lstIFVpGroupInfo.serialize(enc);

        this.lstIFSuppressionInfo.serialize(enc);

        // oDevCapability is written after the lists and before the tag 8 and 9 members, matching
        // the read order in deserialize.
        this.oDevCapability.serialize(enc);

        // Tag numbering resumes at 8 after the untagged members, so all ten optional members keep
        // distinct numbers from 0 to 9.
        if( this.poIFDiffModeInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            this.poIFDiffModeInfo.serialize(enc);
        }

        if( this.poIFServClassInfo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.poIFServClassInfo.serialize(enc);
        }
        this.lstIFSubPortQueueInfo.serialize(enc);
        // Closes the sequence opened at the start of the method, identified by seq_nr.
        enc.finishedBy(seq_nr);
    }

    /**
     * This method deserializes the component <CODE>AsnEmlQosIFQueryInfo</CODE>
     * from the given <CODE>Decoder</CODE>.
     *
     * @param dec The <CODE>Decoder</CODE> to read from.
     * @exception FStruException A problem occured while reading the
     * component.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads the sequence header. seq_nr is paired with the finishedBy call at the end of this
        // method.
        int seq_nr = dec.deserializeSequence();

        // When isNextOptional returns false for tag 0, the member is read: a new instance is
        // created, the same implicit tag is set, and the instance decodes itself. When it returns
        // true, the field is not touched and keeps its current value. That value is null on a
        // fresh instance, but a reused object keeps whatever it held before.
        if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            this.poInterfaceInfo = new AsnEmlQosInterfaceInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poInterfaceInfo.deserialize(dec);
        }

        // Same pattern for tag 1. Because each tag is checked in ascending order, a stream whose
        // optional members appear in another order would not be matched as written.
        if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            this.poIFBandWidthInfo = new AsnEmlQosIFBandWidthInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poIFBandWidthInfo.deserialize(dec);
        }

        if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
        {
            this.poIFShapingInfo = new AsnEmlQosIFShapingInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poIFShapingInfo.deserialize(dec);
        }

        if( !dec.isNextOptional(Decoder.buildTag(2, 3)) )
        {
            this.poIFOtherInfo = new AsnEmlQosIFOtherInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poIFOtherInfo.deserialize(dec);
        }

        if( !dec.isNextOptional(Decoder.buildTag(2, 4)) )
        {
            this.poIFSoftCarInfo = new AsnEmlQosIFSoftCarInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poIFSoftCarInfo.deserialize(dec);
        }

        if( !dec.isNextOptional(Decoder.buildTag(2, 5)) )
        {
            this.poIFVcScheduleInfo = new AsnEmlQosIFVcScheduleInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poIFVcScheduleInfo.deserialize(dec);
        }

        if( !dec.isNextOptional(Decoder.buildTag(2, 6)) )
        {
            this.poIFPortScheduleInfo = new AsnEmlQosIFPortScheduleInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poIFPortScheduleInfo.deserialize(dec);
        }

        if( !dec.isNextOptional(Decoder.buildTag(2, 7)) )
        {
            this.poIFVpGroupScheduleInfo = new AsnEmlQosIFVpGroupScheduleInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poIFVpGroupScheduleInfo.deserialize(dec);
        }
        // The lists and oDevCapability decode into the instances already held in the fields, in
        // the exact order serialize wrote them. Reordering either method would misread the stream.
        this.lstIFQueueInfo.deserialize(dec);

        this.lstIFCarInfo.deserialize(dec);

        this.lstIFPolicyInfo.deserialize(dec);

        this.lstIFMplsInfo.deserialize(dec);

        this.lstIFRprPriInfo.deserialize(dec);

        this.lstIFVcGroupScheduleInfo.deserialize(dec);

        this.lstIFVcGroupInfo.deserialize(dec);

        this.lstIFVpGroupInfo.deserialize(dec);

        this.lstIFSuppressionInfo.deserialize(dec);

        this.oDevCapability.deserialize(dec);

        // The tag 8 and 9 checks come only after oDevCapability, mirroring their place in
        // serialize.
        if( !dec.isNextOptional(Decoder.buildTag(2, 8)) )
        {
            this.poIFDiffModeInfo = new AsnEmlQosIFDiffModeInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.poIFDiffModeInfo.deserialize(dec);
        }

        if( !dec.isNextOptional(Decoder.buildTag(2, 9)) )
        {
            this.poIFServClassInfo = new AsnEmlQosIFServClassInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.poIFServClassInfo.deserialize(dec);
        }
        // The final list is read last, so the sequence can be closed right after it.
        this.lstIFSubPortQueueInfo.deserialize(dec);
        // Ends reading of the sequence opened at the top, identified by seq_nr.
        dec.finishedBy(seq_nr);
    }

    /** Debug print */
    public void print(java.io.PrintStream os, int indent)
    {
        // The header is printed on the caller's current line, and only the member lines below it
        // are indented.
        os.println("{ -- SEQUENCE --");
        if( this.poInterfaceInfo != null )
        {
            // Each member line is indented by indent + 2 spaces. With indent 0 a line reads two
            // spaces, then "poInterfaceInfo = ", then the nested value, which is printed at indent
            // 2 for its own inner lines.
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poInterfaceInfo = ");
            this.poInterfaceInfo.print(os, indent+2);
            // The comma and newline follow the nested value, because nested print calls end on
            // their closing brace without a newline.
            os.println(',');
        }

        if( this.poIFBandWidthInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFBandWidthInfo = ");
            this.poIFBandWidthInfo.print(os, indent+2);
            os.println(',');
        }

        if( this.poIFShapingInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFShapingInfo = ");
            this.poIFShapingInfo.print(os, indent+2);
            os.println(',');
        }

        if( this.poIFOtherInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFOtherInfo = ");
            this.poIFOtherInfo.print(os, indent+2);
            os.println(',');
        }

        if( this.poIFSoftCarInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFSoftCarInfo = ");
            this.poIFSoftCarInfo.print(os, indent+2);
            os.println(',');
        }

        if( this.poIFVcScheduleInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFVcScheduleInfo = ");
            this.poIFVcScheduleInfo.print(os, indent+2);
            os.println(',');
        }

        if( this.poIFPortScheduleInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFPortScheduleInfo = ");
            this.poIFPortScheduleInfo.print(os, indent+2);
            os.println(',');
        }

        if( this.poIFVpGroupScheduleInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFVpGroupScheduleInfo = ");
            this.poIFVpGroupScheduleInfo.print(os, indent+2);
            os.println(',');
        }
        // The unconditional members start here. Each one is printed even when the list is empty,
        // while a null optional member produces no line at all.
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFQueueInfo = ");
        this.lstIFQueueInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFCarInfo = ");
        this.lstIFCarInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFPolicyInfo = ");
        this.lstIFPolicyInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFMplsInfo = ");
        this.lstIFMplsInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFRprPriInfo = ");
        this.lstIFRprPriInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFVcGroupScheduleInfo = ");
        this.lstIFVcGroupScheduleInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFVcGroupInfo = ");
        this.lstIFVcGroupInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFVpGroupInfo = ");
        this.lstIFVpGroupInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFSuppressionInfo = ");
        this.lstIFSuppressionInfo.print(os, indent+2);
        os.println(',');
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        // oDevCapability is printed in its encoding position, between the lists and the two later
        // optional members.
        os.print("oDevCapability = ");
        this.oDevCapability.print(os, indent+2);
        os.println(',');

        // If this and the next optional member are null, the output goes straight from
        // oDevCapability to lstIFSubPortQueueInfo.
        if( this.poIFDiffModeInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFDiffModeInfo = ");
            this.poIFDiffModeInfo.print(os, indent+2);
            os.println(',');
        }

        if( this.poIFServClassInfo != null )
        {
            for ( int ii = 0 ; ii < indent + 2; ii++ )
            {
                os.print(' ');
            }
            os.print("poIFServClassInfo = ");
            this.poIFServClassInfo.print(os, indent+2);
            os.println(',');
        }
        for ( int ii = 0 ; ii < indent + 2; ii++ )
        {
            os.print(' ');
        }
        os.print("lstIFSubPortQueueInfo = ");
        this.lstIFSubPortQueueInfo.print(os, indent+2);
        // The last member ends its line without a comma, unlike every earlier entry.
        os.println();

        // The closing brace is indented by indent alone and has no newline, so an enclosing print
        // can append its own comma or newline.
        for ( int ii = 0 ; ii < indent; ii++ )
        {
            os.print(' ');
        }
        os.print('}');

    }
    /** Debug print */
    public void print(java.io.PrintStream os)
    {
        // Starts at indent 0 for a top-level dump, so member lines get two spaces.
        print(os, 0);
    }

    /** Debug */
    public String toString()
    {
        // Captures the dump in memory. Closing the PrintStream flushes it before the bytes are
        // converted to a String using the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
