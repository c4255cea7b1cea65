/*
 * Holds the reply to an MD element query: a result, an info list, two optional lists of CC period
 * types, and a capability list. It encodes and decodes them as one sequence and prints them as
 * indented text. The mandatory parts are placed by position, and only the two optional integer
 * lists carry tags, (2, 0) and (2, 1).
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryMDElementRsp implements FStruct
{
  /**
   * The mandatory members start as empty instances, so deserialize fills existing objects and
   * print can call them directly.
   */
  public AsnSingleReturn result = new AsnSingleReturn() ;
  public AsnMDElementInfoList mdElementInfoList = new AsnMDElementInfoList() ;
  public AsnIntList elineCCList = null ; /* ELINE业务支持的CC周期类型 */
  public AsnIntList elanCCList = null ; /* ELAN业务支持的CC周期类型 */
  public AsnNVSList supportAttribList = new AsnNVSList() ; /* 支持的NBI能力列表 */
  public AsnQueryMDElementRsp(){}
  /**
   * The write order is result, mdElementInfoList, elineCCList if set, elanCCList if set, and then
   * supportAttribList. For example, with only elanCCList set, tag (2, 1) appears directly after
   * the info list.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc) ;
    mdElementInfoList.serialize(enc) ;
    if (elineCCList!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      elineCCList.serialize(enc) ;
    }
    if (elanCCList!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      elanCCList.serialize(enc) ;
    }
    supportAttribList.serialize(enc) ;
    enc.finishedBy(seq_nr);
  }
  /**
   * The read order mirrors serialize. In the example above, the check for tag (2, 0) does not
   * return false, so elineCCList is not created, and then the check for tag (2, 1) lets a new
   * elanCCList be built and filled. Optional lists are created only when present, so on a new
   * object absent ones stay null.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec) ;
    mdElementInfoList.deserialize(dec) ;
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      elineCCList = new AsnIntList() ;
      dec.setNextImplicit(Decoder.buildTag(2, 0));
	  elineCCList.deserialize(dec) ;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      elanCCList = new AsnIntList() ;
      dec.setNextImplicit(Decoder.buildTag(2, 1));
	  elanCCList.deserialize(dec) ;
    }
    supportAttribList.deserialize(dec) ;
    dec.finishedBy(seq_nr);
  }
  /**
   * The mandatory members print unconditionally at indent+2. Each optional list prints only when
   * it is non-null, but its comma line is always written. The last field ends with a bare newline
   * rather than a comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --") ;

    
    for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
    os.print("result = ") ;
    result.print(os, indent+2) ;
    os.println(',') ;
    

    
    for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
    os.print("mdElementInfoList = ") ;
    mdElementInfoList.print(os, indent+2) ;
    os.println(',') ;
    
    if (elineCCList!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("elineCCList = ") ;
      elineCCList.print(os, indent+2) ;
    }
    os.println(',') ;
    
    if (elanCCList!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("elanCCList = ") ;
      elanCCList.print(os, indent+2) ;
    }
    os.println(',') ;
    
    
    for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
    os.print("supportAttribList = ") ;
    supportAttribList.print(os, indent+2) ;
    os.println() ;
    

    for (int ii = 0; ii<indent; ++ii)  os.print(' ') ;
    os.print('}') ;

  }
  public void print(PrintStream os)
  {
    print(os, 0) ;
  }
  /**
   * Every member, including both optional lists, is passed through its type's copy constructor
   * rather than shared.
   */
  public AsnQueryMDElementRsp(AsnQueryMDElementRsp arg)
  {
    result = new AsnSingleReturn(arg.result) ;
    mdElementInfoList = new AsnMDElementInfoList(arg.mdElementInfoList) ;
    elineCCList = new AsnIntList(arg.elineCCList) ;
    elanCCList = new AsnIntList(arg.elanCCList) ;
    supportAttribList = new AsnNVSList(arg.supportAttribList) ;
  }
}/*----AsnQueryMDElementRsp----*/
