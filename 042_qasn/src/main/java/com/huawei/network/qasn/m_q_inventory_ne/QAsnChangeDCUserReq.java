/*
 * Carries a mission id, a user id, a QAsnNEIDList and two byte strings, encoded as one SEQUENCE in
 * that fixed order. Nothing is optional or tagged, so deserialize reads each field back in exactly
 * the order serialize wrote it, and finishedBy closes the sequence with the number its opening
 * call returned. The copy constructor copies the byte arrays and rebuilds the list, so the copy
 * owns its own bytes and list. print dumps every field on its own indented line and shows the byte
 * strings through FStruFormat.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *
 * begin:
 * QAsnChangeDCUserReq SEQUENCE
   missionID INTEGER # ,
   userId INTEGER    # ,
   neIdList QAsnNEIDList    # ,
   neUser  OCTET STRING    # ,
   pwd OCTET STRING
 *
 * end
 */
public class QAsnChangeDCUserReq implements FStruct
{
    /**
     * missionID, neUser and pwd start null; print calls missionID.toString(), so missionID must be
     * set before the object is printed.
     */
    public BigInteger missionID;
    public int userId;
    public QAsnNEIDList neIdList;
    public byte[] neUser;
    public byte[] pwd;

    public QAsnChangeDCUserReq()
    {
        // -1 marks a userId that has not been set; neIdList starts as a new list so it can be
        // serialized or filled in place.
        userId = -1;
        neIdList = new QAsnNEIDList();
    }

    public QAsnChangeDCUserReq(QAsnChangeDCUserReq arg)
    {
        missionID = arg.missionID;
        userId = arg.userId;
        neIdList = new QAsnNEIDList(arg.neIdList);
        // Expects arg.neUser and arg.pwd to be non-null; their bytes go into new arrays, while the
        // BigInteger in missionID is shared because its value cannot change.
        neUser = new byte[arg.neUser.length];
        System.arraycopy(arg.neUser, 0, neUser, 0, arg.neUser.length);
        pwd = new byte[arg.pwd.length];
        System.arraycopy(arg.pwd, 0, pwd, 0, arg.pwd.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // missionID is already a BigInteger and is written as it is, while userId has to be
        // wrapped first.
        enc.serializeInteger(this.missionID);
        enc.serializeInteger(BigInteger.valueOf(this.userId));
        this.neIdList.serialize(enc);
        enc.serializeOctetString(this.neUser);
        enc.serializeOctetString(this.pwd);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger userIdValue = null;

        int seq_nr = dec.deserializeSequence();
        this.missionID = dec.deserializeInteger();
        // userId changes only when the decoder returns a non-null value; a value beyond int range
        // keeps only its low 32 bits.
        userIdValue = dec.deserializeInteger();

        if (null != userIdValue)
        {
            this.userId = userIdValue.intValue();
        }

        // neIdList is filled in place and is not replaced.
        this.neIdList.deserialize(dec);
        this.neUser = dec.deserializeOctetString();
        this.pwd = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("missionID = ");
        os.print(this.missionID.toString());
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("userId = ");
        os.print(this.userId);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neIdList = ");
        // neIdList prints at indent + 2, so its closing brace lines up with the field names.
        this.neIdList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neUser = ");
        os.print(FStruFormat.convertToString(this.neUser));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("pwd = ");
        os.print(FStruFormat.convertToString(this.pwd));
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    /**
       * print debug content to the given stream
       */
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
}
