/*
 * Describes one OTN termination point as a record: four int location fields, two required
 * BigInteger values and three optional parts. It encodes, decodes and prints these in one fixed
 * order. serialize writes neID, slot, subSlot, port, wave and path, then writes each optional
 * field only when it is non-null, each preceded by its own implicit tag. deserialize must read in
 * the same order and uses the same tag values to detect which optional fields are present. print
 * lists the fields in that order too, and toString wraps print.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 定义了OTN级别交叉单板和端口信息
 * <ul>
 * <li> -- SEQUENCE
 * </ul>
 */
public class QAsonOtnTP
    implements FStruct
{
    /**
     * NeID
     */
    public int  neID;

    /**
     * Slot号
     */
    public int  slot;

    /**
     * subSlotID
     */
    public int  subSlot;

    /**
     * Port号
     */
    public int  port;

    /**
     * 波长信息
     */
    public BigInteger wave;

    /**
     * 传输层OTN的虚通道
     */
    public BigInteger path;

    /**
     * OTN level path list (optional, implicitly tagged)
     */
    public QAsnOTNLevelPathList  oPathIDList;

    /**
     * Time slots (optional, implicitly tagged)
     */
    public BigInteger timeSlots;

    /**
     * FlexGrid frequency info (optional, implicitly tagged)
     */
    public QAsnFreqInfo  flexGridFreq;

    /**
     * Constructs an empty QAsonOtnTP.
     */
    public QAsonOtnTP()
    {
        // -1 marks an unset int field. wave and path stay null, so they must be assigned before
        // print, which calls toString on them.
        neID = -1;
        slot = -1;
        subSlot = -1;
        port = -1;
        oPathIDList = null;
        timeSlots = null;
        flexGridFreq = null;

    }

    /**
     * Constructs a QAsonOtnTP by copying 'arg'.
     */
    public QAsonOtnTP(QAsonOtnTP arg)
    {
        // wave, path and timeSlots share BigInteger references with arg, which is harmless because
        // BigInteger is immutable. The two structured optional fields are rebuilt through their
        // own copy constructors, so an absent field in arg stays null here.
        neID = arg.neID;
        slot = arg.slot;
        subSlot = arg.subSlot;
        port = arg.port;
        wave = arg.wave;
        path = arg.path;
        if ( null != arg.oPathIDList )
        {
            oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
        }
        if ( null != arg.timeSlots )
        {
            timeSlots = arg.timeSlots;
        }
        if ( null != arg.flexGridFreq )
        {
            flexGridFreq = new QAsnFreqInfo(arg.flexGridFreq);
        }

    }

    /**
     * Serialize the record to an Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Each int is widened through BigInteger.valueOf, so the default -1 is encoded as the
        // integer -1.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slot));
        enc.serializeInteger(BigInteger.valueOf(subSlot));
        enc.serializeInteger(BigInteger.valueOf(port));
        enc.serializeInteger(wave);
        enc.serializeInteger(path);
        if ( null != oPathIDList )
        {
            // The implicit tag must be set directly before the field's own serialize so that it
            // applies to that field. deserialize tests for the same tag values, so changing the
            // tags on only one side breaks decoding.
            enc.setNextImplicit( Encoder.buildTag(2,0) );
            oPathIDList.serialize(enc);
        }
        if ( null != timeSlots )
        {
            enc.setNextImplicit( Encoder.buildTag(2,1) );
            enc.serializeInteger(timeSlots);
        }
        if ( null != flexGridFreq )
        {
            enc.setNextImplicit( Encoder.buildTag(2,2) );
            flexGridFreq.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize the record from a Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        // A null decoded value leaves the field unchanged, which is -1 on a fresh object. intValue
        // keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        if (null != neIDValue)
        {
            neID = neIDValue.intValue();
        }
        BigInteger slotValue = dec.deserializeInteger();
        if (null != slotValue)
        {
            slot = slotValue.intValue();
        }
        BigInteger subSlotValue = dec.deserializeInteger();
        if (null != subSlotValue)
        {
            subSlot = subSlotValue.intValue();
        }
        BigInteger portValue = dec.deserializeInteger();
        if (null != portValue)
        {
            port = portValue.intValue();
        }
        // Unlike the int fields, wave and path keep full BigInteger precision, and they become
        // null if the decoder returns null.
        wave = dec.deserializeInteger();
        path = dec.deserializeInteger();
        // Each optional field is read only when isNextOptional reports false for its tag. An
        // absent field is not reset, so a reused object keeps whatever value it held before.
        if ( ! dec.isNextOptional(Decoder.buildTag(2,0)) )
        {
            // A new list is created before decoding, so decoded entries never mix with a list left
            // over from earlier.
            oPathIDList = new QAsnOTNLevelPathList();
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            oPathIDList.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,1)) )
        {
            dec.setNextImplicit( Decoder.buildTag(2,1) );
            timeSlots = dec.deserializeInteger();
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,2)) )
        {
            flexGridFreq = new QAsnFreqInfo();
            dec.setNextImplicit( Decoder.buildTag(2,2) );
            flexGridFreq.deserialize(dec);
        }
        // Closes the sequence opened by deserializeSequence, using the number that call returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the record to a PrintStream.
     */
    public void print(PrintStream os, int indent)
    {
        // With neID 1, slot 2, subSlot 0, port 3, wave 5, path 7 and no optional fields, print(os,
        // 0) gives the header, then "  neID = 1," through "  path = 7," one per line, then "}".
        // With flexGridFreq absent, the last field line still ends in a comma.
        os.println("{ -- SEQUENCE --");

        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("slot = ");
        os.print(slot);
        os.println(',');
        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("subSlot = ");
        os.print(subSlot);
        os.println(',');
        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("port = ");
        os.print(port);
        os.println(',');
        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("wave = ");
        os.print(wave.toString());
        os.println(',');
        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("path = ");
        os.print(path.toString());
        os.println(',');
        if ( null != oPathIDList )
        {
            for ( int ii = 0 ; ii < indent+2 ; ii++ )
            {
                os.print(' ');
            }
            os.print("oPathIDList = ");
            oPathIDList.print(os,indent+2);
            os.println(',');
        }
        if ( null != timeSlots )
        {
            for ( int ii = 0 ; ii < indent+2 ; ii++ )
            {
                os.print(' ');
            }
            os.print("timeSlots = ");
            os.print(timeSlots.toString());
            os.println(',');
        }
        if ( null != flexGridFreq )
        {
            for ( int ii = 0 ; ii < indent+2 ; ii++ )
            {
                os.print(' ');
            }
            os.print("flexGridFreq = ");
            // The nested value is printed at indent+2 so its inner lines line up under this field.
            // Its closing brace ends without a newline, so println finishes the line.
            flexGridFreq.print(os,indent+2);
            os.println();
        }

        for ( int ii  = 0 ; ii < indent ; ii++ )
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
