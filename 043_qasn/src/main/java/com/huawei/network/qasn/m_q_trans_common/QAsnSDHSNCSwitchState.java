/*
 * A switch-state record with one required int, switchState, and three optional Integer fields,
 * where null means the field is absent. Encoding follows the fixed order curWorkChannel,
 * switchState, workChannelState, protectChannelState. Each optional field is written only when
 * non-null, under its own implicit tag built from (2, 0), (2, 1) or (2, 2), while switchState
 * carries no tag. deserialize tests the same tags in the same order, so the tag numbers and the
 * field order in serialize and deserialize must stay in step. print omits absent optional fields,
 * and toString returns print's text.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHSNCSwitchState implements FStruct
{
    /**
     * Null means absent: the field is not encoded and not printed.
     */
    public Integer curWorkChannel;
    public int switchState;
    public Integer workChannelState;
    public Integer protectChannelState;

    public QAsnSDHSNCSwitchState()
    {
        curWorkChannel = null;
        switchState = -1;
        workChannelState = null;
        protectChannelState = null;
    }

    /**
     * Integer objects are immutable, so sharing the references yields an independent copy. A null
     * in arg leaves the matching field at Java's default of null.
     */
    public QAsnSDHSNCSwitchState(QAsnSDHSNCSwitchState arg)
    {
        if (arg.curWorkChannel != null)
        {
            curWorkChannel = arg.curWorkChannel;
        }

        switchState = arg.switchState;

        if (arg.workChannelState != null)
        {
            workChannelState = arg.workChannelState;
        }

        if (arg.protectChannelState != null)
        {
            protectChannelState = arg.protectChannelState;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        if (curWorkChannel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(curWorkChannel.intValue()));
        }

        // switchState is always written, between the first and second optional fields, with no tag
        // of its own.
        enc.serializeInteger(BigInteger.valueOf(switchState));

        if (workChannelState != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(workChannelState.intValue()));
        }

        if (protectChannelState != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(protectChannelState.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Once the tag is seen, the field is first set to 0 so that it counts as present even if
        // the decoder then returns a null integer. For example, a present (2, 0) tag with a null
        // value gives curWorkChannel = 0 instead of null. The two later optional fields work the
        // same way.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            curWorkChannel = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger curWorkChannelValue = dec.deserializeInteger();
            if(null != curWorkChannelValue)
            {
            	this.curWorkChannel = curWorkChannelValue.intValue();
            }
            
        }

        // A null result keeps switchState at its prior value, -1 after the no-arg constructor.
        BigInteger switchStateValue = dec.deserializeInteger();
        if(null != switchStateValue)
        {
        	switchState = switchStateValue.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            workChannelState = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger workChannelStateValue = dec.deserializeInteger();
            if(null != workChannelStateValue)
            {
            	this.workChannelState = workChannelStateValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            protectChannelState = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger protectChannelStateValue = dec.deserializeInteger();
            if(null != protectChannelStateValue)
            {
            	this.protectChannelState = protectChannelStateValue.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,
                      int indent)
    {
        os.println("{ -- SEQUENCE --");

        // Only protectChannelState ends its line without a comma. If that field is absent, the
        // last printed line keeps its comma, for example "switchState = 3," before the closing
        // brace.
        if (curWorkChannel != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("curWorkChannel = ");

            os.print(curWorkChannel.toString());

            os.println(',');
        }

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("switchState = ");

        os.print(switchState);

        os.println(',');

        if (workChannelState != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("workChannelState = ");

            os.print(workChannelState.toString());

            os.println(',');
        }

        if (protectChannelState != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("protectChannelState = ");

            os.print(protectChannelState.toString());

            os.println();
        }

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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
