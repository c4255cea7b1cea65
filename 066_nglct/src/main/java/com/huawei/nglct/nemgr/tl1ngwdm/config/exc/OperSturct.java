/*
 * Records the FROM and TO AIDs, exc name and redline of one row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

class OperSturct{
    public String aidFrom;
    public String aidTo;
    public String excname;
    public String redline;
  
}
