/*
 * Describes a termination point by shelf, slot, sub-slot, port, up to four location values and an
 * optional path list, and encodes it as a SEQUENCE. The mandatory members slotID, portID and
 * location1 are plain ints that default to -1 and are written without setNextImplicit. The
 * optional members are nullable and are written only when set, each behind the implicit tag built
 * from (2, n), with n running from 0 to 5 in field order. deserialize reads the untagged integers
 * by position, so it must follow exactly the order serialize writes. print shows optional members
 * only when present.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is the QAsnOTNXCTP class;
 */
public class QAsnOTNXCTP implements FStruct {
    //////////////////////////////////////////////////////////////////////////////////
    // Instance Fields
    public Integer shelfID = null;
    /**
     * Defaults to -1 on a fresh object, and that value is encoded as is if nothing assigns another
     * one. portID and location1 behave the same way.
     */
    public int slotID = -1;
    public Integer subSlotID = null;
    public int portID = -1;
    public int location1 = -1;
    public Integer location2 = null;
    public Integer location3 = null;
    public Integer location4 = null;
    /**
     * Optional list of paths. null means absent, and the member with tag (2, 5) is then left out
     * of the encoding.
     */
    public QAsnOTNLevelPathList oPathIDList = null;
    // End of Instance Fields
    //////////////////////////////////////////////////////////////////////////////////

    /**
     * This is the zero argument constructor of class QAsnOTNXCTP.
     */
    public QAsnOTNXCTP() {
        super();
    }

    /**
     * This is the initialize constructor of class QAsnOTNXCTP.
     */
    public QAsnOTNXCTP(QAsnOTNXCTP arg) {
        // Integers are shared as immutable references and the ints are copied by value. Only
        // oPathIDList is rebuilt through its own copy constructor, so the copy does not share the
        // list object with arg.
        if (arg.shelfID != null)
            this.shelfID = arg.shelfID;
        this.slotID = arg.slotID;
        if (arg.subSlotID != null)
            this.subSlotID = arg.subSlotID;
        this.portID = arg.portID;
        this.location1 = arg.location1;
        if (arg.location2 != null)
            this.location2 = arg.location2;
        if (arg.location3 != null)
            this.location3 = arg.location3;
        if (arg.location4 != null)
            this.location4 = arg.location4;
        if (arg.oPathIDList != null)
            this.oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (shelfID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
        }
        // No implicit tag is set before the mandatory integers, so the decoder tells slotID,
        // portID and location1 apart only by where they fall among the optional tagged members.
        enc.serializeInteger(BigInteger.valueOf(slotID));
        if (subSlotID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(subSlotID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.serializeInteger(BigInteger.valueOf(location1));
        if (location2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(location2.intValue()));
        }
        if (location3 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(location3.intValue()));
        }
        if (location4 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(location4.intValue()));
        }
        if (oPathIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            oPathIDList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    } // end of method serialize

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each optional member is checked with isNextOptional against its own tag, in the same
        // order serialize uses. A true result means absent, and the field is left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The member becomes 0 before reading, so a null result from deserializeInteger leaves
            // shelfID present as 0 rather than null.
            shelfID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.shelfID = bi.intValue();
        }
        {
            // Mandatory members are read with no tag check. If deserializeInteger returns null,
            // slotID keeps its previous value, which is -1 on a fresh object, instead of becoming
            // 0 as the optional members do.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.slotID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            subSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.subSlotID = bi.intValue();
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.portID = bi.intValue();
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.location1 = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            location2 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.location2 = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            location3 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.location3 = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            location4 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.location4 = bi.intValue();
        }
        // The path list is created only when its tagged member is present. QAsnOTNLevelPathList
        // decodes it after the (2, 5) tag has been set.
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            oPathIDList = new QAsnOTNLevelPathList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            oPathIDList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    } // end of method deserialize

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        // Optional members are printed only when non-null, while the mandatory ints are always
        // printed. A fresh object therefore shows only slotID = -1, portID = -1 and location1 = -1
        // inside the braces.
        if (shelfID != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("shelfID = ");
            os.print(shelfID.toString());
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if (subSlotID != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("subSlotID = ");
            os.print(subSlotID.toString());
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("location1 = ");
        os.print(location1);
        os.println(',');
        if (location2 != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("location2 = ");
            os.print(location2.toString());
            os.println(',');
        }
        if (location3 != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("location3 = ");
            os.print(location3.toString());
            os.println(',');
        }
        if (location4 != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("location4 = ");
            os.print(location4.toString());
            os.println(',');
        }
        if (oPathIDList != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("oPathIDList = ");
            oPathIDList.print(os, indent + 2);
            // The path list is the last member, so its line ends with a newline only. When it is
            // absent, the line before '}' is the previous member's line ending in ','.
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    } // end of print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print with indent 0 into a byte buffer. Closing the PrintStream flushes it before
     * the bytes become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // end of QAsnOTNXCTP
