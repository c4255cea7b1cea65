/*
 * Carries a create reply as an encoded sequence of two nested structures: a QAsnErrInfoReturn
 * result followed by a QAsnCPInfoList. serialize and deserialize delegate to each part in that
 * order, inside one sequence. print dumps both parts one level deeper.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCreateCPRsp implements FStruct
{
    public QAsnErrInfoReturn result;
    public QAsnCPInfoList cpInfoList;

    // default constructor
    public QAsnCreateCPRsp()
    {
        // Both parts are always allocated, because serialize, deserialize and print call them with
        // no null check. deserialize fills these instances in place.
        result = new QAsnErrInfoReturn();
        cpInfoList = new QAsnCPInfoList();
    }

    // copy constructor
    public QAsnCreateCPRsp (QAsnCreateCPRsp arg)
    {
        // Both parts are copied through their own copy constructors, so neither part of arg may be
        // null.
        result = new QAsnErrInfoReturn(arg.result);
        cpInfoList = new QAsnCPInfoList(arg.cpInfoList);
    }

    public void serialize (Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // result has to come before cpInfoList here, matching the order deserialize reads them.
        result.serialize(enc);
        cpInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);
        cpInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnCreateCPRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("cpInfoList = ");
        cpInfoList.print(os, indent + 2);
        // Only the last field is followed by a plain newline instead of a comma.
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os)
    {
        // Prints at indent 0.
        print(os, 0);
    }
}
