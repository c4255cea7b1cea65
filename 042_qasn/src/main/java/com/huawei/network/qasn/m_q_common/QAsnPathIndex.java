/*
 * Identifies a path by a chain of integer ids, some required and some optional, and encodes them
 * as one sequence in fixed field order. Each optional field is written only when non-null, under
 * its own implicit tag built from (2, 0) through (2, 3), and deserialize checks for that same tag
 * before reading it. The required int fields default to -1 and keep that value when the decoder
 * returns null. print lists the fields in encoding order and skips any optional ones that are
 * unset.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPathIndex implements FStruct {

    public int oneID = -1;

    public int neID = -1;

    /**
     * Optional; when null it is neither encoded nor printed.
     */
    public BigInteger shelfID = null;

    public int slotID = -1;

    /**
     * A boxed Integer so that null can mark this optional field as absent.
     */
    public Integer subSlotID = null;

    public int portID = -1;

    /**
     * Required and carries no tag, so it is written and read as a bare integer.
     */
    public BigInteger pathID;

    /**
     * Optional list, encoded under the tag built from (2, 2); null means absent.
     */
    public QAsnOTNLevelPathList oPathIDList = null;

    public QAsnNVSList poExAttrList = null;

    public QAsnPathIndex()
    {
    }

    public QAsnPathIndex(final QAsnPathIndex arg)
    {
        this.oneID = arg.oneID;
        this.neID = arg.neID;

        if (arg.shelfID != null) {
            // BigInteger is immutable, so sharing the reference leaves the two objects
            // independent.
            this.shelfID = arg.shelfID;
        }
        this.slotID = arg.slotID;

        if (arg.subSlotID != null) {
            this.subSlotID = arg.subSlotID;
        }
        this.portID = arg.portID;
        this.pathID = arg.pathID;

        if (arg.oPathIDList != null) {
            // Builds a new list, but its elements are the same QAsnOTNLevelPath objects as in the
            // source.
            this.oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Field order here must match deserialize exactly, because apart from the tagged optional
        // fields the two sides read and write by position.
        enc.serializeInteger(BigInteger.valueOf(oneID));

        enc.serializeInteger(BigInteger.valueOf(neID));

        if (shelfID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(shelfID);

        }

        enc.serializeInteger(BigInteger.valueOf(slotID));

        if (subSlotID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(subSlotID.intValue()));
        }

        enc.serializeInteger(BigInteger.valueOf(portID));

        enc.serializeInteger(pathID);

        if (oPathIDList != null) {
            // Set immediately before the list serialises itself, and deserialize sets the same tag
            // before the list decodes.
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            oPathIDList.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        {
            // getting INTEGER
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                oneID = bi.intValue();
            }
        }

        {
            // getting INTEGER
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                neID = bi.intValue();
            }
        }

        // Each optional field is read only when isNextOptional returns false for its tag;
        // otherwise the field keeps its prior value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { // shelfID OPTIONAL
            { // getting INTEGER
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                shelfID = dec.deserializeInteger();
            }
        }

        {
            // getting INTEGER
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                slotID = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { // subSlotID OPTIONAL
            // Preset to 0, so a present field whose decoded value is null ends up as 0 rather than
            // null, while a decoded 5 replaces it with 5 through autoboxing.
            subSlotID = new Integer(0);
            { // getting INTEGER
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    subSlotID = bi.intValue();
                }
            }
        }

        {
            // getting INTEGER
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                portID = bi.intValue();
            }
        }

        {
            // Stored exactly as returned, with no default, unlike the int fields above.
            pathID = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A fresh list is made because list decoding appends, so reusing an earlier list would
            // mix old elements with decoded ones.
            oPathIDList = new QAsnOTNLevelPathList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            oPathIDList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }

        // Closes the sequence opened by deserializeSequence once every field has been consumed.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        if (shelfID != null) {

            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("shelfID = ");
            os.print(shelfID.toString());
            os.println(',');

        }

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');

        if (subSlotID != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("subSlotID = ");
            os.print(subSlotID.toString());
            os.println(',');
        }

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("pathID = ");
        os.print(pathID.toString());
        os.println(',');

        if (oPathIDList != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("oPathIDList = ");
            oPathIDList.print(os, indent + 2);
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        // The closing brace sits at the caller's indent with no newline, leaving the caller to add
        // a comma or a line break.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();

    }
}
