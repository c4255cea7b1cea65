/*
 * Describes the response to a time synchronization query: NE time results, the automatic sync time
 * and period, an error-info block, and two optional frame counters. The first four fields are
 * written in fixed order on every call to serialize. poFrameTotal and poFrameNo follow only when
 * they are non-null, each under its own implicit tag built from (2, 0) and (2, 1). deserialize
 * reads in the same order and tests each tag before reading its counter. print skips any counter
 * that is null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Return result for querying NE time synchronization information.
 */
public class QAsnGetNESyncInfoRsp implements FStruct
{
    public QAsnNETimeResultList neTimeList;
    public QAsnDateTimeType autoSyncTime;
    /**
     * The no-argument constructor does not set it, so it starts as null. serialize and print use
     * it without a check, and print calls toString on it, so it must be assigned before either
     * call.
     */
    public BigInteger autoSyncPeriod;
    public QAsnErrInfoReturn result;
    /**
     * Optional, like poFrameNo. null keeps the counter out of the encoding and out of the printed
     * form.
     */
    public BigInteger poFrameTotal;
    public BigInteger poFrameNo;

    public QAsnGetNESyncInfoRsp()
    {
        this.neTimeList = new QAsnNETimeResultList();
        this.autoSyncTime = new QAsnDateTimeType();
        this.result = new QAsnErrInfoReturn();
        this.poFrameTotal = null;
        this.poFrameNo = null;
    }

    public QAsnGetNESyncInfoRsp(@SuppressWarnings("hiding") final QAsnGetNESyncInfoRsp arg)
    {
        this.neTimeList = new QAsnNETimeResultList(arg.neTimeList);
        this.autoSyncTime = new QAsnDateTimeType(arg.autoSyncTime);
        // BigInteger values are immutable, so the copy shares the same instances for this field
        // and both counters.
        this.autoSyncPeriod = arg.autoSyncPeriod;
        this.result = new QAsnErrInfoReturn(arg.result);
        if (arg.poFrameTotal != null) {
            this.poFrameTotal = arg.poFrameTotal;
        }
        if (arg.poFrameNo != null) {
            this.poFrameNo = arg.poFrameNo;
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        this.neTimeList.serialize(enc);
        this.autoSyncTime.serialize(enc);
        enc.serializeInteger(this.autoSyncPeriod);
        this.result.serialize(enc);
        if (this.poFrameTotal != null) {
            // The two counters use different tags, so the decoder can tell which one is present
            // when only one is sent. For example, with only poFrameNo set, the check for the (2,
            // 0) tag fails, poFrameTotal stays null, and the (2, 1) check then reads poFrameNo.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poFrameTotal);
        }
        if (this.poFrameNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.poFrameNo);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        this.neTimeList.deserialize(dec);
        this.autoSyncTime.deserialize(dec);
        // Assigned straight from the decoder. Unlike the int fields in the request classes, there
        // is no default to fall back on.
        this.autoSyncPeriod = dec.deserializeInteger();
        this.result.deserialize(dec);
        // Each optional counter is read only when isNextOptional returns false for its tag.
        // Otherwise the field keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poFrameTotal = dec.deserializeInteger();
        }
        // Must be tested after the (2, 0) check, because the counters appear in this order in the
        // encoding.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poFrameNo = dec.deserializeInteger();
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
        os.print("neTimeList = "); //$NON-NLS-1$
        this.neTimeList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("autoSyncTime = "); //$NON-NLS-1$
        this.autoSyncTime.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("autoSyncPeriod = "); //$NON-NLS-1$
        os.print(this.autoSyncPeriod.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = "); //$NON-NLS-1$
        this.result.print(os, indent + 2);
        // A comma always fits after result, because the closing brace or a counter follows.
        os.println(',');
        if (this.poFrameTotal != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poFrameTotal = "); //$NON-NLS-1$
            os.print(this.poFrameTotal.toString());
            os.println(',');
        }
        if (this.poFrameNo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poFrameNo = "); //$NON-NLS-1$
            os.print(this.poFrameNo.toString());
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
