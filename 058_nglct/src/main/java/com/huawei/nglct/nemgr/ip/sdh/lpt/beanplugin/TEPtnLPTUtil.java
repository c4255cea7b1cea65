/*
 * Moves PTN LPT data between a network element and the local database. getNEAllLPTToDB checks that
 * the NE exists, belongs to the sdh domain and has an SBI connection, then runs the P2P query and
 * then the P2M query. Each query builds a request row and passes it through performSubFunc to
 * TEWNEMgrBussinessProcess. The find, create, update and delete helpers wrap TECommonDaoService
 * for basic LPT records and their extended parameters, scoped to one NE. They catch DAO exceptions
 * and log failures to the shared E2E logger instead of throwing, returning null, an empty list or
 * nothing.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNLPTExtParaMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * The function for ptnlpt function.
 */

public class TEPtnLPTUtil {
    /**
     * Logger taken from TELogFactory.getE2ELogger(), the same source getNEAllLPTToDB calls
     * directly for its early-exit messages; failures in this class are reported through it rather
     * than thrown.
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /**
     * Sent unchanged as the last argument of every performWNEMgrBussinessProcess call made by
     * performSubFunc.
     */
    private static final int GET_DATA_FROM_NE = 1;

    public static final int LPT_TYPE_P2P = 1;

    public static final int LPT_TYPE_P2M = 2;

    public static final int CARRY_TYPE_UNI = 1;

    public static final int CARRY_TYPE_L2NET = 5;

    /**
     * Check the sub function does successed.<br>
     *
     * @param neID int.ne id
     * @param inputData Datainterface.data for input.
     * @param outputData  Datainterface.data for output.
     * @param errorMsg String.the sub function description.
     * @return boolean true for successed;
     *          false for faild.
     */
    public static boolean checkOutputSuccess(int neID, Datainterface inputData, Datainterface outputData, String errorMsg) {
        // The error code is compared as text with "0", so any other string, including "00", counts
        // as failure; inputData takes no part in the check.
        String errorCode = outputData.getErrorMessage().getErrorcode();
        
        if (!errorCode.equals(String.valueOf(0))) {
            // errorMsg only names the failed step in the log line, e.g. errorMsg "query" on NE 5
            // logs "perform query is fail and not save data to DB! [neID:5]".
            String tipStr = "perform " + errorMsg + " is fail and not save data to DB! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.info(tipStr);
            
            return false;
        }

        return true;
    }

    /**
     * Not the result used to update DB.<br>
     *
     * @param rowparam RowParams.
     * @param name String.
     * @return int value, -1 when the param is missing or empty.
     */
    public static int getParamIntValue(RowParams rowparam, String name) {
        // Returns -1 when the param is absent, has a null value or is an empty string, and callers
        // such as updateLPTMO read -1 as "not supplied". A non-numeric value makes
        // Integer.parseInt throw NumberFormatException out of this method: "30" gives 30, "" gives
        // -1, "abc" throws.
        Param param = rowparam.getParam(name);
        int value = -1;

        if (null != param) {
            if (null != param.getValue()) {
                if (!("".equals(param.getValue()))) {
                    value = Integer.parseInt(param.getValue());
                }
            }
        }

        return value;
    }

    /**
     * Not the result used to update DB.<br>
     * @param rowparam RowParams.
     * @param name String.
     * @return long value.
     */
    public static long getParamLongValue(RowParams rowparam, String name) {
        // Same rules as getParamIntValue but parsed with Long.parseLong, so a value past the int
        // range such as "4294967296" still fits; missing or empty still yields -1.
        Param param = rowparam.getParam(name);
        long value = -1;

        if (null != param) {
            if (null != param.getValue()) {
                if (!("".equals(param.getValue()))) {
                    value = Long.parseLong(param.getValue());
                }
            }
        }

        return value;
    }

    /**
     * delete PTN LPT list of NE.<br>
     *
     * @param neID int.
     * @param list List<TEPTNPTMLPTMOPO>.
     */
    public static void deletePTNPTMLPTList(int neID, List<TEPTNPTMLPTMOPO> list) {
        // Deletes from the last element to the first, one DB call per record; a failed delete is
        // logged inside deletePTNPTMLPT and the loop goes on. An empty list does nothing, and a
        // null list throws NullPointerException.
        for (int i = list.size() - 1; i >= 0; i--) {
            deletePTNPTMLPT(neID, list.get(i));
        }
    }

    /**
     * Creates every record last element first, one DB call each; failures are logged by
     * createPTNPTMLPT and do not stop the loop.
     */
    public static void createPTNPTMLPTList(int neID, List<TEPTNPTMLPTMOPO> lptmopoList) {
        for (int i = lptmopoList.size() - 1; i >= 0; i--) {
            createPTNPTMLPT(neID, lptmopoList.get(i));
        }
    }

    /**
     * Inserts one basic LPT record through TECommonDaoService.create. A null result, a DAO
     * exception and a non-zero result code are each logged and swallowed, so the caller cannot
     * tell success from failure.
     */
    public static void createPTNPTMLPT(int neID, TEPTNPTMLPTMOPO lptmopo) {
        TEDaoOperationResult dbResult = null;

        try {
            // neID is passed both as the target and as a one-element array; every DAO call in this
            // class follows this pattern.
            dbResult = TECommonDaoService.create(neID, new int[]{neID}, lptmopo);

            if (null == dbResult) {
                String tipStr = "create TEPTNPTMLPTMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return;
            }
        } catch (Exception e) {
            String tipStr = "create TEPTNPTMLPTMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return;
        }
        
        // Reached only when the DAO returned a non-null result; 0 is success and any other code is
        // logged together with neID.
        int retCode = dbResult.getResult();

        if (0 != retCode) {
            String tipStr = "create TEPTNPTMLPTMOPO fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
        }
    }

    /**
     * update PTN LPT basic info to DB.<br>
     *
     * @param neID int.ne ID.
     * @param lptmopo TEPTNPTMLPTMOPO.lpt mopo.
     */
    public static void updatePTNPTMLPT(int neID, TEPTNPTMLPTMOPO lptmopo) {
        // Writes an existing basic LPT record back through TECommonDaoService.update, with the
        // same null, exception and non-zero handling as createPTNPTMLPT and nothing returned to
        // the caller.
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.update(neID, new int[]{neID}, lptmopo);

            if (null == dbResult) {
                String tipStr = "update TEPTNPTMLPTMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return;
            }
        } catch (Exception e) {
            String tipStr = "update TEPTNPTMLPTMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return;
        }
        int retCode = dbResult.getResult();

        if (0 != retCode) {
            String tipStr = "update TEPTNPTMLPTMOPO fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
        }
    }

    /**
     * Delete ptn LPT basic info to DB.<br>
     *
     * @param neID int.ne id
     * @param lptmopo TEPTNPTMLPTMOPO.lpt mopo.
     */
    public static void deletePTNPTMLPT(int neID, TEPTNPTMLPTMOPO lptmopo) {
        // Removes one basic LPT record; errors are logged and swallowed as in createPTNPTMLPT,
        // which lets deletePTNPTMLPTList continue past a failed row.
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.delete(neID, new int[]{neID}, lptmopo);

            if (null == dbResult) {
                String tipStr = "delete TEPTNPTMLPTMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return;
            }
        } catch (Exception e) {
            String tipStr = "delete TEPTNPTMLPTMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return;
        }
        
        int retCode = dbResult.getResult();

        if (0 != retCode) {
            String tipStr = "delete TEPTNPTMLPTMOPO fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
        }
    }

    /**
     * Get the PTN LPT basic information from DB.<br>
     *
     * @param neID int.ne id
     * @param topCarryMode int.top carry mode.
     * @param slotid long.slot id.
     * @param subslotid long.sub slot id.
     * @param port long port id.
     * @return TEPTNPTMLPTMOPO.
     */
    public static TEPTNPTMLPTMOPO getPTNPTMLPT(int neID, int topCarryMode, long slotid, long subslotid, long port) {
        // The lookup key is four columns given as strings, RootType and RootPara1 to RootPara3;
        // e.g. carry mode 1, slot 3, subslot 0, port 2 gives ("1", "3", "0", "2").
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();

        TEDaoNameValuePair aPair = new TEDaoNameValuePair("RootType", String.valueOf(topCarryMode));
        criteria.add(aPair);

        aPair = new TEDaoNameValuePair("RootPara1", String.valueOf(slotid));
        criteria.add(aPair);

        aPair = new TEDaoNameValuePair("RootPara2", String.valueOf(subslotid));
        criteria.add(aPair);

        aPair = new TEDaoNameValuePair("RootPara3", String.valueOf(port));
        criteria.add(aPair);

        TEPTNPTMLPTMOPO mopo = null;
        TEDaoOperationResult dbResult = null;

        try {
            // A null DAO result and a DAO exception both return null, the same value as "no
            // match", so callers cannot tell these cases apart.
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TEPTNPTMLPTMOPO.class, criteria);

            if (null == dbResult) {
                String tipStr = "Get TEPTNPTMLPTMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return mopo;
            }
        } catch (Exception e) {
            String tipStr = "Get TEPTNPTMLPTMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return mopo;
        }
        
        // Only the first matching row is returned even when several match; a non-zero result code
        // also yields null.
        if ((0 == dbResult.getResult()) && (dbResult.getData().size() > 0)) {
            mopo = (TEPTNPTMLPTMOPO) dbResult.getData().get(0);
        }

        return mopo;
    }

    /**
     * Get the associated PTN LPT info of the NE.<br>
     *
     * @param neID int.ne id
     * @return List.
     */
    public static List<TEPTNPTMLPTMOPO> getPTNPTMLPTList(int neID) {
        // The list is created up front and returned on every path, so this method never returns
        // null; on any failure the list is empty.
        List<TEPTNPTMLPTMOPO> list = new ArrayList<TEPTNPTMLPTMOPO>();
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.findAll(neID, new int[]{neID}, TEPTNPTMLPTMOPO.class);

            if (null == dbResult) {
                String tipStr = "Get TEPTNPTMLPTMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return list;
            }
        } catch (Exception e) {
            String tipStr = "Get TEPTNPTMLPTMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return list;
        }

        int retCode = dbResult.getResult();
        TEPTNPTMLPTMOPO mop;

        // Each row is cast to TEPTNPTMLPTMOPO outside the try block, so a row of another type
        // would throw ClassCastException to the caller.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();

            if ((null != data) && (!data.isEmpty())) {
                int len = data.size();

                for (int i = 0; i < len; i++) {
                    mop = (TEPTNPTMLPTMOPO) data.get(i);
                    list.add(mop);
                }
            }
        } else {
            String tipStr = "Get TEPTNPTMLPTMOPO fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
        }

        E2ELOGGER.info("get TEPTNPTMLPTMOPO from db end.");

        return list;
    }

    /**
     * Call the weblct interface and return the result.<br>
     *
     * @param neID int.ne id.
     * @param firstfid int.function id tried first.
     * @param secondfid int.function id tried when the first one is not found on the NE.
     * @param inputData Datainterface.
     * @return Datainterface, null when no sub function is found.
     */
    public static Datainterface performSubFunc(int neID, int firstfid, int secondfid, Datainterface inputData) {
        Datainterface allData = null;

        try {
            // Lookup order is the NE-specific sub function for firstfid, then the NE-specific one
            // for secondfid, then the generic definition of firstfid with no NE. For
            // getNEP2PLMTTODB secondfid is 0, so the second step asks for function 0.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, firstfid);
            
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(neID, secondfid);
                if (null == subFunc) {
                    subFunc = TECreateObjectFactory.getSubFunc(firstfid);
                    if (null == subFunc) {
                        // Only firstfid is named in this log even though secondfid was tried too;
                        // the null return tells callers that no definition was found.
                        E2ELOGGER.info("Don't found subfunction(sfid = " + firstfid + ") description in Functions description file\uff01");

                        return null;
                    }
                }
            }

            // A fresh, empty Datainterface serves as the memory data on each call, so nothing
            // carries over from one call to the next.
            Datainterface memeryData = new Datainterface();

            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, memeryData, null, null, GET_DATA_FROM_NE);
        } catch (Exception e) {
            E2ELOGGER.error("The PTNPTMLPT from weblct exception " + neID, e);
            // Any exception becomes a result with empty business params and the error message for
            // code 1090646019 from TEErrorResourceUtil, so callers get an error code instead of an
            // exception; the later setErrorMessage replaces the empty ErrorMessage set first.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        return allData;
    }

    /**
     * Get PTN LPT info from ne.<br>
     *
     * @param neID int.ne id
     * @param uploadFlag boolean.true for upload;false for sync.
     * @return 0 for successed; others for failed.
     */
    public static int getNEAllLPTToDB(int neID, boolean uploadFlag) {
        // firstFlag only labels log lines as Upload or Sync; both modes run the same steps.
        String firstFlag = "Upload";
        
        if (!uploadFlag) {
            firstFlag = "Sync";
        }
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // A missing NE returns 0, so callers treat it as nothing to do rather than as an error.
        if (ne == null) {
            String tipStr = firstFlag + " PTN LPT " + "NE is Not Exist!";
            tipStr += String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tipStr);
            
            return 0;
        }

        String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());

        // Only NEs whose type maps to the sdh domain, compared case-insensitively, go on; every
        // other domain also returns 0.
        if (!domain.equalsIgnoreCase("sdh")) {
            String tipStr = firstFlag + " PTN LPT " + "NE is not support!";
            tipStr += String.format("[neID:%d,DOMAIN:%s]", neID, domain);
            TELogFactory.getE2ELogger().info(tipStr);
            
            return 0;
        }

        E2ELOGGER.info(firstFlag + " PTN LPT begin.");

        // The SBI connection check must pass before either query runs; a non-zero code is returned
        // as it is and both queries are skipped.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            String tipStr = firstFlag + " PTN LPT fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);

            E2ELOGGER.info(firstFlag + " PTN LPT end.");

            return retCode;
        }

        // 1.Query PTN P2P LPT from ne
        getNEP2PLMTTODB(neID);

        // 2.Query PTN P2M LPT from ne
        getNEP2MLPTTODB(neID);

        // P2P is queried before P2M, and their error codes are not checked here: once the SBI
        // check passes the method returns 0, and a failed query is only logged inside its own
        // method.
        return 0;
    }

    /**
     * Get PTN P2P LPT info from ne.<br>
     *
     * @param neID int.ne id
     * @return 0 for successed; others for failed.
     */
    public static int getNEP2PLMTTODB(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        // The request carries neid plus the fixed values servType 1 and servIndex, vuniId and
        // vnniId 0.
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        bussiness.addRowParams(row);
        row.addParam("servType", "1");
        bussiness.addRowParams(row);
        row.addParam("servIndex", "0");
        bussiness.addRowParams(row);
        row.addParam("vuniId", "0");
        bussiness.addRowParams(row);
        row.addParam("vnniId", "0");
        bussiness.addRowParams(row);
        
        // With secondfid 0 the fallback step asks for function 0. A null result is replaced by the
        // same error message performSubFunc builds on exceptions, so both failure paths give the
        // same code to parse below.
        Datainterface outputData = performSubFunc(neID, 2179101, 0, inputData);
        if (null == outputData) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        // The error code text is parsed as an int; 0 means success, and any other value is logged
        // and returned to the caller.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        if (0 != errorCode) {
            String tipStr = "Query PTN P2PLPT from ne fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            E2ELOGGER.error(tipStr);
        }

        return errorCode;
    }

    /**
     * Get PTN P2M LPT info from ne.<br>
     *
     * @param neID int.ne id.
     * @return 0 for successed; others for failed.
     */
    public static int getNEP2MLPTTODB(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        // Only neid is sent for the P2M query, unlike the five-field P2P row.
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        bussiness.addRowParams(row);
        
        // Both an NE-specific primary and a secondary function id are given here, so the fallback
        // step can find a different definition before performSubFunc falls back to the generic
        // lookup of the primary.
        Datainterface outputData = performSubFunc(neID, 2279105, 2179105, inputData);
        if (null == outputData) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        // Parsed and logged the same way as the P2P query; the code is returned, but
        // getNEAllLPTToDB does not look at it.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        if (0 != errorCode) {
            String tipStr = "Query PTN P2MLPT from ne fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            E2ELOGGER.error(tipStr);
        }

        return errorCode;
    }

    /**
     * Get the associated PTN LPT ext info of the NE.<br>
     *
     * @param neID int.ne id
     * @return List.
     */
    public static List<TEPTNLPTExtParaMOPO> getPTNLPTExtParaList(int neID) {
        // Same structure as getPTNPTMLPTList, for extended-parameter records: the list is never
        // null and is empty on any failure.
        List<TEPTNLPTExtParaMOPO> list = new ArrayList<TEPTNLPTExtParaMOPO>();
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.findAll(neID, new int[]{neID}, TEPTNLPTExtParaMOPO.class);

            if (null == dbResult) {
                String tipStr = "Get TEPTNLPTExtParaMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return list;
            }
        } catch (Exception e) {
            String tipStr = "Get TEPTNLPTExtParaMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return list;
        }

        int retCode = dbResult.getResult();
        TEPTNLPTExtParaMOPO mop;

        if (0 == retCode) {
            List<Object> data = dbResult.getData();

            if ((null != data) && (!data.isEmpty())) {
                int len = data.size();

                for (int i = 0; i < len; i++) {
                    mop = (TEPTNLPTExtParaMOPO) data.get(i);
                    list.add(mop);
                }
            }
        } else {
            String tipStr = "Get TEPTNLPTExtParaMOPO fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
        }

        E2ELOGGER.info("get TEPTNLPTExtParaMOPO from db end.");

        return list;
    }

    /**
     * Get the PTN LPT ext information from DB.<br>
     *
     * @param neID int.ne id
     * @param carryType int.top carry mode.
     * @param param1 long.parameter 1.
     * @param param2 long.parameter 2.
     * @param param3 long.parameter 3.
     * @return TEPTNLPTExtParaMOPO.
     */
    public TEPTNLPTExtParaMOPO getPTNLPTExtPara(int neID, int carryType, long param1, long param2, long param3) {
        // Unlike the other helpers this is an instance method, so a TEPtnLPTUtil object is needed
        // to call it; the key columns are CarryType and Param1 to Param3, each as a string.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("CarryType", String.valueOf(carryType));
        criteria.add(aPair);

        aPair = new TEDaoNameValuePair("Param1", String.valueOf(param1));
        criteria.add(aPair);

        aPair = new TEDaoNameValuePair("Param2", String.valueOf(param2));
        criteria.add(aPair);

        aPair = new TEDaoNameValuePair("Param3", String.valueOf(param3));
        criteria.add(aPair);

        TEPTNLPTExtParaMOPO mopo = null;
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TEPTNLPTExtParaMOPO.class, criteria);

            if (null == dbResult) {
                String tipStr = "Get TEPTNLPTExtParaMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return mopo;
            }
        } catch (Exception e) {
            String tipStr = "Get TEPTNLPTExtParaMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return mopo;
        }
        
        // Returns only the first match; null covers no match, a null DAO result, a DAO exception
        // and a non-zero result code.
        if ((0 == dbResult.getResult()) && (dbResult.getData().size() > 0)) {
            mopo = (TEPTNLPTExtParaMOPO) dbResult.getData().get(0);
        }

        return mopo;
    }

    /**
     * Update ptn ext para to DB.<br>
     *
     * @param neID int.ne ID.
     * @param lptmopo TEPTNLPTExtParaMOPO.
     */
    public static void updatePTNLPTExtPara(int neID, TEPTNLPTExtParaMOPO lptmopo) {
        // Writes an existing extended-parameter record back with the same logging and swallowing
        // of errors as updatePTNPTMLPT.
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.update(neID, new int[]{neID}, lptmopo);

            if (null == dbResult) {
                String tipStr = "update TEPTNLPTExtParaMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return;
            }
        } catch (Exception e) {
            String tipStr = "update TEPTNLPTExtParaMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return;
        }
        
        int retCode = dbResult.getResult();

        if (0 != retCode) {
            String tipStr = "update TEPTNLPTExtParaMOPO fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
        }
    }

    /**
     * delete PTN LPT Ext Para.<br>
     *
     * @param neID int.
     * @param lpttype int.
     */
    public static void deletePTNLPTExtPara(int neID, int lpttype) {
        // Loads every extended-parameter record of the NE and deletes those whose getLPTType()
        // equals lpttype; e.g. lpttype 2 removes only records of type 2 and leaves every other
        // type in the DB.
        List<TEPTNLPTExtParaMOPO> list = getPTNLPTExtParaList(neID);
        
        if (list != null) {
            // Walks backwards so that list.remove(i) cannot shift indexes still to be visited; the
            // local list is dropped after the loop, so the removal only keeps it in step with the
            // DB.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getLPTType() == lpttype) {
                    deletePTNLPTExtPara(neID, list.get(i));
                    list.remove(i);
                }
            }
        }
    }

    /**
     * Delete ptn LPT ext para from DB.<br>
     *
     * @param neID int.ne id
     * @param lptmopo TEPTNLPTExtParaMOPO.lpt mopo.
     */
    public static void deletePTNLPTExtPara(int neID, TEPTNLPTExtParaMOPO lptmopo) {
        // Removes one extended-parameter record; errors are logged and swallowed, so
        // deletePTNLPTExtParaList and the type-based delete continue past a failed row.
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.delete(neID, new int[]{neID}, lptmopo);

            if (null == dbResult) {
                String tipStr = "delete TEPTNLPTExtParaMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return;
            }
        } catch (Exception e) {
            String tipStr = "delete TEPTNLPTExtParaMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            return;
        }
        int retCode = dbResult.getResult();

        if (0 != retCode) {
            String tipStr = "delete TEPTNLPTExtParaMOPO fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
        }
    }

    /**
     * create lpt ext para message to DB.<br>
     *
     * @param neID int.ne ID.
     * @param mopo TEPTNLPTExtParaMOPO.lpt ext para mopo.
     */
    public static void createPTNLPTExtPara(int neID, TEPTNLPTExtParaMOPO mopo) {
        // Inserts one extended-parameter record with the same null, exception and non-zero
        // handling as createPTNPTMLPT.
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.create(neID, new int[]{neID}, mopo);

            if (null == dbResult) {
                String tipStr = "create TEPTNLPTExtParaMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                E2ELOGGER.error(tipStr);
                
                return;
            }
        } catch (Exception e) {
            String tipStr = "create TEPTNLPTExtParaMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            E2ELOGGER.error(tipStr, e);
            
            return;
        }
        
        int retCode = dbResult.getResult();

        if (0 != retCode) {
            String tipStr = "create TEPTNLPTExtParaMOPO fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
        }
    }

    /**
     * Create lpt Ext Para List.<br>
     *
     * @param neID int.
     * @param listExt List<TEPTNLPTExtParaMOPO>.
     */
    public static void createPTNLPTExtParaList(int neID, List<TEPTNLPTExtParaMOPO> listExt) {
        // Creates records from the last element to the first, one DB call each; an empty list does
        // nothing.
        for (int i = listExt.size() - 1; i >= 0; i--) {
            createPTNLPTExtPara(neID, listExt.get(i));
        }
    }

    /**
     * Delete lpt Ext Para List.<br>
     *
     * @param neID int.ne ID.
     * @param list List<TEPTNLPTExtParaMOPO>.
     */
    public static void deletePTNLPTExtParaList(int neID, List<TEPTNLPTExtParaMOPO> list) {
        // Deletes each record last-first through deletePTNLPTExtPara; a failure is logged and the
        // loop moves on.
        for (int i = list.size() - 1; i >= 0; i--) {
            deletePTNLPTExtPara(neID, list.get(i));
        }
    }

    /**
     * Update the lpt mo by the param row.<br>
     *
     * @param row RowParams.the row of param.
     * @param mopo TEPTNPTMLPTMOPO.the mo to be updated.
     */
    public static void updateLPTMO(RowParams row, TEPTNPTMLPTMOPO mopo) {
        // A field is copied only when the row holds a non-empty value, because getParamIntValue
        // returns -1 otherwise; e.g. a row holding only recoveryTime "300" calls setWtrtime(300)
        // and leaves the other five fields as they were. A supplied value of exactly "-1" is
        // skipped the same way.
        int lptstatus = getParamIntValue(row, "lptstatus");
        if (lptstatus != -1) {
            mopo.setEnableState(lptstatus);
        }

        int recoveryTime = getParamIntValue(row, "recoveryTime");
        if (recoveryTime != -1) {
            mopo.setWtrtime(recoveryTime);
        }

        // This key is read as "DelayTime" with a capital D, unlike the lower-case keys around it.
        int delayTime = getParamIntValue(row, "DelayTime");
        if (delayTime != -1) {
            mopo.setDelaytime(delayTime);
        }

        int switchmode = getParamIntValue(row, "switchmode");
        if (switchmode != -1) {
            mopo.setSwitchmode(switchmode);
        }

        // The row's detectmode and detectcycle values feed the record's OAM type and OAM period
        // setters.
        int detectmode = getParamIntValue(row, "detectmode");
        if (detectmode != -1) {
            mopo.setOamtype(detectmode);
        }

        int detectcycle = getParamIntValue(row, "detectcycle");
        if (detectcycle != -1) {
            mopo.setOamperiod(detectcycle);
        }
    }
    
}
