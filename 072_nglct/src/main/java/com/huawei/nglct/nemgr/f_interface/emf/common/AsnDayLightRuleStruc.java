/*
 * Carries eight ints, named for a month, day, time of day, week of month, day of week and rule
 * type, and moves them through an Encoder and Decoder as one SEQUENCE of eight INTEGERs. No field
 * is range-checked: any int that is set is encoded, and whatever the decoder returns is stored.
 * serialize, deserialize and print walk the fields in the same fixed order, and the decoder
 * depends on that order, so a new field has to be added at the same position in all three methods.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// class AsnDayLightRuleStruc
@Deprecated
public class AsnDayLightRuleStruc implements FStruct
{
  // Construction
  public AsnDayLightRuleStruc()
  {
  }

  /**
   * All eight fields are primitive ints, so the copy is fully independent of arg.
   */
  public AsnDayLightRuleStruc(AsnDayLightRuleStruc arg)
  {
    // instantiate all elements by copy construction
    this.iMonth = arg.iMonth;
    this.iDay = arg.iDay;
    this.iHour = arg.iHour;
    this.iMinute = arg.iMinute;
    this.iSecond = arg.iSecond;
    this.iWeekofMonth = arg.iWeekofMonth;
    this.iDayOfWeek = arg.iDayOfWeek;
    this.iDayLightRuleType = arg.iDayLightRuleType;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The marker returned here is handed back to finishedBy after the eighth field, which pairs
    // the opening and closing of this SEQUENCE around its members.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iMonth);
    enc.serializeInteger(iDay);
    enc.serializeInteger(iHour);
    enc.serializeInteger(iMinute);
    enc.serializeInteger(iSecond);
    enc.serializeInteger(iWeekofMonth);
    enc.serializeInteger(iDayOfWeek);
    enc.serializeInteger(iDayLightRuleType);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Values are assigned strictly by position, so swapping any two of these lines would silently
    // swap those two fields' values.
    int seq_nr = dec.deserializeSequence();
    iMonth = dec.deserializeIntegerAsInt();
    iDay = dec.deserializeIntegerAsInt();
    iHour = dec.deserializeIntegerAsInt();
    iMinute = dec.deserializeIntegerAsInt();
    iSecond = dec.deserializeIntegerAsInt();
    iWeekofMonth = dec.deserializeIntegerAsInt();
    iDayOfWeek = dec.deserializeIntegerAsInt();
    iDayLightRuleType = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field line starts with indent + 2 spaces and ends with a comma, except iDayLightRuleType,
   * which ends the list without one. With indent 4, field lines begin with six spaces and the
   * closing brace with four.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnDayLightRuleStruc --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iMonth = ");
    os.print(iMonth);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iDay = ");
    os.print(iDay);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iHour = ");
    os.print(iHour);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iMinute = ");
    os.print(iMinute);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iSecond = ");
    os.print(iSecond);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iWeekofMonth = ");
    os.print(iWeekofMonth);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iDayOfWeek = ");
    os.print(iDayOfWeek);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iDayLightRuleType = ");
    os.print(iDayLightRuleType);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public int iMonth;
  public int iDay;
  public int iHour;
  public int iMinute;
  public int iSecond;
  public int iWeekofMonth;
  public int iDayOfWeek;
  public int iDayLightRuleType;
}
