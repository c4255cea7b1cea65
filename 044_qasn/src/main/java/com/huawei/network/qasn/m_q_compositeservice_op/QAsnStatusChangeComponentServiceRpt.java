/*
 * Holds a report made of a required list of component-service status entries, an optional
 * byte-string flag and an optional integer, and encodes or decodes it as one fstru sequence. The
 * list always comes first. The byte string follows under tag (2, 0) and the integer under tag (2,
 * 1), and a null optional field is simply left out. deserialize follows the same order and fills
 * an optional field only when its tag is present next. print shows the list plus any optional
 * field that is present, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_compositeservice_op;

import com.huawei.network.qasn.m_q_compositeservice_model.QAsnComponentServiceStatusInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStatusChangeComponentServiceRpt implements FStruct
{
    /**
     * Eagerly created and used without null checks in serialize, deserialize and print.
     */
    public QAsnComponentServiceStatusInfoList lstComponentServiceStatusInfo = new QAsnComponentServiceStatusInfoList();
    
    /**
     * null marks the field absent; when present it is sent as an octet string.
     */
    public byte[] strTaskFlag = null;
    
    /**
     * Boxed so that null can mean absent; any int value, including 0, marks the field present.
     */
    public Integer poOperBit = null;
    
    public QAsnStatusChangeComponentServiceRpt()
    {
    }
    
    /**
     * The byte array is duplicated with arraycopy so the copy and arg do not share it. The Integer
     * is assigned directly, which is enough because Integer values are immutable.
     */
    public QAsnStatusChangeComponentServiceRpt(QAsnStatusChangeComponentServiceRpt arg)
    {
        lstComponentServiceStatusInfo = new QAsnComponentServiceStatusInfoList(arg.lstComponentServiceStatusInfo);
        if (arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if (arg.poOperBit != null)
        {
            poOperBit = arg.poOperBit;
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        // Order matters: the list, then the tagged byte string, then the tagged integer, the same
        // order deserialize expects.
        lstComponentServiceStatusInfo.serialize(enc);
        if (strTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        if (poOperBit != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();
        
        lstComponentServiceStatusInfo.deserialize(dec);
        // Read only when isNextOptional reports false; otherwise strTaskFlag keeps its earlier
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Set to 0 before decoding, so the field counts as present even if the decoder returns
            // a null integer. A real value replaces it, truncated to 32 bits by intValue.
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                poOperBit = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstComponentServiceStatusInfo = ");
        lstComponentServiceStatusInfo.print(os, indent + 2);
        os.println(',');
        // The list line always ends with a comma, even when no optional field follows. poOperBit
        // has no trailing comma because it is the last possible field.
        if (strTaskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            // FStruFormat.convertToString turns the raw bytes into printable text.
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println(',');
        }
        if (poOperBit != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poOperBit = ");
            os.print(poOperBit.toString());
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
        // Output is buffered in memory; closing the stream flushes it before conversion with the
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
}
