package com.huawei.trans.inv_qlayer.handler;

import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;

/**
 * Cross-connect data with extra time slot adjustment fields. All four fields default to 0 until
 * set.
 */
public class TEExcAdjustObj extends TEWDMEXC 
{

    private static final long serialVersionUID = 1311865450179213228L;
    
    private int adjustTsPhase;
    private int adjustTsMode;
    private int finishTsCode;
    private int adjustObjectofSncp;
/**
 * @return adjustTsPhase 
 */
public int getAdjustTsPhase()
{
    return adjustTsPhase;
}
/**
 * @return adjustTsMode 
 */
public int getAdjustTsMode()
{
    return adjustTsMode;
}
/**
 * @return finishTsCode 
 */
public int getFinishTsCode()
{
    return finishTsCode;
}
/**
 * @return adjustObjectofSncp 
 */
public int getAdjustObjectofSncp()
{
    return adjustObjectofSncp;
}
/**
 * @param adjustTsPhase the adjustTsPhase to set
 */
public void setAdjustTsPhase(int adjustTsPhase)
{
    this.adjustTsPhase = adjustTsPhase;
}
/**
 * @param adjustTsMode the adjustTsMode to set
 */
public void setAdjustTsMode(int adjustTsMode)
{
    this.adjustTsMode = adjustTsMode;
}
/**
 * @param finishTsCode the finishTsCode to set
 */
public void setFinishTsCode(int finishTsCode)
{
    this.finishTsCode = finishTsCode;
}
/**
 * @param adjustObjectofSncp the adjustObjectofSncp to set
 */
public void setAdjustObjectofSncp(int adjustObjectofSncp)
{
    this.adjustObjectofSncp = adjustObjectofSncp;
}

    
    
    
}
