/*
 * Carries a forecast request and moves it to and from an encoded sequence. The request holds a
 * user id, a forecast type, up to four optional values (a time and three octet strings) and a
 * monitored-object id. serialize and deserialize visit the fields in the same fixed order. Each
 * optional field is written only when non-null, under its own implicit tag, and is read only when
 * the decoder reports that tag next. print writes an indented text view.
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
public class AsnForecastReq implements FStruct
{

    public int userID;
    public AsnForecastType forecastType;
    /**
     * Optional; null means the time is not sent.
     */
    public AsnDateTimeType time;
    /**
     * current, inPower and outPower are optional too: null means absent, and an absent field is
     * skipped when encoding.
     */
    public byte current[];
    public byte inPower[];
    public byte outPower[];
    public AsnPfmMonObjID monObjID;

    /**
     * Required nested structures start as empty objects so deserialize can fill them in place;
     * optional ones start as null.
     */
    public AsnForecastReq()
    {
        forecastType = new AsnForecastType();
        time = null;
        current = null;
        inPower = null;
        outPower = null;
        monObjID = new AsnPfmMonObjID();
    }

    /**
     * The defaults set first are then overwritten from arg; nested structures are rebuilt through
     * their copy constructors.
     */
    public AsnForecastReq(AsnForecastReq arg)
    {
        forecastType = new AsnForecastType();
        time = null;
        current = null;
        inPower = null;
        outPower = null;
        monObjID = new AsnPfmMonObjID();
        userID = arg.userID;
        forecastType = new AsnForecastType(arg.forecastType);
        // optional fields stay null when absent in the source
        time = arg.time == null ? null : new AsnDateTimeType(arg.time);
        // Each present byte array gets its own new array, so later changes to arg's arrays do not
        // reach this object.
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
        monObjID = new AsnPfmMonObjID(arg.monObjID);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number must be passed to finishedBy after the last field to close the
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        forecastType.serialize(enc);
        // The implicit tag is set immediately before the value it belongs to. Each optional field
        // uses a different tag, and it must match the tag used for the same field in deserialize.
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
        // monObjID is required and comes after all optional fields, the same place deserialize
        // reads it.
        monObjID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        forecastType.deserialize(dec);
        // A false result from isNextOptional means the next element carries this tag, so the field
        // is read. When it is absent the field is left untouched, so it is null only if it was
        // null before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // A new AsnDateTimeType is made each time a time is present, replacing any earlier
            // one.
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
        // Required field read last, mirroring the write order.
        monObjID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * A comma line is printed after each optional slot even when the field is null, so an absent
     * field shows only as that comma line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnForecastReq --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("forecastType = ");
        forecastType.print(os, indent + 2);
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
            // FormatedOutputStream writes the bytes through os; if it throws IOException, a
            // placeholder text is printed instead.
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

        os.print("monObjID = ");
        monObjID.print(os, indent + 2);
        // monObjID is the last field, so it ends with a plain newline instead of a comma, and the
        // brace follows at the caller's indent.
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
