package com.huawei.nglct.otdr.appletgraph.core.util.model;

/**
 * Holds values only. The private constructor prevents instances from being created outside this
 * class.
 */
public abstract class TEAlarmConstants
{
  /*- constants to identify alarm severity */
  private TEAlarmConstants() {}

  int                  ALL_SEVERITY     = 0;
  int                  CRITICAL         = 1;
  int                  MAIN             = 2;
  int                  MINOR            = 3;
  int                  WARNING          = 4;
  int                  NOREPORT         = 5;
  int                  NOTCONSISTENT    = 6;
  int                  UNKNOWN          = 10;
  int                  COMMBREAK        = 11;
  /**
   * NOALARM takes 7, so the severity values are not contiguous; 8 and 9 are unassigned.
   */
  int                  NOALARM          = 7; // used for statused icons

  /*- constants that determine intern alarm run */
  byte                 ALMBRS_START_ALM_CUR = 0;
  byte                 ALMBRS_START_ALM_HIS = 1;

}
