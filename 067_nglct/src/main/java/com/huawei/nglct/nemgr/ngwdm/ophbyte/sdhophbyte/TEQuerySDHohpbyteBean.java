/*
 * Queries the SDH J0 overhead settings for a board's ports, reshapes the converted reply rows, and
 * writes an operation log for the query. performBussinessProcess must run first. It records the NE
 * and slot and picks the board's general configuration model, which isSupportByte and writeLog
 * depend on. handleMessage drops rows that have no J0 value and trims each J0 value by its byte
 * mode. It then adds a 1/0 support flag for each byte-mode attribute and strips leading and
 * trailing "00" pairs. Along the way it fills portServiceMap with whether each port carries a
 * SONET-type service, and isSupportByte reads that map to decide the 62-byte modes.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.sdhophbyte;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Uses the neid, outputData and operationList fields inherited from TEGenCfgQueryBean. Its own
 * state is the board model, the slot and the per-port service map.
 */
public class TEQuerySDHohpbyteBean extends TEGenCfgQueryBean
{
    /**
     * Read once when the class loads, so a later language change does not change which resource
     * file writeLog parses.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * A language-specific XML file whose elements are named after sub-function descriptions and J0
     * attribute tags, with the localized text in their "value" attribute. writeLog takes each
     * label with getElementsByTagName(...).item(0).
     */
    private static final String FILEPATH = TEResourceManager.getPath() + File.separator
        + "nemgr" + File.separator
        + "ngwdm" + File.separator
        + "res" + File.separator
        + "ophbyte" + File.separator
        + "sdhoverhead_" + LANGUAGE + ".xml";
    
    /**
     * Fault codes returned by getFilterErrorCodeList; writeLog skips any output whose first fault
     * carries one of them. Most are kept as strings and parsed to Integer there, so each must stay
     * a plain decimal number.
     */
    private static final String CFGGETISNULL = "38662";

    private static final String NOTSUPPORTBOARD = "38664";

    private static final String SERVICEOVER = "39555";
    
    private static final String NOTSUPPORTCMD = "38751";
    
    private static final String HARDNOTSUPPORT = "38759";
    
	private static final String PORT_INVALIDE = "38671";

    private static final String PATH_INVALIDE = "38777";
    
    private static final String INVALID_PATH = "39171";
    
    private static final String PORT_IS_NOT_EXIST = "41761";

    private static final String NOT_SUPPORT_CMD = "38737";
    
    private static final String SERVICE_LIMIT = "41102";
    
	/**
	 * Kept as int unlike most of its neighbours; boxing it gives the same Integer entry type as
	 * the parsed strings.
	 */
	private static final int CROSSING_OF_OPTICAL_INTERFACE_NUMBER = 39170;
	
    private static final String WORKMODE_INVALIDE = "39729";
    
    private static final int SLOT_INVALIDE = 37898;
 
    /**
     * Model for the board in the requested slot, set by performBussinessProcess. It keeps its
     * earlier value (null on a fresh instance) when the NE or board is not found, and
     * isSupportByte reads it.
     */
    private TEGenCfgModel genCfgModel = null;
    
    /**
     * Slot from the request; writeLog uses it for the board type, the board name and the subrack
     * and slot text.
     */
    private int slotid;

    /**
     * Byte-mode attribute IDs that isSupportByte looks up in genCfgModel. handleByteMode also adds
     * each of them to a reply row as a flag parameter. The 62-byte ones are further limited to
     * SONET-type ports.
     */
    private static final String ATTR_STJ0_1BYTEMODE = "ATTR_STJ0_1BYTEMODE";

    private static final String ATTR_STJ0_16BYTEMODE = "ATTR_STJ0_16BYTEMODE";

    private static final String ATTR_STJ0_62BYTEMODE = "ATTR_STJ0_62BYTEMODE";

    private static final String ATTR_STJ0_64BYTEMODE = "ATTR_STJ0_64BYTEMODE";

    private static final String ATTR_SRJ0_1BYTEMODE = "ATTR_SRJ0_1BYTEMODE";

    private static final String ATTR_SRJ0_16BYTEMODE = "ATTR_SRJ0_16BYTEMODE";

    private static final String ATTR_SRJ0_62BYTEMODE = "ATTR_SRJ0_62BYTEMODE";

    private static final String ATTR_SRJ0_64BYTEMODE = "ATTR_SRJ0_64BYTEMODE";

    private static final String ATTR_OTN_STJ0_1BYTEMODE = "ATTR_OTN_STJ0_1BYTEMODE";

    private static final String ATTR_OTN_STJ0_16BYTEMODE = "ATTR_OTN_STJ0_16BYTEMODE";

    private static final String ATTR_OTN_STJ0_62BYTEMODE = "ATTR_OTN_STJ0_62BYTEMODE";

    private static final String ATTR_OTN_STJ0_64BYTEMODE = "ATTR_OTN_STJ0_64BYTEMODE";

    private static final String ATTR_OTN_SRJ0_1BYTEMODE = "ATTR_OTN_SRJ0_1BYTEMODE";

    private static final String ATTR_OTN_SRJ0_16BYTEMODE = "ATTR_OTN_SRJ0_16BYTEMODE";

    private static final String ATTR_OTN_SRJ0_62BYTEMODE = "ATTR_OTN_SRJ0_62BYTEMODE";

    private static final String ATTR_OTN_SRJ0_64BYTEMODE = "ATTR_OTN_SRJ0_64BYTEMODE";

    /**
     * Reply parameter and output part names: each ...BYTEMODE name holds the J0 mode for the value
     * name paired with it in J0_ATTRS or J0_OTN_ATTRS.
     */
    private static final String W32PORT_ATTR_STJ0BYTEMODE = "W32PORT_ATTR_STJ0BYTEMODE";

    private static final String W32PORT_ATTR_STJ0 = "W32PORT_ATTR_STJ0";

    private static final String W32PORT_ATTR_SRJ0BYTEMODE = "W32PORT_ATTR_SRJ0BYTEMODE";

    private static final String W32PORT_ATTR_SRJ0 = "W32PORT_ATTR_SRJ0";

    private static final String W32PORT_ATTR_RJ0BYTEMODE = "W32PORT_ATTR_RJ0BYTEMODE";

    private static final String W32PORT_ATTR_RJ0 = "W32PORT_ATTR_RJ0";

    private static final String W32PORT_ATTR_OTN_STJ0BYTEMODE = "W32PORT_ATTR_OTN_STJ0BYTEMODE";

    private static final String W32PORT_ATTR_OTN_STJ0 = "W32PORT_ATTR_OTN_STJ0";

    private static final String W32PORT_ATTR_OTN_SRJ0BYTEMODE = "W32PORT_ATTR_OTN_SRJ0BYTEMODE";

    private static final String W32PORT_ATTR_OTN_SRJ0 = "W32PORT_ATTR_OTN_SRJ0";

    private static final String W32PORT_ATTR_OTN_RJ0BYTEMODE = "W32PORT_ATTR_OTN_RJ0BYTEMODE";

    private static final String W32PORT_ATTR_OTN_RJ0 = "W32PORT_ATTR_OTN_RJ0";

    /**
     * Flag values written by handleByteMode for each byte-mode attribute.
     */
    private static final String SUPPORT = "1";

    private static final String NOTSUPPORT = "0";

    /**
     * Mode values recognised by processByte; any other mode except -1 keeps only the first two
     * characters.
     */
    private static final String J0MODE16 = "1";

    private static final String J0MODE64 = "2";

    /**
     * Service type codes that make handleMessage mark a port as SONET-type.
     */
    private static final int oc3 = 1025;

    private static final int oc12 = 1026;

    private static final int oc48 = 1027;

    private static final int oc192 = 1028;

    private static final int oc768 = 1029;

    /**
     * Mode value for which processByte leaves the paired J0 value untouched.
     */
    private static final String INVAILABLEVALUE = "-1";

    /**
     * Each pair is {mode parameter, value parameter}; handleByteMode passes them to processByte in
     * that order.
     */
    private static final String[][] J0_ATTRS = { { W32PORT_ATTR_STJ0BYTEMODE, W32PORT_ATTR_STJ0 },
        { W32PORT_ATTR_SRJ0BYTEMODE, W32PORT_ATTR_SRJ0 }, { W32PORT_ATTR_RJ0BYTEMODE, W32PORT_ATTR_RJ0 } };

    private static final String[][] J0_OTN_ATTRS = { { W32PORT_ATTR_OTN_STJ0BYTEMODE, W32PORT_ATTR_OTN_STJ0 },
        { W32PORT_ATTR_OTN_SRJ0BYTEMODE, W32PORT_ATTR_OTN_SRJ0 },
        { W32PORT_ATTR_OTN_RJ0BYTEMODE, W32PORT_ATTR_OTN_RJ0 } };

    private static final String[] J0_BYTES = { ATTR_STJ0_1BYTEMODE, ATTR_STJ0_16BYTEMODE, ATTR_STJ0_62BYTEMODE,
        ATTR_STJ0_64BYTEMODE, ATTR_SRJ0_1BYTEMODE, ATTR_SRJ0_16BYTEMODE, ATTR_SRJ0_62BYTEMODE, ATTR_SRJ0_64BYTEMODE };

    private static final String[] J0_OTN_BYTES = { ATTR_OTN_STJ0_1BYTEMODE, ATTR_OTN_STJ0_16BYTEMODE,
        ATTR_OTN_STJ0_62BYTEMODE, ATTR_OTN_STJ0_64BYTEMODE, ATTR_OTN_SRJ0_1BYTEMODE, ATTR_OTN_SRJ0_16BYTEMODE,
        ATTR_OTN_SRJ0_62BYTEMODE, ATTR_OTN_SRJ0_64BYTEMODE };
    
    /**
     * Maps a port ID string to "true" or "false" (SONET-type or not). handleMessage fills it and
     * it is kept across calls on this instance; isSupportByte reads it only for the 62-byte modes.
     */
    private Map portServiceMap = new HashMap();
    
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
    	TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // The request's first row must carry a numeric slotid, or Integer.parseInt throws. The
        // local name hides the field, hence the explicit this.slotid below.
        String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        this.slotid = Integer.parseInt(slotid);
        // Stored before delegating so that filterOperationList, which reads this.neid, sees this
        // NE.
        this.neid = neid;
        
        if (null != neObj)
        {
            TEBoard boardObj = neObj.getBoard(Integer.parseInt(slotid));
            if (null != boardObj)
            {
                // Picks the configuration model by board type; every J0 support check in
                // isSupportByte goes through it.
                genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
            }
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

    }
    
    @Override
    public void filterOperationList(List operationList, int slotid, int boardType)
    {
    	// Applies the shared OTN-domain filter first and the parent's filter after it. this.neid
    	// must already be set by performBussinessProcess.
    	TEGenCfgQueryBean.filterOprationByOTNDomain(operationList, this.neid, slotid, boardType);
    	super.filterOperationList(operationList, slotid, boardType);
    }
    
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // The conversion result replaces outputData; the early returns below leave it as
        // converted.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,
            subfunc,
            operationList,
            filterErrorCodeList);

        // There is nothing to reshape when conversion gives no reply or no business parameters.
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }
    	
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }
        
        RowParams rowparams = null;
        String portid = null;
        boolean isSonetType = false;
        Param param = null;

        Param stj0 = null;
        Param srj0 = null;
        Param rj0 = null;

        Param otnStj0 = null;
        Param otnSrj0 = null;
        Param otnRj0 = null;
        
        // Walks backwards so that removeRowParams(i) only shifts rows already visited. Example:
        // with rows 0 to 3, removing row 2 moves row 3 to index 2, which this loop has already
        // handled.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            stj0 = rowparams.getParam(W32PORT_ATTR_STJ0);
            srj0 = rowparams.getParam(W32PORT_ATTR_SRJ0);
            rj0 = rowparams.getParam(W32PORT_ATTR_RJ0);
            otnStj0 = rowparams.getParam(W32PORT_ATTR_OTN_STJ0);
            otnSrj0 = rowparams.getParam(W32PORT_ATTR_OTN_SRJ0);
            otnRj0 = rowparams.getParam(W32PORT_ATTR_OTN_RJ0);
            
            // A row with no parameters is kept as it is.
            if (rowparams.getParamCount() == 0)
            {
                continue;
            }
            {
                // Rows holding none of the six J0 value parameters are dropped from the reply.
                if (stj0 == null && srj0 == null && rj0 == null && otnStj0 == null && otnSrj0 == null
                    && otnRj0 == null)
                {
                    outputData.getBussinessParams().removeRowParams(i);
                }
                else
                {

                    // The service type decides the SONET flag stored for the port, and it is
                    // removed from the row once used.
                    param = rowparams.getParam("W32PORT_ATTR_ST_SERVICETYPE");

                    // Example: a value of 1027 matches oc48 and marks the port SONET-type, while
                    // 1030 leaves it false. A "/" value goes to the branch below, like a missing
                    // one.
                    if (null != param && !param.getValue().equals("/"))
                    {

                        // Any value other than "/" must be numeric here.
                        int serviceType = Integer.parseInt(param.getValue());
                        if (serviceType == oc3 || serviceType == oc12 || serviceType == oc48 || serviceType == oc192
                            || serviceType == oc768)
                        {
                            isSonetType = true;

                        }
                    }
                    else
                    {
                        // No service type reported: treat as SONET
                        isSonetType = true;
                    }

                    // Every row that reaches this point must carry a port parameter.
                    portid = rowparams.getParam("port").getValue();

                    if (null != portid)
                    {
                        // Stored before handleByteMode so that isSupportByte already sees this
                        // port's SONET flag when it checks the 62-byte modes.
                        portServiceMap.put(portid, String.valueOf(isSonetType));
                        
                        // The plain and OTN J0 sets are handled alike; each adds its own eight
                        // flag parameters to the row.
                        handleByteMode(rowparams, portid, J0_ATTRS,J0_BYTES);
                        handleByteMode(rowparams, portid, J0_OTN_ATTRS, J0_OTN_BYTES);
                        // Reset for the next row, since the SONET test above only ever sets it to
                        // true.
                        isSonetType = false;
                        if(null != param)
                        {
                            // param is the service type parameter; it is removed so it does not
                            // appear in the reply.
                            rowparams.removeParam(param);
                        }
                    }

                }
            }
        }
        
        // Taken after the removals, so only the remaining rows are cleaned. The values here have
        // already been trimmed by processByte.
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        String[] keys = new String[] { W32PORT_ATTR_STJ0, W32PORT_ATTR_SRJ0, W32PORT_ATTR_RJ0, W32PORT_ATTR_OTN_STJ0,
            W32PORT_ATTR_OTN_SRJ0, W32PORT_ATTR_OTN_RJ0 };

        for (int i = rows.length - 1; i >= 0; i--)
        {
            RowParams row = rows[i];
            // Rows that have errors keep their values unchanged.
            if (row.getRowErrorsCount() <= 0)
            {
                for (int j = 0; j < keys.length; j++)
                {
                    if (null != row.getParam(keys[j]))
                    {
                        String value = row.getParam(keys[j]).getValue();
                        value = delInvalidSeq(value);
                        row.getParam(keys[j]).setValue(value);
                    }
                }
            }
        }
    }
    
    /**
     * Strips whole "00" pairs from both ends of an even-length string; odd-length input comes back
     * unchanged. Example: "00414200" loses its leading pair to become "414200", then its trailing
     * pair to become "4142". "0000" becomes the empty string. Removing two characters at a time
     * keeps the length even.
     */
    private String delInvalidSeq(String str)
    {

        final String param = "00";// 设定要删除的字符串，比如这里是00
        if (str.length() % 2 > 0)
        {
            return str;
        }
        // Removes one leading pair per pass until the string no longer starts with "00".
        while (true)
        {
            if (str.indexOf(param) == 0)
            {
                str = str.substring(param.length());
            }
            else
            {
                break;
            }

        }
        // Empty at this point means the input consisted only of "00" pairs.
        if (str.length() <= 0)
        {
            return str;
        }
        while (true)
        {
            // True only when the last two characters are "00", because lastIndexOf finds the
            // rightmost match. Example: "a000" gives index 2, which equals 4 minus 2, so the
            // string becomes "a0".
            if (str.lastIndexOf(param) == str.length() - param.length())
            {
                str = str.substring(0, str.length() - param.length());
            }
            else
            {
                break;
            }

        }
        return str;
    }
    
    /**
     * Cuts the value in key2 to the length its mode in key1 calls for. Mode "1" drops the first
     * two characters and keeps characters 2 to 31 (30 characters). Mode "2" keeps the first 124,
     * and any other mode except "-1" keeps the first 2. The value must be at least 32, 124 or 2
     * characters long respectively, or substring throws. key1 must be present; handleByteMode
     * checks that and that it is not "/".
     */
    private void processByte(RowParams rowparams, String key1, String key2)
    {
        String temp = "";
        String J0byteMode = rowparams.getParam(key1).getValue();

        if (INVAILABLEVALUE.equals(J0byteMode))
        {
            return;
        }

        if (J0byteMode.equals(J0MODE16))
        {
            // Example: a 34-character value keeps indexes 2 through 31.
            temp = rowparams.getParam(key2).getValue().substring(2, 32);
        }
        else if (J0byteMode.equals(J0MODE64))
        {
            temp = rowparams.getParam(key2).getValue().substring(0, 124);
        }
        else
        {
            temp = rowparams.getParam(key2).getValue().substring(0, 2);
        }

        rowparams.getParam(key2).setValue(temp);
    }
    
    /**
     * Decides whether the board model offers a byte mode on a port. It returns false when the
     * model has no such attribute, the attribute lists no ports, or the port is not among them. At
     * the first listed entry whose port matches, non-62-byte modes return true. The 62-byte modes
     * return true only when portServiceMap holds "true" for that port. Example: port 3 with a map
     * entry of "false" gets true for the 16-byte mode but false for the 62-byte one.
     */
    private boolean isSupportByte(int portid, String byteMode)
    {
        // genCfgModel must have been set by performBussinessProcess before any call.
        TEGenCfgAttribute genCfgAttri = genCfgModel.getAttrFromId(byteMode);

        if (null == genCfgAttri)
        {
            return false;
        }

        ArrayList portList = genCfgAttri.getPortList();
        if (null == portList || portList.size() == 0)
        {
            return false;
        }

        TEGenCfgPortAttribute port = null;
        String isSonetServ = "";
        int len = portList.size();
        for (int i = 0; i < len; i++)
        {
            port = (TEGenCfgPortAttribute)portList.get(i);
            // Looked up for every entry, but only the value for the matching port is used.
            isSonetServ = (String)portServiceMap.get(String.valueOf(port.getPort()));
            if (portid == port.getPort())
            {
                // Only the four 62-byte mode IDs depend on the port's service type.
                if (!byteMode.equals(ATTR_STJ0_62BYTEMODE) && !byteMode.equals(ATTR_SRJ0_62BYTEMODE)
                    && !byteMode.equals(ATTR_OTN_STJ0_62BYTEMODE) && !byteMode.equals(ATTR_OTN_SRJ0_62BYTEMODE))
                {
                    return true;
                }
                else
                {
                    // A port missing from the map counts as not SONET-type.
                    if (null != isSonetServ && isSonetServ.equals("true"))
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            }
        }
        return false;
    }
    
    /*
     * 是否需要展开信息
     */
    public boolean isNeedExpandOperObj(String attrId)
    {
        // Returns true for every attribute ID.
        return true;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a fresh list on each call, so a caller's changes do not affect later calls. It
        // holds 14 Integer codes, and contains with Integer.valueOf matches them by value.
        ArrayList codeList = new ArrayList();
        codeList.add(new Integer(CFGGETISNULL));
        codeList.add(new Integer(NOTSUPPORTBOARD));
        codeList.add(new Integer(SERVICEOVER));
        codeList.add(new Integer(NOTSUPPORTCMD));
        codeList.add(new Integer(HARDNOTSUPPORT));
        codeList.add(new Integer(PORT_INVALIDE));
        codeList.add(new Integer(PATH_INVALIDE));
        codeList.add(new Integer(INVALID_PATH));
        codeList.add(new Integer(PORT_IS_NOT_EXIST));
        codeList.add(new Integer(NOT_SUPPORT_CMD));
        codeList.add(new Integer(SERVICE_LIMIT));
        codeList.add(new Integer(CROSSING_OF_OPTICAL_INTERFACE_NUMBER));
        codeList.add(new Integer(WORKMODE_INVALIDE));
        codeList.add(new Integer(SLOT_INVALIDE));
        return codeList;
    }
    
    @Override
    public void writeLog(int neid,
            SubFunc subfunc,
            Datainterface inputData,
            String user,
            String ipAddress,
            Datainterface outputData)
    {
        // Parsed on every call, before the empty check below.
        Document doc = TEParseXMLFile.parseFile(FILEPATH);
        Element element   = null;
        
        // operationList is the inherited field, not a parameter; nothing is logged when there are
        // no operations.
        if (null == operationList || 0 == operationList.size())
        {
            return;
        }

        Operation operation                             = null;

        Output output                                   = null;

        TELogInfo loginfo                               = new TELogInfo();

        String operationName                            = subfunc.getDes();

        // The sub-function description must name an element in the resource file; that element's
        // value attribute becomes the logged operation name.
        element                                         = (Element)doc.getElementsByTagName(operationName).item(0);
        
        loginfo.setOperateName(element.getAttribute("value"));

        loginfo.setCmdID(subfunc.getCode());

        String neName;
        
        // Falls back to the numeric NE ID when the NE is unknown, both as the operate object and
        // as the description prefix.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            loginfo.setOperateObject(String.valueOf(neid));

            neName = String.valueOf(neid);
        }
        else
        {
            loginfo.setOperateObject(neObj.getNEName());
            
            neName = neObj.getNEName();
        }

        // Starts at 0 and keeps the code of the last output whose first fault code was non-empty,
        // because it is assigned only in that case.
        int errorCode                                   = 0;

        StringBuffer des                                = new StringBuffer();
        
        
        // Uses the slot saved by performBussinessProcess, not anything taken from the outputs.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        
        // Board name for the description, resolved from the board type just read.
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
            neid, boardType);
        
        ArrayList filterErrorCodeList = getFilterErrorCodeList();

        String port  = "";

        String path  = "";

        Part stj0 = null;
        Part srj0 = null;
        Part rj0 = null;

        Part otnStj0 = null;
        Part otnSrj0 = null;
        Part otnRj0 = null;
        
        
        // Stays 0 in single-user status. Otherwise the user string is parsed, and a non-numeric
        // string also gives 0.
        int userID = 0;

        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
            }
        }
        
        
        int len = operationList.size();
        // One log entry is written per output that passes the filters below, and all entries share
        // the same NE, operation name and user.
        for (int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);

            int size = operation.getOutputCount();
            for (int j = 0; j < size; j++)
            {
                // The same loginfo is reused for every output, so fields set for an earlier output
                // remain until overwritten.
                loginfo.setUserID(userID);

                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                loginfo.setLocation(ipAddress);

                // Overall result of the whole reply, the same for every output; the error message
                // must hold a numeric code.
                int allErrorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

                output = operation.getOutput(j);

                // Only the first fault of each output is checked; an empty code means the output
                // is not filtered.
                String code = output.getFault(0).getCode();

                if (!code.equals(""))
                {
                    errorCode = Integer.parseInt(output.getFault(0).getCode());
                    
                    // Filtered outputs write no log entry.
                    if (filterErrorCodeList.contains(Integer.valueOf(output.getFault(0).getCode())))
                    {
                        continue;
                    }
                }

                stj0 = output.getPart(W32PORT_ATTR_STJ0);
                srj0 = output.getPart(W32PORT_ATTR_SRJ0);
                rj0 = output.getPart(W32PORT_ATTR_RJ0);

                otnStj0 = output.getPart(W32PORT_ATTR_OTN_STJ0);
                otnSrj0 = output.getPart(W32PORT_ATTR_OTN_SRJ0);
                otnRj0 = output.getPart(W32PORT_ATTR_OTN_RJ0);

                // Only outputs with at least one J0 value part are logged.
                if (stj0 != null || srj0 != null || rj0 != null || otnStj0 != null || otnSrj0 != null
                    || otnRj0 != null)
                {
                    
                    boolean isSupportJ0 = false;
                    
                    if (stj0 != null || srj0 != null || rj0 != null)
                    {
                        isSupportJ0 = true;
                    }

                    boolean isSupportOtnJ0 = false;

                    if (otnStj0 != null || otnSrj0 != null || otnRj0 != null)
                    {
                        isSupportOtnJ0 = true;
                    }

                    loginfo.setResult(allErrorCode);

                    loginfo.setErrCode(errorCode);

                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

                    // Outputs lacking either a path part or a port part are skipped after the
                    // result fields are set.
                    if (output.getPart("path") == null || output.getPart("port") == null)
                    {
                        continue;
                    }

                    port = output.getPart("port").getValue();
                    path = output.getPart("path").getValue();

                    // The description takes the shape NE-[subrack-]slot-board-port[-path]:
                    // followed by the labels. Example: with no subrack and an empty path it reads
                    // NE-slot-board-port: and then the labels.
                    if (null != port)
                    {
                        des.append(neName).append("-");
                        
                        // The subrack part is left out when the name is empty.
                        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                        if (!"".equals(subrackName))
                        {
                            des.append(subrackName).append("-");
                        }
                        // The path part is added only when it is non-empty.
                        if (path.length() > 0)
                        {
                            des.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName).append("-").append(port).append(
                                "-").append(path).append(":");

                        }
                        else
                        {
                            des.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName).append("-").append(port).append(
                                ":");
                        }
                        // The port part must be numeric here because it is the key for
                        // isSupportByte.
                        int portid = Integer.parseInt(output.getPart("port").getValue());

                        // Adds a label for each supported byte mode. The single-byte labels are
                        // appended with no separator, the others after a comma.
                        if (isSupportJ0)
                        {
                            if (isSupportByte(portid, ATTR_STJ0_1BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("STJ0_MODESINGLE").item(0);
                                des.append("").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_STJ0_16BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("STJ0_MODE16").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_STJ0_62BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("STJ0_MODE62").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_STJ0_64BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("STJ0_MODE64").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_SRJ0_1BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("SRJ0_MODESINGLE").item(0);
                                des.append("").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_SRJ0_16BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("SRJ0_MODE16").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_SRJ0_62BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("SRJ0_MODE62").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_SRJ0_64BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("SRJ0_MODE64").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                        }
                        // The OTN modes reuse the same resource tags as the plain ones, so both
                        // sets produce identical labels.
                        if (isSupportOtnJ0)
                        {
                            if (isSupportByte(portid, ATTR_OTN_STJ0_1BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("STJ0_MODESINGLE").item(0);
                                des.append("").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_OTN_STJ0_16BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("STJ0_MODE16").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_OTN_STJ0_62BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("STJ0_MODE62").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_OTN_STJ0_64BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("STJ0_MODE64").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_OTN_SRJ0_1BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("SRJ0_MODESINGLE").item(0);
                                des.append("").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_OTN_SRJ0_16BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("SRJ0_MODE16").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_OTN_SRJ0_62BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("SRJ0_MODE62").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }

                            if (isSupportByte(portid, ATTR_OTN_SRJ0_64BYTEMODE))
                            {
                                element = (Element)doc.getElementsByTagName("SRJ0_MODE64").item(0);
                                des.append(",").append(element.getAttribute("value"));
                            }
                        }
                        // Adds a label for each value or mode part present in this output, using
                        // the part name itself as the tag.
                        if (null != output.getPartValue(W32PORT_ATTR_STJ0))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_STJ0).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_SRJ0))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_SRJ0).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_RJ0))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_RJ0).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_STJ0BYTEMODE))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_STJ0BYTEMODE).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_SRJ0BYTEMODE))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_SRJ0BYTEMODE).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_RJ0BYTEMODE))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_RJ0BYTEMODE).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }

                        if (null != output.getPartValue(W32PORT_ATTR_OTN_STJ0))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_OTN_STJ0).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_OTN_SRJ0))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_OTN_SRJ0).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_OTN_RJ0))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_OTN_RJ0).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_OTN_STJ0BYTEMODE))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_OTN_STJ0BYTEMODE).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_OTN_SRJ0BYTEMODE))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_OTN_SRJ0BYTEMODE).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }
                        if (null != output.getPartValue(W32PORT_ATTR_OTN_RJ0BYTEMODE))
                        {
                            element = (Element)doc.getElementsByTagName(W32PORT_ATTR_OTN_RJ0BYTEMODE).item(0);
                            des.append(",").append(element.getAttribute("value"));
                        }

                        // The buffer is cleared after each entry so that the next output starts
                        // with an empty description.
                        loginfo.setOperateDesc(des.toString());
                        des.delete(0, des.length());
                        TELogMgr.writeLog(loginfo);
                    }
                }
            }
        }
    }
    
    /**
     * First trims each J0 value whose mode parameter is present and not "/". Then it adds one
     * parameter per byte-mode ID, set to SUPPORT or NOTSUPPORT by isSupportByte; portid must be
     * numeric. Example: a row with W32PORT_ATTR_STJ0BYTEMODE = "2" has W32PORT_ATTR_STJ0 cut to
     * 124 characters, then gets eight flag parameters from J0_BYTES.
     */
    private void handleByteMode(RowParams rowparams, String portid, String[][] j0Attrs, String[] j0ByteModes)
    {
        for(String[] attrPairs : j0Attrs)
        {
            if (null != rowparams.getParam(attrPairs[0]) && !rowparams.getParam(attrPairs[0]).getValue().equals("/"))
            {
                processByte(rowparams, attrPairs[0], attrPairs[1]);
            }
        }
        // A flag is added for every mode ID, even when the row held no value of that kind.
        for(String j0Bytes : j0ByteModes)
        {
            if(isSupportByte(Integer.parseInt(portid), j0Bytes))
            {
                rowparams.addParam(j0Bytes, SUPPORT);
            }
            else
            {
                rowparams.addParam(j0Bytes, NOTSUPPORT);
            }
        }
    }
    
}
