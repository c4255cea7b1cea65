/*
 * Represents one board of a network element as a TEBoard, identified by NE id, slot id and board
 * type as given to a constructor. Its display name is looked up from TEConfigurationDataMgr on
 * first request and then cached, and clone copies the identity fields and makes sure that name is
 * resolved first. The type, NE id and slot getters return the constructor values.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;

import java.util.ArrayList;
import java.util.List;

public class TEV8BoardImpl implements TEBoard {
	/**
	 * neid is also the key passed to TEConfigurationDataMgr whenever the board type name is looked
	 * up.
	 */
	int neid;
	int slotid;
	int boardType;
	/**
	 * boardMode is set only by the four-int constructor and copied by clone.
	 */
	int boardMode;
	String boardName;

	public TEV8BoardImpl(int neid, int slotID, int boardType, int boardMode) {
		this.neid = neid;
		this.slotid = slotID;
		this.boardType = boardType;
		this.boardMode = boardMode;
	}

	/**
	 * Leaves boardName null, so the first getBoardName call resolves it from the configuration
	 * data.
	 */
	public TEV8BoardImpl(int neid, int slotID, int boardType) {
		this.neid = neid;
		this.slotid = slotID;
		this.boardType = boardType;
	}

	/**
	 * A non-null boardName given here is returned as-is by getBoardName, and no lookup is made.
	 */
	public TEV8BoardImpl(int neid, int slotID, int boardType, String boardName) {
		this.neid = neid;
		this.slotid = slotID;
		this.boardType = boardType;
		this.boardName = boardName;
	}

	@Override
	public void addSubBoard(TESubBoard subBoard) {

	}

	@Override
	public void addSubBoardList(List<TESubBoard> subBoardList) {

	}

	@Override
	public int getBoardLoop() {
		return 0;
	}

	@Override
	public int getBoardMode() {
		return 0;
	}

	@Override
	public String getBoardName() {
		// The name is computed once and cached in boardName. A null type name is appended by
		// StringBuffer as the text "null", and that text is cached, so later calls don't look it
		// up again.
		if (boardName == null) {
			StringBuffer strbuff = new StringBuffer();
			String typeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, this.getBoardType());
			strbuff.append(typeName); // 封装板卡名称的格式
			boardName = strbuff.toString();
		}
		return boardName;
	}

	@Override
	public int getBoardPG() {

		return 0;
	}

	@Override
	public int getBoardType() {
		return this.boardType;
	}
	@Override
	public String getBoardTypeName() {
		// Unlike getBoardName, this looks the name up on every call and never caches it, so a
		// preset boardName has no effect here.
		return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
	}
	@Override
	public byte getDpsStatus() {
		return 0;
	}

	@Override
	public int getNEID() {
		return this.neid;
	}

	@Override
	public TEPort getPort(int portno) {
		return null;
	}

	@Override
	public ArrayList getPortList(int porttype) {
		return null;
	}

	@Override
	public int getSlotID() {
		return this.slotid;
	}

	@Override
	public int getState() {
		return 0;
	}

	@Override
	public List getSubBoardList() {
		// A new empty list is created on each call.
		return new ArrayList();
	}

	@Override
	public int getTopAlmLevel() {

		return 0;
	}

	@Override
	public boolean isWDMBoard() {

		return false;
	}

	@Override
	public void removeSubBoard(TESubBoard subBoard) {

	}

	@Override
	public void removeSubBoardList(ArrayList subBoardList) {

	}

	@Override
	public void setBoardLoop(int boardLoop) {

	}

	@Override
	public void setBoardMode(int boardMode) {

	}

	@Override
	public void setBoardPG(int boardPG) {

	}

	@Override
	public void setBoardType(int boardType) {

	}

	@Override
	public void setDpsStatus(byte dpsStatus) {

	}

	@Override
	public void setNEID(int neID) {

	}

	@Override
	public void setSlotID(int slotID) {

	}

	@Override
	public void setState(int state) {

	}

	@Override
	public void setSubBoardList(ArrayList theSubBoardList) {

	}

	@Override
	public void setTopAlmLevel(int topAlmLevel) {

	}

	@Override
	public int compareTo(Object obj) {

		return 0;
	}

	/**
	 * Equality uses only the NE id, slot id and board type; board name and mode are ignored, and
	 * hashCode is built from the same fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TEV8BoardImpl)) {
			return false;
		}
		TEV8BoardImpl board = (TEV8BoardImpl) o;

		// The difference is zero exactly when the two ints are equal, even if the subtraction
		// overflows, so each test matches a plain == comparison.
		if (0 != this.neid - board.neid) {
			return false;
		}

		if (0 != this.slotid - board.slotid) {
			return false;
		}

		if (0 != this.boardType - board.boardType) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier combination; for example neid 1, slot 2 and type 3 give
		// (1*31+2)*31+3 = 1026.
		int result = neid;
		result = 31 * result + slotid;
		result = 31 * result + boardType;
		return result;
	}

	@Override
	public Object clone() {
		try {
			// super.clone already copies every field shallowly; the assignments below repeat that.
			TEV8BoardImpl board = (TEV8BoardImpl) super.clone();
			board.neid = this.neid;
			board.slotid = this.slotid;
			board.boardType = this.boardType;
			board.boardName = this.boardName;
			
			// A still-null name is resolved through getBoardName, which also caches it on this
			// board, so both copies end up with the same name.
			if(board.boardName == null){
				board.boardName = this.getBoardName();
			}
			
			board.boardMode = this.boardMode;
			return board;
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}

}
