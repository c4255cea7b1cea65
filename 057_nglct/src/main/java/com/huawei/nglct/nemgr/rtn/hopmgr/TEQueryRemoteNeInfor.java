package com.huawei.nglct.nemgr.rtn.hopmgr;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * get information of Remote Ne<br/>
 */
public class TEQueryRemoteNeInfor extends TENEExplorerBean
{

    /**
     * performBussinessProcess: query information of the peer NE
     *
     * 
     * @param neid the Ne id where the operation will be operated
     * @param subFunc SubFucn
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        String pLogicNeID = rowParams.getParam("peerNEID").getValue();
        String pPhyNeID = rowParams.getParam("peerRealNEID").getValue();
        String pIFSloID = rowParams.getParam("peerIFSlotId").getValue();
        String pIFPortId = rowParams.getParam("peerIFPortId").getValue();
        
        // The peer NE is resolved two ways. The logical ID checks that the NE exists and is logged
        // in, and the physical (real) ID is passed on to fetch board data. A non-numeric value
        // throws NumberFormatException.
        int peerNEID = Integer.parseInt(pPhyNeID);
        int peerSlotId = Integer.parseInt(pIFSloID);
        
        
        TENE ne = TENEListMgr.getInstance().getNE(Integer.parseInt(pLogicNeID));
        
        // peer NE not found while not in single system mode
        if(null == ne && TESysManagerConstants.SYS_SINGLE_STATUS != 
                TESysManagerBean.getInstance().getSysStauts())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615159));
            this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }
        /*
         * In case of multi-sessions, peer NE maybe logout[no session], so we should login it before
         * getting its NE type
         */
        if (TESysManagerConstants.SYS_SINGLE_STATUS != 
        TESysManagerBean.getInstance().getSysStauts()
                && null != ne && 1 != ne.getLogStatus())
        {
            // If the SBI login fails, outputData is returned with no rows and no error message
            // set.
            boolean isSBILogin = TEHandleSbiInfo.getInstance()
                    .handleSBIConnectOnInter(ne.getNEID());
            if (!isSBILogin)
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                return outputData;
            }
        }

        Param funIdParam = rowParams.getParam("funid");
        queryPeerBoard(peerNEID, peerSlotId, pIFPortId, funIdParam);

        this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }
    
    /**
     * collect the peer board information and set it to the outputData
     * 
     * @param peerNEID Peer NE ID
     * @param peerSlotId Peer Slot ID
     * @param pIFPortId Peer IF Port ID
     * @param funIdParam parameter for function
     */
    private void queryPeerBoard(int peerNEID, int peerSlotId, String pIFPortId, Param funIdParam){
        
        TENE ne = TENEListMgr.getInstance().getPhyNE(peerNEID);
        
        RowParams rowParams_rtn = new RowParams();
        
        rowParams_rtn.addParam(new Param("peerNEID", String.valueOf(ne.getNEID())));
        rowParams_rtn.addParam(new Param("peerNEName", ne.getNEName()));
        
        rowParams_rtn.addParam(new Param("peerRealNEID", String.valueOf(ne.getRealNEID())));
        String peerNEIP = ne.getNeIp();
        // An NE with no IP of its own (null or empty) is reported by its gateway address instead.
        if(peerNEIP == null || peerNEIP.equals(""))
        {
            peerNEIP = ne.getNEGWAddress();
        }
        rowParams_rtn.addParam(new Param("peerNEIP", peerNEIP));
        int neType = ne.getNEType();
        int shelfType = ne.getShelfType();
        // get the peerODE slot id according to deviceType and slotId
        int devType = 
            TEGetNEDomainVersion.getInstance().getDevType(neType);
        // This is the default ODU slot taken from the equipment description. It is overridden
        // below when the NE can report its own IF-to-RF mapping.
        int peerOdeSlot = TEEquipmentDescription.getInstance().getIFRelateODUSlot(
                devType, peerSlotId, Integer.valueOf(pIFPortId));
        
        // get the peerODE slot id according to deviceType and slotId and infPortID
        boolean isSupportQueryIFRFMap =TESpecialAttrMgr.getInstance().isNESupport(
                ne.getNEID(),"TE_FUNC_RTN_CFG_HOPMGR","ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        TEIFODUBoard ifOduBoard=null;
        if(isSupportQueryIFRFMap)
        {
        	int peerIFPortID = Integer.parseInt(pIFPortId);
        	ifOduBoard=TEIFODUCommonBean.getIFODUSlotMap(ne.getNEID(),peerSlotId,peerIFPortID);     	
        	// If the NE supports the mapping query but returns no mapping, the default ODU slot is
        	// kept.
        	if(ifOduBoard != null)
        	{
        		peerOdeSlot=ifOduBoard.getOduSlotID();
        	}
        }
        rowParams_rtn.addParam(new Param("peerNEType", String.valueOf(neType)));
        rowParams_rtn.addParam(new Param("peerShelfType", String.valueOf(shelfType)));
        
        rowParams_rtn.addParam(new Param("peerNEVersion", ne.getHostVersion()));
        String curUser = ne.getCurUser();
        String neState = ne.getNEState();
        curUser = curUser == null ? "" : curUser;
        neState = neState == null ? "" : neState;
        rowParams_rtn.addParam(new Param("peerNEUser", curUser));
        rowParams_rtn.addParam(new Param("peerNEState", neState));
        
        rowParams_rtn.addParam(new Param("peerIFSlotId", String.valueOf(peerSlotId)));
        //set the peerIFBoard Name
        rowParams_rtn.addParam(new Param("peerIFBoardName",
                TEConfigurationDataMgr.getInstance().getBoardName(ne.getNEID(), peerSlotId)));
 
        rowParams_rtn.addParam(new Param("peerODUSlotId", String.valueOf(peerOdeSlot)));
        rowParams_rtn.addParam(new Param("peerODUBoardName", TEConfigurationDataMgr.getInstance().getBoardName(
                ne.getNEID(), peerOdeSlot)));
        rowParams_rtn.addParam(new Param(
                "peerSupported", String.valueOf(this.isSupportFunction(ne, funIdParam))));
        rowParams_rtn.addParam(new Param("peerIFPortID", pIFPortId));
        // add peer IF port name
        rowParams_rtn.addParam("peerIFPortName",
                TEConfigUtil.getIFPortName(ne.getNEID(),
                        peerSlotId, Integer.parseInt(pIFPortId)));

        /* if there is an odu port related to the IF board in NE,
        then put it to the return list of this function*/
        if (ifOduBoard != null && ifOduBoard.getOduPortID() > 0)
        {
            rowParams_rtn.addParam(new Param("peerODUPortId", String.valueOf(ifOduBoard.getOduPortID())));   
            rowParams_rtn.addParam("peerODUPortName",
                    TEConfigUtil.getODUPortName(ne.getNEID(),
                            peerSlotId, ifOduBoard.getOduPortID()));
            if(ifOduBoard.getOduPathID()>0){
            	rowParams_rtn.addParam(new Param("peerODUPathId",String.valueOf(ifOduBoard.getOduPathID())));
            }
        }
            /* for boards supporting multiple RF ports the odu port ID
             * is equal to the interface port ID */
        else if(TESpecialAttrMgr.getInstance().isCPSupport(ne.getNEID(),
				peerOdeSlot, "TE_FUNC_RTN_CFG_ODUINTERFACE",
				"TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT"))
        {
            // On boards with several RF ports, the ODU port number is the same as the IF port
            // number.
            rowParams_rtn.addParam(new Param("peerODUPortId", String.valueOf(pIFPortId))); 
            rowParams_rtn.addParam("peerODUPortName",
                    TEConfigUtil.getODUPortName(ne.getNEID(),
                            peerSlotId, Integer.parseInt(pIFPortId)));
        }
        outputData.getBussinessParams().addRowParams(rowParams_rtn);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    


    /**
     * 
     * check whether the neObj supporting the function corresponding to funId
     * 
     * 
     * @param neObj TENE
     * @param funIdParam Param
     * @return boolean true/false
     */
    private boolean isSupportFunction(TENE neObj, Param funIdParam)
    {
        // A missing, empty or "0" function ID means no restriction, so the peer is treated as
        // supported.
        if ((null == funIdParam) || ("".equals(funIdParam.getValue()))
                || ("0".equals(funIdParam.getValue())))// no function id given
        {
            return true;
        }

        int neType = neObj.getNEType();
        // The function tree file depends on both NE type and UI language. For example, type 10
        // with language "en" gives "nefunctiontree_10_en.xml".
        String NE_FUNC_TREE_FILE_NAME = "nefunctiontree_" + neType + "_"
                + TESysManagerBean.getInstance().getlanguage() + ".xml";

        // get the path of file
        String path = TEResourceManager.getPath()
                + File.separator
                + TEGetFilePath.getFilePath(neType, null,
                        TEPathManager.CONFIG_PROFILE_PATH + NE_FUNC_TREE_FILE_NAME);

        // get the bundle of file name
        String bundlename = TEGetFilePath.getNEBundleName(neType);
        // parse the file
        Document doc = null;
        try
        {
            doc = TEParseXMLFile.parseFile(bundlename, path);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("GetIsSupportFunction() fail!", e);
        }
        // If the file cannot be parsed, the result is "supported" so that a missing profile does
        // not block the peer query.
        if (null == doc)
        {
            TELogFactory.getNormalLogger().error("Parse file fail！");
            return true;// don't affect the whole operation
        }

        boolean isSupport = this.isSupportFunction(neObj, doc, funIdParam.getValue());
        return isSupport;
    }

    /**
     * 
     * check whether the neObj supporting the function corresponding to funId
     * 
     * 
     * @param neObj TENE
     * @param doc Document
     * @param funId String
     * @return boolean true/false
     */
    private boolean isSupportFunction(TENE neObj, Document doc, String funId)
    {
        // get the NodeList of element which name is leaf
        NodeList leaf_list = null;
        
        int size = 0;
        int kSize = 0;
        // get the NodeList of element which name is functionItem
        NodeList itemList = null;
        Element noleaf = null;
        Element element = null;
        Element itemElement = null;
        boolean isSupport = false;

        // get all the element which name is nonleaf
        NodeList nodeList = doc.getElementsByTagName("nonleaf");
        size = nodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            // get element which name is nonleaf by order
            noleaf = (Element) nodeList.item(i);
            // get the NodeList of element which name is leaf
            leaf_list = noleaf.getElementsByTagName("leaf");
            // loop the NodeList of element which name is leaf
            for (int j = leaf_list.getLength() - 1; j >= 0; j--)
            {
                // get element which name is leaf by order
                element = (Element) leaf_list.item(j);

                if (!element.getAttribute("defaultFunID").equals(funId))
                {
                    continue;
                }

                itemList = element.getElementsByTagName("functionItem");
                if ((null != itemList) && (itemList.getLength() > 0))
                {
                    kSize = itemList.getLength();
                    for (int k = 0; k < kSize; k++)
                    {
                        itemElement = (Element) itemList.item(k);
                        // A functionItem with no neversion attribute supports every version. The
                        // loop keeps going, but the result is already true.
                        if (itemElement.hasAttribute("neversion"))
                        {
                            if (this.checkNeVersion(neObj.getHostVersion(),
                                    itemElement.getAttribute("neversion")))
                            {
                                isSupport = true;
                                break;
                            }
                        }
                        else
                        {
                            isSupport = true;
                        }
                    }
                }
                // This break ends the leaf scan after the first matching leaf, whether or not it
                // had functionItems.
                break;
            }
        }

        return isSupport;
    }

    /**
     * check if neVersion is in the range of suppVersions
     * 
     * 
     * @param neVersion String
     * @param suppVersions String
     * @return boolean true/false
     */
    private boolean checkNeVersion(String neVersion, String suppVersions)
    {
        // no version restriction given => all versions supported
        if ((suppVersions == null) || (suppVersions.equals("")))
        {
            return true;
        }

        // The format expected is a bracketed list of ranges, such as "[V1-V3,V5-V6]". The first
        // and last characters are dropped without checking them, and each range must contain a
        // "-". Without one, versions[1] throws ArrayIndexOutOfBoundsException.
        String[] spaceVersions = suppVersions.substring(1, suppVersions.length() - 1).split(",");
        for (int i = 0, m = spaceVersions.length; i < m; i++)
        {
            String[] versions = spaceVersions[i].split("-");
            // Versions are compared as strings, ignoring case, with both ends included. So the
            // ordering is lexicographic, and "V10" sorts before "V9".
            if ((neVersion.compareToIgnoreCase(versions[0]) >= 0)
                    && (neVersion.compareToIgnoreCase(versions[1]) <= 0))
            {
                return true;
            }
        }

        return false;
    }
}
