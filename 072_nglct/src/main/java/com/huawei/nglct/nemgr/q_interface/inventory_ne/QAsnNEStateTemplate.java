/*
 * Holds two optional QAsnColumn fields, syncState at position 0 and commState at position 1, and
 * encodes them as a sequence. Each present field is preceded by setNextImplicit with the tag
 * buildTag(2, position). When decoding, isNextOptional is checked for each tag, and a column is
 * built only when it returns false. A column whose tag is reported optional keeps the value it had
 * before the call. print visits the two fields in the same order.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元状态模板
 * 此类为弃用
 * 
 */
@Deprecated
public class QAsnNEStateTemplate
    implements FStruct
{
    /**
     * 同步状态
     */
    public QAsnColumn syncState = null;

    /**
     * 通信状态
     */
    public QAsnColumn commState = null;

    public QAsnNEStateTemplate()
    {
    }

    /**
     * Copies each non-null column through QAsnColumn's copy constructor; null columns stay null.
     */
    public QAsnNEStateTemplate(QAsnNEStateTemplate arg)
    {
        syncState = arg.syncState == null ? null : new QAsnColumn(arg.syncState);
        commState = arg.commState == null ? null : new QAsnColumn(arg.commState);
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Only non-null columns are written. For example, with syncState null and commState set,
        // only tag (2, 1) and commState are emitted, and an instance with both null encodes just
        // the sequence bracket.
        if (syncState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            syncState.serialize(enc);
        }
        if (commState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            commState.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The column is created and decoded only when isNextOptional returns false.
        // setNextImplicit with the same tag then comes before deserialize, which mirrors
        // serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            syncState = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            syncState.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            commState = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            commState.deserialize(dec);
        } /* end if */

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnNEStateTemplate --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // Since nonePrinted is already false, the ',' line after the syncState slot is printed
        // even when syncState is null. That case leaves a line holding only ','.
        nonePrinted = false;

        if (syncState != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("syncState = ");
            syncState.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (commState != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("commState = ");
            commState.print(os, indent + 2);
        } /* end if */

        // Ends the commState line, or the lone ',' line when commState is null, before the closing
        // brace is indented by indent spaces.
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
