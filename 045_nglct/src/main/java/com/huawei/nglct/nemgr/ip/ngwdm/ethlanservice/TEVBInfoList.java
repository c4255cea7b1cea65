/*
 * Serves the VB and link-port queries for one NE slot by forwarding each interface call, with its
 * arguments unchanged, to an adapter. The constructor picks the adapter once: TEVBInfoListImplOnI
 * when TESysManagerBean reports integrated status, and TEVBInfoListImplOnS otherwise. Results and
 * side effects therefore come from the adapter that was chosen. Copies of neID and slotID are kept
 * here for the getters.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEVBInfoList implements TEVBInfoListIF{
    private int neID;

    private int slotID;

    /**
     * Integrated status is read only in the constructor, so an existing object keeps its
     * implementation if the status changes later.
     */
    private TEVBInfoListIF adapter = null;

    public TEVBInfoList(int neID, int slotID){
        this.neID = neID;
        this.slotID = slotID;

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            adapter = new TEVBInfoListImplOnI(neID, slotID);
        } else {
            adapter = new TEVBInfoListImplOnS(neID, slotID);
        }
    }

    public int getSlotID() {
        return slotID;
    }

    /**
     * Updates both this object and the adapter, so later adapter queries use the new slot.
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
        adapter.setSlotID(slotID);
    }

    public int getNeID() {
        return neID;
    }

    /**
     * Changes only this object's field. Unlike setSlotID, it does not reach the adapter, because
     * TEVBInfoListIF declares no setter for the NE id.
     */
    public void setNeID(int neID) {
        this.neID = neID;
    }

    public void addItem(String vbid, int lpCount){
        adapter.addItem(vbid, lpCount);
    }

    public void addPort(String vbid, String lpNo, TELinkPortInfo linkPort){
        adapter.addPort(vbid, lpNo, linkPort);
    }

    public void clearMemData(){
        adapter.clearMemData();
    }

    public HashMap getPortMap(String vbid){
        return adapter.getPortMap(vbid);
    }

    public void setPortAttribute(String linkid, String vbid, String lpNo, String portid,
            String direction){
        adapter.setPortAttribute(linkid, vbid, lpNo, portid, direction);
    }

    public boolean hasVB(String vbid){
        return adapter.hasVB(vbid);
    }

    public boolean hasVBLink(String vbid) {
        return adapter.hasVBLink(vbid);
    }

    public ArrayList getLinkPorts(String vbid) {
        return adapter.getLinkPorts(vbid);
    }

    public void delPortAttribute(String vbid, String lpNo){
        adapter.delPortAttribute(vbid, lpNo);
    }

    public void delVB(String vbid){
        adapter.delVB(vbid);
    }

    public ArrayList getPortIdsByVB(String vbid){
        return adapter.getPortIdsByVB(vbid);
    }

    public void addLinkIdList(String linkid){
        adapter.addLinkIdList(linkid);
    }

    public ArrayList getAllLinkId(){
        return adapter.getAllLinkId();
    }

    public void addOtherLinkPort(String linkPortId){
        adapter.addOtherLinkPort(linkPortId);
    }

    public ArrayList getOtherLinkPortList(){
        return adapter.getOtherLinkPortList();
    }

    public ArrayList getAvailableLinkId(int linkCount){
        return adapter.getAvailableLinkId(linkCount);
    }

    public void deleteLinkportByLinkid(String vbid, ArrayList linkPortList){
        adapter.deleteLinkportByLinkid(vbid, linkPortList);
    }

    public ArrayList getLinkIds(String vbid) {
        return adapter.getLinkIds(vbid);
    }

    public ArrayList getAllUsedPort(){
        return adapter.getAllUsedPort();
    }

    public TELinkPortInfo getLinkPortInfoByLpNo(String vbid, String lpNo) {
        return adapter.getLinkPortInfoByLpNo(vbid, lpNo);
    }

    /**
     * Passes on the neID and slotID given as arguments, not this object's fields, so the caller
     * chooses which NE and slot are read.
     */
    public TEErrInfoReturn getTELinkPortInfoDB(int neID, int slotID, int vbID, Map<Integer, List<TELinkPortInfo>> linkPortInfoMap) {
        return adapter.getTELinkPortInfoDB(neID, slotID, vbID, linkPortInfoMap);
    }
}
