/*
 * Answers a shelf cross-connect limit query by building one limit record for each requested shelf
 * of each known NE. executeTask walks the request's NE/shelf pairs, resolves each NE, and takes
 * the shelf IDs from the request or from the NE's subracks. It then fills each record with three
 * lists: two level lists read from the OTN configuration data under one key, and an empty
 * backplane cross-connect list. The two level helpers differ only in the item name they keep, so
 * both depend solely on the NE type.
 */
package com.huawei.nglct.nemgr.otn.handler.exclimit;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEShelf;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNShelfXCLimitReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNShelfXCLimitRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNCPXCBackPlaneLimitList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNShelfXCLimit;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNShelfXCLimitList;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.util.cfg.TECfgItem;
import com.huawei.nglct.nemgr.otn.util.cfg.TECfgPrimaryKey;
import com.huawei.nglct.nemgr.otn.util.cfg.TECfgSubkey;
import com.huawei.nglct.nemgr.otn.util.cfg.TEOTNCfgData;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.List;
import java.util.Vector;

/**
 * OTN交叉业务限制查询
 * 
 */
public class TEOTNShelfXCLimitServiceHandler
        extends TEAbstractTaskHandler<QAsnGetOTNShelfXCLimitReq, QAsnGetOTNShelfXCLimitRsp>
{
    
    public TEOTNShelfXCLimitServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result< ? > executeTask(QAsnGetOTNShelfXCLimitReq req,
            QAsnGetOTNShelfXCLimitRsp rsp, Task task)
    {
        // The response's error block is set to result 0 with an empty error list before any
        // validation, so it is already attached on every return path.
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        err.result = 0;
        err.errList = errInfoList;
        rsp.errInfo = err;
        
        QAsnOTNShelfXCLimitList shelfXcLimits = new QAsnOTNShelfXCLimitList();
        
        // A null shelf list fails the whole request with this error code, while an empty list
        // gives an empty limit list and success.
        if (req.neShelfList == null)
        {
            return new Result<Object>(1090646016);
        }
        
        for (Object neShelfObj : req.neShelfList)
        {
            QAsnNEShelf neObj = (QAsnNEShelf)neShelfObj;
            TENE ne = TENEListMgr.getInstance().getNE(neObj.neID);
            // NEs unknown to the NE list manager are skipped silently and produce no records.
            if (ne == null)
            {
                continue;
            }
            Vector<Integer> shelflist = new Vector<Integer>();
            // Explicit shelf IDs take precedence; a null list means every subrack of the NE. For
            // example, a null list on an NE with subracks 0 and 1 yields two records.
            if (neObj.shelfIDList != null)
            {
                shelflist.addAll(neObj.shelfIDList);
            }
            else
            {
                List<TETransSubrack> subracklist = TEOtnQLayerServiceCenter.getTEMOService()
                        .getSubrackByNe(neObj.neID);
                for (TETransSubrack subrack : subracklist)
                {
                    shelflist.add(subrack.getSubrackid());
                }
            }
            // The level lists depend only on the NE type, so every shelf of one NE gets equal
            // lists, though the configuration is read again for each shelf.
            for (int shelfid : shelflist)
            {
                QAsnOTNShelfXCLimit limitObj = new QAsnOTNShelfXCLimit();
                limitObj.neID = neObj.neID;
                limitObj.shelfID = shelfid;
                limitObj.backPlaneLevelList = otnCfgGetBackPlaneLevelList(ne.getNEType());
                limitObj.backPlanetXCList = otnCfgGetBackPlanetXCList(ne.getNEType(),neObj.neID);
                limitObj.xcBoardLevelList = otnCfgGetBoardLevelList(ne.getNEType());
                shelfXcLimits.add(limitObj);
            }
        }
        
        rsp.shelfXCLimitList = shelfXcLimits;
        
        return Result.SUCESS();
    }
    
    /**
     * Collects the values of every configuration item named 100 for this NE type, appended in the
     * order the items are returned.
     */
    private QAsnTinyIntList otnCfgGetBackPlaneLevelList( int neType)
    {
        QAsnTinyIntList list=new QAsnTinyIntList();
        // business matrix configuration table
        TECfgPrimaryKey pKey= new TECfgPrimaryKey(2047,2122);
        TECfgSubkey sKey=new TECfgSubkey(neType,-1,-1);
        List<TECfgItem> res = TEOTNCfgData.getInstance().getItems(pKey,sKey);
        // A null lookup result means no configuration for this type and leaves the list empty
        // rather than failing.
        if (null!=res)
        {
            for (TECfgItem item : res)
            {
            	// backplane level list item
            	if (item.getItemName() == 100)
                {
					if(item.getItemValues() != null){
						list.addAll(item.getItemValues()) ;
					}
				}
			}

		}
		return list;
	}
    
	/**
	 * Returns a new empty list whatever the NE type and ID are.
	 */
	private QAsnOTNCPXCBackPlaneLimitList otnCfgGetBackPlanetXCList(int neType, int neid) {
		QAsnOTNCPXCBackPlaneLimitList list = new QAsnOTNCPXCBackPlaneLimitList();
		return list;
	}
	
	/**
	 * Same lookup as the backplane level helper, but keeps only items named 1.
	 */
	private QAsnTinyIntList otnCfgGetBoardLevelList( int neType)
    {
		QAsnTinyIntList list=new QAsnTinyIntList();
        // business matrix configuration table
        TECfgPrimaryKey pKey= new TECfgPrimaryKey(2047,2122);
        TECfgSubkey sKey=new TECfgSubkey(neType,-1,-1);
        List<TECfgItem> res = TEOTNCfgData.getInstance().getItems(pKey,sKey);
        if (null!=res)
        {
            for (TECfgItem item : res)
            {
            	// board level list item
            	if (item.getItemName() == 1)
				{
					if(item.getItemValues() != null){
						list.addAll(item.getItemValues()) ;
					}
				}
			}

		}
		return list;
	}
}
