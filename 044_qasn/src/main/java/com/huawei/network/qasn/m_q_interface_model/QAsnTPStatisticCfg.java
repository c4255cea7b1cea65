/*
 * Holds the statistics settings for one port and converts them to and from the fstru encoding and
 * to indented text. It has two required integers, a required result, and four optional members
 * tagged 0 to 3. serialize always writes portIndex, the two integers and operResult, then each
 * optional member that is non-null, and deserialize must read them back in exactly that order. The
 * optional members are null until set or decoded, and print shows only those that are non-null.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * class QAsnTPStatisticCfg
 * </p>
 * <p>
 * ASN.1 Notation:
 * </p>
 * <p>
 * SEQUENCE {<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;portIndex QAsnUniResID<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;iStatisticStatus &nbsp;&nbsp;&nbsp;INTEGER<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;iStatisticInterval &nbsp;&nbsp;&nbsp;INTEGER<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;operResult QAsnSingleReturn<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;poOperMask ::= [0] INTEGER OPTIONAL<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;poVlanID ::= [1] OCTET STRING OPTIONAL<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;polstQinQVlanID ::= [2] QAsnStrList OPTIONAL<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;poExAttrList ::= [3] QAsnNVSList OPTIONAL<br>
 * }
 * </p>
 */
public class QAsnTPStatisticCfg implements FStruct {
    /* Member of SEQUENCE */
    public QAsnUniResID portIndex;
    /**
     * Starts at -1 and stays -1 if the decoder yields no integer. It is always encoded, so an
     * unset value goes out as -1.
     */
    public int iStatisticStatus;
    public int iStatisticInterval;
    public QAsnSingleReturn operResult;
    /**
     * A boxed Integer, so that null, meaning the tag-0 element is omitted, differs from every int
     * value.
     */
    public Integer poOperMask;
    /**
     * Like the two lists below, null omits this member; the three use tags 1, 2 and 3.
     */
    public byte[] poVlanID;
    public QAsnStrList polstQinQVlanID;
    public QAsnNVSList poExAttrList;

    /**
     * Constructor
     */
    public QAsnTPStatisticCfg() {
        portIndex = new QAsnUniResID();
        iStatisticStatus = -1;
        iStatisticInterval = -1;
        // portIndex and operResult start non-null because serialize, deserialize and print use
        // them without a null check.
        operResult = new QAsnSingleReturn();
        poOperMask = null;
        poVlanID = null;
        polstQinQVlanID = null;
        poExAttrList = null;
    }

    /**
     * Copy Constructor
     */
    public QAsnTPStatisticCfg(QAsnTPStatisticCfg arg) {
        portIndex = new QAsnUniResID(arg.portIndex);
        iStatisticStatus = arg.iStatisticStatus;
        iStatisticInterval = arg.iStatisticInterval;
        operResult = new QAsnSingleReturn(arg.operResult);
        if (null != arg.poOperMask) {
            // Integer is immutable, so the reference is shared rather than copied.
            poOperMask = arg.poOperMask;
        }
        if (null != arg.poVlanID) {
            poVlanID = new byte[arg.poVlanID.length];
            // The byte array is duplicated so the two objects do not share it.
            System.arraycopy(arg.poVlanID, 0, poVlanID, 0, arg.poVlanID.length);
        }
        if (null != arg.polstQinQVlanID) {
            polstQinQVlanID = new QAsnStrList(arg.polstQinQVlanID);
        }
        if (null != arg.poExAttrList) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        // Each int is widened to BigInteger for the encoder, so the default -1 is written as a
        // negative integer.
        enc.serializeInteger(BigInteger.valueOf(iStatisticStatus));
        enc.serializeInteger(BigInteger.valueOf(iStatisticInterval));
        operResult.serialize(enc);
        if (null != poOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (null != poVlanID) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poVlanID);
        }
        if (null != polstQinQVlanID) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            polstQinQVlanID.serialize(enc);
        }
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
            // for example, 4294967301 (2^32 + 5) becomes 5.
            iStatisticStatus = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            iStatisticInterval = bi.intValue();
        }
        operResult.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 before reading, so a present element for which the decoder yields no
            // integer still leaves poOperMask non-null with value 0, and a later serialize writes
            // it back.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poVlanID = dec.deserializeOctetString();
        }
        // Each optional list is created only when its tag is present, so an absent element leaves
        // the field as it was, which is null after the no-arg constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            polstQinQVlanID = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            polstQinQVlanID.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened at the top, using the handle it returned.
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iStatisticStatus = ");
        os.print(iStatisticStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iStatisticInterval = ");
        os.print(iStatisticInterval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("operResult = ");
        operResult.print(os, indent + 2);
        os.println(',');
        if (null != poOperMask) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (null != poVlanID) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poVlanID = ");
            os.print(FStruFormat.convertToString(poVlanID));
            os.println(',');
        }
        if (null != polstQinQVlanID) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("polstQinQVlanID = ");
            polstQinQVlanID.print(os, indent + 2);
            // Every member line ends in a comma except poExAttrList's, so when poExAttrList is
            // null the last printed line ends with a comma.
            os.println(',');
        }
        if (null != poExAttrList) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // print fills an in-memory buffer, and closing the stream flushes it before the text is
        // read back with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
