/*
 * Holds one shelf's cross-connect limit record, made of two integer ids and three lists, and
 * converts it to and from a SEQUENCE through the FStruct Encoder and Decoder. It can also print
 * the record as indented text. serialize and deserialize walk the fields in one fixed order
 * between opening and closing the sequence: neID, shelfID, xcBoardLevelList, backPlaneLevelList,
 * backPlanetXCList. Any field that is added or moved must therefore be changed in both methods
 * together. print(os, indent) builds the text form, and print(os) and toString route through it
 * with indent 0.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNShelfXCLimit implements FStruct
{
    /**
     * Starts at -1 and keeps that value when the peer sends no integer, because deserialize only
     * overwrites it on a non-null value.
     */
    public int neID = -1;

    public int shelfID = -1;

    public QAsnTinyIntList xcBoardLevelList = new QAsnTinyIntList();

    public QAsnTinyIntList backPlaneLevelList = new QAsnTinyIntList();

    public QAsnOTNCPXCBackPlaneLimitList backPlanetXCList = new QAsnOTNCPXCBackPlaneLimitList();

    public QAsnOTNShelfXCLimit()
    {
    }

    /**
     * Copies both ints and builds a new object for each list field through that list type's copy
     * constructor, so replacing a list field on the copy leaves arg's field untouched.
     */
    public QAsnOTNShelfXCLimit(QAsnOTNShelfXCLimit arg)
    {
        neID = arg.neID;
        shelfID = arg.shelfID;
        xcBoardLevelList = new QAsnTinyIntList(arg.xcBoardLevelList);
        backPlaneLevelList = new QAsnTinyIntList(arg.backPlaneLevelList);
        backPlanetXCList = new QAsnOTNCPXCBackPlaneLimitList(arg.backPlanetXCList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies the sequence just opened; finishedBy(seq_nr) must close
        // that same one after all five fields are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(shelfID));
        xcBoardLevelList.serialize(enc);
        backPlaneLevelList.serialize(enc);
        backPlanetXCList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5)
            // becomes 5.
            neID = neIDValue.intValue();
        }

        BigInteger shelfIDValue = dec.deserializeInteger();
        if (null != shelfIDValue)
        {
            shelfID = shelfIDValue.intValue();
        }

        // The three lists decode into the objects this record already holds, in the same order
        // serialize wrote them.
        xcBoardLevelList.deserialize(dec);
        backPlaneLevelList.deserialize(dec);
        backPlanetXCList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // The caller has already positioned the cursor, so only the opening line goes unindented;
        // each field line gets indent + 2 spaces, and nested lists are printed with that deeper
        // indent.
        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("shelfID = ");
        os.print(shelfID);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("xcBoardLevelList = ");
        xcBoardLevelList.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("backPlaneLevelList = ");
        backPlaneLevelList.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("backPlanetXCList = ");
        backPlanetXCList.print(os, indent + 2);
        os.println();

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
