/*
 * Holds the trunk and branch wave plan values for one line of an RU. It lacks equals and hashCode,
 * so the RU's HashSet keeps rows by identity, and adding an equal-valued row twice stores both.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEMarineRUWavePlanIDPO {
    private int LineId;                         //线路号
    private int TrunkWPValue;                   //干线波长计划值
    private int BranchWPValue;                  //支线波长计划值

    public int getTrunkWPValue()
    {
        return TrunkWPValue;
    }

    public void setTrunkWPValue(int trunkWPValue)
    {
        TrunkWPValue = trunkWPValue;
    }

    public int getBranchWPValue()
    {
        return BranchWPValue;
    }

    public void setBranchWPValue(int branchWPValue)
    {
        BranchWPValue = branchWPValue;
    }

    public int getLineId()
    {
        return LineId;
    }

    public void setLineId(int lineId)
    {
        LineId = lineId;
    }
}
