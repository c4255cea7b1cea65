/*
 * Carries a tunnel selector list plus an optional task flag byte string, and moves it to and from
 * an encoded sequence. serialize writes lstTnlSelector, then writes poTaskFlag only if it is set,
 * under the implicit tag from buildTag(2, 0). It closes the sequence with finishedBy, passing the
 * number that serializeSequence returned, and deserialize mirrors those steps. print and toString
 * give an indented text form of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnTnlSelectorList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateTnlSelectorReq
    implements FStruct
{
    public QAsnCreateTnlSelectorReq() {
        // A null poTaskFlag means the optional element is left out of the encoding.
        this.lstTnlSelector = new QAsnTnlSelectorList();
        this.poTaskFlag = null;
    }
    
    public QAsnCreateTnlSelectorReq(final QAsnCreateTnlSelectorReq arg) {
        this.lstTnlSelector = new QAsnTnlSelectorList(arg.lstTnlSelector);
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
        // The list must precede the optional flag, since deserialize reads them in this order.
        this.lstTnlSelector.serialize(enc);
        if (this.poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.lstTnlSelector.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(final PrintStream os, final int indent) {
        // For indent 0 the output is the header line, then each field indented by two spaces, then
        // a closing brace in column zero with no trailing newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstTnlSelector = ");
        // Passing indent + 2 lets the nested list align its own fields one level deeper.
        this.lstTnlSelector.print(os, indent + 2);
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
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnTnlSelectorList lstTnlSelector;
    public byte[] poTaskFlag;
}
