/*
 * Public class with no fields and no methods besides the implicit default constructor.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.comm.rulepal;

public class StrategyFactory {
}
