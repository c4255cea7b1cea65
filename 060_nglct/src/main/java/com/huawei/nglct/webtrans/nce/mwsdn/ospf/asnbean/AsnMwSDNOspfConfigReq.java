package com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置ospf协议请求类
 */
public class AsnMwSDNOspfConfigReq implements FStruct
{

    /**
     * All three fields travel as ASN integers; deserialize narrows them with intValue, so a value
     * outside the int range loses its high bits.
     */
    public int userID;

    public int neID;

    public int ospfState;

    public AsnMwSDNOspfConfigReq()
    {

    }

    public AsnMwSDNOspfConfigReq(AsnMwSDNOspfConfigReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        ospfState = arg.ospfState;
    }

    /**
     * Reads fields in the same order serialize writes them; reordering either side breaks the
     * exchange.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger().intValue();
        neID = dec.deserializeInteger().intValue();
        ospfState = dec.deserializeInteger().intValue();
        dec.finishedBy(seq_nr);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(ospfState);
        enc.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ospfState = ");
        os.print(ospfState);
        // Prints a comma after the last field too, and the closing brace is indented by indent + 2
        // rather than indent.
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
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
}
