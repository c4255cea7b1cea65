/*
 * Holds a board index and a board type, both starting at -1, with plain getters and setters.
 */
package com.huawei.nglct.nelist.model.circuitpack;

public class TEPackingCircuitPack {
	private int boardIndex = -1;
	private int boardType = -1;
	
    public int getBoardIndex() {
		return boardIndex;
	}
	public void setBoardIndex(int boardIndex) {
		this.boardIndex = boardIndex;
	}
	public int getBoardType() {
		return boardType;
	}
	public void setBoardType(int boardType) {
		this.boardType = boardType;
	}
    

}
