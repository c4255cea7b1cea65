/*
 * Pairs an extended community filter name index list with an optional task flag byte string and
 * encodes both as one sequence. The list is always written first, and the flag follows only if
 * poTaskFlag is non-null, under the implicit tag from buildTag(2, 0). deserialize decodes the list
 * into the existing object, then checks for the optional flag before closing the sequence with
 * finishedBy. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterNameIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteExtCommunityFilterSooReq
    implements FStruct
{
    public QAsnDeleteExtCommunityFilterSooReq() {
        this.lstExtCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndexList();
        this.poTaskFlag = null;
    }
    
    public QAsnDeleteExtCommunityFilterSooReq(final QAsnDeleteExtCommunityFilterSooReq arg) {
        this.lstExtCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndexList(arg.lstExtCmtyFilterNameIdx);
        if (arg.poTaskFlag != null) {
            // Gives the copy its own flag array of equal length; a null flag stays null, so the
            // copy also omits it when encoded.
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag = new byte[arg.poTaskFlag.length], 0, arg.poTaskFlag.length);
        }
        else {
            this.poTaskFlag = null;
        }
    }
    
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        this.lstExtCmtyFilterNameIdx.serialize(enc);
        if (this.poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        // finishedBy receives the number returned by serializeSequence, which ties the close to
        // this sequence's opening.
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.lstExtCmtyFilterNameIdx.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // Reached only when isNextOptional reports false; otherwise an old poTaskFlag value
            // survives the decode.
            this.poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstExtCmtyFilterNameIdx = ");
        this.lstExtCmtyFilterNameIdx.print(os, indent + 2);
        os.println(',');
        if (this.poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        // Closing the PrintStream flushes it before the buffer is read.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnExtCommunityFilterNameIndexList lstExtCmtyFilterNameIdx;
    public byte[] poTaskFlag;
}
