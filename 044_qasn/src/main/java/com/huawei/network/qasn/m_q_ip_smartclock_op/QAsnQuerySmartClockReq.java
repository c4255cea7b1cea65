/*
 * Holds a smart clock query request and converts it to and from a SEQUENCE through the Encoder and
 * Decoder, and also prints it as indented text. The request has a user ID, a clock type, a clock
 * NE ID list and two optional fields. serialize and deserialize walk the fields in the same order:
 * the three required values come first, then the optional ones, each marked by an implicit tag
 * built from (2, 0) or (2, 1). The two methods must be changed together, or decoding will misread
 * what encoding wrote. toString reuses print, which calls the nested print methods of the list
 * fields.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQuerySmartClockReq
    implements FStruct
{

    /**
     * Both ints start at -1 and both optional fields start as null, which means absent. neIDList
     * starts as an empty instance because serialize and deserialize call it without a null check.
     */
    public QAsnQuerySmartClockReq()
    {
        userID = -1;
        clockType = -1;
        neIDList = new QAsnClockNEIDList();
        poSearchType = null;
        opExtendAttrs = null;
    }

    /**
     * The defaults are set first and then overwritten from arg. Lists are copied through their own
     * copy constructors. poSearchType shares the same Integer, which is immutable. An optional
     * field that is null in arg stays null here.
     */
    public QAsnQuerySmartClockReq(QAsnQuerySmartClockReq arg)
    {
        userID = -1;
        clockType = -1;
        neIDList = new QAsnClockNEIDList();
        poSearchType = null;
        opExtendAttrs = null;
        userID = arg.userID;
        clockType = arg.clockType;
        neIDList = new QAsnClockNEIDList(arg.neIDList);
        if(arg.poSearchType != null)
            poSearchType = arg.poSearchType;
        if(arg.opExtendAttrs != null)
            opExtendAttrs = new QAsnNVSList(arg.opExtendAttrs);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned when the sequence opens must be passed to finishedBy after the last
        // field to close the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(clockType));
        neIDList.serialize(enc);
        if(poSearchType != null)
        {
            // The implicit tag applies only to the next value written, so it must come directly
            // before that integer. An absent field writes nothing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poSearchType.intValue()));
        }
        if(opExtendAttrs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            opExtendAttrs.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If the decoder returns null, the field keeps its current value, which is -1 on a fresh
        // object. intValue keeps only the low 32 bits, so a wire value of 4294967301 becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi)
            userID = bi.intValue();
        bi = dec.deserializeInteger();
        if(null != bi)
            clockType = bi.intValue();
        neIDList.deserialize(dec);
        // When isNextOptional returns false for tag (2, 0), the field is read. Otherwise
        // poSearchType keeps its previous value, which is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Preset to 0 so the field is non-null even when the decoder returns no integer.
            poSearchType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if(null != bi)
                poSearchType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            opExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            opExtendAttrs.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // The counting loops print indent + 2 spaces before each field name. With indent 0, the
        // first line after the header is "  userID = -1,". Nested values are printed with indent +
        // 2.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
label0:
        do
        {
            if(ii < indent + 2)
            {
                os.print(' ');
                ii++;
            } else
            {
                os.print("userID = ");
                os.print(userID);
                os.println(',');
                ii = 0;
                do
                {
                    if(ii >= indent + 2)
                        break;
                    os.print(' ');
                    ii++;
                } while(true);
                break;
            }
        } while(true);
        os.print("clockType = ");
        os.print(clockType);
        os.println(',');
        ii = 0;
label1:
        do
        {
            if(ii < indent + 2)
            {
                os.print(' ');
                ii++;
            } else
            {
                os.print("neIDList = ");
                neIDList.print(os, indent + 2);
                os.println(',');
                // Optional fields are printed only when they are non-null. opExtendAttrs ends with
                // a plain newline instead of a comma.
                if(poSearchType != null)
                {
                    ii = 0;
label2:
                    do
                    {
                        if(ii < indent + 2)
                        {
                            os.print(' ');
                            ii++;
                        } else
                        {
                            os.print("poSearchType = ");
                            os.print(poSearchType.toString());
                            os.println(',');
                            break label2;
                        }
                    } while(true);
                }
                if(opExtendAttrs != null)
                {
                    ii = 0;
label3:
                    do
                    {
                        if(ii < indent + 2)
                        {
                            os.print(' ');
                            ii++;
                        } else
                        {
                            os.print("opExtendAttrs = ");
                            opExtendAttrs.print(os, indent + 2);
                            os.println();
                            break label3;
                        }
                    } while(true);
                }
                break label1;
            }
        } while(true);
        // The closing brace is indented to the caller's level and has no newline after it, so the
        // caller adds what follows, such as the ',' written after nested prints.
        for(ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print writes into an in-memory buffer, which is then turned into a String using the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * userID and clockType are always encoded. They hold -1 until they are set or decoded.
     */
    public int userID;
    public int clockType;
    public QAsnClockNEIDList neIDList;
    /**
     * null means the field is absent, so serialize skips it and print leaves it out.
     */
    public Integer poSearchType;
    public QAsnNVSList opExtendAttrs;
}
