package com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取ospf开关配置结果
 */
public class AsnOspfSwitchConfigRsp extends Vector implements FStruct
{
    public AsnOspfSwitchConfigRsp()
    {
        super();
    }

    /**
     * The copy holds the same element objects as the source; only the list itself is new.
     */
    public AsnOspfSwitchConfigRsp(AsnOspfSwitchConfigRsp arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            // The cast throws ClassCastException if the source holds anything other than
            // AsnOspfSwitchConfig.
            addElement((AsnOspfSwitchConfig) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((AsnOspfSwitchConfig) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF yields an empty list,
        // and the loop itself consumes the end marker.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnOspfSwitchConfig tmp = new AsnOspfSwitchConfig();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Places a comma before every element except the first, and a newline only after the last;
        // an empty list prints just the header and the brace.
        boolean noneprinted = true;
        int ii;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!noneprinted)
            {
                os.println(',');
            }
            noneprinted = false;
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((AsnOspfSwitchConfig) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++)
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
