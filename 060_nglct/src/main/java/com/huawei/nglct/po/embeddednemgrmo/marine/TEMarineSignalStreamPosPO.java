/*
 * Groups the signal-flow nodes of one station in a HashSet. Because node equality covers every
 * field, an added node that matches an existing one field for field is dropped.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.HashSet;
import java.util.Set;

public class TEMarineSignalStreamPosPO {
	private int StnID;//变电站编号
	private Set<TEMarineSignalStreamPosNodePO> Nodes = new HashSet<TEMarineSignalStreamPosNodePO>();//节点数据
	
	public void addNode(TEMarineSignalStreamPosNodePO node){
		Nodes.add(node);
	}
	
	/**
	 * Matches by node equals, so any node with identical field values removes the stored one, not
	 * just the same instance.
	 */
	public void removeNode(TEMarineSignalStreamPosNodePO node){
		Nodes.remove(node);
	}
	
	
	
	public int getStnID() {
		return StnID;
	}
	public void setStnID(int stnID) {
		StnID = stnID;
	}
	public Set<TEMarineSignalStreamPosNodePO> getNodes() {
		return Nodes;
	}
	public void setNodes(Set<TEMarineSignalStreamPosNodePO> nodes) {
		Nodes = nodes;
	}
	
}
