/*
 * Keeps a list of primitive ints, the type of CreateGroupReq's managerIDList, and converts it to
 * and from an encoded SEQUENCE OF INTEGER, with an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <ul>
 *  <li>序列类型：CreateGroupReqSeqOf
 *  <li> 序列元素: 整数序列<br>
 *
 *
 */
@Deprecated
public class CreateGroupReqSeqOf extends TIntArrayList implements FStruct {

  public CreateGroupReqSeqOf() {
    super();
  }

  public CreateGroupReqSeqOf(CreateGroupReqSeqOf arg) {
    super();
	  // A null arg is treated as empty, giving an empty list instead of a NullPointerException.
	  int j=arg==null?0:arg.size();
	  for(int i=0;i<j;i++) this.add(arg.get(i));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr=enc.serializeSequenceOf();
	int j=this.size();
	// Each int is written through serializeInteger in list order. An empty list opens and closes
	// the sequence with nothing between.
	for(int i=0;i<j;i++) enc.serializeInteger(this.get(i));
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr=dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      // Values are appended, so decoding into a list that already holds items keeps those items
      // first.
      int tmp=dec.deserializeIntegerAsInt();
      this.add(tmp);
    }
  }

  
  public void print(PrintStream os, int indent) {
    boolean noneprinted=true;
    os.println("-- asn file name: CreateGroupReqSeqOf --");
    os.println("{ -- SEQUENCE OF --");
	int j=this.size();
	for(int i=0;i<j;i++) {
      if(!noneprinted) os.println(',');
      noneprinted=false;
      for(int ii=0;ii<indent+2;ii++) os.print(' ');
	  os.print(this.get(i));
      if(i==this.size()-1) os.println();
    }
    for(int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
}
