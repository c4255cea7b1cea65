/*
 * Encodes a required QAsnPortIndex followed by six optional fields: a name, a wave number, a wave
 * name in raw bytes, a flex flag and two arbitrary-size frequency integers. Each optional field
 * has its own implicit tag built from (2, n), with n running from 0 to 5 in declaration order, and
 * serialize, deserialize and print all handle the fields in that same order. Object fields show
 * absence by being null; the primitive isFlex has no null state, so the _isFlex flag records
 * whether it is present.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTrailTP
        implements FStruct
{
    public QAsnPortIndex portIndex;
    public QAsnTrailTPName portName;
    public Integer waveId;
    public byte[] waveIdName;
    /**
     * Meaningful only while _isFlex is true; otherwise serialize and print ignore it.
     */
    public boolean isFlex;
    // marks isFlex as present in the optional field set
    public boolean _isFlex;
    /**
     * Kept as a BigInteger and encoded directly, so unlike waveId it is not limited to int range.
     */
    public BigInteger midFreq;
    public BigInteger freqWidth;
    
    public QAsnTrailTP()
    {
        this.portIndex = new QAsnPortIndex();
        this.portName = null;
        this.waveId = null;
        this.waveIdName = null;
        this._isFlex = false;
        this.midFreq = null;
        this.freqWidth = null;
    }
    
    /**
     * Resets to the defaults first, so any optional field that arg lacks stays absent; portIndex
     * and waveIdName get new objects, portName is rebuilt from arg's, and the BigInteger and
     * Integer values are shared, which is enough because they are immutable.
     */
    public QAsnTrailTP(QAsnTrailTP arg)
    {
        this.portIndex = new QAsnPortIndex();
        this.portName = null;
        this.waveId = null;
        this.waveIdName = null;
        this._isFlex = false;
        this.midFreq = null;
        this.freqWidth = null;
        
        this.portIndex = new QAsnPortIndex(arg.portIndex);
        if (arg.portName != null) {
            this.portName = new QAsnTrailTPName(arg.portName);
        }
        if (arg.waveId != null) {
            this.waveId = arg.waveId;
        }
        if (arg.waveIdName != null)
        {
            this.waveIdName = new byte[arg.waveIdName.length];
            System.arraycopy(arg.waveIdName, 0, this.waveIdName, 0, arg.waveIdName.length);
        }
        // Both fields are copied together, so the copy keeps isFlex's presence as well as its
        // value.
        this._isFlex = arg._isFlex;
        this.isFlex = arg.isFlex;
        if (arg.midFreq != null) {
            this.midFreq = arg.midFreq;
        }
        if (arg.freqWidth != null) {
            this.freqWidth = arg.freqWidth;
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.portIndex.serialize(enc);
        if (this.portName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.portName.serialize(enc);
        }
        // The Integer value passes through BigInteger because the encoder's integer call takes a
        // BigInteger.
        if (this.waveId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.waveId.intValue()));
        }
        if (this.waveIdName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.waveIdName);
        }
        // A false isFlex is still written when _isFlex is true; only the flag decides presence.
        if (this._isFlex)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeBoolean(this.isFlex);
        }
        if (this.midFreq != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.midFreq);
        }
        if (this.freqWidth != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.freqWidth);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.portIndex.deserialize(dec);
        // Each optional field is read only when isNextOptional returns false for its tag, so the
        // tags must be checked in the same 0 to 5 order in which serialize writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.portName = new QAsnTrailTPName();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.portName.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Set to 0 before decoding, so a null integer from the decoder leaves waveId present
            // as 0; a decoded 7 becomes 7.
            this.waveId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger waveIdValue = dec.deserializeInteger();
            if (null != waveIdValue) {
                this.waveId = waveIdValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.waveIdName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.isFlex = dec.deserializeBoolean();
            // The flag is set after the read, so if deserializeBoolean throws, _isFlex keeps its
            // earlier value.
            this._isFlex = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.midFreq = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.freqWidth = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Each present field prints on its own line at indent + 2 and ends with a comma, except
     * freqWidth, which ends with a plain newline; the closing brace is printed after indent spaces
     * with no trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        this.portIndex.print(os, indent + 2);
        os.println(',');
        if (this.portName != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("portName = ");
            this.portName.print(os, indent + 2);
            os.println(',');
        }
        if (this.waveId != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("waveId = ");
            os.print(this.waveId.toString());
            os.println(',');
        }
        if (this.waveIdName != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("waveIdName = ");
            os.print(FStruFormat.convertToString(this.waveIdName));
            os.println(',');
        }
        if (this._isFlex)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isFlex = ");
            os.print(this.isFlex);
            os.println(',');
        }
        if (this.midFreq != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("midFreq = ");
            os.print(this.midFreq.toString());
            os.println(',');
        }
        if (this.freqWidth != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("freqWidth = ");
            os.print(this.freqWidth.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Renders the same text as print(os) at indent 0, captured through an in-memory stream.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
