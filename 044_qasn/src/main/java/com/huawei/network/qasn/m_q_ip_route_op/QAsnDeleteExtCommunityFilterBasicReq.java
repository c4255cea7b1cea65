/*
 * Represents a request holding a list of extended community filter name indexes and an optional
 * task flag byte string, encoded as one sequence. serialize writes the list, then writes the flag
 * only when poTaskFlag is non-null, under the implicit tag from buildTag(2, 0), and closes the
 * sequence. deserialize follows the same order and reads the flag only when it is present. print
 * produces an indented block, and toString returns it as a string.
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

public class QAsnDeleteExtCommunityFilterBasicReq
    implements FStruct
{
    public QAsnDeleteExtCommunityFilterBasicReq() {
        // Both constructors set a non-null list, which serialize, deserialize and print call
        // without a null check.
        this.lstExtCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndexList();
        this.poTaskFlag = null;
    }
    
    public QAsnDeleteExtCommunityFilterBasicReq(final QAsnDeleteExtCommunityFilterBasicReq arg) {
        this.lstExtCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndexList(arg.lstExtCmtyFilterNameIdx);
        if (arg.poTaskFlag != null) {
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
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.lstExtCmtyFilterNameIdx.deserialize(dec);
        // The flag branch must use the same tag as serialize; if isNextOptional returns true the
        // field is left as it was, not reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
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
        // The flag line appears only when poTaskFlag is set, and FStruFormat.convertToString
        // supplies its text form.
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
        // Starts at indent 0, so the closing brace sits in column zero.
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnExtCommunityFilterNameIndexList lstExtCmtyFilterNameIdx;
    public byte[] poTaskFlag;
}
