/*
 * Pairs an NE id with its list of ECC data entries and a single result value, encoding them as a
 * SEQUENCE in the order neID, eccDataList, result. All three members are created in the default
 * constructor, so deserialize fills the nested objects in place instead of replacing them. print
 * produces an indented text view with the nested list and result at indent + 2.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEccDataInfo
    implements FStruct {

    public int neID;
    public QAsnEccDataList eccDataList;
    public QAsnSingleReturn result;

    public QAsnEccDataInfo()
    {
        neID = -1;
        eccDataList = new QAsnEccDataList();
        result = new QAsnSingleReturn();
    }

    public QAsnEccDataInfo(QAsnEccDataInfo arg)
    {
        // eccDataList gets a new list object, but QAsnEccDataList's copy constructor shares its
        // elements, so the QAsnEccData entries are common to both instances.
        neID = arg.neID;
        eccDataList = new QAsnEccDataList(arg.eccDataList);
        result = new QAsnSingleReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(neID));
        eccDataList.serialize(enc);
        result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

                // A null result keeps neID at its prior value, -1 for a new instance; intValue
                // keeps only the low 32 bits of larger values.
                BigInteger neIdValue = dec.deserializeInteger();
         if(null != neIdValue) {
              neID = neIdValue.intValue();
         }

        // The list is deserialized into the existing object, so a reused instance adds the new
        // entries after the old ones.
        eccDataList.deserialize(dec);
        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
       for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("eccDataList = ");
        eccDataList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
          print(os, 0);
    }

    @Override
    public String toString()
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }

}
