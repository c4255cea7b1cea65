/*
 * Maps one record of eleven integers to and from an encoded SEQUENCE and prints it as indented
 * text for toString. The copy constructor, serialize, deserialize and print all list the fields in
 * the same order. The encoded form carries positions, not names, so serialize and deserialize must
 * stay aligned whenever a field changes. Unset fields hold -1 and are still encoded as that value.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPCommunity implements FStruct
{
  /*
   * INTEGER
   */
  public int ebgpID = -1; // attribute in the ASN
  /**
   * Like ebgpID above, every field starts at -1, the value a new object encodes and prints until
   * it is set.
   */
  public int pathOrign = -1; // attribute in the ASN
  public int afi = -1; // attribute in the ASN
  public int safi = -1; // attribute in the ASN
  public int nlriPrefix = -1; // attribute in the ASN
  public int rdType = -1; // attribute in the ASN
  public int rdAdmin = -1; // attribute in the ASN
  public int routerID = -1; // attribute in the ASN
  public int nlriPrefixMaskLen = -1; // attribute in the ASN
  public int index = -1; // attribute in the ASN
  public int community = -1; // attribute in the ASN
  

  public QAsnBGPCommunity() {}

  /**
   * A field-by-field copy of primitives, so the result shares no state with arg.
   */
  public QAsnBGPCommunity(QAsnBGPCommunity arg)
  {
    ebgpID = arg.ebgpID;
    pathOrign = arg.pathOrign;
    afi = arg.afi;
    safi = arg.safi;
    nlriPrefix = arg.nlriPrefix;
    rdType = arg.rdType;
    rdAdmin = arg.rdAdmin;
    routerID = arg.routerID;
    nlriPrefixMaskLen = arg.nlriPrefixMaskLen;
    index = arg.index;
    community = arg.community;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // Fields are written from ebgpID to community, and the number from serializeSequence is handed
    // back to finishedBy after the last one.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger (BigInteger.valueOf(ebgpID));
    enc.serializeInteger (BigInteger.valueOf(pathOrign));
    enc.serializeInteger (BigInteger.valueOf(afi));
    enc.serializeInteger (BigInteger.valueOf(safi));
    enc.serializeInteger (BigInteger.valueOf(nlriPrefix));
    enc.serializeInteger (BigInteger.valueOf(rdType));
    enc.serializeInteger (BigInteger.valueOf(rdAdmin));
    enc.serializeInteger (BigInteger.valueOf(routerID));
    enc.serializeInteger (BigInteger.valueOf(nlriPrefixMaskLen));
    enc.serializeInteger (BigInteger.valueOf(index));
    enc.serializeInteger (BigInteger.valueOf(community));
    
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Reads one value per field in that same order; a null leaves the field as it was, so decoding
    // into a reused object can keep an earlier value.
    BigInteger bi = dec.deserializeInteger();
    if(null != bi) ebgpID = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) pathOrign = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) afi = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) safi = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) nlriPrefix = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) rdType = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) rdAdmin = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) routerID = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) nlriPrefixMaskLen = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) index = bi.intValue();
    bi = dec.deserializeInteger();
    // intValue drops the bits above the low 32, so a decoded 4294967306 is stored as 10.
    if(null != bi) community = bi.intValue();
    

    
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening brace starts at the current position. Field lines use indent+2 spaces and end in a
   * comma except community, and the closing brace takes indent spaces with no newline after it.
   * With indent 0 and index 3, that line is two spaces followed by index = 3,.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("ebgpID = ");
    os.print(ebgpID);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("pathOrign = ");
    os.print(pathOrign);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("afi = ");
    os.print(afi);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("safi = ");
    os.print(safi);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("nlriPrefix = ");
    os.print(nlriPrefix);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("rdType = ");
    os.print(rdType);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("rdAdmin = ");
    os.print(rdAdmin);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("routerID = ");
    os.print(routerID);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("nlriPrefixMaskLen = ");
    os.print(nlriPrefixMaskLen);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("index = ");
    os.print(index);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("community = ");
    os.print(community);
    // The last field ends without a comma, so a new final field needs this plain println moved to
    // it.
    os.println();
    for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    // Closing the PrintStream flushes the buffered text before it is read back, and the bytes are
    // decoded with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();

  }

}
