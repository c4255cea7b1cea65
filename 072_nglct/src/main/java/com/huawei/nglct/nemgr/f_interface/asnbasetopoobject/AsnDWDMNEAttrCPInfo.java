/*
 * Holds one NE record, a list of NE IDs and a list of per-shelf records, and moves them through
 * the fstru encoder and decoder as one sequence. serialize and deserialize visit the three fields
 * in the same fixed order, and the other side of the exchange must use that order too. print
 * renders the same fields as an indented text tree. All three fields start as empty objects, so a
 * fresh instance can be deserialized into directly.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDWDMNEAttrCPInfo implements FStruct
{

    public AsnDWDMNEInfo dwdmneinfo = new AsnDWDMNEInfo();

    public AsnNEIDList shelfList = new AsnNEIDList();

    public AsnDWDMNEShelfInfoList shelfCPList = new AsnDWDMNEShelfInfoList();

    public AsnDWDMNEAttrCPInfo()
    {
    }

    /**
     * Builds each field through its own copy constructor, so how deep the copy goes depends on
     * those classes; arg and its three fields must be non-null.
     */
    public AsnDWDMNEAttrCPInfo(AsnDWDMNEAttrCPInfo arg)
    {
        dwdmneinfo = new AsnDWDMNEInfo(arg.dwdmneinfo);
        shelfList = new AsnNEIDList(arg.shelfList);
        shelfCPList = new AsnDWDMNEShelfInfoList(arg.shelfCPList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Opens a sequence whose handle must be passed to finishedBy after the last field; the
        // field order here is the wire order and must match deserialize.
        int seq_nr = enc.serializeSequence();

        dwdmneinfo.serialize(enc);

        shelfList.serialize(enc);

        shelfCPList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads the fields in the order serialize writes them, decoding into the objects already
        // held rather than new ones.
        int seq_nr = dec.deserializeSequence();

        dwdmneinfo.deserialize(dec);

        shelfList.deserialize(dec);

        shelfCPList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line after indent + 2 spaces, with nested structures printed at
     * that deeper level; the closing brace gets indent spaces. The two header lines are not
     * indented, so the caller places the cursor first.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnDWDMNEAttrCPInfo --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("dwdmneinfo = ");
        dwdmneinfo.print(os, indent + 2);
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
