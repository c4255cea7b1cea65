package com.huawei.nglct.nemgr.f_interface.asnscript;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Wire form is a SEQUENCE of filePath, then fileContent, both OCTET STRINGs: the file written
 * on the remote process.
 */
public class AsnSendRemoteFileReq implements FStruct 
{
  public AsnSendRemoteFileReq() {
  }
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // Order must match deserialize: filePath first, then fileContent.
    enc.serializeOctetString(this.filePath);
    enc.serializeOctetString(this.fileContent);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.filePath = dec.deserializeOctetString();
    this.fileContent = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  /**
   * Both arrays are null until set.
   */
  public byte [ ] filePath;
  public byte [ ] fileContent;
}
