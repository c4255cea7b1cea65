/*
 * Pairs an NE ID with a list of NE IDs and a list of per-shelf records, and encodes and decodes
 * them as one sequence in the order ID, shelfList, shelfCPList. The two lists start empty and are
 * decoded into in place. print renders the three fields as indented text, two spaces past the
 * given indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDWDMNECPInfo implements FStruct
{

    public int dwdmNEID;

    public AsnNEIDList shelfList = new AsnNEIDList();

    public AsnDWDMNEShelfInfoList shelfCPList = new AsnDWDMNEShelfInfoList();

    public AsnDWDMNECPInfo()
    {
    }

    /**
     * Copies the integer and rebuilds both lists through their copy constructors; arg and its
     * lists must be non-null.
     */
    public AsnDWDMNECPInfo(AsnDWDMNECPInfo arg)
    {
        dwdmNEID = arg.dwdmNEID;
        shelfList = new AsnNEIDList(arg.shelfList);
        shelfCPList = new AsnDWDMNEShelfInfoList(arg.shelfCPList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(dwdmNEID);

        shelfList.serialize(enc);

        shelfCPList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields are read in the order serialize writes them, with the ID read as an int to match
        // serializeInteger, and finishedBy closes the sequence opened here.
        int seq_nr = dec.deserializeSequence();

        dwdmNEID = dec.deserializeIntegerAsInt();

        shelfList.deserialize(dec);

        shelfCPList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnDWDMNECPInfo --");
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
