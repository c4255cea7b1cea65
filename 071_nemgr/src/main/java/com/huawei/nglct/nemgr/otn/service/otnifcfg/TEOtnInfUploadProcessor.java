/*
 * Queries WDM interface attributes from an NE one board at a time. For each board it builds a
 * Datainterface row holding a query flag, the NE, the slot, an object type and one attrId entry
 * for each requested attribute that the board's general-config model supports. That row goes to an
 * anonymous TEV8QueryWDMInfOnIBean that skips the operation log. The single-argument upLoad
 * requests every key of TEWDMInfStaticData's attribute map and, on boards with a given special
 * attribute, first renames enabled ports to their signal-type default names. The two-argument
 * upLoad takes its attribute set from the caller and renames nothing.
 */
package com.huawei.nglct.nemgr.otn.service.otnifcfg;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.wdminterface.TEV8QueryWDMInfOnIBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOtnInfUploadProcessor {

	/**
	 * Sent as the "queryflag" parameter with the value "1", so the bean reads from the NE.
	 */
	private static final int QUERY_FROM_NE = 1;
	private static final Logger logger = LoggerFactory.getLogger(TEOtnInfUploadProcessor.class);
	
	private static TEOtnInfUploadProcessor instance = null;
	
	/**
	 * Synchronized, so concurrent first calls still produce a single shared instance.
	 */
	public static synchronized TEOtnInfUploadProcessor getInstance() {
		if (instance == null) {
			instance = new TEOtnInfUploadProcessor();
		}
		return instance;
	}
	
	/**
	 * Runs the same per-board query as the single-argument upLoad, but only for the attributes in
	 * saveDbAttrs, and it does no port renaming.
	 */
	public TEErrInfoReturn upLoad(TEDataCfgNEInfo neInfo, Set<String> saveDbAttrs) {	    
	    
	    int neID = neInfo.getNeID();
	    int slotID = -1;
	    
	    int sfid = this.getSfid();
	    
		TEV8QueryWDMInfOnIBean queryWDMInfBean = getQueryWDMInfBean(neID, sfid);		
		// createSubFunc returns null when the factory throws, and that value is passed unchanged
		// to every performBussinessProcess call.
		SubFunc subFunc = createSubFunc(neID, sfid);
		Datainterface inputData = null;
		
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        
        int boardType = -1;
        
        ErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        
        for (TEBoard board : boardList) {
            boardType = board.getBoardType();
            slotID = board.getSlotID();
            
            // A new row is built for each board, because the supported attributes depend on that
            // board's type.
            inputData = this.createDataInterface(neID, slotID, boardType, saveDbAttrs);
	        
            // The query runs only when the first row carries a non-empty attrId. For example, a
            // board that supports none of the requested attributes gets no attrId entry and is
            // skipped.
            if (inputData.getBussinessParams().getRowParams() != null
                    && inputData.getBussinessParams().getRowParams()[0].getParam("attrId") != null
                    && !"".equals(inputData.getBussinessParams().getRowParams()[0].getParam("attrId").getValue())) {

                ((TENEMgrInterface) queryWDMInfBean).performBussinessProcess(neID, subFunc, inputData, null, null, null);  
            }                         
        }
        
        // Result 0 is set once every board has been visited; this method never sets a failure
        // result.
        errInfoReturn.setResult(0);

		return (TEErrInfoReturn) errInfoReturn;
	}
	
	public TEErrInfoReturn upLoad(TEDataCfgNEInfo neInfo) {
		
	    int neID = neInfo.getNeID();
        int slotID = -1;
        
        int sfid = this.getSfid();
        
		TEV8QueryWDMInfOnIBean queryWDMInfBean = getQueryWDMInfBean(neID, sfid);
		
		SubFunc subFunc = createSubFunc(neID, sfid);
		Datainterface inputData = null;
		
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        
        int boardType = -1;
        
        // Requests every attribute named as a key in TEWDMInfStaticData's attribute map.
        Set<String> saveDbAttrs = TEWDMInfStaticData.getAttrNameObjTypeNameMap().keySet();
        
        ErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        
        for (TEBoard board : boardList) {
            boardType = board.getBoardType();
            slotID = board.getSlotID();
            
            //ST_ST端口名称转换 start
            if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, 
          	 			"TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {				
    		
            	// The combined slotID is split into subrack and slot numbers before the enabled
            	// ports of that slot are fetched.
            	Result<List<TETransPort>> res = TEOtnServiceCenter.getPortService()
      				  .getEnablePortListBySlot(board.getNEID(),TEBoardUtil.getSubrackIDFromSlot(slotID), TEBoardUtil.getSlotIDFromSlot(slotID),255);
            	// Renaming is skipped entirely when the port lookup fails or returns no list.
            	if(res.isSucess() && res.getResultObj()!=null){
            		 
   				 	for(TETransPort teport : res.getResultObj()){
   				 		
   				 		Integer sigtype = null;
   				 		
   				 		// The signal type is stored as a string dynamic attribute. parseInt turns
   				 		// it into an Integer, and a non-numeric value throws NumberFormatException
   				 		// out of upLoad.
   				 		Result<String> sigFromDB = teport.getDynamicAttr("cSignalType");

  						if(sigFromDB.isSucess()&&sigFromDB.getResultObj()!=null){
  						 	
  						 	sigtype = Integer.parseInt(sigFromDB.getResultObj());
  						}else{
  		   					
  		   				 logger.debug("TEOtnInfUploadProcessor getDynamicAttr cSignalType failed! Port Detail:"+teport.toString());
  		   			  }
  						 	 
   					 	
	   				   // A port whose signal type could not be read keeps its current name; the
	   				   // miss is only logged at debug level.
	   				   if (sigtype != null){
	  	   					
						   //获取信号类型对应的默认端口名称
						   String ptName = TEPortModelConfigurationDataMgr.getInstance().getPortDefaultNameForV8MultTypeBD(teport.getPortid(),sigtype);
						   if(ptName!=null){
							   
							    //设置端口名称
							   teport.startModify();
							   teport.setName(ptName);
							   teport.save();
							   
							   //端口标签名同步修改
							   teport.setDynamicAttr("W32PORT_ATTR_NAME",ptName);
							   TEPortModelConfigurationDataMgr.getInstance().fillModifyPortName(teport.getDevID(), TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), teport.getSlotid()),0,teport.getPortid(), ptName);
						   }
						   
	   				   }
				 	}
            	}
            }
          //ST_ST端口名称转换 end
            
            inputData = this.createDataInterface(neID, slotID, boardType, saveDbAttrs);
	        
            // Same guard as the two-argument upLoad: boards without any supported requested
            // attribute are not queried.
            if (inputData.getBussinessParams().getRowParams() != null
                    && inputData.getBussinessParams().getRowParams()[0].getParam("attrId") != null
                    && !"".equals(inputData.getBussinessParams().getRowParams()[0].getParam("attrId").getValue())) {

                ((TENEMgrInterface) queryWDMInfBean).performBussinessProcess(neID, subFunc, inputData, null, null, null);  
            }                         
        }
        
        errInfoReturn.setResult(0);

		return (TEErrInfoReturn) errInfoReturn;
	}

	/**
	 * Returns null instead of throwing when the factory fails; the exception is only logged.
	 */
	private SubFunc createSubFunc(int neID, int sfid) {
		SubFunc subFunc = null;
		try {
			subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
		} catch (Exception e) {
			logger.error("createSubFunc: Get SubFunc fail!", e);
		}
		return subFunc;
	}

	/**
	 * Builds a new bean on every call. The anonymous subclass turns the operation log off, and
	 * neID and sfid are not used.
	 */
	private TEV8QueryWDMInfOnIBean getQueryWDMInfBean(int neID,	int sfid) {
		TEV8QueryWDMInfOnIBean processBean = null;
		processBean = new TEV8QueryWDMInfOnIBean() {
		    public boolean isNeedOperationlog() {
		        return false;
		    }
		};
		return processBean;
	}


    /**
     * The same sfid is used for both the query bean and the SubFunc.
     */
    private int getSfid() {
        return 2107410;
    }
	
	/**
	 * For example, with saveDbAttrs {A, B} and a board supporting {B, C}, the row holds
	 * queryflag=1, neid, slotid, srcObjType, attrId=B and attrId=W32PORT_ATTR_NAME. With several
	 * matches, their order follows the set's iteration order.
	 */
	private Datainterface createDataInterface(int neID, int slotID, int boardType, Set<String> saveDbAttrs) {
		Set<String> supportAtrrs = getSupportAtrrs(neID, boardType);
	    Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams(); 
        inputData.setBussinessParams(bussiness);
        
        RowParams rowparams = new RowParams();
        Param param = new Param("queryflag", String.valueOf(QUERY_FROM_NE));
        rowparams.addParam( param); 
        
        param = new Param("neid", String.valueOf(neID));
        rowparams.addParam( param); 
        param = new Param("slotid", String.valueOf(slotID)); 
        rowparams.addParam( param);
        
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam( param);
         
        Iterator<String> iter = saveDbAttrs.iterator();
        String attrID;
        while(iter.hasNext())
        {
            attrID = (String)iter.next();
            // Attributes the board's model does not list are left out, so the NE is never asked
            // for them.
            if(supportAtrrs.contains(attrID))
            {
                param = new Param("attrId", attrID);
                rowparams.addParam(param);
            }
        }
        
        // W32PORT_ATTR_NAME is appended only after at least one requested attribute matched, so
        // the port name is never queried on its own.
        if(rowparams.getParam("attrId") != null){
            param = new Param("attrId", "W32PORT_ATTR_NAME");
            rowparams.addParam(param);
        }
        
        bussiness.addRowParams(rowparams);

        return inputData;
	}
	
	/**
	 * Returns the attribute IDs that the board type's general-config model lists for this NE's
	 * type and shown version. The set is empty when there is no model or the list is empty, and
	 * duplicate IDs collapse into one entry.
	 */
	private Set<String> getSupportAtrrs(int neID, int boardType){
	    
	    TENE neObj = TENEListMgr.getInstance().getNE(neID);
	    int neType =  neObj.getNEType();
	    String neVersion = neObj.getShowNEVersion();
	    
	    Set<String> supportAttrs = new HashSet<String>();
	    
	    TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
	      
        if(null != genCfgModel) {
            ArrayList<TEGenCfgAttribute> supportAttrList = genCfgModel.getSupportAttrList(neType, neVersion);
           
            if(null != supportAttrList && !supportAttrList.isEmpty()) {
                TEGenCfgAttribute genCfgAttribute = null;
                int size = supportAttrList.size();
                for(int i = 0; i < size; i++) {
                    genCfgAttribute = supportAttrList.get(i);
                    supportAttrs.add(genCfgAttribute.getAttrId());
                }    
            }
        }
	    
	    return supportAttrs;
	}
}
