/*
 * Pairs one SubCard with the RuModuleInfo built from it, so both are queued together in the same
 * NE query context.
 */
package com.huawei.trans.devadp.task.phyinv;

import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

public class SubCardInvObject {
	private RuModuleInfo ruInfo;
	
	private SubCard board;

	public RuModuleInfo getRuInfo() {
		return ruInfo;
	}

	public void setRuInfo(RuModuleInfo ruInfo) {
		this.ruInfo = ruInfo;
	}

	public SubCard getBoard() {
		return board;
	}

	public void setBoard(SubCard board) {
		this.board = board;
	}
}
