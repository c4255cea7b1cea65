/*
 * Holds one imported marine engineering record (name, memo, source and sink, import user and time)
 * together with its list of position entries. The detail list has no setter: callers fill it
 * through getDetailList. getSortedDetailList returns a copy of that list ordered by position
 * number.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The marine engineer info record, with the fields its users read and write.
 */
public class TEMarineEngineerInfoPO
{
	/**
	 * Starts empty and is never replaced, so getDetailList never returns null.
	 */
	private List<TEMarineEngineerInfoDetailPO> detailList = new java.util.ArrayList<>();
	private int infoID;
	private String name;
	private String memo;
	private String src;
	private String sink;
	private String importUser;
	private String importTime;

	public int getInfoID()
	{
		return infoID;
	}

	public String getName()
	{
		return name;
	}

	public String getSrc()
	{
		return src;
	}

	public String getSink()
	{
		return sink;
	}

	public String getImportUser()
	{
		return importUser;
	}

	public String getImportTime()
	{
		return importTime;
	}

	public void setInfoID(int infoID)
	{
		this.infoID = infoID;
	}

	public String getMemo()
	{
		return memo;
	}

	public List<TEMarineEngineerInfoDetailPO> getDetailList()
	{
		return detailList;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public void setSrc(String src)
	{
		this.src = src;
	}

	public void setSink(String sink)
	{
		this.sink = sink;
	}

	public void setImportUser(String importUser)
	{
		this.importUser = importUser;
	}

	public void setImportTime(String importTime)
	{
		this.importTime = importTime;
	}

	public List<TEMarineEngineerInfoDetailPO> getSortedDetailList()
	{
		// The list is copied first so the stored order stays as it is; the copy holds the same
		// entry objects. List.sort is stable, e.g. posNo 3, 1, 3 gives 1, 3, 3 with the two 3s in
		// their original order; a null entry throws NullPointerException.
		List<TEMarineEngineerInfoDetailPO> sortedList = new ArrayList<TEMarineEngineerInfoDetailPO>(detailList);
		sortedList.sort(Comparator.comparingInt(TEMarineEngineerInfoDetailPO::getPosNo));
		return sortedList;
	}
}
