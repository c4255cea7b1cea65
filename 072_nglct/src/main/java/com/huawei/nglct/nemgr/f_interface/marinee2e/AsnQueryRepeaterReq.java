/*
 * A request message that carries two BigInteger identifiers, userID then cableID, encoded as one
 * sequence. serialize and deserialize must keep that field order. print gives an indentable text
 * dump, and the copy constructor duplicates both values.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 根据电缆ID返回接近点列表的请求消息:
 *          <pre>
 *<br>int userID;  //标识请求消息是谁发的
 *<br>int cableID; //标识想查询电缆的ID
 *</pre>
 *
 *<br>+------+-------+------+----------------+
 *<br>|  SN  | SIZE  | TYPE |  Description |
 *<br>+------+-------+------+----------------+
 *<br>|userID|  4    | int  |    用户ID       |
 *<br>|cableID|  4   | int  |    电缆ID      |
 *<br>+------+-------+------+----------------+
 *
 **/
@SuppressWarnings({"checkstyle:TypeName", "all"})
@Deprecated
public class AsnQueryRepeaterReq implements FStruct
{
    public AsnQueryRepeaterReq()
    {
    }

    // Copies the two references directly. BigInteger values cannot change, so the copy stays
    // independent of arg.
    public AsnQueryRepeaterReq(AsnQueryRepeaterReq arg)
    {
        userID = arg.userID;
        cableID = arg.cableID;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number returned when the sequence is opened is handed back to finishedBy after both
        // integers, so the open and close calls pair up.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(cableID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        cableID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    // Both fields must be set before printing, since toString is called on each. A fresh object
    // from the default constructor has them null. With indent 2, the field lines get four spaces
    // and the closing brace gets two.
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("cableID = ");
        os.print(cableID.toString());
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

    /**
     * 用户ID 对应c的int.
     */
    public BigInteger userID;

    /**
     * 电缆ID 对应c的int.
     */
    public BigInteger cableID;
}
