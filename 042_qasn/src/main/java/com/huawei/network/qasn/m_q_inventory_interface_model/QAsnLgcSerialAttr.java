/*
 * Holds a record made of a parent port identifier, four integers, a list of small integers and an
 * optional mask, converts it to and from the encoder's sequence form, and prints it as readable
 * text. parentPortID and chnList encode, decode and print themselves, so this class only places
 * them within its own sequence in a fixed order. deserialize fills the objects created by the
 * constructors in place, which is why both constructors allocate them.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLgcSerialAttr implements FStruct
{

    /**
     * The nested objects are created here because deserialize calls deserialize on them directly
     * and needs them non-null. -1 marks each integer as not yet set, and a null mask is left out
     * of serialize and print.
     */
    public QAsnLgcSerialAttr()
    {
        parentPortID = new QAsnUniResID();
        channelType = -1;
        highTS = -1;
        lowTS = -1;
        chnSetID = -1;
        chnList = new QAsnTinyIntList();
        poCompOperMask = null;
    }

    /**
     * The defaults assigned first are replaced straight away. parentPortID and chnList are rebuilt
     * through their own copy constructors, so the new record holds new top-level objects; the mask
     * Integer is shared, since it cannot change.
     */
    public QAsnLgcSerialAttr(QAsnLgcSerialAttr arg)
    {
        parentPortID = new QAsnUniResID();
        channelType = -1;
        highTS = -1;
        lowTS = -1;
        chnSetID = -1;
        chnList = new QAsnTinyIntList();
        poCompOperMask = null;
        parentPortID = new QAsnUniResID(arg.parentPortID);
        channelType = arg.channelType;
        highTS = arg.highTS;
        lowTS = arg.lowTS;
        chnSetID = arg.chnSetID;
        chnList = new QAsnTinyIntList(arg.chnList);
        if(arg.poCompOperMask != null)
            poCompOperMask = arg.poCompOperMask;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // This order must match deserialize exactly: parentPortID, channelType, highTS, lowTS,
        // chnSetID, chnList, then the optional mask. Swapping two of the integers would still
        // decode, but into the wrong fields.
        int seq_nr = enc.serializeSequence();
        parentPortID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(channelType));
        enc.serializeInteger(BigInteger.valueOf(highTS));
        enc.serializeInteger(BigInteger.valueOf(lowTS));
        enc.serializeInteger(BigInteger.valueOf(chnSetID));
        chnList.serialize(enc);
        if(poCompOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        parentPortID.deserialize(dec);
        // Each integer keeps its previous value when the decoder returns null. Otherwise only the
        // low 32 bits are kept, so a decoded 2^32 + 7 becomes 7.
        BigInteger channelTypeBigInteger = dec.deserializeInteger();
        if(null != channelTypeBigInteger)
            channelType = channelTypeBigInteger.intValue();
        BigInteger highTSBigInteger = dec.deserializeInteger();
        if(null != highTSBigInteger)
            highTS = highTSBigInteger.intValue();
        BigInteger lowTSBigInteger = dec.deserializeInteger();
        if(null != lowTSBigInteger)
            lowTS = lowTSBigInteger.intValue();
        BigInteger chnSetIDBigInteger = dec.deserializeInteger();
        if(null != chnSetIDBigInteger)
            chnSetID = chnSetIDBigInteger.intValue();
        // chnList decodes into the list object already held here. On a fresh record, that is the
        // empty list made by the constructor.
        chnList.deserialize(dec);
        // The mask is read only when isNextOptional returns false for the tag built from (2, 0).
        // In that case it becomes 0 first, so a null decode still leaves it non-null, and it is
        // then written and printed as 0.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poCompOperMaskBigInteger = dec.deserializeInteger();
            if(null != poCompOperMaskBigInteger)
                poCompOperMask = Integer.valueOf(poCompOperMaskBigInteger.intValue());
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("parentPortID = ");
        // The nested print is given indent + 2, so its field lines sit two spaces deeper than this
        // record's. Its closing brace lines up with this record's field names, and this method
        // then appends the ",".
        parentPortID.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("channelType = ");
        os.print(channelType);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("highTS = ");
        os.print(highTS);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lowTS = ");
        os.print(lowTS);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("chnSetID = ");
        os.print(chnSetID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("chnList = ");
        chnList.print(os, indent + 2);
        os.println(',');
        // When the mask is null, chnList is the last printed field and its line still ends in ","
        // before the closing brace.
        if(poCompOperMask != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResID parentPortID;
    public int channelType;
    public int highTS;
    public int lowTS;
    public int chnSetID;
    public QAsnTinyIntList chnList;
    public Integer poCompOperMask;
}
