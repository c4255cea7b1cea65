/*
 * Holds one ERPS detail record and converts it to and from the form the Encoder and Decoder work
 * with, plus an indented text dump for display. The fields fall into two groups. Sixteen mandatory
 * fields are written unconditionally, in declaration order. Twelve optional po* fields stay null
 * until they are set or decoded, and each present one carries its own tag, (2, 0) through (2, 11).
 * serialize and deserialize must walk both groups in the same order with the same tags, because
 * the decoder reads them in sequence; print and toString follow that order too.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMEPBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implementing FStruct lets a record be nested inside other encoded structures, as
 * QAsnERPSDetailList does for each of its elements.
 */
public class QAsnERPSDetail implements FStruct{

    /**
     * Created eagerly so deserialize can fill this instance in place, and so serialize and print
     * can call it without a null check.
     */
    public QAsnUniResID erpsKey = new QAsnUniResID();//ERPS对象ID 
    /**
     * Kept as int and widened to BigInteger only when encoded. A fresh object holds -1 here, and
     * deserialize leaves that value when the decoder yields null for the field.
     */
    public int          neID = -1;//网元ID 
    public int          slotID = -1;//板卡槽位号 
    /**
     * These BigInteger fields start null and must be set before print, which calls toString on
     * each of them without a null check.
     */
    public BigInteger   erpsID;//ERPS的ID 
    public BigInteger   holdOffTime;//Hold Off定时器 
    public BigInteger   wrtTime;//WTR定时器 
    public BigInteger   guardTime;//Guard定时器 
    public BigInteger   packetTranInterval;//R-APS报文发送周期 
    public BigInteger   entityLevel;//R-APS报文的维护实体等级 
    public BigInteger   lastSwitchRequest;//最后的请求状态 
    public BigInteger   rbStatus;//ERPS环是否处于阻塞状态 
    public BigInteger   dnfStatus;//ERPS设备是否是闭塞状态 
    public BigInteger   stateMachineStatus;//状态机状态 
    /**
     * Encoded as an octet string; print renders it through FStruFormat.convertToString.
     */
    public byte[]       nodeCarryPackCurr;//节点携带的R-APS报文 
    public BigInteger   eastPortStatus;//ERPS的东向端口状态 
    public BigInteger   westPortStatus;//ERPS的西向端口状态 

    /**
     * Optional members: null means absent. Each non-null one is written under its own tag so the
     * decoder can tell which of them are present.
     */
    public QAsnNVSList            poExAttrList = null;//扩展属性列表 
    public QAsnErrInfoReturn      poResult = null;//ERPS的上报数据状态信息 
    public QAsnUniResID           poBoundPortIndex = null;//绑定的端口ID 
    public QAsnMEPBase            poBoundMep = null;//绑定的MEP点对象 
    public BigInteger             poInterconnectedNode = null;//是否相交节点 
    public BigInteger             poMultiPointFailure = null;//是否出现多个点同时故障 
    public QAsnUniResID           poEastPortIndex = null;//ERPS东向端口ID 
    public QAsnMEPBase            poBoundEastPortMep = null;//ERPS绑定的东向端口上的MEP对象 
    public QAsnUniResID           poWestPortIndex = null;//ERPS西向端口ID 
    public QAsnMEPBase            poBoundWestPortMep = null;//ERPS绑定的西向端口上的MEP对象 
    public QAsnTinyIntList        poVlanIDList = null;//ERPS环网中所对应的VLAN ID
    /**
     * Boxed rather than int so that null can mark the member as absent; it is encoded as an
     * integer under tag (2, 11).
     */
    public Integer                poOperMask = null;//ERPS报文所携带的请求状态r－apsrequest 

    

    /**
     * Leaves every optional member null and every BigInteger field null; deserialize then fills
     * the object from the stream.
     */
    public  QAsnERPSDetail ()
    {
    }

    /**
     * BigInteger values are immutable, so their references are shared. erpsKey and the nested
     * objects are rebuilt through their own copy constructors, and the packet bytes are duplicated
     * so writing to one instance's array never shows in the other. arg.nodeCarryPackCurr must be
     * non-null, since its length is read.
     */
    public QAsnERPSDetail (QAsnERPSDetail arg)
    {
        erpsKey = new QAsnUniResID (arg.erpsKey);
        neID = arg.neID;
        slotID = arg.slotID;
        erpsID = arg.erpsID;
        holdOffTime = arg.holdOffTime;
        wrtTime = arg.wrtTime;
        guardTime = arg.guardTime;
        packetTranInterval = arg.packetTranInterval;
        entityLevel = arg.entityLevel;
        lastSwitchRequest = arg.lastSwitchRequest;
        rbStatus = arg.rbStatus;
        dnfStatus = arg.dnfStatus;
        stateMachineStatus = arg.stateMachineStatus;
        nodeCarryPackCurr = new byte[arg.nodeCarryPackCurr.length];
        System.arraycopy(arg.nodeCarryPackCurr, 0, nodeCarryPackCurr, 0, arg.nodeCarryPackCurr.length);
        eastPortStatus = arg.eastPortStatus;
        westPortStatus = arg.westPortStatus;
    {
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList (arg.poExAttrList);
        }
        if (arg.poResult != null)
        {
            poResult = new QAsnErrInfoReturn (arg.poResult);
        }
        if (arg.poBoundPortIndex != null)
        {
            poBoundPortIndex = new QAsnUniResID (arg.poBoundPortIndex);
        }
        if (arg.poBoundMep != null)
        {
            poBoundMep = new QAsnMEPBase (arg.poBoundMep);
        }
        if (arg.poInterconnectedNode != null)
        {
            poInterconnectedNode = arg.poInterconnectedNode;
        }
        if (arg.poMultiPointFailure != null)
        {
            poMultiPointFailure = arg.poMultiPointFailure;
        }
        if (arg.poEastPortIndex != null)
        {
            poEastPortIndex = new QAsnUniResID (arg.poEastPortIndex);
        }
        if (arg.poBoundEastPortMep != null)
        {
            poBoundEastPortMep = new QAsnMEPBase (arg.poBoundEastPortMep);
        }
        if (arg.poWestPortIndex != null)
        {
            poWestPortIndex = new QAsnUniResID (arg.poWestPortIndex);
        }
        if (arg.poBoundWestPortMep != null)
        {
            poBoundWestPortMep = new QAsnMEPBase (arg.poBoundWestPortMep);
        }
        if (arg.poVlanIDList != null)
        {
            poVlanIDList = new QAsnTinyIntList (arg.poVlanIDList);
        }
        if (arg.poOperMask != null)
        {
            poOperMask = arg.poOperMask;
        }
    }
    }

    /**
     * Opens a sequence and writes the mandatory fields in declaration order. It then writes each
     * present optional member behind its implicit tag, and closes the sequence with the number
     * that serializeSequence returned.
     */
    public void serialize (Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        erpsKey.serialize (enc);
        // The int is widened for the encoder, so a neID of -1 is written as the integer -1.
        enc.serializeInteger (BigInteger.valueOf(neID));
        enc.serializeInteger (BigInteger.valueOf(slotID));
        enc.serializeInteger (erpsID);
        enc.serializeInteger (holdOffTime);
        enc.serializeInteger (wrtTime);
        enc.serializeInteger (guardTime);
        enc.serializeInteger (packetTranInterval);
        enc.serializeInteger (entityLevel);
        enc.serializeInteger (lastSwitchRequest);
        enc.serializeInteger (rbStatus);
        enc.serializeInteger (dnfStatus);
        enc.serializeInteger (stateMachineStatus);
        enc.serializeOctetString (nodeCarryPackCurr);
        enc.serializeInteger (eastPortStatus);
        enc.serializeInteger (westPortStatus);
        {
            // Tags rise from 0 to 11 in the same order deserialize checks them. Reordering these
            // blocks or renumbering a tag would make the decoder misread or skip members.
            if (poExAttrList != null)
            {
                // setNextImplicit applies to the next element written, so it must come right
                // before that member's own encoding call, with nothing else written in between.
                enc.setNextImplicit(Encoder.buildTag (2, 0));
                poExAttrList.serialize (enc);
            }
            if (poResult != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 1));
                poResult.serialize (enc);
            }
            if (poBoundPortIndex != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 2));
                poBoundPortIndex.serialize (enc);
            }
            if (poBoundMep != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 3));
                poBoundMep.serialize (enc);
            }
            if (poInterconnectedNode != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 4));
                enc.serializeInteger (poInterconnectedNode);
            }
            if (poMultiPointFailure != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 5));
                enc.serializeInteger (poMultiPointFailure);
            }
            if (poEastPortIndex != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 6));
                poEastPortIndex.serialize (enc);
            }
            if (poBoundEastPortMep != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 7));
                poBoundEastPortMep.serialize (enc);
            }
            if (poWestPortIndex != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 8));
                poWestPortIndex.serialize (enc);
            }
            if (poBoundWestPortMep != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 9));
                poBoundWestPortMep.serialize (enc);
            }
            if (poVlanIDList != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 10));
                poVlanIDList.serialize (enc);
            }
            if (poOperMask != null)
            {
                enc.setNextImplicit(Encoder.buildTag (2, 11));
                // The boxed value is unwrapped and widened to BigInteger before encoding.
                enc.serializeInteger (BigInteger.valueOf(poOperMask.intValue()));
            }
        }
        // Closes the sequence that was opened at the top, using its number.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the same layout serialize writes. The mandatory fields are read unconditionally, in
     * order, and erpsKey is decoded into the existing instance rather than a new one.
     */
    public void deserialize (Decoder dec)
    throws FStruException
    {
        int    seq_nr = dec.deserializeSequence ();
        erpsKey.deserialize (dec);
        {
            BigInteger v = dec.deserializeInteger ();
            // If the decoder yields null, neID keeps its current value, which is -1 on a fresh
            // object.
            if (null != v)
            {
                // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
                // 5.
                neID = (int) v.intValue();
            }
        }
        {
            BigInteger v = dec.deserializeInteger ();
            if (null != v)
            {
                slotID = (int) v.intValue();
            }
        }
        erpsID = dec.deserializeInteger ();
        holdOffTime = dec.deserializeInteger ();
        wrtTime = dec.deserializeInteger ();
        guardTime = dec.deserializeInteger ();
        packetTranInterval = dec.deserializeInteger ();
        entityLevel = dec.deserializeInteger ();
        lastSwitchRequest = dec.deserializeInteger ();
        rbStatus = dec.deserializeInteger ();
        dnfStatus = dec.deserializeInteger ();
        stateMachineStatus = dec.deserializeInteger ();
        nodeCarryPackCurr = dec.deserializeOctetString ();
        eastPortStatus = dec.deserializeInteger ();
        westPortStatus = dec.deserializeInteger ();
        {
            // Each optional member is decoded only when isNextOptional returns false for its tag.
            // Otherwise the field keeps whatever value it already holds, which is null on a
            // freshly built object.
            if (!dec.isNextOptional(Decoder.buildTag (2, 0)))
            {
                // The target object is created before decoding because deserialize fills an
                // existing instance.
                poExAttrList = new QAsnNVSList ();                 
                // The implicit tag is declared again on the decoder side so the member is read
                // under (2, n) instead of its own type's tag.
                dec.setNextImplicit(Decoder.buildTag (2, 0));
                poExAttrList.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 1)))
            {
                poResult = new QAsnErrInfoReturn ();                 
                dec.setNextImplicit(Decoder.buildTag (2, 1));
                poResult.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 2)))
            {
                poBoundPortIndex = new QAsnUniResID ();                 
                dec.setNextImplicit(Decoder.buildTag (2, 2));
                poBoundPortIndex.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 3)))
            {
                poBoundMep = new QAsnMEPBase ();                 
                dec.setNextImplicit(Decoder.buildTag (2, 3));
                poBoundMep.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 4)))
            {
                dec.setNextImplicit(Decoder.buildTag (2, 4));
                poInterconnectedNode = dec.deserializeInteger ();
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 5)))
            {
                dec.setNextImplicit(Decoder.buildTag (2, 5));
                poMultiPointFailure = dec.deserializeInteger ();
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 6)))
            {
                poEastPortIndex = new QAsnUniResID ();                 
                dec.setNextImplicit(Decoder.buildTag (2, 6));
                poEastPortIndex.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 7)))
            {
                poBoundEastPortMep = new QAsnMEPBase ();                 
                dec.setNextImplicit(Decoder.buildTag (2, 7));
                poBoundEastPortMep.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 8)))
            {
                poWestPortIndex = new QAsnUniResID ();                 
                dec.setNextImplicit(Decoder.buildTag (2, 8));
                poWestPortIndex.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 9)))
            {
                poBoundWestPortMep = new QAsnMEPBase ();                 
                dec.setNextImplicit(Decoder.buildTag (2, 9));
                poBoundWestPortMep.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 10)))
            {
                poVlanIDList = new QAsnTinyIntList ();                 
                dec.setNextImplicit(Decoder.buildTag (2, 10));
                poVlanIDList.deserialize (dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag (2, 11)))
            {
                // Set to 0 first, so that a null integer from the decoder still leaves the member
                // present, holding 0.
                poOperMask = new Integer (0);
                dec.setNextImplicit(Decoder.buildTag (2, 11));
                {
                    BigInteger v = dec.deserializeInteger ();
                    if (null != v)
                    {
                        // As with neID, only the low 32 bits of the decoded value are kept.
                        poOperMask = (int) v.intValue();
                    }
                }
            }
        }
        // Ends the sequence read that was begun by deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a "{ -- SEQUENCE --" header, then each field on its own line at indent+2 spaces,
     * followed by a comma and a newline. Nested objects receive indent+2 so their inner lines sit
     * one level deeper. With indent 0, fields start after two spaces and the closing brace sits at
     * column 0.
     */
    public void print (PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("erpsKey = ");
        erpsKey.print (os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("erpsID = ");
        // The BigInteger fields are printed through toString, so any of them left null stops the
        // dump at that point.
        os.print (erpsID.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("holdOffTime = ");
        os.print (holdOffTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("wrtTime = ");
        os.print (wrtTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("guardTime = ");
        os.print (guardTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("packetTranInterval = ");
        os.print (packetTranInterval.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("entityLevel = ");
        os.print (entityLevel.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("lastSwitchRequest = ");
        os.print (lastSwitchRequest.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("rbStatus = ");
        os.print (rbStatus.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("dnfStatus = ");
        os.print (dnfStatus.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("stateMachineStatus = ");
        os.print (stateMachineStatus.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("nodeCarryPackCurr = ");
        // The byte array is rendered through FStruFormat rather than printed as a raw array
        // reference.
        os.print (FStruFormat.convertToString(nodeCarryPackCurr));
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("eastPortStatus = ");
        os.print (eastPortStatus.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("westPortStatus = ");
        os.print (westPortStatus.toString());
        os.println(',');
        {
            // Optional members are printed only when present, in the same order they are encoded.
            if (poExAttrList != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poExAttrList = ");
                poExAttrList.print (os, indent+2);
                os.println(',');
            }
            if (poResult != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poResult = ");
                poResult.print (os, indent+2);
                os.println(',');
            }
            if (poBoundPortIndex != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poBoundPortIndex = ");
                poBoundPortIndex.print (os, indent+2);
                os.println(',');
            }
            if (poBoundMep != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poBoundMep = ");
                poBoundMep.print (os, indent+2);
                os.println(',');
            }
            if (poInterconnectedNode != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poInterconnectedNode = ");
                os.print (poInterconnectedNode.toString());
                os.println(',');
            }
            if (poMultiPointFailure != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poMultiPointFailure = ");
                os.print (poMultiPointFailure.toString());
                os.println(',');
            }
            if (poEastPortIndex != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poEastPortIndex = ");
                poEastPortIndex.print (os, indent+2);
                os.println(',');
            }
            if (poBoundEastPortMep != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poBoundEastPortMep = ");
                poBoundEastPortMep.print (os, indent+2);
                os.println(',');
            }
            if (poWestPortIndex != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poWestPortIndex = ");
                poWestPortIndex.print (os, indent+2);
                os.println(',');
            }
            if (poBoundWestPortMep != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poBoundWestPortMep = ");
                poBoundWestPortMep.print (os, indent+2);
                os.println(',');
            }
            if (poVlanIDList != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poVlanIDList = ");
                poVlanIDList.print (os, indent+2);
                os.println(',');
            }
            if (poOperMask != null)
            {
                for (int ii = 0; ii < indent+2; ii++)
                    os.print(' ');
                os.print("poOperMask = ");
                os.print (poOperMask.toString());
                // Ends with a bare newline instead of a comma. When this member is absent, the
                // last printed line keeps its trailing comma.
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // No newline follows the brace, so an enclosing print can add its own comma on the same
        // line.
        os.print ('}');
    }

    /**
     * Top-level entry point that starts at indent 0.
     */
    public void print (PrintStream os)
    {
        print (os, 0);
    }

    /**
     * Prints into an in-memory buffer. Closing the PrintStream flushes it before the bytes are
     * read back, and they are decoded with the platform default charset.
     */
    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }

}
