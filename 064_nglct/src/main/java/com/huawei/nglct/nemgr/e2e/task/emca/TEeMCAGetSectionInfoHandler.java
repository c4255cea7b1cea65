package com.huawei.nglct.nemgr.e2e.task.emca;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnGeteMCASectionInfoReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGeteMCASectionInfoRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnSectionID;
import com.huawei.network.qasn.asnotndynportres.QAsnSectionIDList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionNodeObj;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * <p>
 * TEeMCAGetSectionInfoHandler
 * </p>
 * <p>
 * Queries the eMCA section information of the requested sections.
 * </p>
 */
public class TEeMCAGetSectionInfoHandler extends TEWNEMgrHandler {
	/**
	 * LOG
	 */
	private static final Logger eMCALogger = TELogFactory.getNormalLogger();
	/**
	 * NSERR_EMCA_SECTION_NOT_EXIST
	 */
	public static final int NSERR_EMCA_SECTION_NOT_EXIST = 57520;
	/**
	 * NSERR_EMCA_SECTION_NOT_COMPLETE
	 */
	public static final int NSERR_EMCA_SECTION_NOT_COMPLETE = 57611;
	/**
	 * NSERR_EMCA_SECTION_NOT_EXIST_NA
	 */
	public static final String NSERR_EMCA_SECTION_NOT_EXIST_NA =
			"PARAMETER NOT VALID, The section does not exist";
	/**
	 * NSERR_EMCA_SECTION_NOT_COMPLETE_NA
	 */
	public static final String NSERR_EMCA_SECTION_NOT_COMPLETE_NA =
			"PARAMETER NOT VALID, The section is incomplete";
	
	private Object syncObj = new Object();
    /**
     * Func: handleRequestImpl
     * <p>
     * Description: queries every requested section and sets the overall result code.
     *
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl
     * (net.quarania.fstru.FStruct, net.quarania.fstru.FStruct,
     * com.huawei.commextend.taskmgr.TaskMgr)
     */
    protected int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm) {
        // The request is cast to the get-section request type; the response is filled in place for
        // each section before the overall code is set.
        QAsnSectionIDList sectionIDList = ((QAsnGeteMCASectionInfoReq)req).sectionIDList;
        
        // Sections are queried in request order, and each one adds its own entry to the section
        // list, the missing list or the error list.
        for (int i = 0; i < sectionIDList.size(); i++) {
        	QAsnSectionID sectinID = (QAsnSectionID) sectionIDList.get(i);
        	TENE sinkNe = TEeMCASectionUtil.getNEFromQAsnSectionID(sectinID);
        	queryeMCASectionNode(sinkNe, sectinID, (QAsnGeteMCASectionInfoRsp) rsp);
        }
        
        QAsnGeteMCASectionInfoRsp getRsp = (QAsnGeteMCASectionInfoRsp) rsp;

        // This must run after every section has been queried, because it reads the error list that
        // those queries filled.
        handleWholeErrorCode(sectionIDList, getRsp);

        return 0;
    }
    
    /**
	 * <p>
	 * Func:  handleWholeErrorCode
	 * </p>
	 * <p>
	 * Description:  sets the overall result from the per-section errors:
	 * 0 if all succeeded, 1 if some failed, otherwise the all-failed code.
	 * </p>
	 */
    private void handleWholeErrorCode(QAsnSectionIDList sectionIDList, QAsnGeteMCASectionInfoRsp getRsp) {
    	int errCode = 0;
    	
        boolean hasFailed = false;
        boolean hasSucess = false;
        // A section counts as failed only if an error entry whose objID contains its sequenceID
        // has a non-zero code; otherwise it counts as a success.
        for (int i = 0; i < sectionIDList.size(); i++) {
        	QAsnSectionID reqSectionID = (QAsnSectionID) sectionIDList.get(i);
        	boolean sectionFailed = false;
        	
        	if (getRsp.result.errList != null) {
	            for (int j = 0; j < getRsp.result.errList.size(); j++) {
	            	if (((QAsnErrInfo)getRsp.result.errList.get(j)).objID.contains(reqSectionID.sequenceID)) {
	                    if (((QAsnErrInfo)getRsp.result.errList.get(j)).errCode != 0) {
	                        sectionFailed = true;
	                        hasFailed = true;
	                        break;
	                    }
	                }
	            }
        	}
        	if (!sectionFailed) {
                hasSucess = true;
            }
        }
        // Mixed results give 1 and all successes give 0. Any other case, including an empty
        // request list, gives the all-failed code.
        if (hasFailed && hasSucess)  {
            errCode = 1;
        }  else if (!hasFailed && hasSucess){
        	errCode = 0;
        }  else {
        	errCode = 1090650122;
        }
        getRsp.result.result = errCode;
	}

    /**
     * queryeMCASectionNode
     * 
     * @param sinkNe TENE
     * @param sectionID QAsnSectionID
     * @param rsp QAsnGeteMCASectionInfoRsp
     */
	private void queryeMCASectionNode(TENE sinkNe, QAsnSectionID sectionID, QAsnGeteMCASectionInfoRsp rsp) {
		// If the NE is null, this code is written to the response as that section's error, so such a
		// section is later counted as a failure.
		int errCode = 0;
        if (sinkNe != null) {
			// find emca adapter data.
			TEeMCASectionIF emcaAdapter = TEeMCASectionUtil.findeMCASectionAdapter(sinkNe.getNEID());
			if (emcaAdapter == null) {
				fillErrorCode(sectionID, rsp, 1090646028);
				return;
			}
			
			// The login result is keyed by NE id; a missing entry is taken as success.
			Map<Integer, Integer> loginResult = loginSinkNE(sinkNe);
			errCode = 0;
			if (loginResult.containsKey(sinkNe.getNEID())) {
				errCode = loginResult.get(sinkNe.getNEID());
			}
			if (errCode == 0) {
				List<Operation> oper =
						(List<Operation>) emcaAdapter.getQuerySectionOperList(sinkNe,
								TEeMCASectionUtil.getSectionFromQAsnSectionID(sectionID));

				// Send all the messages to the adapter.
				int retCode = emcaAdapter.sendMessage(sinkNe.getNEID(), oper);

				handleRsp(sinkNe.getNEID(), oper, rsp, emcaAdapter, sectionID, retCode);
			} else {
				// A failed login adds an error entry with the login code, so the section is counted as failed.
				eMCALogger.info("Ne[" + sinkNe.toString() + " ]login failed");
				fillErrorCode(sectionID, rsp, errCode);
			}
        } else {
			eMCALogger.info("Input null tene!");
			errCode = 1090596385;
			fillErrorCode(sectionID, rsp, errCode);
		}
	}

	/**
	 * Handle the Adapter response data.
	 * @param neid ne id
	 * @param oper operation list
	 * @param rsp QAsnGeteMCASectionInfoRsp
	 * @param emcaAdapter emcaAdapter
	 * @param sectionID sectionID
	 * @param errCode errCode
	 */
	private void handleRsp(int neid,
			List<?> oper,
			QAsnGeteMCASectionInfoRsp rsp, TEeMCASectionIF emcaAdapter, QAsnSectionID sectionID, int errCode) {
		try {
			// A non-zero send result is recorded as that section's error, and the operation list
			// is not parsed.
			if (errCode == 0) {
				List<ErrInfo> getSectionErrInfoList = new ArrayList<ErrInfo>();
				List<TEeMCASectionNodeObj> getSectionNodeObjList = new ArrayList<TEeMCASectionNodeObj>();

				emcaAdapter.handleQuerySectionOperList(oper,sectionID.sequenceID,
						getSectionNodeObjList, getSectionErrInfoList);
				eMCALogger.info("Get getSectionNodeObjList:"+
						getSectionNodeObjList.toString());
				eMCALogger.info("Get getSectionErrInfoList:"+
						getSectionErrInfoList.toString());
				
				fillSectionResult(sectionID, rsp, getSectionErrInfoList, getSectionNodeObjList);
			} else {
				fillErrorCode(sectionID, rsp, errCode);
			}
		} catch (Exception e) {
			TELogFactory.getE2ELogger().debug("Receive EMCA message Error.");
		}
	}

	/**
	 * This is synchronized because it creates the error list lazily. Note that fillSectionResult
	 * appends to the same list without this lock.
	 */
	private synchronized void fillErrorCode(QAsnSectionID sectionID, QAsnGeteMCASectionInfoRsp rsp,
			int errCode) {
		ErrInfo teErrInfo = new ErrInfo(sectionID.sequenceID, errCode);
		if (rsp.result.errList == null) {
			rsp.result.errList = new QAsnErrInfoList();
		}
		rsp.result.errList.add(super.constructErr(teErrInfo));
		eMCALogger.info("QAsnGeteMCASectionInfoRsp errinfo:"+teErrInfo.toString());
	}
	
	/**
	 * <p>
	 * Func:  fillSectionResult
	 * </p>
	 * <p>
	 * Description:  adds the section to the matching response list or its errors to the error list
	 * </p>
	 */
	private void fillSectionResult(QAsnSectionID sectionID, QAsnGeteMCASectionInfoRsp rsp,
			List<ErrInfo> errInfoList, List<TEeMCASectionNodeObj> sectionNodeList) {
		// Only the first error decides whether the section is reported as missing or incomplete
		// rather than as an error. In that case the other errors are dropped.
		if (!errInfoList.isEmpty()) {
		    ErrInfo errInfo = errInfoList.get(0);
			if (needAddSection(errInfo)) {
				rsp.noEMCASectionIDList.add(sectionID);
			} else {
				if (rsp.result.errList == null) {
					rsp.result.errList = new QAsnErrInfoList();
				}
				rsp.result.errList.addAll(super.constructErrList(errInfoList));
			}
        } else {
        	rsp.sectionIDList.add(sectionID);
		}
	}

	/**
	 * <p>
	 * Func: needAddSection
	 * </p>
	 * <p>
	 * Description: whether the error means the section does not exist or is incomplete
	 * </p>
	 */
	private boolean needAddSection(ErrInfo errInfo) {
		// A section matches by error code or, failing that, by the exact description text; a null
		// description never matches.
		if (errInfo.getErrorCode() == NSERR_EMCA_SECTION_NOT_EXIST 
				|| errInfo.getErrorCode() == NSERR_EMCA_SECTION_NOT_COMPLETE
				|| errInfo.getErrorCode() == 1090650123) {
			return true;
		} else {
			String errDesc = errInfo.getStrOperDesc();
			if (errDesc == null) {
				return false;
			}
			if (!errDesc.equals(NSERR_EMCA_SECTION_NOT_EXIST_NA) 
					&& !errDesc.equals(NSERR_EMCA_SECTION_NOT_COMPLETE_NA)) {
				return false;
			} else {
				return true;
			}
		}
	}

	
}
