/*
 * Contract for keeping dynamic attribute caches current: port signal and board mode change
 * notifications, cache removal per board or port, and per-board initialisation.
 */
package com.huawei.trans.basemoadapter.service;

public interface IMODynAttrsService
{                
    public void portSignalChangeNotify(int neID,int subrackID,int slotID,int portID,int futurePortType,int curSignal);
    public void bdmodeChangeNotify(int neID,int subrackID,int slotID,int curmode);
    
    public void removeBDAllAttrsCache(int neID,int subrackID,int slotID);
    
    public void removePortAllAttrsCache(int neid,int subrackid,int slotid,int portid);
    
    public void initBoardPortsDynAttrsForV8(int neID,int subrackID,int slotID);
}
