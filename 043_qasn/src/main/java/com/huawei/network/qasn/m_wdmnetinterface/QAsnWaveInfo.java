/*
 * Holds one wave entry with two mandatory integers, waveBand and waveNo, and three optional
 * fields, and converts it to and from the fstru encoding as a SEQUENCE. Optional fields are
 * written under context-specific implicit tags 0, 1 and 2, and only when present. deserialize
 * checks the tags in that same order, so the field order in serialize and deserialize must match.
 * Presence is null for the BigInteger fields and the separate _isFlex flag for the primitive
 * isFlex, and print follows the same rules.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWaveInfo implements FStruct {
  public QAsnWaveInfo() {
  }
  
  /**
   * Copies references to the BigInteger fields, which are immutable, so the copy shares no mutable
   * state. The null checks only keep the default null when a source field is absent.
   */
  public QAsnWaveInfo(QAsnWaveInfo that) {
    this.waveBand = that.waveBand;
    this.waveNo = that.waveNo;
    this._isFlex = that._isFlex;
    this.isFlex = that.isFlex;
    if (that.midFreq != null)
      this.midFreq = that.midFreq;
    if (that.freqWidth != null)
      this.freqWidth = that.freqWidth;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int start = enc.serializeSequence();
    // waveBand and waveNo have no presence check, so both must be set before serializing.
    enc.serializeInteger(waveBand);
    enc.serializeInteger(waveNo);
    // isFlex is a primitive and cannot be null, so _isFlex decides whether it is written. Setting
    // isFlex without also setting _isFlex = true leaves it out of the encoding.
    if (_isFlex) {
      // setNextImplicit gives the following boolean context-specific tag 0 in place of its
      // universal tag, which is what lets the decoder tell the three optional fields apart.
      enc.setNextImplicit(Encoder.buildTag(2 /* CONTEXTSPECIFIC */,0));
      enc.serializeBoolean(isFlex);
    }
    if (midFreq != null) {
      enc.setNextImplicit(Encoder.buildTag(2 /* CONTEXTSPECIFIC */,1));
      enc.serializeInteger(midFreq);
    }
    if (freqWidth != null) {
      enc.setNextImplicit(Encoder.buildTag(2 /* CONTEXTSPECIFIC */,2));
      enc.serializeInteger(freqWidth);
    }
    enc.finishedBy(start);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int start = dec.deserializeSequence();
    waveBand = dec.deserializeInteger();
    waveNo = dec.deserializeInteger();
    // When isNextOptional reports false for tag 0, the element is decoded under that implicit tag.
    // _isFlex is then raised so that a later serialize writes the element again.
    if (!dec.isNextOptional(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,0))) {
      dec.setNextImplicit(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,0));
      isFlex = dec.deserializeBoolean();
      _isFlex = true;
    }
    // An absent tag 1 leaves midFreq as it was, which is null on a fresh object; serialize and
    // print then treat it as absent.
    if (!dec.isNextOptional(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,1))) {
      dec.setNextImplicit(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,1));
      midFreq = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,2))) {
      dec.setNextImplicit(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,2));
      freqWidth = dec.deserializeInteger();
    }
    dec.finishedBy(start);
  }
  
  public void print(PrintStream out, int ind)
  {
    out.println("{ -- SEQUENCE --");
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("waveBand = ");
    // waveBand and waveNo are printed through toString, so a null value here throws
    // NullPointerException.
    out.print(waveBand.toString());
    out.println(',');
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("waveNo = ");
    out.print(waveNo.toString());
    out.println(',');
    if (_isFlex) {
      for(int i = 0; i < ind + 2; i++)out.print(' ');
      out.print("isFlex = ");
      out.print(isFlex);
      out.println(',');
    }
    if (midFreq != null) {
      for(int i = 0; i < ind + 2; i++)out.print(' ');
      out.print("midFreq = ");
      out.print(midFreq.toString());
      out.println(',');
    }
    if (freqWidth != null) {
      for(int i = 0; i < ind + 2; i++)out.print(' ');
      out.print("freqWidth = ");
      out.print(freqWidth.toString());
      out.println();
    }
    for(int i = 0; i < ind; i++)out.print(' ');
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(out);
    print(ps);
    ps.close();
    return out.toString();
  }
  
  public BigInteger waveBand; // Integer
  
  public BigInteger waveNo; // Integer
  
  public boolean isFlex; // Boolean - OPTIONAL
  /**
   * Presence flag for isFlex: when false, isFlex is neither encoded nor printed, whatever its
   * value.
   */
  public boolean _isFlex = false; // OPTIONAL present flag
  
  public BigInteger midFreq = null; // Integer - OPTIONAL
  
  public BigInteger freqWidth = null; // Integer - OPTIONAL
}
