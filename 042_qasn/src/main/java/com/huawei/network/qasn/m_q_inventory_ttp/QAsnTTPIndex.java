/*
 * Identifies one TTP record with six integers that are always present and eight optional fields,
 * encoded as a SEQUENCE. Optional fields are null when absent. serialize writes an optional field
 * only when it is non-null, right after setting an implicit tag from Encoder.buildTag(2, n), with
 * n running 0 to 7 in field order. deserialize checks the same tag at the same position before
 * reading. The untagged integers are matched only by position, so serialize and deserialize must
 * keep the exact same field order. print shows only the fields that are present, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPIndex implements FStruct
{
    /**
     * The six primitive fields default to -1 and are always encoded, so an unset one goes out as
     * -1.
     */
    public int oneID = -1;
    public int neID = -1;
    /**
     * Optional integers are boxed so that null can mean absent; a null one is skipped when
     * encoding and when printing.
     */
    public java.lang.Integer shelfID = null;
    public int slotID = -1;
    public java.lang.Integer subSlotID = null;
    public int portID = -1;
    public int fbTpye = -1;
    public int location1 = -1;
    public java.lang.Integer location2 = null;
    public java.lang.Integer location3 = null;
    public java.lang.Integer location4 = null;
    /**
     * Optional nested structures, null when absent; they take tags 5, 6 and 7 and come after all
     * the integers.
     */
    public QAsnOTNLevelPathList oPathIDList = null;
    public QAsnUniResID objID = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnTTPIndex()
    {
    }

    /**
     * Integer values are immutable and shared as they are. The three nested structures are rebuilt
     * through their own copy constructors when present, and a null in arg leaves the matching
     * field null.
     */
    public QAsnTTPIndex(QAsnTTPIndex arg)
    {
        this.oneID = arg.oneID;
        this.neID = arg.neID;
        if (arg.shelfID != null)
        {
            this.shelfID = arg.shelfID;
        }
        this.slotID = arg.slotID;
        if (arg.subSlotID != null)
        {
            this.subSlotID = arg.subSlotID;
        }
        this.portID = arg.portID;
        this.fbTpye = arg.fbTpye;
        this.location1 = arg.location1;
        if (arg.location2 != null)
        {
            this.location2 = arg.location2;
        }
        if (arg.location3 != null)
        {
            this.location3 = arg.location3;
        }
        if (arg.location4 != null)
        {
            this.location4 = arg.location4;
        }
        if (arg.oPathIDList != null)
        {
            this.oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
        }
        if (arg.objID != null)
        {
            this.objID = new QAsnUniResID(arg.objID);
        }
        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    @Override
	public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(this.oneID));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
        // shelfID sits between neID and slotID in the stream, with tag number 0; its tag is set
        // directly before its value, so nothing may be written between the two calls.
        if (null != this.shelfID)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.shelfID.intValue()));
        }
        enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
        // subSlotID has tag 1 and goes between slotID and portID.
        if (null != this.subSlotID)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.subSlotID.intValue()));
        }
        enc.serializeInteger(java.math.BigInteger.valueOf(this.portID));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.fbTpye));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.location1));
        // location2, location3 and location4 have tags 2, 3 and 4, and each one is written or
        // skipped on its own.
        if (null != this.location2)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.location2.intValue()));
        }
        if (null != this.location3)
        {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.location3.intValue()));
        }
        if (null != this.location4)
        {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.location4.intValue()));
        }
        // Nested structures are tagged the same way as the integers before they encode themselves.
        if (null != this.oPathIDList)
        {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            this.oPathIDList.serialize(enc);
        }
        if (null != this.objID)
        {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            this.objID.serialize(enc);
        }
        if (null != this.poExAttrList)
        {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // For each mandatory integer, a null result keeps the current value (-1 on a fresh
        // object), and intValue wraps values outside int range.
        java.math.BigInteger oneIDValue = dec.deserializeInteger();
        if (null != oneIDValue)
        {
            this.oneID = oneIDValue.intValue();
        }

        java.math.BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            this.neID = neIDValue.intValue();
        }

        // An optional field is read only when isNextOptional returns false for its tag. Otherwise
        // the field keeps its value, which is null on a fresh object but stays unchanged on a
        // reused one. This check must sit between neID and slotID to match serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            // The field is marked present before it is read, so if the decoder then returns null
            // it ends up as 0, not null; for example, a shelfID entry with no value decodes as 0.
            this.shelfID = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            java.math.BigInteger shelfIDValue = dec.deserializeInteger();
            if (null != shelfIDValue)
            {
                this.shelfID = shelfIDValue.intValue();
            }
        }

        java.math.BigInteger slotIDValue = dec.deserializeInteger();
        if (null != slotIDValue)
        {
            this.slotID = slotIDValue.intValue();
        }

        // Same pattern for tag 1, checked after slotID to match the order used in serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            this.subSlotID = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            java.math.BigInteger subSlotIDValue = dec.deserializeInteger();
            if (null != subSlotIDValue)
            {
                this.subSlotID = subSlotIDValue.intValue();
            }
        }

        java.math.BigInteger portIDValue = dec.deserializeInteger();
        if (null != portIDValue)
        {
            this.portID = portIDValue.intValue();
        }

        java.math.BigInteger fbTpyeValue = dec.deserializeInteger();
        if (null != fbTpyeValue)
        {
            this.fbTpye = fbTpyeValue.intValue();
        }

        java.math.BigInteger location1Value = dec.deserializeInteger();
        if (null != location1Value)
        {
            this.location1 = location1Value.intValue();
        }

        // Tags 2, 3 and 4 are checked in turn, so location2 to location4 may each be present or
        // absent on its own.
        if (!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            this.location2 = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            java.math.BigInteger location2Value = dec.deserializeInteger();
            if (null != location2Value)
            {
                this.location2 = location2Value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            this.location3 = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            java.math.BigInteger location3Value = dec.deserializeInteger();
            if (null != location3Value)
            {
                this.location3 = location3Value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            this.location4 = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            java.math.BigInteger location4Value = dec.deserializeInteger();
            if (null != location4Value)
            {
                this.location4 = location4Value.intValue();
            }
        }

        // Each present nested field gets a fresh object, replacing any earlier one, which then
        // decodes itself under the implicit tag.
        if (!dec.isNextOptional(Decoder.buildTag(2,5)))
        {
            this.oPathIDList = new QAsnOTNLevelPathList();
            dec.setNextImplicit(Decoder.buildTag(2,5));
            this.oPathIDList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,6)))
        {
            this.objID = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2,6));
            this.objID.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,7)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,7));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("oneID = ");
        os.print(this.oneID);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        // Optional lines appear only for non-null fields, so an index holding only mandatory
        // values prints six field lines.
        if (null != this.shelfID)
        {
            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            os.print("shelfID = ");
            os.print(this.shelfID.toString());
            os.println(',');
        }

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');

        if (null != this.subSlotID)
        {
            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            os.print("subSlotID = ");
            os.print(this.subSlotID.toString());
            os.println(',');
        }

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("portID = ");
        os.print(this.portID);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("fbTpye = ");
        os.print(this.fbTpye);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("location1 = ");
        os.print(this.location1);
        os.println(',');

        if (null != this.location2)
        {
            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            os.print("location2 = ");
            os.print(this.location2.toString());
            os.println(',');
        }

        if (null != this.location3)
        {
            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            os.print("location3 = ");
            os.print(this.location3.toString());
            os.println(',');
        }

        if (null != this.location4)
        {
            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            os.print("location4 = ");
            os.print(this.location4.toString());
            os.println(',');
        }

        if (null != this.oPathIDList)
        {
            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            os.print("oPathIDList = ");
            this.oPathIDList.print(os,indent+2);
            os.println(',');
        }

        if (null != this.objID)
        {
            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            os.print("objID = ");
            this.objID.print(os,indent+2);
            os.println(',');
        }

        // poExAttrList is the only field line that ends in a bare newline; when it is absent, the
        // previous field's line keeps its trailing comma.
        if (null != this.poExAttrList)
        {
            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os,indent+2);
            os.println();
        }

        // The closing brace is printed without a newline, so an enclosing print can follow it with
        // a comma or a line end.
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        // Output is collected in memory and decoded with the platform default charset after ps is
        // closed.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
