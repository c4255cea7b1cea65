/*
 * Describes one port's bandwidth entry: a required port key followed by four optional fields. It
 * converts the entry to and from an encoded sequence and to indented text. Each optional field is
 * written only when non-null, tagged with buildTag(2, n), where n runs from 0 to 3 in field order.
 * deserialize checks the same tags in the same order, so the tag numbers and their order must stay
 * paired between the two methods. A null field means absent throughout: the copy constructor
 * leaves it null, serialize skips it and print omits its line.
 */
package com.huawei.network.qasn.m_q_ip_hardpipe_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortHardPipeBandwidth implements FStruct {
    public QAsnUniResID portFdn;
    /**
     * An octet string that is null when absent; print shows it through
     * FStruFormat.convertToString.
     */
    public byte[] postrOutboundBandwidth;
    public QAsnNVSList poExAttrList;
    /**
     * A boxed Integer rather than an int, so that null can mark the field as absent.
     */
    public Integer poiOutHardPipeShareModeType;
    public Integer poOperMask;

    public QAsnPortHardPipeBandwidth() {
        portFdn = new QAsnUniResID();
        postrOutboundBandwidth = null;
        poExAttrList = null;
        poiOutHardPipeShareModeType = null;
        poOperMask = null;
    }

    public QAsnPortHardPipeBandwidth(final QAsnPortHardPipeBandwidth arg) {
        // portFdn is required and is copied unconditionally; the optional fields are copied only
        // when set.
        portFdn = new QAsnUniResID(arg.portFdn);
        // postrOutboundBandwidth
        if (arg.postrOutboundBandwidth != null) {
            // The byte array is copied, not shared; the Integer fields below can share their
            // values because Integer is immutable.
            postrOutboundBandwidth = new byte[arg.postrOutboundBandwidth.length];
            System.arraycopy(arg.postrOutboundBandwidth, 0, postrOutboundBandwidth, 0,
                    arg.postrOutboundBandwidth.length);
        }
        // poExAttrList
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        // poiOutHardPipeShareModeType
        if (arg.poiOutHardPipeShareModeType != null) {
            poiOutHardPipeShareModeType = arg.poiOutHardPipeShareModeType;
        }
        // poOperMask
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // portFdn has no tag guard, so it is always written and read first.
        portFdn.serialize(enc);
        {
            // OPTIONAL

            if (postrOutboundBandwidth != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(postrOutboundBandwidth);
            }
        }
        {
            // OPTIONAL

            if (poExAttrList != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                poExAttrList.serialize(enc);
            }
        }
        {
            // OPTIONAL

            if (poiOutHardPipeShareModeType != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 2));
                enc.serializeInteger(
                        java.math.BigInteger.valueOf(poiOutHardPipeShareModeType.intValue()));
            }
        }
        {
            // OPTIONAL

            if (poOperMask != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 3));
                enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
            }
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        portFdn.deserialize(dec);
        {
            // OPTIONAL

            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                postrOutboundBandwidth = dec.deserializeOctetString();
            }
        }
        {
            // OPTIONAL

            if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
                // A fresh list is created only when the tag is present, so an absent poExAttrList
                // stays null rather than becoming empty.
                poExAttrList = new QAsnNVSList();
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                poExAttrList.deserialize(dec);
            }
        }
        {
            // OPTIONAL

            if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
                // Presetting 0 means that a present field whose integer decodes as null ends up 0,
                // not null; a present tag with a null value gives poiOutHardPipeShareModeType = 0.
                poiOutHardPipeShareModeType = new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 2));
                java.math.BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    // Autoboxing wraps the low 32 bits that intValue returns.
                    poiOutHardPipeShareModeType = bi.intValue();
                }
            }
        }
        {
            // OPTIONAL

            if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
                // The same preset-to-0 rule applies to poOperMask.
                poOperMask = new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 3));
                java.math.BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    poOperMask = bi.intValue();
                }
            }
        }

        // The result of finishedBy is not used here; the call only closes the sequence opened
        // above.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portFdn = ");
        portFdn.print(os, indent + 2);
        os.println(',');
        if (postrOutboundBandwidth != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrOutboundBandwidth = ");
            os.print(FStruFormat.convertToString(postrOutboundBandwidth));
            os.println(',');
        }
        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poiOutHardPipeShareModeType != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiOutHardPipeShareModeType = ");
            os.print(poiOutHardPipeShareModeType.toString());
            os.println(',');
        }
        if (poOperMask != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = null;
        ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
