/*
 * Queries physical-entity data (boards, chassis, ports and inconsistent entities) from one network
 * element through the MO query service, one blocking query per call. Each method builds a template
 * MO keyed by device ID and, where needed, chassis, slot, sub-slot and position. It registers that
 * MO with the attribute names to fetch in a QuerySchemaTranslatorContext, queues the context on a
 * new DefaultMOService, polls, and reads the error code recorded for the template MO. A zero code
 * means results are read back from the context; any other code is copied into the returned Result.
 * Lookups for a single board or port then scan the returned collection for the entry matching the
 * caller's position.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.util.TECPStaticDataUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.InconsistentEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPhysicEntityNetconf {
    /**
     * Created on the first getInstance call and returned unchanged afterwards; the class keeps no
     * query state between calls.
     */
    private static TEPhysicEntityNetconf instance;

    private static final Logger LOG = LoggerFactory.getLogger(TEPhysicEntityNetconf.class);
    
    /**
     * Entity class placed on the chassis template MO in queryPhyChassis.
     */
    private static final String ENT_CLASS_CHASSIS = "chassis";

    /**
    * constructor method
    */
    private TEPhysicEntityNetconf()
    {
    	
    }
    
    public static TEPhysicEntityNetconf getInstance()
    {
    	// Creates the object only when none exists yet, so later calls return the same one.
    	if (null == instance) {
    		instance = new TEPhysicEntityNetconf();
    	}
    	return instance;
    }
   
    /**
     * <p>
     * Description: query phy board by neID
     * </p>
     * 
     * @param neID
     * @return
     * @throws VMFException
     */
    public Result<Collection<Board>> queryPhyBoard(int neID)throws VMFException {
        // Fixed set of five board attributes; callers that need a different set call
        // queryPhyBoardByAttrs directly.
        Collection<String> queryConditions = new ArrayList<String>();
        queryConditions.add("entIndex");
        queryConditions.add("entityClass");
        queryConditions.add("entPosition");
        queryConditions.add("vendorType");
        queryConditions.add("operStatus");
        return queryPhyBoardByAttrs(neID, queryConditions);
    }
     

    /**
     * <p>
     * Description: query board by neID and queryConditions
     * </p>
     * 
     * @param neID
     * @param queryConditions
     * @return
     * @throws VMFException
     */
    public Result<Collection<Board>> queryPhyBoardByAttrs(int neID, Collection<String> queryConditions)
        throws VMFException {
        // Only the device ID is set on the template, unlike the position-based lookups below,
        // which also set chassis, slot and position.
        Board mo = new Board();
        mo.setDevID(neID);
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                neID);
        Collection<Board> queryResult = null;
        IMOService moService = new DefaultMOService();
        // The steps run in a fixed order: add attributes to the context, queue the job, poll, then
        // read the error and the results. The error is looked up with the same mo object that was
        // registered here.
        queryContext.addQueryAttributes(mo.getFeatureName(), mo,
                queryConditions);
        moService.addQueryJob(queryContext);
        moService.poll();
        ErrorInfo error = moService.getErrorInfo(mo);
        // The result starts as success and only its error code is replaced on failure, so callers
        // must check the code, not just the result object.
        Result<Collection<Board>> result = Result.SUCESS();
        // Zero means the query succeeded; the boards are then read back from the same context,
        // typed as Board.
        if (0 == error.getErrorCode()) {
            queryResult = queryContext.getQueryResult(Board.class);
            result.setResultObj(queryResult);
        } else {
            result.setErrcode(error.getErrorCode());
            LOG.info("query phyEntity fail for neID=" + neID + " errorMsg is:"
                    + error.getErrorMessage());
        }
        return result;
    }
     

    /**
     * <p>
     * Description: query phy chassis by neID
     * </p>
     * 
     * @param neID
     * @return
     * @throws VMFException
     */
    public Result<Collection<Chassis>> queryPhyChassis(int neID)
            throws VMFException {
        // Same flow as queryPhyBoardByAttrs with a fixed attribute list and the chassis entity
        // class set on the template; a failure sets the error code but logs nothing.
        Collection<String> queryConditions = new ArrayList<String>();
        Chassis mo = new Chassis();
        mo.setDevID(neID);
        mo.setEntityClass(ENT_CLASS_CHASSIS);
        queryConditions.add("entIndex");
        queryConditions.add("entPosition");
        queryConditions.add("vendorType");
        queryConditions.add("operStatus");
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                neID);
        Collection<Chassis> queryResult = null;
        IMOService moService = new DefaultMOService();
        queryContext.addQueryAttributes(mo.getFeatureName(), mo,
                queryConditions);
        moService.addQueryJob(queryContext);
        moService.poll();
        ErrorInfo error = moService.getErrorInfo(mo);
        Result<Collection<Chassis>> result = Result.SUCESS();
        if (0 == error.getErrorCode()) {
            queryResult = queryContext.getQueryResult(Chassis.class);
            result.setResultObj(queryResult);
        } else {
            result.setErrcode(error.getErrorCode());
        }
        return result;
    }
    
   
    /**
     * <p>
     * Description: query port index by teport
     * </p>
     * @param teport
     * @return
     * @throws VMFException
     */
    public Result<Integer> queryPortIndex(TETransPort teport)throws VMFException
    {
    	// teport must be non-null, since toString is called before anything else.
    	LOG.debug("Start queryPortIndex:" + teport.toString());
    	Collection<String> queryConditions = new ArrayList<String>();
    	queryConditions.add("entIndex");
    	Port mo = new Port();
    	mo.setDevID(teport.getDevID());
    	// The TE port's subrack, slot, sub-slot and port number become chassis, slot, sub-slot and
    	// parent relative position on the template.
    	mo.setChassisID(teport.getSubrackid());
    	mo.setSlotID(teport.getSlotid());
    	mo.setSubSlotID(teport.getSubSlotid());
    	mo.setParentRelPosition(teport.getPortid());
    	mo.setEntityClass("port");
    	mo.setEntPosition("");
    	QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
    			teport.getDevID());
    	// Of the queries in this class, only this one sets queryNode to phyEntity on the context.
    	queryContext.setValue("queryNode", "phyEntity");
    	Collection<Port> queryResult = null;
    	IMOService moService = new DefaultMOService();
    	queryContext.addQueryAttributes(mo.getFeatureName(), mo,
    			queryConditions);
    	moService.addQueryJob(queryContext);
    	moService.poll();
    	ErrorInfo error = moService.getErrorInfo(mo);
    	Result<Integer> result = Result.SUCESS();
    	if (0 == error.getErrorCode()) {
    		queryResult = queryContext.getQueryResult(Port.class);
    		if (queryResult != null)
    		{
    			// The collection may hold several ports; the first one for which equalsPort on the
    			// TE port returns true supplies the entity index, and the method returns at once.
    			for(Port port : queryResult)
    			{
    				if (teport.equalsPort(port))
    				{
    					result.setResultObj(port.getEntIndex());
    					return result;
    				}
    			}
    		}
    		// Reached when the query succeeded but the collection was null or held no matching
    		// port. queryPhyBoardAttr, queryPhyBoardIndex and queryInconsEntity use this same code
    		// when nothing is found.
    		result.setErrcode(1090646019);
    		
    	} else {
    		result.setErrcode(error.getErrorCode());
    		LOG.info("query phyEntity fail for " + teport.toString() + " errorMsg is:"
    				+ error.getErrorMessage());
    	}    	
    	LOG.debug("end queryPortIndex: " + result.toString());
    	return result;
    }
    

    /**
     * <p>
     * Description: query port index by neid , subrackID , slot
     * </p>
     * @param neid
     * @param subrackID
     * @param slotid
     * @return
     * @throws VMFException
     */
    public Result<Collection<Port>> queryPortIndex(int neid,int subrackID, int slotid)
    		throws VMFException
    {
    	// Overload that returns every port found for a slot instead of one index; no sub-slot or
    	// port number is set on the template.
    	LOG.debug("Start queryPortIndex:[neid=" + neid + ",subrackID=" + subrackID + ",slotid=" + slotid);
    	Collection<String> queryConditions = new ArrayList<String>();
    	queryConditions.add("entIndex");
    	Port mo = new Port();
    	mo.setDevID(neid);
    	mo.setChassisID(subrackID);
    	mo.setSlotID(slotid);
    	mo.setEntityClass("port");
    	mo.setEntPosition("");
    	QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
    			neid);
    	Collection<Port> queryResult = null;
    	IMOService moService = new DefaultMOService();
    	queryContext.addQueryAttributes(mo.getFeatureName(), mo,
    			queryConditions);
    	moService.addQueryJob(queryContext);
    	moService.poll();
    	ErrorInfo error = moService.getErrorInfo(mo);
    	Result<Collection<Port>> result = Result.SUCESS();
    	if (0 == error.getErrorCode()) {
    		queryResult = queryContext.getQueryResult(Port.class);
    		// A null collection leaves the result successful with no object, so callers can see
    		// success with a null collection.
    		if (queryResult != null)
    		{
    			result.setResultObj(queryResult);
    		}
    	} else {
    		result.setErrcode(error.getErrorCode());
    		LOG.info("query phyEntity fail for "+"[neid=" + neid + ",subrackID=" + subrackID + ",slotid=" + slotid + " errorMsg is:"
    				+ error.getErrorMessage());
    	}    	
    	LOG.debug("end queryPortIndex: " + result.toString());
    	return result;
    }
    
    /**
     * <p>
     * Description: query board attr by board position
     * </p>
     * @param board
     * @param AttrList
     * @return
     * @throws VMFException
     */
    public Result<TETransBoard> queryPhyEntityBoardAttr(TETransBoard board , List<String> AttrList)
    		throws VMFException
    {
    	// board and AttrList must be non-null, since both are dereferenced before the query.
    	LOG.debug("Start queryPhyEntityBoardAttr:" + board.toString() + " with " + AttrList.toString());
    	Collection<String> queryConditions = new ArrayList<String>(AttrList.size());
    	Board mo = new Board();
    	mo.setDevID(board.getDevID());
    	mo.setChassisID(board.getSubrackid());
    	mo.setSlotID(board.getSlotid());
    	// Position is built as shelf, subrack, slash, slot: subrack 1 and slot 5 give "shelf1/5".
    	mo.setEntPosition("shelf" + board.getSubrackid() + "/" + board.getSlotid());
    	// Copies the caller's attribute names into a new list, which is the one passed to the
    	// context.
    	for(String attr : AttrList)
    	{
    		queryConditions.add(attr);
    	}
    	
    	QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
    			board.getDevID());
    	Collection<Board> queryResult = null;
    	IMOService moService = new DefaultMOService();
    	queryContext.addQueryAttributes(mo.getFeatureName(), mo,
    			queryConditions);
    	moService.addQueryJob(queryContext);
    	moService.poll();
    	ErrorInfo error = moService.getErrorInfo(mo);
    	Result<TETransBoard> result = Result.SUCESS();
    	if (0 == error.getErrorCode()) {
    		queryResult = queryContext.getQueryResult(Board.class);
    		if (queryResult != null)
    		{
    			for(Board queryBoard : queryResult)
    			{
    				// Chassis and slot of each returned board are compared with equals against the
    				// input's subrack and slot; the first match is wrapped in a new TETransBoard
    				// and returned.
    				if (queryBoard.getChassisID().equals(board.getSubrackid())
    						&& queryBoard.getSlotID().equals(board.getSlotid()))
    				{
    					TETransBoard teboard = new TETransBoard(queryBoard);
    					result.setResultObj(teboard);
    					return result;
    				}
    			}
    			
    			LOG.info("Cannot find query board:" + queryResult.toString());
    			// Not-found code used when boards came back but none matched; it differs from the
    			// one used by queryPhyBoardAttr. A null collection sets no code, leaving success
    			// with no object.
    			result.setErrcode(1090597951);
    		}
    	} else {
    		result.setErrcode(error.getErrorCode());
    		LOG.info("query phyEntity fail for " + board.toString() + " errorMsg is:"
    				+ error.getErrorMessage());
    	}    	
    	LOG.debug("end queryPhyEntityBoardAttr " + result.toString());
    	return result;
    }
    
    /**
     * <p>
     * Description: query board attr
     * </p>
     * @param board
     * @param AttrList
     * @return
     * @throws VMFException
     */
    public Result<TETransBoard> queryPhyBoardAttr(TETransBoard board , List<String> AttrList)
    		throws VMFException
    {
    	// Type 0 is rejected before any query, returning the not-found code and logging an error.
    	if (board.getType() == 0) {
    		LOG.error("Error input board,cptype is error:" + board.toString());
    		return new Result<TETransBoard>(1090646019);
    	}
    	LOG.debug("Start queryPhyBoardAttr:" + board.toString() + " with " + AttrList.toString());
    	Collection<String> queryConditions = new ArrayList<String>(AttrList.size());
    	Board mo = new Board();
    	mo.setDevID(board.getDevID());
    	mo.setChassisID(board.getSubrackid());
    	mo.setSlotID(board.getSlotid());
    	// Unlike queryPhyEntityBoardAttr, the template also carries an entity class, looked up
    	// from TECPStaticDataUtil by the board's NE and type.
    	mo.setEntityClass(TECPStaticDataUtil.getInstance().getBoardEntityClass(board.getNeid(),board.getType()));
    	mo.setEntPosition("shelf" + board.getSubrackid() + "/" + board.getSlotid());
    	for(String attr : AttrList)
    	{
    		queryConditions.add(attr);
    	}
    	
    	QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
    			board.getDevID());
    	Collection<Board> queryResult = null;
    	IMOService moService = new DefaultMOService();
    	queryContext.addQueryAttributes(mo.getFeatureName(), mo,
    			queryConditions);
    	moService.addQueryJob(queryContext);
    	moService.poll();
    	ErrorInfo error = moService.getErrorInfo(mo);
    	Result<TETransBoard> result = Result.SUCESS();
    	if (0 == error.getErrorCode()) {
    		queryResult = queryContext.getQueryResult(Board.class);
    		if (queryResult != null)
    		{
    			for(Board queryBoard : queryResult)
    			{
    				if (queryBoard.getChassisID().equals(board.getSubrackid())
    						&& queryBoard.getSlotID().equals(board.getSlotid()))
    				{
    					TETransBoard teboard = new TETransBoard(queryBoard);
    					result.setResultObj(teboard);
    					return result;
    				}
    			}
    			
    			LOG.info("Cannot find query board:" + queryResult.toString());
    			// Boards came back but none matched the subrack and slot; a null collection
    			// instead leaves success with no object.
    			result.setErrcode(1090646019);
    		}
    	} else {
    		result.setErrcode(error.getErrorCode());
    		LOG.info("query phyEntity fail for " + board.toString() + " errorMsg is:"
    				+ error.getErrorMessage());
    	}    	
    	LOG.debug("end queryPhyBoardAttr " + result.toString());
    	return result;
    }    
    /**
     * <p>
     * Description: query board entity index
     * </p>
     * @param board
     * @return
     * @throws VMFException
     */
    public Result<Integer> queryPhyBoardIndex(TETransBoard board )
    		throws VMFException
    {
    	// Same template as queryPhyBoardAttr, but fetches only entIndex and has no type 0 check.
    	LOG.debug("Start queryPhyBoardIndex:" + board.toString());
    	Collection<String> queryConditions = new ArrayList<String>();
    	Board mo = new Board();
    	mo.setDevID(board.getDevID());
    	mo.setChassisID(board.getSubrackid());
    	mo.setSlotID(board.getSlotid());
    	mo.setEntityClass(TECPStaticDataUtil.getInstance().getBoardEntityClass(board.getNeid(),board.getType()));
    	mo.setEntPosition("shelf" + board.getSubrackid() + "/" +board.getSlotid());
    	queryConditions.add("entIndex");
    	QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
    			board.getDevID());
    	Collection<Board> queryResult = null;
    	IMOService moService = new DefaultMOService();
    	queryContext.addQueryAttributes(mo.getFeatureName(), mo,
    			queryConditions);
    	moService.addQueryJob(queryContext);
    	moService.poll();
    	ErrorInfo error = moService.getErrorInfo(mo);
    	Result<Integer> result = Result.SUCESS();
    	if (0 == error.getErrorCode()) {
    		queryResult = queryContext.getQueryResult(Board.class);
    		if (queryResult != null)
    		{
    			for(Board queryBoard : queryResult)
    			{
    				if (queryBoard.getChassisID().equals(board.getSubrackid())
    						&& queryBoard.getSlotID().equals(board.getSlotid()))
    				{
    					// Returns the entIndex of the first board whose chassis and slot equal the
    					// input's.
    					result.setResultObj(queryBoard.getEntIndex());
    					return result;
    				}
    			}
    			
    			result.setErrcode(1090646019);
    		}
    	} else {
    		result.setErrcode(error.getErrorCode());
    		LOG.info("query phyEntity fail for " + board.toString() + " errorMsg is:"
    				+ error.getErrorMessage());
    	}    	
    	LOG.debug("end queryPhyBoardIndex " + result.toString());
    	return result;
    }

	/**
	 * Fetches every inconsistent entity recorded for the NE, using an empty attribute list and a
	 * template with only the device ID set.
	 */
	public Result<Collection<InconsistentEntity>> queryInconsEntity(int neid)
		throws VMFException {
		LOG.debug("Start queryInconsEntity:" + neid);
		Collection<String> queryConditions = new ArrayList<String>();
		InconsistentEntity inEntity = new InconsistentEntity();
		inEntity.setDevID(neid);
		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
    			neid);
    	Collection<InconsistentEntity> queryResult = null;
    	IMOService moService = new DefaultMOService();
    	queryContext.addQueryAttributes(inEntity.getFeatureName(), inEntity,
    			queryConditions);
    	moService.addQueryJob(queryContext);
    	moService.poll();
    	ErrorInfo error = moService.getErrorInfo(inEntity);
    	Result<Collection<InconsistentEntity>> result = Result.SUCESS();
    	if (0 == error.getErrorCode()) {
    		queryResult = queryContext.getQueryResult(InconsistentEntity.class);
    		// Unlike the slot-wide port query, a null collection here yields the not-found code,
    		// not success.
    		if (queryResult != null)
    		{
    			result.setResultObj(queryResult);
    		}
    		else{
    			result.setErrcode(1090646019);
    		}
    	} else {
    		result.setErrcode(error.getErrorCode());
    		LOG.info("queryInconsEntity fail for " + neid + " errorMsg is:"
    				+ error.getErrorMessage());
    	}    	
    	LOG.debug("end queryInconsEntity " + result.toString());
    	return result;
	}

}
