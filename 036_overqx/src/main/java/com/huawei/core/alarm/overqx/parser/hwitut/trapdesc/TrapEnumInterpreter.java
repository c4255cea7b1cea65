/*
 * Declares an XML interpreter type that adds nothing to XMLInterpreterImpl.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;

public class TrapEnumInterpreter extends XMLInterpreterImpl
{

}
