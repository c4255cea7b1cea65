/*
 * Carries a request whose only field is an optional integer. The field is written to an Encoder
 * and read from a Decoder inside one sequence, and it can be printed as indented text. serialize
 * writes the integer under the tag built from (2, 0) only when the field is non-null. deserialize
 * reads it back under that same tag, so the two methods must keep the tag in step. The two print
 * methods and toString all share one text layout.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnGetPwUUIDAndPwXCFdnReq
    implements FStruct
{

    public QAsnSdnGetPwUUIDAndPwXCFdnReq()
    {
        poPwSignalType = null;
    }

    public QAsnSdnGetPwUUIDAndPwXCFdnReq(QAsnSdnGetPwUUIDAndPwXCFdnReq arg)
    {
        poPwSignalType = null;
        // Integer is immutable, so the reference is shared, and a null source field leaves this
        // copy null as well.
        if(arg.poPwSignalType != null)
            poPwSignalType = arg.poPwSignalType;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if(poPwSignalType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poPwSignalType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The tagged element is read only when isNextOptional returns false for its tag; otherwise
        // the field keeps its current value, which is null after the no-argument constructor.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Preset to 0 so the field is non-null whenever the tagged element is taken, even if
            // deserializeInteger then returns null.
            poPwSignalType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poPwSignalType = Integer.valueOf(bi.intValue());
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if(poPwSignalType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

                os.print("poPwSignalType = ");
                os.print(poPwSignalType.toString());
                os.println();
        }
        // Pads the closing brace with indent spaces, two fewer than the field line: indent 4 puts
        // the field at 6 spaces and '}' at 4, with no trailing newline.
        int ii = 0;
        do
        {
            if(ii >= indent)
                break;
            os.print(' ');
            ii++;
        } while(true);
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
   

	public Integer poPwSignalType;
}
