/*
 * Encodes and decodes a SEQUENCE whose single member, result, writes and reads itself between the
 * sequence open and finishedBy.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Wire form is a SEQUENCE holding only result: whether the remote process wrote the file.
 */
public class AsnSendRemoteFileRsp implements FStruct 
{
  public AsnSendRemoteFileRsp() {
  }
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  /**
   * Created with the object, so serialize works on a new instance; deserialize fills this same
   * object rather than replacing it.
   */
  public AsnSingleReturn result = new AsnSingleReturn();
}
