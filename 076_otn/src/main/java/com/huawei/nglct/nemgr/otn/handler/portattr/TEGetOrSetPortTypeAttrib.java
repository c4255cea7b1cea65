/*
 * Reads and writes port attributes of network elements for lists of generic value elements, and
 * writes each result back into the element's general value as an error code, an integer value or
 * an access flag. Signal type is read from the port object's dynamic attribute "cSignalType" and
 * written through a modify-port business process. Port work mode is read in two steps: a
 * board-mode query that may clear the shared isSupportBoardMode flag, then a work-mode query whose
 * input carries that flag, so the steps must run in that order. The static fields are overwritten
 * for each element processed.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.ngwdm.workmode.TEGetBoardModeBean;
import com.huawei.nglct.nemgr.otn.ifcfg.workmode.TEWorkModeQueryMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEModifyPortActionOnV8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 关于网元端口 获取或设置信号类型、端口工作模式
 *
 */

public class TEGetOrSetPortTypeAttrib
{

    /**
     * Filled anew for each element by the handlers, so between calls they hold the values of the
     * last element processed.
     */
    private static int userID;
    private static int neID;
    /**
     * Never reassigned, so every port lookup uses subrack 0.
     */
    private static int subrackID = 0;
    private static int slotID;
    private static int portID;

    /**
     * Holds the last signal type parsed by getPortTypeAttrib.
     */
    protected static int portType = 0;
    /**
     * Used as the user ID of every business call, passed as its string form.
     */
    private static final int nAdmin = 1;
    /**
     * Access value written to an element whose port lookup fails.
     */
    private static final int ACCESS_INVALID = 2;
    /**
     * Built from four "0" parts by StringUtil.concatStringWithDot and sent as the caller IP of
     * every business call.
     */
    private static final String localIP = StringUtil.concatStringWithDot("0", "0", "0", "0");
    /**
     * String flag "true" or "false": reset by getPortModeAttrib, lowered by stepOneHandler and
     * sent as "supportBoardMode" by createInputDataForPortMode.
     */
    private static String isSupportBoardMode;
    private static final Logger logger = LoggerFactory.getLogger(TEGetOrSetPortTypeAttrib.class);

    /**
     * Moves matching elements out of the given list, so the list must support Iterator.remove;
     * order is kept. Example: [A(attr 5), B(attr 7), C(attr 5)] with attrID 5 returns [A, C] and
     * leaves [B].
     */
    public static List<TEGnlValueElement> getSpecificAttribFromList(List<TEGnlValueElement> gnlElementObjList,
        int attrID)
    {
        List<TEGnlValueElement> specificElementList = new ArrayList<TEGnlValueElement>();

        Iterator<?> iter = gnlElementObjList.iterator();
        while (iter.hasNext())
        {
            TEGnlValueElement item = (TEGnlValueElement) iter.next();
            if ((item.getGnlKeyValue().getAttrID() == attrID))
            {
                specificElementList.add(item);
                // Removing through the iterator, not the list, avoids a
                // ConcurrentModificationException during the loop.
                iter.remove();
            }
        }
        return specificElementList;
    }

    /**
     * Pairs the i-th converted object value with the i-th element to get slot and port, looks the
     * port up by number and stores its signal type as the element's integer value with error code
     * 0.
     */
    public static void getPortTypeAttrib(List<TEGnlValueElement> portTypeElementList)
    {
        List<TEGenAttrObjectValue> objValueList = TEGenObjectUtils.tansformGenValueElement2ObjectValue(
            portTypeElementList,
            false, null);

        TEGnlValueElement portTypeElement = new TEGnlValueElement();

        // Collects the ports whose lookup returned no result at all, for one log line after the
        // loop.
        StringBuilder sb = new StringBuilder("null port:");
        for (int i = 0; i < objValueList.size(); i++)
        {
            portTypeElement = portTypeElementList.get(i);
            neID = portTypeElement.getNEID();
            slotID = objValueList.get(i).getObjectID().getSlotIDInInt();
            portID = objValueList.get(i).getObjectID().getPortIDInInt();
            userID = nAdmin;

            // The port key uses the element's NE, subrack 0, its slot and port ids, and a fixed
            // 0xFF as the fourth argument.
            TETransPort port = new TETransPort(neID, subrackID, slotID, 0xFF, portID);

            Result<TETransPort> resultPort = TEServiceFactory.getTEMOService().getPortByNO(port);
            if (resultPort != null)
            {
                // A successful result with no port object also falls to the else branch and takes
                // the result's own error code.
                if (resultPort.isSucess() && resultPort.getResultObj() != null)
                {
                    // 获取动态属性“cSignalType”
                    Result<String> res = resultPort.getResultObj().getDynamicAttr("cSignalType");
                    // If the attribute can't be read, the element is left as it was.
                    if (res.isSucess() && res.getResultObj() != null)
                    {
                        // A non-numeric attribute throws NumberFormatException here, which stops
                        // the rest of the list.
                        portType = Integer.parseInt(res.getResultObj());
                        portTypeElement.getGnlValue().setErrCode(0);
                        portTypeElement.getGnlValue().setiValue(portType);
                    }
                }
                else
                {
                    portTypeElement.getGnlValue().setErrCode(resultPort.getErrcode());
                    portTypeElement.getGnlValue().setAccess(ACCESS_INVALID);
                }
            }
            else
            {
                // No result object at all: a fixed error code is written and the port is added to
                // the log message.
                portTypeElement.getGnlValue().setErrCode(0x41015000);
                portTypeElement.getGnlValue().setAccess(ACCESS_INVALID);
                sb.append(port);
            }
        }
        // Logged once per call; with no missing result the message is only the "null port:"
        // prefix.
        logger.error(sb.toString());
    }

    /**
     * Sends each element's current integer value as the new port type through
     * TEModifyPortActionOnV8, then writes the returned error code back into that element.
     */
    public static void setPortTypeAttrib(List<TEGnlValueElement> portTypeElementList)
    {
        List<TEGenAttrObjectValue> objValueList = TEGenObjectUtils.tansformGenValueElement2ObjectValue(
            portTypeElementList,
            false, null);
        TEGnlValueElement portTypeElement = new TEGnlValueElement();
        for (int i = 0; i < portTypeElementList.size(); i++)
        {
            portTypeElement = portTypeElementList.get(i);
            neID = portTypeElement.getNEID();
            userID = nAdmin;
            String callerIP = localIP;
            // The sub-function id packs 2124 above the low ten bits and 126 in them: 2124*1024+126
            // = 2175102. createSubFunc returns null if the factory throws.
            SubFunc subFunc = createSubFunc(neID, (2124<<10)+126);
            Datainterface inputData = createInputData(objValueList.get(i), portTypeElement);
            Datainterface outputData = new TEModifyPortActionOnV8().performBussinessProcess(neID, subFunc, inputData,
                null,
                String.valueOf(userID), callerIP);
            fillErrorToRsp(outputData, portTypeElement);
        }

    }

    /**
     * Error code is the response's error code parsed as an integer, or 0 when there is no error
     * message; elements without a general value are skipped.
     */
    private static void fillErrorToRsp(Datainterface outputData, TEGnlValueElement portTypeElement)
    {
        if (portTypeElement.getGnlValue() != null)
        {
            TEGeneralValue tmpGnlvalue = portTypeElement.getGnlValue();
            if (outputData.getErrorMessage() != null)
            {
                // A non-numeric error code throws NumberFormatException.
                tmpGnlvalue.setErrCode(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            }
            else
            {
                tmpGnlvalue.setErrCode(0);
            }
        }
    }

    /**
     * Any exception from the factory is logged and null is returned instead of being thrown.
     */
    private static SubFunc createSubFunc(int neID, int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }

        return subFunc;
    }

    /**
     * Builds one row: neid, slotID, port number and requested port type.
     */
    private static Datainterface createInputData(TEGenAttrObjectValue objValue, TEGnlValueElement portTypeElement)
    {
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(objValue.getNEID()));
        rowParams.addParam("slotID", String.valueOf(objValue.getObjectID().getSlotIDInInt()));
        // The port id goes through TECommonUtils.getPortNum, while createInputDataForPortMode
        // sends the raw id.
        rowParams.addParam("portId", String.valueOf(TECommonUtils.getPortNum(objValue.getObjectID().getPortIDInInt())));
        // The requested port type is the element's current integer value.
        rowParams.addParam("portType", String.valueOf(portTypeElement.getGnlValue().getiValue()));
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);

        inputData.setBussinessParams(bussiness);

        return inputData;
    }

    /**
     * Queries the board mode and sets isSupportBoardMode to "false" when the first row lacks a
     * "BoardMode" param with at least one option; the element itself is not changed.
     */
    private static void stepOneHandler(TEGenAttrObjectValue objValue, TEGnlValueElement portModeElement)
    {
        Datainterface inputData = createInputDataForPortMode(objValue, portModeElement);
        neID = portModeElement.getNEID();
        userID = nAdmin;
        String callerIP = localIP;

        // Packed as 2128*1024+572 = 2179644.
        SubFunc subFunc = createSubFunc(neID, (2128<<10)+572);
        Datainterface outputData = new TEGetBoardModeBean().performBussinessProcess(neID, subFunc, inputData,
            null,
            String.valueOf(userID), callerIP);

        // On no output or no business params the flag keeps the caller's value.
        if (outputData == null || outputData.getBussinessParams() == null)
        {
            TELogFactory.getNormalLogger().error("TEGetBoardModeBean().performBussinessProcess fail!");
            return;
        }
        ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        if (!rowParamsList.isEmpty())
        {
            // Only the first row is checked.
            RowParams rowParams = rowParamsList.get(0);
            if(rowParams.getParam("BoardMode") == null
                    || rowParams.getParam("BoardMode").getOption() == null
                    || rowParams.getParam("BoardMode").getOptionCount() <= 0)
            {
                isSupportBoardMode = "false";
            }
        }
    }

    /**
     * Queries the port work mode, using input that carries the flag left by stepOneHandler, and
     * stores it as the element's integer value.
     */
    protected static void stepTwoHandler(TEGenAttrObjectValue objValue, TEGnlValueElement portModeElement)
    {
        Datainterface inputData = createInputDataForPortMode(objValue, portModeElement);
        Datainterface outputData = new Datainterface();
        neID = portModeElement.getNEID();
        userID = nAdmin;
        String callerIP = localIP;
        // Packed as 2121*1024+844 = 2172748.
        SubFunc subFunc = createSubFunc(neID, (2121<<10)+844);
        outputData = new TEWorkModeQueryMgr().performBussinessProcess(neID, subFunc, inputData, null,
            String.valueOf(userID), callerIP);
        if(outputData == null)
        {
            TELogFactory.getNormalLogger().error("[TEGetOrSetPortTypeAttrib] outputData is null.");
            return;
        }
        else if ((outputData.getErrorMessage() != null) && (!outputData.getErrorMessage().getErrorcode().equals("0")) && (outputData.getBussinessParams() == null))
        {
            // Reached only when the error code is not "0" and no business params came back; access
            // 2 equals ACCESS_INVALID. With params present, rows are still read despite the error.
            portModeElement.getGnlValue().setErrCode(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            portModeElement.getGnlValue().setAccess(2);
            return;
        }
        ArrayList<RowParams> rowParamsList =  new ArrayList<RowParams>();
        if( null != outputData.getBussinessParams())
        {
            rowParamsList = outputData.getBussinessParams().getRowParamList();
        }
        else
        {
            // No params and no error case above: logged and the element is left unchanged.
            TELogFactory.getNormalLogger().error("TEWorkModeQueryMgr().performBussinessProcess fail!");
            return;
        }
        if (!rowParamsList.isEmpty())
        {
            int portMode;
            // Rows without "port" or without options for "portworkmodel" are skipped; if several
            // rows match, the last one wins.
            for (RowParams rowParams : rowParamsList)
            {
                if(rowParams.getParam("port") != null && rowParams.getParam("portworkmodel") != null && rowParams.getParam("portworkmodel").getOptionCount() > 0)
                {
                    portMode = Integer.valueOf(rowParams.getParam("portworkmodel").getValue());
                    portModeElement.getGnlValue().setErrCode(0);
                    portModeElement.getGnlValue().setiValue(portMode);
                }
            }
        }
    }

    /**
     * Synchronized on the class, so concurrent calls of this method run one at a time over the
     * shared flag.
     */
    public static synchronized void getPortModeAttrib(List<TEGnlValueElement> portModeElementList)
    {
        List<TEGenAttrObjectValue> objValueList = TEGenObjectUtils.tansformGenValueElement2ObjectValue(
                portModeElementList,
                false, null);

        TEGnlValueElement portModeElement = new TEGnlValueElement();
        TEGenAttrObjectValue objValue = new TEGenAttrObjectValue();

        for (int i = 0; i < portModeElementList.size(); i++)
        {
            portModeElement = portModeElementList.get(i);
            objValue = objValueList.get(i);
            // Reset per element so a "false" from the previous element does not carry over.
            isSupportBoardMode = "true";
            stepOneHandler(objValue, portModeElement);
            // Must follow stepOneHandler, because its input reads the flag that step one may
            // clear.
            stepTwoHandler(objValue, portModeElement);
        }
    }

    /**
     * Builds one row with neid, slotID, raw port id and the current value of isSupportBoardMode,
     * read at build time.
     */
    protected static Datainterface createInputDataForPortMode(TEGenAttrObjectValue objValue,
            TEGnlValueElement portModeElement)
    {
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(objValue.getNEID()));
        rowParams.addParam("slotID", String.valueOf(objValue.getObjectID().getSlotIDInInt()));
        rowParams.addParam("port", String.valueOf(objValue.getObjectID().getPortIDInInt()));
        rowParams.addParam("supportBoardMode", isSupportBoardMode);
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);

        inputData.setBussinessParams(bussiness);

        return inputData;
    }
}
