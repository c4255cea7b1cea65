/*
 * Describes a change to one NE's shelf and circuit-pack assignment: an ID, a full shelf list and
 * per-shelf list, a move flag, and four optional lists of added and removed entries. The mandatory
 * fields are encoded first in a fixed order, then each optional list that is non-null, marked with
 * its own implicit tag. deserialize mirrors that order and creates an optional list only when its
 * tag is present in the input, so null on the object side means absent on the wire. print renders
 * the fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDWDMNECPChgInfo implements FStruct
{

    public int dwdmNEID;

    public AsnNEIDList shelfList = new AsnNEIDList();

    public AsnDWDMNEShelfInfoList shelfCPList = new AsnDWDMNEShelfInfoList();

    public boolean isMoveFromOther;

    /**
     * The four optional lists start null, and null means the field is left out when encoding.
     */
    public AsnNEIDList addShelfList = null;

    public AsnNEIDList delShelfList = null;

    public AsnDWDMNEShelfInfoList addCPList = null;

    public AsnDWDMNEShelfInfoList delCPList = null;

    public AsnDWDMNECPChgInfo()
    {
    }

    /**
     * Copies the two scalars directly and rebuilds each of the six lists through its own copy
     * constructor.
     */
    public AsnDWDMNECPChgInfo(AsnDWDMNECPChgInfo arg)
    {
        dwdmNEID = arg.dwdmNEID;
        shelfList = new AsnNEIDList(arg.shelfList);
        shelfCPList = new AsnDWDMNEShelfInfoList(arg.shelfCPList);
        isMoveFromOther = arg.isMoveFromOther;
        addShelfList = new AsnNEIDList(arg.addShelfList);
        delShelfList = new AsnNEIDList(arg.delShelfList);
        addCPList = new AsnDWDMNEShelfInfoList(arg.addCPList);
        delCPList = new AsnDWDMNEShelfInfoList(arg.delCPList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(dwdmNEID);

        shelfList.serialize(enc);

        shelfCPList.serialize(enc);

        enc.serializeBoolean(isMoveFromOther);

        // Each optional list is written only when non-null, and setNextImplicit first makes its
        // encoding carry the given tag in place of the list's own. Tags (2,0) to (2,3) must stay
        // paired with the same fields, in this order, in deserialize.
        if (addShelfList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            addShelfList.serialize(enc);
        }

        if (delShelfList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            delShelfList.serialize(enc);
        }

        if (addCPList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            addCPList.serialize(enc);
        }

        if (delCPList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            delCPList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        dwdmNEID = dec.deserializeIntegerAsInt();

        // The two mandatory lists are decoded into the objects already held, not into new ones.
        shelfList.deserialize(dec);

        shelfCPList.deserialize(dec);

        isMoveFromOther = dec.deserializeBoolean();

        // A list is created and decoded only when isNextOptional returns false for its tag;
        // otherwise the field keeps its current value, which is null on a fresh instance. The
        // checks run in tag order, matching the write order in serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            addShelfList = new AsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            addShelfList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            delShelfList = new AsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            delShelfList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            addCPList = new AsnDWDMNEShelfInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            addCPList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            delCPList = new AsnDWDMNEShelfInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            delCPList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented by indent + 2 spaces and nested structures are printed at that same
     * deeper level.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnDWDMNECPChgInfo --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("dwdmNEID = ");
        os.print(dwdmNEID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("shelfList = ");
        shelfList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("shelfCPList = ");
        shelfCPList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("isMoveFromOther = ");
        os.print(isMoveFromOther);
        os.println(',');

        // For an absent optional list only the separator line below is printed. With all four
        // optional lists null, three lines holding just a comma and one empty line follow the
        // isMoveFromOther line.
        if (addShelfList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("addShelfList = ");
            addShelfList.print(os, indent + 2);
        }

        os.println(',');

        if (delShelfList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("delShelfList = ");
            delShelfList.print(os, indent + 2);
        }

        os.println(',');

        if (addCPList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("addCPList = ");
            addCPList.print(os, indent + 2);
        }

        os.println(',');

        if (delCPList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("delCPList = ");
            delCPList.print(os, indent + 2);
        }

        // Ends the last field's line without a comma, then indents the closing brace to the
        // caller's level.
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
