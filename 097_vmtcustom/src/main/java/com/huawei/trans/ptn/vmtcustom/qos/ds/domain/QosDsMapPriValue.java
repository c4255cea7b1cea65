/*
 * Holds one priority value and an operation string; the default constructor sets 0 and "none".
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.domain;

public class QosDsMapPriValue
{ 


private Integer priValue;
private String operation;
public QosDsMapPriValue()
{
     super();
     this.priValue = 0;
     this.operation = "none";
}
public QosDsMapPriValue(Integer priVal,String operat){
    super();
    this.priValue = priVal;
    this.operation = operat;
}
/**
 * Unboxes priValue, so a null passed to the constructor or to setPriVal causes a
 * NullPointerException here.
 */
public int getPriVal()
{
    return this.priValue;
}
public String getOperat()
{
    return this.operation;

}
public void setPriVal(Integer priVal)
{
     this.priValue=priVal;
}
}
