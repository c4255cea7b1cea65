/*
 * Turns client rows into NE commands that delete, set or add VLANs of an Ethernet VB, sends them
 * in batches and hands the replies to database and base-class handling. performBussinessProcess
 * runs the sub function's wrapper hook when the system is integrated and the call is not from E2E,
 * then stores its arguments in inherited fields. It builds the command list with getOperation,
 * sends it in batches of at most MAX_ROWLEN, and passes the sent commands to handleMessage before
 * the optional operation log. getAddPortOperation reads this.neid, so the fields must be set
 * before getOperation runs.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrWriteLogSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBNEOperWrapperIF;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEManageVLANDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEManageVLANBeanObserver;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * Bean class for manage VLANs of an Ethernet VB, add, delete, modify
 */
public class TEManageVLANBean extends TEVBMgrWriteLogSuperBean
{
    /**
     * Largest number of commands put into one send; the list from getOperation is split into size
     * / 30 batches, rounded up.
     */
    private static final int MAX_ROWLEN = 30;

    /**
     * Upper bound checked for the end of a VLAN ID range such as "100-4095"; single IDs are not
     * checked against it.
     */
    private static final int MAX_VLAN_ID = 4095;

    /**
     * Pending commands of the current request; performBussinessProcess replaces it with the result
     * of getOperation and removes entries from the front as each batch moves to operationList, so
     * after a failed send it still holds the unsent ones.
     */
    ArrayList tempOperList = new ArrayList();
    /**
     * Composes the operations, sends them, handles responses then returns the result.
     * 
     * @param neid target NE ID
     * @param subFunc sub function
     * @param inputData Datainterface object passed from client, containing input data
     * @param memeryData memory data
     * @param user user name, support Operation log
     * @param ipAddress ip address, support Operation log
     * @return Output data, containing results of the operations, for normal use
     */
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user,
            final String ipAddress)
    {
        try
        {
            // The wrapper hook runs only when the system is integrated and the call did not come
            // from E2E; if there is no wrapper for this NE and sub function, the hook is skipped.
            if (TESysManagerBean.getInstance().isIntegratedStatus()
                 && !this.isTriggerByE2E())
            {
                TEVBNEOperWrapperIF observerIf = TEVBMgrSuperBean.getNEOperWrapper(neid, subFunc);
                if (null != observerIf)
                {
                    observerIf.doBeforePerfomBussinessProcess(neid, subFunc, inputData, inputData);
                }
            }
            // getAddPortOperation reads this.neid rather than a parameter, so these assignments
            // must come before the getOperation call.
            this.inputData = inputData;
            this.neid = neid;
            this.subfunc = subFunc;
            this.outputData = new Datainterface();
            this.operationList = new ArrayList();

            // The result starts as error code 0; a failed send below overwrites it.
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            int cycleLen = 0;

            tempOperList = this.getOperation(neid, subFunc, inputData, memeryData);

            // With no rows, or only inactive delete rows in integrated status, nothing is sent,
            // handleMessage is not called and no operation log is written.
            if (null == tempOperList
                    || tempOperList.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            else
            {
                ArrayList retOperList = new ArrayList();
                if (!tempOperList.isEmpty())
                {
                    // cycleLen is the number of batches, the size rounded up: 65 commands give 65
                    // / 30 = 2 with remainder 5, so 3 batches of 30, 30 and 5.
                    if (tempOperList.size() % MAX_ROWLEN == 0)
                    {
                        cycleLen = tempOperList.size() / MAX_ROWLEN;
                    }
                    else
                    {
                        cycleLen = (tempOperList.size() / MAX_ROWLEN) + 1;
                    }

                    int innerCount = 0;
                    for (int ii = 0; ii < cycleLen; ii++)
                    {
                        if (null != tempOperList && 0 != tempOperList.size())
                        {
                            // Each batch takes the first min(size, 30) commands still pending.
                            if (tempOperList.size() > MAX_ROWLEN)
                            {
                                innerCount = MAX_ROWLEN;
                            }
                            else
                            {
                                innerCount = tempOperList.size();
                            }

                            // Walking from the highest index down means remove(jj) only shifts
                            // entries above the ones still to be read, so indexes below jj stay
                            // valid; each batch is therefore queued in reverse, e.g. commands
                            // 0..29 go into operationList as 29..0.
                            for (int jj = innerCount - 1; jj >= 0; jj--)
                            {
                                operationList.add((Operation) tempOperList.get(jj));
                                tempOperList.remove(jj);
                            }

                            // sendMessage is given only the NE id, and operationList holds exactly
                            // this batch when it is called; a non-zero result becomes the error
                            // message and stops further batches, and the failed batch is not added
                            // to retOperList.
                            int result = sendMessage(neid);
                            if (0 != result)
                            {
                                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                                break;
                            }
                            // A copy is kept because operationList is cleared right after for the
                            // next batch.
                            retOperList.addAll((ArrayList)operationList.clone());
                            operationList.clear();
                        }
                    }
                }

                // Runs even after a failed send, with only the batches that succeeded before it.
                this.handleMessage(neid, retOperList, subFunc, this.getFilterErrorCodeList());

                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Any exception, including a NumberFormatException or IllegalArgumentException from
            // building commands, is logged and makes the whole call return null instead of an
            // output.
            return null;
        }
    }

    /**
     * Composes the operations.
     * 
     * @param neid target NE ID
     * @param subfunc sub function
     * @param inputData Datainterface object passed from client, containing input data
     * @param memeryData memory data
     * @return Operation list
     */
    public ArrayList getOperation(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList tempOperLis1t = new ArrayList();

        RowParams inputrows1[] = inputData.getBussinessParams().getRowParams();

        Operation operation = null;
        Input input = null;

        int inputlen = inputrows1.length;
        for (int i = 0; i < inputlen; i++)
        {
            // flag "0" gives one delete command, flag "2" expands vlanid into one set command per
            // VLAN ID, and any other flag value gives one set command for the row as given.
            if (inputrows1[i].getParam("flag").getValue().equals("0"))
            {
                // in integrated status, rows marked inactive are not deleted on the NE
                if (TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    // A missing isactive value reads as -1, so only rows explicitly marked 0 are
                    // skipped.
                    int isactive = TEManageVLANBeanObserver.getIntParam(inputrows1[i], "isactive", -1);

                    if (0 == isactive)
                    {
                        continue;
                    }
                }

                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_DEL_VLAN_TABLE");
                input = operation.getInput();
                input.setPartValue("slotid", inputrows1[i].getParam("slotid")
                        .getValue());
                input.setPartValue("vbid", inputrows1[i].getParam("vbid")
                        .getValue());
                input.setPartValue("vlanid", inputrows1[i].getParam("vlanid")
                        .getValue());
                input.setPartValue("portcount", inputrows1[i].getParam(
                        "portcount").getValue());
                // The client's port list is rewritten into the NE format by getPortNoList.
                input.setPartValue("portNoList", getPortNoList(inputrows1[i]
                        .getParam("portNoList").getValue()));
                tempOperLis1t.add(operation.clone());
            }
            else if (inputrows1[i].getParam("flag").getValue().equals("2"))
            {
                tempOperLis1t.addAll(getAddPortOperation(inputrows1[i]));
            }
            else
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_SET_VLAN_TABLE");
                input = operation.getInput();
                input.setPartValue("slotid", inputrows1[i].getParam("slotid")
                        .getValue());
                input.setPartValue("vbid", inputrows1[i].getParam("vbid")
                        .getValue());
                input.setPartValue("vlanid", inputrows1[i].getParam("vlanid")
                        .getValue());
                input.setPartValue("portcount", inputrows1[i].getParam(
                        "portcount").getValue());
                input.setPartValue("portNoList", getPortNoList(inputrows1[i]
                        .getParam("portNoList").getValue()));

                tempOperLis1t.add(operation.clone());
            }
        }
        return tempOperLis1t;
    }

    /**
     * Builds one set command per VLAN ID in the row's vlanid text, all sharing the row's slot, VB,
     * port count and converted port list; e.g. vlanid "5,7-8" gives three commands, for VLANs 5, 7
     * and 8.
     */
    private ArrayList getAddPortOperation(RowParams inputRow)
    {
        String inputSlotID = inputRow.getParam("slotid").getValue();
        String inputVBID = inputRow.getParam("vbid").getValue();
        String inputPortCount = inputRow.getParam("portcount").getValue();
        String inputPortNoList = getPortNoList(inputRow.getParam("portNoList")
                .getValue());
        String vlanIDStr = inputRow.getParam("vlanid").getValue();
        ArrayList vlanIDList = getVlanIDArr(vlanIDStr);

        ArrayList addOperations = new ArrayList();
        Operation operation = null;
        Input input = null;
        for (int i = 0; i < vlanIDList.size(); i++)
        {
            String vlanidvar = (String) vlanIDList.get(i);
            // Uses the field this.neid, not a parameter, so performBussinessProcess must have set
            // it first.
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_SET_VLAN_TABLE");
            input = operation.getInput();
            input.setPartValue("slotid", inputSlotID);
            input.setPartValue("vbid", inputVBID);
            input.setPartValue("vlanid", vlanidvar);
            input.setPartValue("portcount", inputPortCount);
            input.setPartValue("portNoList", inputPortNoList);
            addOperations.add(operation.clone());
        }
        return addOperations;
    }

    /**
     * Expands a comma list of single IDs and "first-last" ranges into ID strings in input order,
     * e.g. "10,20-23" becomes 10, 20, 21, 22, 23. Single IDs are copied without parsing or bounds
     * checks, and duplicates are kept.
     */
    private ArrayList getVlanIDArr(String vlanIDStr)
    {
        String vlanArr[] = vlanIDStr.split(",");
        ArrayList resultVlanArr = new ArrayList();
        String tempArr[] = null;
        int len = 0;
        int arrlen = vlanArr.length;
        for (int i = 0; i < arrlen; i++)
        {
            if (-1 == vlanArr[i].indexOf("-"))
            {
                resultVlanArr.add(vlanArr[i]);
            }
            else
            {
                tempArr = vlanArr[i].split("-");
                int firstID = Integer.parseInt(tempArr[0]);
                int lastID = Integer.parseInt(tempArr[1]);
                // Only the lower bound of the start and the upper bound of the end are checked; a
                // non-numeric part makes parseInt throw NumberFormatException.
                if (firstID < 0 || lastID > MAX_VLAN_ID)
                {
                    throw new IllegalArgumentException("VLAN ID range out of bounds: " + vlanArr[i]);
                }
                // The start is added as its original text; when the end is below the start, len is
                // negative and only the start is added.
                resultVlanArr.add(tempArr[0]);
                len = lastID - firstID;
                for (int j = 1; j <= len; j++)
                {
                    resultVlanArr.add((firstID + j) + "");
                }
            }

        }
        return resultVlanArr;
    }

    /**
     * convert ports to hex
     * 
     * @param portNoList ports
     * @return ports in hex format
     */
    public String getPortNoList(String portNoList)
    {
        // Each port is a 4-character group that gets an "FF" prefix, e.g. "000A0010" becomes
        // "FF000AFF0010"; integer division drops a trailing group of 1 to 3 characters, and an
        // empty string gives an empty result.
        int len = portNoList.length() / 4;
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < len; i++)
        {
            sb.append("FF").append(portNoList.substring(i * 4, i * 4 + 4));
        }

        return sb.toString();
    }

    /**
     * handle NE response of the sent operations
     * 
     * @param neid target NE id
     * @param operationList the operation list
     * @param subfunc target sub function
     * @param filterErrorCodeList error code list which needn't handled
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // save or delete VLANs
        TEManageVLANDBHandler
                .handleManageVLANBean(neid, operationList, subfunc,
                        filterErrorCodeList, this.isSaveVlanToDB(),
                        this.isDelVlanFromDB());

        // Base-class handling runs after the database step, with the same filtered error codes.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    /**
     * Whether need to write VLANs to DB, @see TEVBMgrSuperBean#isSaveVBToDB()
     * 
     * @return whether need to write
     */
    public boolean isSaveVlanToDB()
    {
        // Both database flags follow integrated status, so outside it the handler is told neither
        // to save nor to delete.
        return TESysManagerBean.getInstance().isIntegratedStatus();
    }

    /**
     * error codes needn't to handle
     * 
     * @return error code list
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();

        // The only code passed as filtered, to both the database handler and the base-class
        // handling.
        list.add(Integer.valueOf(39709));

        return list;
    }

    /**
     * Whether delete VLANs from DB, @see TEVBMgrSuperBean#isSaveVBToDB()
     * 
     * @return whether should do these operations
     */
    public boolean isDelVlanFromDB()
    {
        return TESysManagerBean.getInstance().isIntegratedStatus();
    }
}
