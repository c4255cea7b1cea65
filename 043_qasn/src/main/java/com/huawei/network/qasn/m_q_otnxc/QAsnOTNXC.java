/*
 * Models one cross-connect record: nine mandatory fields (seven ints and two QAsnOTNXCTP objects)
 * followed by four optional parts. serialize writes the mandatory fields in a fixed order, then
 * each non-null optional part, each one preceded by setNextImplicit with a tag built from (2, 0)
 * through (2, 3). deserialize mirrors this by checking isNextOptional for each tag in the same
 * order, and only then creating and decoding that part. Both methods must keep the same field
 * order and tag numbers, or the two sides read different fields. print always lists the mandatory
 * fields and lists optional ones only when non-null.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNXC implements FStruct
{
    public int oneID = -1;

    public int neID = -1;

    public int serialID = -1;

    public int activeState = -1;

    public int level = -1;

    public int direction = -1;

    public QAsnOTNXCTP srcTTP = new QAsnOTNXCTP();

    public QAsnOTNXCTP snkTTP = new QAsnOTNXCTP();

    public int access = -1;

    /**
     * null means this optional part is absent: serialize writes nothing for it and print omits its
     * line.
     */
    public QAsnOTNXCClientAttr clientXCAttr = null;

    public QAsnOTNXCWDMAttr wdmXCAttr = null;

    public QAsnNVSList exAttrList = null;

    public QAsnSingleReturn errCode = null;

    public QAsnOTNXC()
    {
    }

    /**
     * The two QAsnOTNXCTP objects are always rebuilt through their copy constructors. Optional
     * parts are copied only when present, so a null in arg stays null in the copy.
     */
    public QAsnOTNXC(QAsnOTNXC arg)
    {
        oneID = arg.oneID;
        neID = arg.neID;
        serialID = arg.serialID;
        activeState = arg.activeState;
        level = arg.level;
        direction = arg.direction;
        srcTTP = new QAsnOTNXCTP(arg.srcTTP);
        snkTTP = new QAsnOTNXCTP(arg.snkTTP);
        access = arg.access;
        if (arg.clientXCAttr != null)
            clientXCAttr = new QAsnOTNXCClientAttr(arg.clientXCAttr);

        if (arg.wdmXCAttr != null)
            wdmXCAttr = new QAsnOTNXCWDMAttr(arg.wdmXCAttr);

        if (arg.exAttrList != null)
            exAttrList = new QAsnNVSList(arg.exAttrList);

        if (arg.errCode != null)
            errCode = new QAsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The integer fields and the two QAsnOTNXCTP objects are written without tags, so only
        // their position identifies them to the decoder.
        enc.serializeInteger(BigInteger.valueOf(oneID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(serialID));
        enc.serializeInteger(BigInteger.valueOf(activeState));
        enc.serializeInteger(BigInteger.valueOf(level));
        enc.serializeInteger(BigInteger.valueOf(direction));
        srcTTP.serialize(enc);
        snkTTP.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(access));
        if (clientXCAttr != null)
        {
            // setNextImplicit applies to the next element encoded, so it must come directly before
            // clientXCAttr.serialize. The tag built from (2, 0) must match the one deserialize
            // checks for this field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            clientXCAttr.serialize(enc);
        }
        if (wdmXCAttr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            wdmXCAttr.serialize(enc);
        }
        if (exAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            exAttrList.serialize(enc);
        }
        if (errCode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            errCode.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger oneIDValue = dec.deserializeInteger();
        if (null != oneIDValue)
        {
            oneID = oneIDValue.intValue();
        }

        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            neID = neIDValue.intValue();
        }

        BigInteger serialIDValue = dec.deserializeInteger();
        if (null != serialIDValue)
        {
            serialID = serialIDValue.intValue();
        }

        BigInteger activeStateValue = dec.deserializeInteger();
        if (null != activeStateValue)
        {
            activeState = activeStateValue.intValue();
        }

        BigInteger levelValue = dec.deserializeInteger();
        if (null != levelValue)
        {
            level = levelValue.intValue();
        }

        BigInteger directionValue = dec.deserializeInteger();
        if (null != directionValue)
        {
            direction = directionValue.intValue();
        }

        srcTTP.deserialize(dec);
        snkTTP.deserialize(dec);
        BigInteger accessValue = dec.deserializeInteger();
        if (null != accessValue)
        {
            access = accessValue.intValue();
        }

        // A part is created and decoded only when isNextOptional reports false for its tag, and
        // the tags are tried in ascending order to match serialize. When a part is skipped, the
        // field keeps whatever it already held, so an object that is reused for decoding can
        // retain an earlier optional part.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            clientXCAttr = new QAsnOTNXCClientAttr();
            // The same tag is set again just before decoding, so the part's deserialize reads its
            // element under this implicit tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            clientXCAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            wdmXCAttr = new QAsnOTNXCWDMAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            wdmXCAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            exAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            exAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            errCode = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            errCode.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("serialID = ");
        os.print(serialID);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("activeState = ");
        os.print(activeState);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("level = ");
        os.print(level);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("direction = ");
        os.print(direction);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("srcTTP = ");
        srcTTP.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("snkTTP = ");
        snkTTP.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("access = ");
        os.print(access);
        os.println(',');
        // Each optional line appears only when its field is non-null. errCode, the last possible
        // field, ends with a newline instead of a comma.
        if (clientXCAttr != null)
        {
            for (int i = 0; i < (indent + 2); i++)
                os.print(' ');
            os.print("clientXCAttr = ");
            clientXCAttr.print(os, indent + 2);
            os.println(',');
        }
        if (wdmXCAttr != null)
        {
            for (int i = 0; i < (indent + 2); i++)
                os.print(' ');
            os.print("wdmXCAttr = ");
            wdmXCAttr.print(os, indent + 2);
            os.println(',');
        }
        if (exAttrList != null)
        {
            for (int i = 0; i < (indent + 2); i++)
                os.print(' ');
            os.print("exAttrList = ");
            exAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (errCode != null)
        {
            for (int i = 0; i < (indent + 2); i++)
                os.print(' ');
            os.print("errCode = ");
            errCode.print(os, indent + 2);
            os.println();
        }
        for (int i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
