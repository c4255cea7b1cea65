/*
 * Holds a time synchronization request of an NE ID list and an optional integer read size, encoded
 * as one fstru sequence. The list is always written. The size follows only when it is non-null,
 * under an implicit tag built from (2, 0). On decode, the presence of that tag decides whether the
 * size is read at all, and print omits the size when it is null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request parameter for querying NE time synchronization information.
 */
public class QAsnGetNESyncInfoReq implements FStruct
{
    public QAsnNEIDList neIdList;
    /**
     * Optional. null keeps it out of the encoding. Values are held as arbitrary-size integers and
     * never narrowed to int.
     */
    public BigInteger poFrameRdSize;

    public QAsnGetNESyncInfoReq()
    {
        this.neIdList = new QAsnNEIDList();
        this.poFrameRdSize = null;
    }

    public QAsnGetNESyncInfoReq(@SuppressWarnings("hiding") final QAsnGetNESyncInfoReq arg)
    {
        this.neIdList = new QAsnNEIDList(arg.neIdList);
        // BigInteger is immutable, so sharing the reference is enough. A null source leaves this
        // field null.
        if (arg.poFrameRdSize != null) {
            this.poFrameRdSize = arg.poFrameRdSize;
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        this.neIdList.serialize(enc);
        if (this.poFrameRdSize != null) {
            // The tag marks the optional integer so that deserialize can detect it after the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poFrameRdSize);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        this.neIdList.deserialize(dec);
        // If isNextOptional returns true for the tag, nothing is read and poFrameRdSize keeps its
        // prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // Stored exactly as the decoder returns it, without any range check.
            this.poFrameRdSize = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neIdList = "); //$NON-NLS-1$
        this.neIdList.print(os, indent + 2);
        os.println(',');
        if (this.poFrameRdSize != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poFrameRdSize = "); //$NON-NLS-1$
            os.print(this.poFrameRdSize.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
