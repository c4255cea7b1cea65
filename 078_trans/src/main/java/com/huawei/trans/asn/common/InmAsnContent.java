/*
 * Treats AsnContent as a collection of AsnField entries, which it iterates and appends to, and
 * adds lookup by numeric field id plus builders for each AsnUnit alternative. Every getter goes
 * through getAsnField, and absence is signalled with -1 or null. Each add method builds an
 * AsnField with the id, sets the AsnUnit choiceId to match the value it fills and appends it, so
 * encoding later picks the right alternative. addIntField alone reuses an existing field.
 */
package com.huawei.trans.asn.common;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.network.qasn.asnutil.AsnStrList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 通用操作的辅助工具类，例如获取返回的错误码、属性值等。
 */
public class InmAsnContent extends AsnContent {

  private static final long serialVersionUID = 4725859618452941157L;

  public InmAsnContent() {
    super();
  }

  public InmAsnContent(AsnContent arg) {
    super(arg);
  }

  public int getErrCode() {
    // Reads the integer stored under field id 0xFF00. It yields -1 when that field is absent or
    // holds no integer.
    return getIntFieldValue(0xFF00);
  }

  /**
   * Linear scan in iteration order. With duplicate ids the earliest field wins, and fields with a
   * null id are skipped.
   */
  public AsnField getAsnField(int fieldID) {
    for (Iterator<AsnField> iterator = this.iterator(); iterator.hasNext(); ) {
      AsnField field = iterator.next();
      if (field.id != null && field.id.intValue() == fieldID) {
        return field;
      }
    }
    return null;
  }

  /**
   * Returns -1 both when the field is missing and when its value is not the integer alternative.
   * intValue keeps only the low 32 bits of a larger BigInteger.
   */
  public int getIntFieldValue(int fieldID) {
    AsnField field = getAsnField(fieldID);
    if (field != null && field.value.iValue != null) {
      return field.value.iValue.intValue();
    }
    return -1;
  }

  /**
   * The bytes are decoded with the platform default charset, which matches the getBytes call in
   * addStringField when both run on the same platform.
   */
  public String getStrFieldValue(int fieldID) {
    AsnField field = getAsnField(fieldID);
    if (field != null && field.value.sValue != null) {
      return new String(field.value.sValue);
    }
    return null;
  }

  /**
   * Returns the stored sequence itself, so changes through it affect this content. The result is
   * null when the field holds another alternative.
   */
  public AsnContentSQ getAsnSQFieldValue(int fieldID) {
    AsnField field = getAsnField(fieldID);
    if (field != null) {
      return field.value.asnValueSQ;
    }
    return null;
  }

  /**
   * Wraps the nested AsnContent in a new InmAsnContent through the AsnContent constructor, so the
   * helper getters can be used on it.
   */
  public InmAsnContent getAsnFieldValue(int fieldID) {
    AsnField field = getAsnField(fieldID);
    if (field != null) {
      return new InmAsnContent(field.value.asnValue);
    }
    return null;
  }

  /**
   * Copies each element of the stored AsnIntList into a new ArrayList, casting it to Integer. A
   * missing field gives null, and an empty list gives an empty ArrayList.
   */
  public ArrayList<Integer> getIntListFieldValue(int fieldID) {
    AsnField field = getAsnField(fieldID);
    if (field != null) {
      int listSize = field.value.intList.size();
      ArrayList<Integer> intList = new ArrayList<Integer>(listSize);
      Integer Int = null;
      for (int i = 0; i < listSize; i++) {
        Int =  (Integer)field.value.intList.get(i);
        intList.add(Int);
      }
      return intList;
    }
    return null;
  }

  /**
   * Creates the field only when the id is unused. If the id already exists, the existing field is
   * returned and value is ignored. For example, adding id 5 with 10 and then id 5 with 20 leaves
   * 10 stored.
   */
  public AsnField addIntField(int fieldID, int value) {
    AsnField field = getAsnField(fieldID);
    if (field == null) {
      field = new AsnField();
      field.id = BigInteger.valueOf(fieldID);
      field.value = new AsnUnit();
      this.add(field);
      field.value.choiceId = AsnUnit.IVALUE_CID;
      field.value.iValue = BigInteger.valueOf(value);
    }

    return field;
  }

  /**
   * Unlike addIntField, this and the later add methods always append, even when fieldID is already
   * present, and the getters keep returning the earliest field with that id.
   */
  public AsnField addStringField(int fieldID, String str) {
    AsnField field = new AsnField();
    field.id = BigInteger.valueOf(fieldID);
    field.value = new AsnUnit();
    field.value.choiceId = AsnUnit.SVALUE_CID;
    field.value.sValue = str.getBytes();
    this.add(field);

    return field;
  }

  public AsnField addIntListField(int fieldID, AsnIntList asnIntList) {
    AsnField field = new AsnField();
    field.id = BigInteger.valueOf(fieldID);
    field.value = new AsnUnit();
    field.value.choiceId = AsnUnit.INTLIST_CID;
    field.value.intList = asnIntList;
    this.add(field);
    return field;
  }

  /**
   * Each element must be an Integer; any other type raises ClassCastException while the field is
   * being filled, before it is appended.
   */
  public AsnField addIntListField(int fieldID, ArrayList<Object> intList) {
    AsnField field = new AsnField();
    field.id = BigInteger.valueOf(fieldID);
    field.value = new AsnUnit();
    field.value.choiceId = AsnUnit.INTLIST_CID;
    field.value.intList = new AsnIntList();

    Iterator<Object> it = intList.iterator();
    int value = 0;
    while (it.hasNext()) {
      value = ((Integer) it.next()).intValue();
      field.value.intList.add(value);
    }

    this.add(field);
    return field;
  }

  /**
   * Copies the array values into a new AsnIntList, so later changes to itemIds do not reach the
   * field.
   */
  public AsnField addIntListField(int fieldID, int itemIds[]) {
    AsnField field = new AsnField();
    field.id = BigInteger.valueOf(fieldID);
    field.value = new AsnUnit();
    field.value.choiceId = AsnUnit.INTLIST_CID;
    field.value.intList = new AsnIntList();

    int len = itemIds.length;
    for (int i = 0; i < len; i++) {
      field.value.intList.add(itemIds[i]);
    }

    this.add(field);
    return field;
  }

  public AsnField addStrListField(int fieldID, String[] strList) {
    AsnField field = new AsnField();
    field.id = BigInteger.valueOf(fieldID);
    field.value = new AsnUnit();
    field.value.choiceId = AsnUnit.STRLIST_CID;
    field.value.strList = new AsnStrList();

    int len = strList.length;
    for (int i = 0; i < len; i++) {
      field.value.strList.add(strList[i]);
    }

    this.add(field);
    return field;
  }

  /**
   * Creates an empty nested content, attaches it and returns it. The caller fills it afterwards,
   * and the additions appear in this content because the field holds that same object.
   */
  public InmAsnContent addAsnContentField(int fieldID) {
    AsnField field = new AsnField();
    field.id = BigInteger.valueOf(fieldID);
    field.value = new AsnUnit();
    field.value.choiceId = AsnUnit.ASNVALUE_CID;
    field.value.asnValue = new InmAsnContent();
    this.add(field);

    return (InmAsnContent) field.value.asnValue;
  }

  /**
   * Stores the given object itself, not a copy, and returns it.
   */
  public InmAsnContent addAsnContentField(int fieldID, InmAsnContent asncontent) {
    AsnField field = new AsnField();
    field.id = BigInteger.valueOf(fieldID);
    field.value = new AsnUnit();
    field.value.choiceId = AsnUnit.ASNVALUE_CID;
    field.value.asnValue = asncontent;
    this.add(field);

    return (InmAsnContent) field.value.asnValue;
  }

  /**
   * Same pattern as addAsnContentField for the sequence alternative: returns the new empty
   * AsnContentSQ that the field now holds.
   */
  public AsnContentSQ addAsnSQField(int fieldID) {
    AsnField field = new AsnField();
    field.id = BigInteger.valueOf(fieldID);
    field.value = new AsnUnit();
    field.value.choiceId = AsnUnit.ASNVALUESQ_CID;
    field.value.asnValueSQ = new AsnContentSQ();
    this.add(field);

    return (AsnContentSQ) field.value.asnValueSQ;
  }
}
