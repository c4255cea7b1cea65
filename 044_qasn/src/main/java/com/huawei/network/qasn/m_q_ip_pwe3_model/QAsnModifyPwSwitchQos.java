/*
 * Carries one QoS change for a PW switch: a mandatory key and new QoS attributes, plus an optional
 * old attribute set, result and deploy status that stay null when absent. serialize and
 * deserialize walk the fields in the same fixed order. Mandatory fields come first, then each
 * present optional field under its own implicit tag, so both methods must keep that order and tag
 * numbering in step. print writes the present fields as indented text, and toString captures that
 * text as a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPwSwitchQos implements FStruct
{
    /**
     * After either constructor the mandatory fields always hold an object. The po-prefixed fields
     * are optional, and null means the field is not present.
     */
    public QAsnUniResID    switchKey;
    public QAsnModifyPwSwitchQosAttr    newQosAttr;
    public QAsnModifyPwSwitchQosAttr    poOldQosAttr;
    public QAsnErrInfo    poResult;
    public Integer    poDeployStatus;

    public QAsnModifyPwSwitchQos()
    {
        switchKey = new QAsnUniResID();
        newQosAttr = new QAsnModifyPwSwitchQosAttr();
        poOldQosAttr = null;
        poResult = null;
        poDeployStatus = null;
    }

    /**
     * Deep-copies the mandatory fields and the object-typed optional fields through their own copy
     * constructors. poDeployStatus is an immutable Integer, so sharing the reference is enough.
     * Optional fields that are null in arg stay null here.
     */
    public QAsnModifyPwSwitchQos(QAsnModifyPwSwitchQos arg)
    {
        switchKey = new QAsnUniResID(arg.switchKey);
        newQosAttr = new QAsnModifyPwSwitchQosAttr(arg.newQosAttr);
        if (arg.poOldQosAttr != null)
            poOldQosAttr = new QAsnModifyPwSwitchQosAttr(arg.poOldQosAttr);
        if (arg.poResult != null)
            poResult = new QAsnErrInfo(arg.poResult);
        if (arg.poDeployStatus != null)
            poDeployStatus = arg.poDeployStatus;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        switchKey.serialize(enc);
        newQosAttr.serialize(enc);
        // Each optional field is written only when it is set. setNextImplicit comes right before
        // the value so that the tag built from 2 and the field's index (0, 1 or 2) replaces the
        // value's usual tag. The decoder uses that tag to tell which optional fields were skipped.
        if (poOldQosAttr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poOldQosAttr.serialize(enc);
        }
        if (poResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poResult.serialize(enc);
        }
        if (poDeployStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            // The status is held as an int, so it is widened to a BigInteger for the encoder.
            enc.serializeInteger(BigInteger.valueOf(poDeployStatus.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        switchKey.deserialize(dec);
        newQosAttr.deserialize(dec);
        // When isNextOptional returns true for this tag, the field counts as absent and is left
        // untouched. Otherwise the same implicit tag used in serialize is set before the value is
        // read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poOldQosAttr = new QAsnModifyPwSwitchQosAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOldQosAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // Defaults to 0, so a null result from deserializeInteger still leaves a present
            // value. intValue keeps only the low 32 bits of a larger number.
            poDeployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) poDeployStatus = bi.intValue();
        }
        // Closes the sequence opened at the start, using the number it returned.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("switchKey = ");
        switchKey.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("newQosAttr = ");
        newQosAttr.print(os, indent + 2);
        os.println(',');

        if (poOldQosAttr != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poOldQosAttr = ");
            poOldQosAttr.print(os, indent + 2);
            os.println(',');
        }

        if (poResult != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println(',');
        }

        // The Integer is printed as its plain text, so a status of 3 prints as "poDeployStatus =
        // 3" with no trailing comma.
        if (poDeployStatus != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poDeployStatus = ");
            os.print(poDeployStatus.toString());
            os.println();
        }

        for (ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory buffer. Closing the stream flushes it before the bytes
     * become a String in the platform default charset.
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
