/*
 * Carries a forecast response and moves it to and from an encoded sequence. It holds the forecast
 * type, an optional time and three optional octet strings, then a time span, a dispersion octet
 * string, a list of history entries and a result code. serialize and deserialize walk the fields
 * in one fixed order. Optional fields are written only when non-null under their own implicit
 * tags, and are read only when the decoder reports that tag next. historyData is handed to
 * AsnFcHistoryList, which does its own sequence-of framing.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnForecastRsp implements FStruct
{

    public AsnForecastType forecastOutType;
    public AsnDateTimeType time;
    public byte current[];
    public byte inPower[];
    public byte outPower[];
    /**
     * timeSpan, dispersion and result are required and are written on every serialize, whatever
     * their value.
     */
    public int timeSpan;
    public byte dispersion[];
    /**
     * Required list; starts empty and is filled in place by deserialize.
     */
    public AsnFcHistoryList historyData;
    public int result;

    /**
     * dispersion has no default here and stays null until set; the int fields start at zero.
     */
    public AsnForecastRsp()
    {
        forecastOutType = new AsnForecastType();
        time = null;
        current = null;
        inPower = null;
        outPower = null;
        historyData = new AsnFcHistoryList();
    }

    /**
     * Byte arrays are copied into new arrays. historyData becomes a new list, but it holds the
     * same entry objects as arg's list, because AsnFcHistoryList's copy constructor adds
     * references without cloning.
     */
    public AsnForecastRsp(AsnForecastRsp arg)
    {
        forecastOutType = new AsnForecastType();
        time = null;
        current = null;
        inPower = null;
        outPower = null;
        historyData = new AsnFcHistoryList();
        forecastOutType = new AsnForecastType(arg.forecastOutType);
        // optional fields stay null when absent in the source
        time = arg.time == null ? null : new AsnDateTimeType(arg.time);
        if (arg.current != null)
        {
            current = new byte[arg.current.length];
            System.arraycopy(arg.current, 0, current, 0, arg.current.length);
        }
        if (arg.inPower != null)
        {
            inPower = new byte[arg.inPower.length];
            System.arraycopy(arg.inPower, 0, inPower, 0, arg.inPower.length);
        }
        if (arg.outPower != null)
        {
            outPower = new byte[arg.outPower.length];
            System.arraycopy(arg.outPower, 0, outPower, 0, arg.outPower.length);
        }
        timeSpan = arg.timeSpan;
        // arg.dispersion is read without a null check, so it must be non-null when copying.
        dispersion = new byte[arg.dispersion.length];
        System.arraycopy(arg.dispersion, 0, dispersion, 0, arg.dispersion.length);
        historyData = new AsnFcHistoryList(arg.historyData);
        result = arg.result;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number closes the sequence in finishedBy after result is written.
        int seq_nr = enc.serializeSequence();
        forecastOutType.serialize(enc);
        // Each optional field gets its own implicit tag, set right before its value. The tags must
        // match the ones deserialize checks for the same field.
        if (time != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            time.serialize(enc);
        }
        if (current != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(current);
        }
        if (inPower != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(inPower);
        }
        if (outPower != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(outPower);
        }
        // The required trailing fields follow the optional ones in fixed order; historyData writes
        // its own nested sequence-of.
        enc.serializeInteger(timeSpan);
        enc.serializeOctetString(dispersion);
        historyData.serialize(enc);
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        forecastOutType.deserialize(dec);
        // A false result from isNextOptional means this tag comes next, so the field is read; an
        // absent field keeps whatever value it had before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            time = new AsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            time.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            current = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            inPower = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            outPower = dec.deserializeOctetString();
        }
        // These reads must stay in the same order as the writes in serialize, because they are not
        // tagged.
        timeSpan = dec.deserializeIntegerAsInt();
        dispersion = dec.deserializeOctetString();
        // The list's deserialize appends, so decoding into a reused object keeps earlier entries
        // ahead of the new ones.
        historyData.deserialize(dec);
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * As in the request, every optional slot is followed by a comma line, whether or not the field
     * is present.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnForecastRsp --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("forecastOutType = ");
        forecastOutType.print(os, indent + 2);
        os.println(',');
        if (time != null)
        {
            for (int i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }

            os.print("time = ");
            time.print(os, indent + 2);
        }
        os.println(',');
        if (current != null)
        {
            for (int i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }

            os.print("current = ");
            try
            {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(current);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (inPower != null)
        {
            for (int i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }

            os.print("inPower = ");
            try
            {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(inPower);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (outPower != null)
        {
            for (int i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }

            os.print("outPower = ");
            try
            {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(outPower);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("timeSpan = ");
        os.print(timeSpan);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("dispersion = ");
        // dispersion is always printed, through the same FormatedOutputStream path as the optional
        // octet strings, with a placeholder if an IOException occurs.
        try
        {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(dispersion);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("historyData = ");
        // The nested list prints at indent+2, so its entries start at indent+4 and its closing
        // brace sits at indent+2.
        historyData.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("result = ");
        os.print(result);
        os.println();
        for (int i = 0; i < indent; i++)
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
