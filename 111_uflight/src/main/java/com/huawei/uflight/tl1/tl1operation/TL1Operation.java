/*
 * Models one command definition bound to XML through JAXB. It holds an input message, a list of
 * output messages, and the command code, two modifiers and a name as attributes, plus run-time
 * data: faults, detail text, raw info text, a date, a tag number and comments. unmarshal builds an
 * instance from a reader, and marshal writes it back out. clone makes a copy in which the input
 * message, each output message and each fault are cloned. clone only uses the final "Self"
 * accessors, so a subclass overriding the plain accessors cannot change how copies are made.
 */
package com.huawei.uflight.tl1.tl1operation;

import com.huawei.uflight.util.SecurityUtil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "TL1Operation")
public class TL1Operation implements Cloneable {
  // Each entry of the list is written as its own repeated outMsg element; the annotation supplies
  // that name because it differs from the field name.
  @XmlElement(name = "inMsg", required = true)
	private com.huawei.uflight.tl1.tl1operation.InMsg inMsg;
  @XmlElement(name = "outMsg", required = true)
	private java.util.ArrayList<com.huawei.uflight.tl1.tl1operation.OutMsg> outMsgList;
  @XmlAttribute(name = "cmdCode", required = true)
  private java.lang.String cmdCode;
  @XmlAttribute(name = "mod1", required = true)
  private java.lang.String mod1;
  @XmlAttribute(name = "mod2")
  private java.lang.String mod2;
  @XmlAttribute(name = "name", required = true)
  protected java.lang.String name;

  private java.lang.String cmdDetail = "";
  private java.util.ArrayList<com.huawei.uflight.tl1.tl1operation.Fault> cmdFaultList = new java.util.ArrayList<com.huawei.uflight.tl1.tl1operation.Fault>();
  
  private java.lang.String strTL1Info = null;
  // Kept as a private copy: setDate stores a clone and getDate hands out a clone, so a held
  // reference cannot change it.
  private java.util.Date date = null;
  
  // Stays -1 until setCTag is called; clone carries the value over unchanged.
  private long cTag = -1;
  
  private java.util.List<String> commentList = new java.util.ArrayList<String>();

  public TL1Operation() {
    super();
    // The list is created here so the add methods work on a fresh instance; every add, get and set
    // goes through this one list.
    outMsgList = new java.util.ArrayList<com.huawei.uflight.tl1.tl1operation.OutMsg>();
  }
  
  public long getCTag() {
    return this.cTag;
  }

  public void setCTag(long cTag) {
    this.cTag = cTag;
  }
  
  public java.lang.String getCmdCode() {
    return this.cmdCode;
  }

  public final com.huawei.uflight.tl1.tl1operation.InMsg getInMsgSelf() {
    return this.inMsg;
  }
  
  public java.lang.String getMod1() {
    return this.mod1;
  }

  public java.lang.String getMod2() {
    return this.mod2;
  }

  public java.lang.String getName() {
    return this.name;
  }

  public void addOutMsg(com.huawei.uflight.tl1.tl1operation.OutMsg vOutMsg)
      throws java.lang.IndexOutOfBoundsException {
    outMsgList.add(vOutMsg);
  }
  
  // Final twin of addOutMsg; clone calls this one so that subclass overrides do not affect how
  // copied messages are added.
  public final void addOutMsgSelf(com.huawei.uflight.tl1.tl1operation.OutMsg vOutMsg)
      throws java.lang.IndexOutOfBoundsException {
    outMsgList.add(vOutMsg);
  }

  // Appends in array order after the existing entries; a null array throws NullPointerException
  // when its length is read.
  public void addOutMsg(
      com.huawei.uflight.tl1.tl1operation.OutMsg[] vOutMsgArray)
      throws java.lang.IndexOutOfBoundsException {
    for (int i = 0; i < vOutMsgArray.length; i++) {
      outMsgList.add(vOutMsgArray[i]);
    }
  }

  // Inserts at index and shifts later entries right; ArrayList accepts 0 to size here, so an index
  // equal to size appends.
  public void addOutMsg(int index,
      com.huawei.uflight.tl1.tl1operation.OutMsg vOutMsg)
      throws java.lang.IndexOutOfBoundsException {
    outMsgList.add(index, vOutMsg);
  }

  public void clearOutMsg() {
    outMsgList.clear();
  }

  // The enumeration walks the live list through its iterator, so changing the list before the walk
  // ends makes the next element call throw ConcurrentModificationException.
  public java.util.Enumeration<com.huawei.uflight.tl1.tl1operation.OutMsg> enumerateOutMsg() {
    return java.util.Collections.enumeration(outMsgList);
  }

  public com.huawei.uflight.tl1.tl1operation.OutMsg getOutMsg(int index)
      throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > outMsgList.size()) {
      throw new IndexOutOfBoundsException();
    }

    return (com.huawei.uflight.tl1.tl1operation.OutMsg) outMsgList.get(index);
  }
  
  public final com.huawei.uflight.tl1.tl1operation.OutMsg getOutMsgSelf(int index)
      throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > outMsgList.size()) {
      throw new IndexOutOfBoundsException();
    }

    return (com.huawei.uflight.tl1.tl1operation.OutMsg) outMsgList.get(index);
  }

  // Copies into a new array of the current size, e.g. three messages give a three-slot array; the
  // array is detached from the list but holds the same message objects.
  public com.huawei.uflight.tl1.tl1operation.OutMsg[] getOutMsg() {
    int size = outMsgList.size();
    com.huawei.uflight.tl1.tl1operation.OutMsg[] mArray = new com.huawei.uflight.tl1.tl1operation.OutMsg[size];

    for (int index = 0; index < size; index++) {
      mArray[index] = (com.huawei.uflight.tl1.tl1operation.OutMsg) outMsgList.get(index);
    }

    return mArray;
  }

  public int getOutMsgCount() {
    return outMsgList.size();
  }
  
  public final int getOutMsgCountSelf() {
    return outMsgList.size();
  }
  
  public boolean isValid() {
    return true;
  }

  // Builds a new JAXBContext on each call and writes this object as the TL1Operation root element;
  // the ContentHandler overload below does the same into SAX events.
  public void marshal(java.io.Writer out) throws JAXBException {
  	JAXBContext context = JAXBContext.newInstance(TL1Operation.class);
  	Marshaller marshaller = context.createMarshaller();
  	marshaller.marshal(this, out);
  	
  }

  public void marshal(org.xml.sax.ContentHandler handler) throws JAXBException {
  	JAXBContext context = JAXBContext.newInstance(TL1Operation.class);
  	Marshaller marshaller = context.createMarshaller();
  	marshaller.marshal(this, handler);
  }

  public void setCmdCode(java.lang.String cmdCode) {
    this.cmdCode = cmdCode;
  }

  public final void setInMsgSelf(com.huawei.uflight.tl1.tl1operation.InMsg inMsg) {
    this.inMsg = inMsg;
  }

  public void setMod1(java.lang.String mod1) {
    this.mod1 = mod1;
  }

  public void setMod2(java.lang.String mod2) {
    this.mod2 = mod2;
  }

  public void setName(java.lang.String name) {
    this.name = name;
  }

  public boolean removeOutMsg(
      com.huawei.uflight.tl1.tl1operation.OutMsg vOutMsg) {
    return outMsgList.remove(vOutMsg);
  }

  public void setOutMsg(int index,
      com.huawei.uflight.tl1.tl1operation.OutMsg vOutMsg)
      throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > outMsgList.size()) {
      throw new IndexOutOfBoundsException();
    }
    outMsgList.set(index, vOutMsg);
  }

  // Clears first, so an empty array leaves no messages; the same list object is reused rather than
  // replaced.
  public void setOutMsg(
      com.huawei.uflight.tl1.tl1operation.OutMsg[] OutMsgArray) {
    // -- copy array
    outMsgList.clear();

    for (int i = 0; i < OutMsgArray.length; i++) {
      outMsgList.add(OutMsgArray[i]);
    }
  }

  // Hands this class and the reader to SecurityUtil.unmarshal and casts what it returns.
  public static com.huawei.uflight.tl1.tl1operation.TL1Operation unmarshal(
      java.io.Reader reader) throws JAXBException {
    return (com.huawei.uflight.tl1.tl1operation.TL1Operation) SecurityUtil.unmarshal(
      com.huawei.uflight.tl1.tl1operation.TL1Operation.class, reader);
  }
	

  
  // super.clone copies every field by reference, so the steps below replace inMsg, outMsgList and
  // cmdFaultList with cloned contents; date, commentList and the strings stay shared with the
  // original.
  public Object clone(){
    TL1Operation cloneTL1Oper = null;
    try {
      cloneTL1Oper = (TL1Operation)super.clone();
      
      InMsg inMsg = this.getInMsgSelf();
      if (null != inMsg){
        cloneTL1Oper.setInMsgSelf((InMsg)inMsg.clone());
      }
      
      // A new list is required here; adding into the list that super.clone copied would also add
      // to the original's list.
      cloneTL1Oper.outMsgList = new java.util.ArrayList<com.huawei.uflight.tl1.tl1operation.OutMsg>();
      int size = this.getOutMsgCountSelf();
      for (int i=0; i<size; i++){
        cloneTL1Oper.addOutMsgSelf((OutMsg)this.getOutMsgSelf(i).clone());
      }
      
      cloneTL1Oper.cmdFaultList = new java.util.ArrayList<com.huawei.uflight.tl1.tl1operation.Fault>();
      int faultListSize = this.getCmdFaultListSelf().size();
      for (int index=0; index<faultListSize; index++){
        cloneTL1Oper.addCmdFaultSelf((Fault)(this.getCmdFaultListSelf()).get(index).clone());
      }
      return cloneTL1Oper;
    }catch(Exception e){
      // Any failure, such as a null entry whose clone call throws NullPointerException, ends as an
      // InternalError with no message.
      throw new InternalError();
    }
  }
  
  
  
  /**
  * 返回命令出错信息
  *
  * @return java.util.ArrayList<com.huawei.uflight.tl1.tl1operation.Fault>
  */
  public final java.util.ArrayList<Fault> getCmdFaultListSelf()
  {
    return cmdFaultList;
  }


  /**
   * @param cmdFault
   */
  public void addCmdFault(Fault cmdFault)
  {  
    this.cmdFaultList.add(cmdFault);
  }
  
  /**
  * @param cmdFault
  */
  public final void addCmdFaultSelf(Fault cmdFault)
  {  
   this.cmdFaultList.add(cmdFault);
  } 
  
  
  // Resets both fault outputs together; messages and attributes are left as they are.
  public void clearCmdFaultInfo()
  {
    cmdDetail = "";
    cmdFaultList.clear();
  }
  
  
  public java.util.Date getDate()
  {
	  if(date == null){
		  return null;
	  }
    return (java.util.Date)date.clone();
  }
  
  
  public void setDate(java.util.Date dt)
  {
	  if(dt == null){
		  this.date = null;
	  }else{
		  this.date = (java.util.Date)dt.clone();
	  }

  }
  
  /**
   *得到用于显示界面的命令字信息。
   *组成格式为： return: $cmdCode-$mod1-$mod2,$mod2为空时只显示$cmdCode-$mod1.
   * <p>
   */
  public String getCmdKey(){
    // Appends each modifier only if it is non-null and not blank after trim. For example, cmdCode
    // ACT, mod1 USER and a blank mod2 give ACT-USER, while a blank mod1 and mod2 X give ACT-X. A
    // null cmdCode is appended as the text null.
    StringBuffer buf = new StringBuffer();
    buf.append(cmdCode);
    if(null != mod1 && !"".equals(mod1.trim())){
      buf.append('-');
      buf.append(mod1);
    }
    if(null != mod2 && !"".equals(mod2.trim())){
      buf.append('-');
      buf.append(mod2);
    }
    return buf.toString();
  }

public InMsg getInMsg() {
	return inMsg;
}

public void setInMsg(InMsg inMsg) {
	this.inMsg = inMsg;
}

public String getCmdDetail() {
	return cmdDetail;
}

public void setCmdDetail(String cmdDetail) {
	this.cmdDetail = cmdDetail;
}

// Returns the live list, not a copy; the setter likewise stores the caller's list, which clone
// later swaps for a new one in the copy only.
public ArrayList<Fault> getCmdFaultList() {
	return cmdFaultList;
}

public void setCmdFaultList(ArrayList<Fault> cmdFaultList) {
	this.cmdFaultList = cmdFaultList;
}

public String getStrTL1Info() {
	return strTL1Info;
}

public void setStrTL1Info(String strTL1Info) {
	this.strTL1Info = strTL1Info;
}

// Returned and stored by reference, so callers share it, and clone leaves it shared as well.
public List<String> getCommentList() {
	return commentList;
}

public void setCommentList(List<String> commentList) {
	this.commentList = commentList;
}



}
