/*
 * Encodes, decodes and prints one slot record, visiting the same members in the same order in all
 * three methods. Serialization writes slotID, then each non-null member under its implicit tag.
 * Deserialization probes each tag in turn and fills only the members it finds. print emits slotID
 * and the non-null members, and toString routes that printout into a byte buffer.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * One slot of an NE: the mandatory slotID, then optional members with tags [2,0] to [2,6] in
 * declaration order (sub-slot, logical, physical and installed card, occupy state, the card types
 * the slot accepts, user label). An absent optional member is null.
 */
public class QAsnSlotInfo implements FStruct
{
    /**
     * The default -1 survives decoding if the decoder returns no integer for this member.
     */
    public int slotID = -1;

    public Integer subSlotID = null;

    public byte[] neLogicCP = null;

    public byte[] nePhysicCP = null;

    public byte[] nmInstallCP = null;

    public Integer occupyState = null;

    public QAsnStrList acceptableEqtList = null;

    public byte[] userLabel = null;

    public QAsnSlotInfo()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // slotID is a primitive, so it is written on every call, unlike the null-checked members
        // that follow.
        enc.serializeInteger(BigInteger.valueOf(this.slotID));
        if (this.subSlotID != null)
        {
            // setNextImplicit applies to the value written next, so it sits immediately before the
            // matching serialize call.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.subSlotID.intValue()));
        }
        if (this.neLogicCP != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.neLogicCP);
        }
        if (this.nePhysicCP != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.nePhysicCP);
        }
        if (this.nmInstallCP != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.nmInstallCP);
        }
        if (this.occupyState != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.occupyState.intValue()));
        }
        if (this.acceptableEqtList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.acceptableEqtList.serialize(enc);
        }
        if (this.userLabel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(this.userLabel);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.slotID = bi.intValue();
        }
        // When tag [2,0] is present, subSlotID is set to 0 first, so if the decoder yields no
        // integer the member reads as present with value 0 rather than absent (null).
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.subSlotID = Integer.valueOf(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.subSlotID = Integer.valueOf(bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.neLogicCP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.nePhysicCP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.nmInstallCP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            // Same pattern as subSlotID: a present tag with no decoded integer leaves occupyState
            // at 0.
            this.occupyState = Integer.valueOf(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.occupyState = Integer.valueOf(bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            // A fresh list is created before decoding, so any previous acceptableEqtList object is
            // replaced rather than added to.
            this.acceptableEqtList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.acceptableEqtList.deserialize(dec);
        }
        // Absent members keep their current values, which are null only on a freshly constructed
        // instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.userLabel = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each present member after slotID is preceded by a comma and line break, so the last printed
     * member has no trailing comma; e.g. with only slotID 3 and occupyState 1 at indent 0 the
     * lines are '{ -- SEQUENCE --', '  slotID = 3,', '  occupyState = 1', '}'.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        indent(os, indent + 2);
        os.print("slotID = ");
        os.print(this.slotID);
        if (this.subSlotID != null)
        {
            os.println(',');
            indent(os, indent + 2);
            os.print("subSlotID = ");
            os.print(this.subSlotID.toString());
        }
        if (this.neLogicCP != null)
        {
            os.println(',');
            indent(os, indent + 2);
            os.print("neLogicCP = ");
            os.print(FStruFormat.convertToString(this.neLogicCP));
        }
        if (this.nePhysicCP != null)
        {
            os.println(',');
            indent(os, indent + 2);
            os.print("nePhysicCP = ");
            os.print(FStruFormat.convertToString(this.nePhysicCP));
        }
        if (this.nmInstallCP != null)
        {
            os.println(',');
            indent(os, indent + 2);
            os.print("nmInstallCP = ");
            os.print(FStruFormat.convertToString(this.nmInstallCP));
        }
        if (this.occupyState != null)
        {
            os.println(',');
            indent(os, indent + 2);
            os.print("occupyState = ");
            os.print(this.occupyState.toString());
        }
        if (this.acceptableEqtList != null)
        {
            os.println(',');
            indent(os, indent + 2);
            os.print("acceptableEqtList = ");
            // The nested list is printed two spaces deeper, so its closing brace lines up with the
            // member names.
            this.acceptableEqtList.print(os, indent + 2);
        }
        if (this.userLabel != null)
        {
            os.println(',');
            indent(os, indent + 2);
            os.print("userLabel = ");
            os.print(FStruFormat.convertToString(this.userLabel));
        }
        os.println();
        indent(os, indent);
        os.print('}');
    }

    /**
     * Writes count spaces; a count of zero or less writes nothing.
     */
    private static void indent(PrintStream os, int count)
    {
        for (int ii = 0; ii < count; ii++)
        {
            os.print(' ');
        }
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it before the buffer is read, and the bytes become text in
     * the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
