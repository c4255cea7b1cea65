/*
 * Reads, creates, updates and deletes general configuration attribute records for one network
 * element, both per board (keyed by element id and slot id) and per element. Every database call
 * goes through TECommonDaoService with the element id fixed at construction, a key array of {neid,
 * slotid} for board records or {neid} for element records, and a criteria list of name/value pairs
 * to which most methods append an "AttrName" filter. Value getters call the object queries, which
 * in turn call the list queries and pick one record. A non-positive id or an empty attribute name
 * is logged and gives an empty list, null or 0 without a database call, while exceptions are
 * logged and not rethrown.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTNeGenCfgMOPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 这个接口用来提供写入不同类型数据库相应通用配置条目（板级和网元级），
 * 主要是根据指定板件的槽位、参数的属性名称来获取或存入相应的值。
 */
public class TEWebLCTDBGenCfgUtil {

	/**
	 * Element id given to the constructor; it is the first argument of every DAO call and the
	 * first key element, and every method rejects values of 0 or less.
	 */
	private int neid;

	/**
	 * 作用：从指定板中根据属性名称获得属性对象。
	 *
	 * @param criteria 查询条件。
	 * @param slotid 槽位id。
	 * @param attrName 属性名称。
	 * @return 属性对象。
	 */
	public TEWebLCTBoardGenCfgMOPO queryAttrFromBoardDB(List<TEDaoNameValuePair> criteria, int slotid, String attrName) {
		// The list query appends an AttrName pair to a non-null criteria list, so the caller's
		// list is modified by this call.
		List<TEWebLCTBoardGenCfgMOPO> list = queryAttListFromBoardDB(criteria, slotid, attrName);
		if (!list.isEmpty()) {
			return list.get(0);
		}

		// Null covers no matching record, an invalid argument and a failed or throwing query
		// alike.
		return null;
	}

	/**
	 * 作用：从指定板中根据属性名称和端口号获得属性对象。
	 * 没有端口号匹配的记录时：有两条记录则端口1取第一条、其他取第二条，否则取第一条。
	 *
	 * @param criteria 查询条件。
	 * @param slotid 槽位id。
	 * @param attrName 属性名称。
	 * @param portid 端口号。
	 * @return 属性对象。
	 */
	public TEWebLCTBoardGenCfgMOPO queryAttrFromBoardDB(List<TEDaoNameValuePair> criteria, int slotid, String attrName, int portid) {
		List<TEWebLCTBoardGenCfgMOPO> list = queryAttListFromBoardDB(criteria,slotid,attrName);
		if(!list.isEmpty()) {
			// An exact port match wins over the positional fallback below.
			for(int i=0;i<list.size();i++) {
				if(list.get(i).getPort() == portid) {
					return list.get(i);
				}
			}
			// Fallback example: records for ports 3 and 4 with portid 1 return the port 3 record,
			// and with portid 2 the port 4 record; with one or three non-matching records the
			// first is returned.
			if(list.size() == 2) {
				if(portid == 1) {
					return list.get(0);
				}else {
					return list.get(1);
				}
			}else {
				return list.get(0);
			}
		}

		return null;
	}

	/**
	 * 作用：根据槽位从指定板中获得多个属性对象。
	 *
	 * @param criteria 查询条件。
	 * @param slotid 槽位id。
	 * @return 属性对象集合。
	 */
	public List<TEWebLCTBoardGenCfgMOPO> queryAttListFromBoardDB(List<TEDaoNameValuePair> criteria, int slotid) {
		List<TEWebLCTBoardGenCfgMOPO> mopoList = new ArrayList<TEWebLCTBoardGenCfgMOPO>();
		TEDaoOperationResult dbResult = null;
		// A null criteria list is replaced so the DAO always receives a list.
		if (criteria == null) {
			criteria = new ArrayList<TEDaoNameValuePair>();
		}
		try {
			// Returns an empty list before any database access when either id is not positive.
			if (this.neid <= 0 || slotid <= 0) {
				String tipStr = String.format("queryAttListFromBoardDB fail! neID:%d, slotID:%d", this.neid, slotid);
				TELogFactory.getNormalLogger().error(tipStr);
				return mopoList;
			}
			// No AttrName pair is added here, so this returns every attribute record stored for
			// the slot.
			dbResult = TECommonDaoService.findByID(this.neid, new int[] {
				this.neid, slotid }, TEWebLCTBoardGenCfgMOPO.class,criteria);
		} catch (Exception e) {
			// After an exception dbResult stays null, so the method falls through and returns the
			// empty list.
			TELogFactory.getNormalLogger().error("The query WebLCTGenCfg from db result exception!",e);
		}
		// A result code of 0 means success; any other code or empty data leaves the list empty.
		if ((null != dbResult) && (0 == dbResult.getResult()) && (!dbResult.getData().isEmpty())) {
			
			List<Object> objList = dbResult.getData();
			for (int i=0; i<objList.size(); i++) {
				// The cast relies on the DAO returning board MOPO objects for the class passed to
				// findByID.
				mopoList.add((TEWebLCTBoardGenCfgMOPO)dbResult.getData().get(i));
			}
		}
		
		return mopoList;
	}

	/**
	 * 作用：从指定板中根据属性名称获得属性对象。
	 *
	 * @param slotid 槽位id。
	 * @param attrName 属性名称。
	 * @return 属性对象。
	 */
	public TEWebLCTBoardGenCfgMOPO queryAttrFromBoardDB(int slotid, String attrName) {
		// Passing null makes the list query start from a fresh criteria list.
		return queryAttrFromBoardDB(null, slotid, attrName);
	}

	/**
	 * 作用：从指定板中根据属性名称获得属性值。
	 *
	 * @param slotid 槽位id。
	 * @param attrName 属性名称。
	 * @return 属性值。
	 */
	public String getAttrValueFromBoardDB(int slotid, String attrName) {
		return getAttrValueFromBoardDB(null, slotid, attrName);
	}

	/**
	 * 作用：从指定板中根据属性名称获得属性值。
	 *
	 * @param criteria 查询条件。
	 * @param slotid 槽位id。
	 * @param attrName 属性名称。
	 * @return 属性值。
	 */
	public String getAttrValueFromBoardDB(List<TEDaoNameValuePair> criteria, int slotid, String attrName) {
		// Null when the lookup finds nothing, so callers cannot tell a missing record from a
		// failed query.
		TEWebLCTBoardGenCfgMOPO mopo = queryAttrFromBoardDB(criteria, slotid, attrName);
		if (mopo != null) {
			return mopo.getAttrValue();
		}
		return null;
	}

	/**
	 * 作用：根据属性名称从网元下所有板获得属性对象列表。
	 * 逻辑：先获得网元的板列表，然后在各板中按属性名称进行查询。
	 *
	 * @param attrName 属性名称。
	 * @return 属性对象列表。
	 */
	public List<TEWebLCTBoardGenCfgMOPO> getAttrValueListFromBoardDB(String attrName) {
		// The board list comes from the in-memory element list held by TENEListMgr, not from the
		// database.
		TENE ne = TENEListMgr.getInstance().getNE(this.neid);
		List<TEWebLCTBoardGenCfgMOPO> gencfgAttrValueList = new ArrayList<TEWebLCTBoardGenCfgMOPO>();
		// If the element is not in that list the result is empty.
		if (ne != null) {
			Vector<TEBoard> boardList = ne.getBoardList();
			int m = boardList.size();
			for (int i = 0; i < m; i++) {
				TEBoard board = boardList.get(i);
				if (null != board) {
					// Each board is queried separately and results are concatenated in board-list
					// order; a board with a non-positive slot id is logged and adds nothing.
					List<TEWebLCTBoardGenCfgMOPO> mopoList = queryAttListFromBoardDB(null, board.getSlotID(), attrName);
					gencfgAttrValueList.addAll(mopoList);
				}
			}
		}
		return gencfgAttrValueList;
	}

	/**
	 * 作用：从指定板中根据属性名称获得多个属性对象。
	 *
	 * @param criteria 查询条件。
	 * @param slotid 槽位id。
	 * @param attrName 属性名称。
	 * @return 属性对象集合。
	 */
	public List<TEWebLCTBoardGenCfgMOPO> queryAttListFromBoardDB(List<TEDaoNameValuePair> criteria, int slotid, String attrName) {
		List<TEWebLCTBoardGenCfgMOPO> mopoList = new ArrayList<TEWebLCTBoardGenCfgMOPO>();
		TEDaoOperationResult dbResult = null;

		if (criteria == null) {
			criteria = new ArrayList<TEDaoNameValuePair>();
		}
		// The pair is appended before validation, so even the early-return paths leave it in the
		// caller's list.
		TEDaoNameValuePair aPair = new TEDaoNameValuePair("AttrName", attrName);
		criteria.add(aPair);
		try {
			if (null == attrName || attrName.isEmpty()) {
				String tipStr = String.format("queryAttListFromBoardDB fail! attrName:%s", attrName);
				TELogFactory.getNormalLogger().error(tipStr);
				return mopoList;
			}
			// Both ids are checked only after the attribute name, so an empty name is reported
			// first.
			if (this.neid <= 0 || slotid <= 0) {
				String tipStr = String.format("queryAttListFromBoardDB fail! attrName=%s, neID:%d, slotID:%d", attrName,
						this.neid, slotid);
				TELogFactory.getNormalLogger().error(tipStr);
				return mopoList;
			}

			// Records are filtered by the key array plus all criteria, including the AttrName
			// pair.
			dbResult = TECommonDaoService.findByID(this.neid, new int[] {
				this.neid, slotid }, TEWebLCTBoardGenCfgMOPO.class,criteria);
		} catch (Exception e) {
			TELogFactory.getNormalLogger()
					.error("The query WebLCTGenCfg from db result exception! attrName=" + attrName,e);
		}
		if ((null != dbResult) && (0 == dbResult.getResult()) && (!dbResult.getData().isEmpty())) {
			
			List<Object> objList = dbResult.getData();
			for (int i=0; i<objList.size(); i++) {
				mopoList.add((TEWebLCTBoardGenCfgMOPO)dbResult.getData().get(i));
			}
		}
		return mopoList;
	}

	/**
	 * 作用：删除指定板的属性。
	 *
	 * @param criteria 查询条件。
	 * @param slotid 槽位id。
	 * @param attrName 属性名称。
	 * @return 数据库操作结果，参数无效时为0。
	 */
	public int delGenAttrFromBoardDB(List<TEDaoNameValuePair> criteria, int slotid, String attrName) {
		// Preset to 0, so invalid arguments and a thrown exception both return 0, because dbResult
		// then keeps this preset object.
		TEDaoOperationResult dbResult = new TEDaoOperationResult();
		dbResult.setResult(0);
		if (criteria == null) {
			criteria = new ArrayList<TEDaoNameValuePair>();
		}
		TEDaoNameValuePair aPair = new TEDaoNameValuePair("AttrName", attrName);
		criteria.add(aPair);
		try {
			if (null == attrName || attrName.isEmpty()) {
				String tipStr = String.format("delGenAttrFromBoardDB fail! attrName:%s", attrName);
				TELogFactory.getNormalLogger().error(tipStr);
				return 0;
			}
			if (this.neid <= 0 || slotid <= 0) {
				String tipStr = String.format("delGenAttrFromBoardDB fail! attrName=%s, neID:%d, slotID:%d", attrName,
						this.neid, slotid);
				TELogFactory.getNormalLogger().error(tipStr);
				return 0;
			}
			// Deletes the records under {neid, slotid} that match the criteria, including the
			// AttrName pair.
			dbResult = TECommonDaoService.deleteByID(this.neid, new int[] {this.neid, slotid}, TEWebLCTBoardGenCfgMOPO.class,criteria);
		} catch (Exception e) {
			TELogFactory.getNormalLogger()
					.error("The delect WebLCT board GenCfg from db result exception! attrName=" + attrName,e);
		}
		return dbResult.getResult();
	}

	/**
	 * 作用：更新属性对象到指定板。
	 *
	 * @param mopo 属性对象。
	 * @return 数据库操作结果，参数无效时为0，异常时为-1。
	 */
	public int updateAttrToBoardDB(TEWebLCTBoardGenCfgMOPO mopo) {
		TEDaoOperationResult dbResult = null;
		// Stays -1 only when the DAO call throws, since invalid arguments return 0 earlier.
		int result = -1;
		try {
			if (null == mopo) {
				TELogFactory.getNormalLogger().error("updateAttrToBoardDB fail! mopo is null");
				return 0;
			}
			// The slot id is read from the mopo itself; this method has no slot parameter.
			if (this.neid <= 0 || mopo.getSlotId() <= 0) {
				String tipStr = String.format("updateAttrToBoardDB fail! neID:%d, slotID:%d", this.neid, mopo.getSlotId());
				TELogFactory.getNormalLogger().error(tipStr);
				return 0;
			}
			// The update is keyed by the element id and the mopo's own slot id.
			dbResult = TECommonDaoService.update(this.neid, new int[] {
				this.neid, mopo.getSlotId() }, mopo);
		} catch (Exception e) {
			TELogFactory.getNormalLogger()
					.error("The update WebLCTGenCfg from db result exception! attrName=" + mopo.getAttrName(),e);
		}
		if (dbResult != null) {
			result = dbResult.getResult();
		}
		return result;
	}

	/**
	 * 作用：创建属性对象到指定板。
	 *
	 * @param slotid 槽位id。
	 * @param mopo 属性对象。
	 * @return 数据库操作结果，参数无效时为0，异常时为-1。
	 */
	public int createAttrToBoardDB(int slotid, TEWebLCTBoardGenCfgMOPO mopo) {
		TEDaoOperationResult dbResult = null;
		int result = -1;
		try {
			if (null == mopo) {
				TELogFactory.getNormalLogger().error("createAttrToBoardDB fail! mopo is null");
				return 0;
			}
			// The slot check reads mopo.getSlotId(), while the slotid argument is used only in the
			// key array of the create call.
			if (this.neid <= 0 || mopo.getSlotId() <= 0) {
				String tipStr = String.format("createAttrToBoardDB fail! neID:%d, slotID:%d", this.neid, mopo.getSlotId());
				TELogFactory.getNormalLogger().error(tipStr);
				return 0;
			}
			// Returns the DAO result code, or -1 when the call throws before assigning dbResult.
			dbResult = TECommonDaoService.create(this.neid, new int[] {
				this.neid, slotid }, mopo);
		} catch (Exception e) {
			TELogFactory.getNormalLogger()
					.error("The create WebLCTGenCfg from db result exception! attrName=" + mopo.getAttrName(),e);
		}
		if (dbResult != null) {
			result = dbResult.getResult();
		}
		return result;
	}


	/**
	 * 作用：根据属性名称从网元级获得属性对象。
	 *
	 * @param criteria 查询条件。
	 * @param attrName 属性名称。
	 * @return 属性对象。
	 */

	public TEWebLCTNeGenCfgMOPO queryAttrFromNeDB(List<TEDaoNameValuePair> criteria, String attrName) {
		// Element-level records have no slot, so only the element id addresses them.
		TEDaoOperationResult dbResult = null;
		TEWebLCTNeGenCfgMOPO neGenCfgMOPO = null;

		if (criteria == null) {
			criteria = new ArrayList<TEDaoNameValuePair>();
		}
		TEDaoNameValuePair aPair = new TEDaoNameValuePair("AttrName", attrName);
		// As in the board queries, a non-null criteria list passed in gains the AttrName pair.
		criteria.add(aPair);
		try {
			if (null == attrName || attrName.isEmpty()) {
				String tipStr = String.format("queryAttrFromNeDB fail! attrName:%s", attrName);
				TELogFactory.getNormalLogger().error(tipStr);
				return null;
			}
			if (this.neid <= 0) {
				String tipStr = String.format("queryAttrFromNeDB fail! neID:%d", this.neid);
				TELogFactory.getNormalLogger().error(tipStr);
				return null;
			}
			// Key array {neid} selects the element-level table rather than a board slot.
			dbResult = TECommonDaoService.findByID(this.neid, new int[] { this.neid }, TEWebLCTNeGenCfgMOPO.class,
					criteria);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("The query WebLCTNEGenCfg from db result exception! attrName=" + attrName, e);
		}

		if ((null != dbResult) && (0 == dbResult.getResult()) && (!dbResult.getData().isEmpty())) {
			// Only the first matching record is returned, even when the query yields several.
			neGenCfgMOPO = (TEWebLCTNeGenCfgMOPO) dbResult.getData().get(0);
		}
		return neGenCfgMOPO;
	}

	/**
	 * 作用：根据属性名称从网元级获得属性对象。
	 *
	 * @param attrName 属性名称。
	 * @return 属性对象。
	 */
	public TEWebLCTNeGenCfgMOPO queryAttrFromNeDB(String attrName) {
		// Null criteria lets the query build its own list holding just the AttrName pair.
		return queryAttrFromNeDB(null, attrName);
	}

	/**
	 * 作用：从网元级中根据属性名称获得属性值。
	 *
	 * @param attrName 属性名称。
	 * @return 属性值。
	 */
	public String getAttrValueFromNeDB(String attrName) {
		// Delegates with null criteria, so the lookup is by attribute name alone.
		return getAttrValueFromNeDB(null, attrName);
	}

	/**
	 * 作用：从网元级中根据属性名称获得属性值。
	 *
	 * @param criteria 查询条件。
	 * @param attrName 属性名称。
	 * @return 属性值。
	 */
	public String getAttrValueFromNeDB(List<TEDaoNameValuePair> criteria, String attrName) {
		TEWebLCTNeGenCfgMOPO mopo = queryAttrFromNeDB(criteria, attrName);
		if (mopo != null) {
			// Null is returned both for a missing record and for any failed query.
			return mopo.getAttrValue();
		}
		return null;
	}

	/**
	 * 作用：更新属性对象到网元级。
	 *
	 * @param mopo 属性对象。
	 * @return 数据库操作结果，参数无效时为0，异常时为-1。
	 */
	public int updateAttrToNeDB(TEWebLCTNeGenCfgMOPO mopo) {
		TEDaoOperationResult dbResult = null;
		int result = -1;
		try {
			if (null == mopo) {
				TELogFactory.getNormalLogger().error("updateAttrToNeDB fail! mopo is null");
				return 0;
			}
			if (this.neid <= 0) {
				String tipStr = String.format("updateAttrToNeDB fail! neID:%d", this.neid);
				TELogFactory.getNormalLogger().error(tipStr);
				return 0;
			}
			// Updates the element-level record keyed by {neid} from the mopo's contents.
			dbResult = TECommonDaoService.update(this.neid, new int[] { this.neid }, mopo);
		} catch (Exception e) {
			TELogFactory.getNormalLogger()
					.error("The update TEWebLCTNeGenCfgMOPO from db result exception! attrName="
							+ mopo.getAttrName(),e);
		}
		if (dbResult != null) {
			result = dbResult.getResult();
		}
		return result;
	}

	/**
	 * 作用：创建属性对象到网元级。
	 *
	 * @param mopo 属性对象。
	 * @return 数据库操作结果，参数无效时为0，异常时为-1。
	 */
	public int createAttrToNeDB(TEWebLCTNeGenCfgMOPO mopo) {
		TEDaoOperationResult dbResult = null;
		int result = -1;
		try {
			if (null == mopo) {
				TELogFactory.getNormalLogger().error("createAttrToNeDB fail! mopo is null");
				return 0;
			}
			if (this.neid <= 0) {
				String tipStr = String.format("createAttrToNeDB fail! neID:%d", this.neid);
				TELogFactory.getNormalLogger().error(tipStr);
				return 0;
			}
			// Same key array as the update, so create and update address the same element record.
			dbResult = TECommonDaoService.create(this.neid, new int[] { this.neid }, mopo);
		} catch (Exception e) {
			TELogFactory.getNormalLogger()
					.error("The create TEWebLCTNeGenCfgMOPO from db result exception! attrName="
							+ mopo.getAttrName(),e);
		}
		if (dbResult != null) {
			result = dbResult.getResult();
		}
		return result;
	}

	/**
	 * No validation here; each method checks neid itself on every call.
	 */
	public TEWebLCTDBGenCfgUtil(int neid)
	{
		this.neid = neid;
	}
}
