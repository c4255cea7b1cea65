/*
 * Applies edited NE attributes for marine NEs in three steps. A changed NE name is first checked
 * for duplicates in the NE list and sent on its own as a SET-SID command; on success the NE list
 * file, the cached NE object and the logic NE id map get the new name. The base explorer flow then
 * applies the remaining parameters, with convertPartValue formatting some parts and
 * getTL1Operation dropping ED-SERIAL for one NE type. Last, a changed gateway IP is written to the
 * NE list, the old session is logged out and closed, and a CreateNewConnect thread reconnects and
 * logs in later. operLogList, hasWirteLog and ne carry state between these steps and that thread.
 */
package com.huawei.nglct.nemgr.tl1marine.config.neattribute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1NELoginMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/*
 * file name: TENEAttributeSetBean.java
 * description: class to set NE attribute info of marine
 */
public class TENEAttributeSetBean extends TETL1NEExplorerBean {
    /**
     * Error code returned, with no further processing, when an NE list entry already carries the
     * requested name.
     */
    private static final int NE_NAME_EXISTED = 74005;
    /**
     * Holds a clone of the SET-SID operation once the NE accepts it; getSetSIDOperList clears it,
     * and writeLog appends it unless hasWirteLog is set.
     */
    private ArrayList operLogList = null;
    /**
     * Set after printLog logs the name change and not reset in this class, so later writeLog calls
     * on the same instance no longer append operLogList.
     */
    private boolean hasWirteLog = false;
    /**
     * Connection type passed to both closeConnect and createConect.
     */
    private static final int COMM_TCP = 1;
    /**
     * Loaded on each performBussinessProcess call, then read and replaced with the login result by
     * the CreateNewConnect thread.
     */
    private TETL1NE ne = null;

    public TENEAttributeSetBean() {
        msgBlockFlag = false;
    }

    /**
     * perform business process
     *
     * @param neid       int
     * @param subFunc    SubFunc
     * @param inputData  Datainterface
     * @param memeryData Datainterface
     * @param user       String
     * @param ipAddress  String
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // A fresh log list is made for each call, and the call context is kept in fields so the
        // helper methods and the CreateNewConnect thread can reach the NE id.
        operLogList = new ArrayList();
        this.neid = neid;
        this.curUser = user;
        this.curIpAddress = ipAddress;
        this.subfunc = subFunc;
        this.inputData = inputData;
        ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        Datainterface outputData = new Datainterface();

        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        Param neNameParam = rParams.getParam("neName");

        if (neNameParam != null) {
            String neName = neNameParam.getValue();

            // Only a parameter flagged as modified triggers the name change, and the duplicate
            // check runs over every NE list entry.
            boolean neNameIsModify = rParams.getParam("neName").getModifyFlag();
            if (neNameIsModify) {
                if (isExistedNE(neid, neName)) {
                    ErrorMessage errorMessage = null;
                    errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(String.valueOf(NE_NAME_EXISTED));
                    errorMessage.setErrorinfo("NE Name has existed");
                    outputData.setErrorMessage(errorMessage);
                    // A duplicate name ends the request here, so no other attribute in it is
                    // applied and the IP is not changed.
                    return outputData;
                }
                // On success the name is stored in the NE list file and the cached NE object, and
                // modifyNeListInfo records code 0 or 3843 in outputData.
                if (sendModifyNeName(neName)) {
                    TELogFactory.getNormalLogger().debug("NE Name Changed.");
                    modifyNeListInfo(neid, outputData, neName);
                    TETL1NECommMgr.getInstance().putLogicNEIDName(neid, neName);
                } else {
                    TELogFactory.getNormalLogger().debug("NE Name Change Fail");
                    // On failure the TL1 NE id entry is deleted, the new name still goes into the
                    // logic NE id map, and error 2 is recorded.
                    TETL1NECommMgr.getInstance().deleteTL1NEID(neid);
                    TETL1NECommMgr.getInstance().putLogicNEIDName(neid, neName);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                }
                printLog();
                // Marks the SET-SID log as written, so writeLog does not add operLogList a second
                // time.
                hasWirteLog = true;
            }
        }

        Datainterface outputDataAll = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
                ipAddress);
        // A rejected SET-SID or a failure to store the new name in the NE list is passed on to
        // the caller.
        ErrorMessage nameError = outputData.getErrorMessage();
        // Code "0", which modifyNeListInfo sets on success, does not replace the base result.
        if (outputDataAll != null && nameError != null && !"0".equals(nameError.getErrorcode())) {
            outputDataAll.setErrorMessage(nameError);
        }

        Param ipParam = rParams.getParam("ip");
        if (ipParam != null) {
            String ipAddr = ipParam.getValue();
            String oldIP = ne.getNEGWAddress();
            boolean ipIsModify = rParams.getParam("ip").getModifyFlag();
            if (ipIsModify) {
                // The IP branch runs only for a flagged value that differs from the cached gateway
                // address, and the stored port must parse as an int.
                if (!ipAddr.equals(oldIP)) {
                    int port = Integer.parseInt(ne.getPort());
                    Hashtable ht = new Hashtable();
                    ht.put("neGWAddress", ipAddr);
                    boolean writeDocResult = true;

                    writeDocResult = TENEListXMLManager.setNeListInfoNEKeys(TELCTNEListMgrImpl.NELIST_PATH, neid, ht);
                    if (!writeDocResult) {
                        // Error 3843 replaces any earlier result when the file write fails;
                        // otherwise code 0 is set only if no error is present yet.
                        outputDataAll.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
                    } else if (outputDataAll.getErrorMessage() == null) {
                        outputDataAll.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    }

                    // The old session is logged out and closed, and the address is changed,
                    // whether or not the file write succeeded; closing first means the close still
                    // targets the old IP before the new one is cached.
                    ne.logout();
                    TENECommMgr.getInstance().closeConnect(neid, port, oldIP, COMM_TCP);
                    TENEListUtils.getNEObj(neid).setNEGWAddress(ipAddr);
                    CreateNewConnect newConnec = new CreateNewConnect(port, ipAddr);
                    // Reconnection runs on its own thread, so this method returns before the NE is
                    // reachable again.
                    newConnec.start();
                }
            }
        }
        return outputDataAll;
    }

    /**
     * send&modify Ne Name
     *
     * @param neName String
     * @return boolean
     */
    private boolean sendModifyNeName(String neName) {
        ArrayList tl1OperList = getSetSIDOperList(neName);

        // A null list means building SET-SID failed, and it counts as a rejected name change.
        if (null == tl1OperList || tl1OperList.size() == 0) {
            return false;
        } else {
            int result = sendMessage(neid, tl1OperList);

            // Only a result of 0 logs the operation; the clone() result of the sent operation is
            // kept in operLogList.
            if (result == 0) {
                TL1Operation tl1Opertion = (TL1Operation) tl1OperList.get(0);
                operLogList.add(tl1Opertion.clone());

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * get Operation List
     *
     * @param neName String
     * @return ArrayList
     */
    private ArrayList getSetSIDOperList(String neName) {
        try {
            // Clearing here drops any SET-SID entry left from an earlier call before a new one is
            // built.
            operLogList.clear();
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation tl1Operation = tl1definitions.getTL1Operation("SET-SID");
            InMsg inputMsg = tl1Operation.getInMsg();
            inputMsg.getMsgBlock().getPart("SID").setValue(neName);
            ArrayList tl1List = new ArrayList();
            tl1List.add(tl1Operation);
            return tl1List;
        } catch (Exception e) {
            // Any exception is logged and null is returned, which sendModifyNeName treats as
            // failure.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * write the operation log, adding the NE name operations if not yet logged
     *
     * @param neid int
     * @param subfunc SubFunc
     * @param user String
     * @param ipAddress String
     * @param tl1OperList ArrayList
     */
    public void writeLog(int neid, SubFunc subfunc, String user, String ipAddress, ArrayList tl1OperList) {
        if (!hasWirteLog) {
            // The SET-SID operation joins the logged list only when printLog has not logged it
            // already, and tl1OperList is changed in place.
            tl1OperList.addAll(operLogList);
        }
        super.writeLog(neid, subfunc, user, ipAddress, tl1OperList);
    }

    /**
     * convert the values of NE location, time zone and PM day start parts
     *
     * @param part Part
     * @param rowparams RowParams
     * @return boolean
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;

        if (part.getName().equalsIgnoreCase("NELOCATION")) {
            Param param = rowparams.getParam("NELOCATION");
            if (param == null) {
                return false;
            }
            // The location is wrapped in double quotes, so ab c becomes "ab c", and processing
            // then continues to the base class.
            part.setValue("\"" + param.getValue() + "\"");
        }

        // TMZONE also updates the cached NE time zone and then falls through to the base
        // conversion.
        if (part.getName().equalsIgnoreCase("TMZONE")) {
            Param param = rowparams.getParam("TMZONE");
            if (param == null) {
                return false;
            }
            part.setValue(param.getValue());
            TENE ne = TENEListUtils.getNEObj(neid);
            ne.setTimeZome(param.getValue());
        }

        if (part.getName().equalsIgnoreCase("pm-day-start")) {
            Param param = rowparams.getParam("pm-day-start");
            // A missing pm-day-start parameter returns false; a present one returns true without
            // reaching the base conversion.
            if (param != null) {
                part.setValue(param.getValue());
            } else {
                return false;
            }

            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            int pmdayvalue = 0;
            try {
                // A non-numeric value is logged and stored on the NE as 0, while the part keeps
                // the raw text.
                pmdayvalue = Integer.parseInt(param.getValue());
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TENEAttributeSetBean.convertPartValue() fail!", e);
            }
            ne.setPmdaytime(pmdayvalue);

            return flag;
        }

        return super.convertPartValue(part, rowparams);
    }

    /**
     * getTL1 Operation
     *
     * @param neid      int
     * @param subFunc   SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @return ArrayList
     */
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            ArrayList tl1OperList = super.getTL1Operation(neid, subFunc, inputData, memeryData);
            TENE ne = TENEListUtils.getNEObj(neid);
            // For NE type 66 every ED-SERIAL operation is removed through the iterator, which
            // allows the list to change while it is walked.
            if (ne.getNEType() == 66) {
                Iterator it = tl1OperList.iterator();
                while (it.hasNext()) {
                    TL1Operation tl1Oper = (TL1Operation) it.next();
                    if (tl1Oper.getName().equals("ED-SERIAL")) {
                        it.remove();
                    }
                }
            }
            return tl1OperList;
        } catch (Exception e) {
            // Any exception is logged and null is returned.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * modify the list of NE information
     *
     * @param neid      int
     * @param outputData Datainterface
     * @param neName    String
     */
    private void modifyNeListInfo(int neid, Datainterface outputData, String neName) {
        Hashtable ht = new Hashtable();
        ht.put("neName", neName);
        boolean writeDocResult = true;
        writeDocResult = TENEListXMLManager.setNeListInfoNEKeys(TELCTNEListMgrImpl.NELIST_PATH, neid, ht);
        // The cached NE name changes only when the file write succeeds, and code 0 marks success
        // for the caller's check.
        if (!writeDocResult) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            TENEListUtils.getNEObj(neid).setNEName(neName);
        }
    }

    /**
     * check if the NE has existed
     *
     * @param neid      int
     * @param neName    String
     * @return boolean
     */
    private boolean isExistedNE(int neid, String neName) {
        boolean existed = false;

        // Matching is exact and case-sensitive; a missing list means no duplicate, and an entry
        // without neName compares as the text "null".
        ArrayList nelistinfo = TENEListXMLManager.getNeListInfo(TELCTNEListMgrImpl.NELIST_PATH);
        if (nelistinfo != null) {
            int size = nelistinfo.size();

            for (int i = 0; i < size; i++) {
                HashMap hm = (HashMap) nelistinfo.get(i);
                String tmpName = String.valueOf(hm.get("neName"));

                if (tmpName.equals(neName)) {
                    existed = true;
                    break;
                }
            }
        }

        return existed;
    }

    /**
     * thread to create new connect
     */
    class CreateNewConnect extends Thread {
        private int port = -1;
        private String ipAddr = "";

        /**
         * constructor
         *
         * @param port int
         * @param ipAddr String
         */
        public CreateNewConnect(int port, String ipAddr) {
            this.port = port;
            this.ipAddr = ipAddr;
        }

        /**
         * override function of run
         */
        public void run() {
            try {
                // Waits 35 seconds before reconnecting; an interrupt only ends the wait early.
                sleep(35000);
            } catch (InterruptedException e) {
                ;
            }

            // The result sets the communication status to 1 or 0, but login is attempted in both
            // cases.
            int result = TETL1NECommMgr.getInstance().createConect(neid, port, ipAddr, COMM_TCP, null);
            if (result != 0) {
                TELogFactory.getNormalLogger().debug("IP Changed,Connect New NE Fail!");
                ne.setComStatus(0);
            } else {
                TELogFactory.getNormalLogger().debug("IP Changed,Connect New NE Success!");
                ne.setComStatus(1);
            }

            // The login result replaces the shared ne field, which both this thread and the outer
            // bean read.
            ne = TETL1NELoginMgr.getInstance().login(ne, ne.getCurUser(), ne.getCurUserPassword());

            int retCode = ne.getLoginCode();
            if (retCode != 0) {
                ne.setLogStatus(0);
            } else {
                // NE data is loaded before the log status is set, and alarms are queried only if
                // the login code is still 0 afterwards.
                ne.initNEData();
                if (ne.getLoginCode() == 0) {
                    ne.setLogStatus(1);
                    ne.queryTL1Alarm();
                }
            }
        }
    }
}
