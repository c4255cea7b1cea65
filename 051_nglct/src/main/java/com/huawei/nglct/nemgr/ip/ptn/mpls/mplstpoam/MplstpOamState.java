/*
 * Splits the outputs of an MPLS-TP OAM query into a local and a remote state record. Each output
 * that has a megindex is sorted by its oamstatus: values 0 to 4 fill the local fields and any
 * other value fills the remote fields. A later output overwrites what an earlier one of the same
 * side wrote. Any field that is never written keeps "-".
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * <p>
 * MPLS-TP OAM state of the local and remote ends.
 * </p>
 */
public class MplstpOamState 
{
    /**
     * Index
     */
    public String Index;
    
    /**
     * Local run state
     */
    public String localRunState = "-";
    
    /**
     * Local defect type
     */
    public String localTroubleType = "-";
    
    /**
     * Local disable duration
     */
    public String localDisableTime = "-";
    
    /**
     * Local defect location
     */
    public String localTroublePosition = "-";
    
    
    /**
     * Remote run state
     */
    public String remoteRunState = "-";
    
    /**
     * Remote defect type
     */
    public String remoteTroubleType = "-";
    
    /**
     * Remote disable duration
     */
    public String remoteDisableTime = "-";
    
    
    /**
     * Remote defect location
     */
    public String remoteTroublePosition = "-";
    
    /**
     * Kind of the last state read: 1 local, 2 remote
     */
    public int thisType = 1;
    
    /**
     * Index is reassigned for every output, so it ends as the last output's megindex, which may be
     * null. thisType reflects the last output that had a megindex. An empty array leaves every
     * field at its default.
     */
    public MplstpOamState(Output[] outputs)
    {
        for(int j = 0;j < outputs.length;j++)
        {
            Index = outputs[j].getPartValue("megindex");
            if(Index != null)
            {
                String localRemoteState = outputs[j].getPartValue("oamstatus");
                if(localRemoteState.equalsIgnoreCase("0") || localRemoteState.equalsIgnoreCase("1") || localRemoteState.equalsIgnoreCase("2") || localRemoteState.equalsIgnoreCase("3") || localRemoteState.equalsIgnoreCase("4"))
                {
                    localRunState = outputs[j].getPartValue("oamstatus");
                    localTroubleType = outputs[j].getPartValue("oamdefecttype");
                    localDisableTime = outputs[j].getPartValue("disablelspduration");
                    // 4294967295 (0xFFFFFFFF) means no defect location
                    if(!"4294967295".equals(outputs[j].getPartValue("lspdefectloc")))
                    {
                        localTroublePosition = outputs[j].getPartValue("lspdefectloc");
                    }
                    
                    thisType = 1;
                }
                else
                {
                    remoteRunState = outputs[j].getPartValue("oamstatus");
                    remoteTroubleType = outputs[j].getPartValue("oamdefecttype");
                    remoteDisableTime = outputs[j].getPartValue("disablelspduration");
                    // As on the local side, the no-location value leaves remoteTroublePosition
                    // unchanged, so it keeps "-" or a location from an earlier output.
                    if(!"4294967295".equals(outputs[j].getPartValue("lspdefectloc")))
                    {
                        remoteTroublePosition = outputs[j].getPartValue("lspdefectloc");
                    }
                    
                    thisType = 2;
                }
            }
        }
    }
}
