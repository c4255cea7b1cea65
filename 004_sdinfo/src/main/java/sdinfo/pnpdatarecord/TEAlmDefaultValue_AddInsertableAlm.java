/*
 * Pairs a board type with the list of alarm positions that can be inserted on it; the accessors
 * read or assign the fields directly.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.TEAlmPos;

/**
 * <p>Description: 不同单板可插入的故障类型表</p>
 *
 */
public class TEAlmDefaultValue_AddInsertableAlm {
	/** 单板类型 */
	public int cpType;
	/** 单板可插入告警记录 */
	public ArrayList<TEAlmPos> almInsertRecList;

	public int getCpType() {
		return cpType;
	}

	public ArrayList<TEAlmPos> getAlmInsertRecList() {
		return almInsertRecList;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}

	/**
	 * Keeps the given list reference without copying it.
	 */
	public void setAlmInsertRecList(ArrayList<TEAlmPos> almInsertRecList) {
		this.almInsertRecList = almInsertRecList;
	}
	

}
