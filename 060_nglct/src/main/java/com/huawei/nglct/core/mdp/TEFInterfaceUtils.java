/*
 * Static helpers for the NE management layer that do three jobs: send an ASN.1 command
 * synchronously to a network element, turn front-end parameter strings into BigInteger values, and
 * build the error payloads returned to the front end. sendCommand first calls getProcID to fill a
 * TEProcID, and only sends if that lookup succeeds. The error builders layer up: convertRowErrors
 * adds the code, its text and the NE identity, the overloads add board and port details or extra
 * pairs, and convertErrorBussiness wraps the result in one RowParams. convertVLAN2Str compresses
 * VLAN id lists into range text.
 */
package com.huawei.nglct.core.mdp;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 公用接口工具类
 * The type Te f interface utils.
 */
public class TEFInterfaceUtils {

    /** The constant INVALID_VLANID. */
    private static final int INVALID_VLANID = 65535;

    /**
     * 构造方法
     */
    private TEFInterfaceUtils() {}
    /**
     * 获取进程号
     *
     * @param neID the ne id
     * @param pProcID the p proc id
     * @return the int
     * 
     */
    public static int getProcID(int neID, TEProcID pProcID) {
        // pProcID is filled only when the lookup succeeds; on any other code it is left as the
        // caller passed it, so callers must check the returned value before using it.
        ProcessInfo pMsg = new ProcessInfo();
        int ret = TEProxyUtil.getProcessInfoFromNEID(neID, pMsg);
        if (TEOperResult.TE_RESULT_SUCCESS == ret) {
            pProcID.setProcHandle(pMsg.getProcHandle());
            pProcID.setProcID(pMsg.getProcID());
        }        
        return ret;
    }
    /**
     * 同步下发asn1命令
     *
     * @param nodeIP the node ip
     * @param neID the ne id
     * @param pMsgHeader the request message
     * @param pMsgBody the response message
     * @param msgType the msg type
     * @return the int
     * 
     */
    public static int sendCommand(String nodeIP, int neID, FStruct pMsgHeader, FStruct pMsgBody, int msgType) {
        TEProcID pProcID = new TEProcID();
        // If the process lookup fails, that error code is returned unchanged, and nothing is
        // logged or sent.
        int ret = getProcID(neID, pProcID);
        if (TEOperResult.TE_RESULT_SUCCESS == ret) {
            //接口debug日志            
            TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(pMsgHeader));
            // A null or empty nodeIP selects the overload without a node address; otherwise the
            // dotted address is converted to an int and sent with an explicit timeout.
            if (null == nodeIP || nodeIP.isEmpty()) {
                ret = TEASN1CommMgr.sendCommand(pProcID, pMsgHeader, pMsgBody, msgType);
            } else {
                int iNodeIP = IPAddressUtil.convertIPStrToInt(nodeIP);
                int timeout = 90;
                // This branch returns the outcome of the send; the timeout is passed as 90.
                ret = TEASN1CommMgr.sendCommand(iNodeIP, pProcID, pMsgHeader, pMsgBody, msgType, timeout);
            }
            //接口debug日志
            TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(pMsgBody));
        }        
        // The result is either the lookup error or the send result, and callers compare it with
        // TEOperResult.TE_RESULT_SUCCESS.
        return ret;
    }
    
    /**
     * convertBigInt2Str.
     *
     * @param bigInt the big int
     * @return String
     */
    public static String convertBigInt2Str(BigInteger bigInt) {
        // A null value maps to an empty string rather than "null".
        return null == bigInt ? "" : bigInt.toString();
    }
    
    /**
     * convertParam2BigInt.
     *
     * @param param the param
     * @return BigInteger
     */
    public static BigInteger convertParam2BigInt(String param) {
        BigInteger result = null;
        // An empty string gives the sentinel -1; other text is parsed as a long, so "42" gives 42
        // and non-numeric text throws NumberFormatException.
        if(!"".equals(param)) {
            result = BigInteger.valueOf(Long.valueOf(param));
        } else {
            result = BigInteger.valueOf(-1);
        }
        return result;
    }

    /**
     * 转换Param为BigInteger
     * convertParam2BigInt.
     *
     * @param param the param
     * @return BigInteger
     * 
     */
    public static BigInteger convertParam2BigInt(Param param) {
        BigInteger result = null;
        // A null Param or an empty value both give the sentinel -1.
        if(null != param && !"".equals(param.getValue())) {
            result = BigInteger.valueOf(Long.valueOf(param.getValue()));
        } else {
            result = BigInteger.valueOf(-1);
        }
        return result;
    }

    /**
     * 转换端口Param为BigInteger
     * convertParam2BigInt.
     *
     * @param param the param
     * @return BigInteger
     * 
     */
    public static BigInteger convertPortParam2BigInt(Param param) {
        BigInteger result = null;
        if(null != param && !"".equals(param.getValue())) {
            //将前端端口号转化为绝对端口号
            int portid = TEConfigurationDataMgr.getAbsolutPort(16, Integer.parseInt(param.getValue()));
            result = BigInteger.valueOf(portid);
        } else {
            result = BigInteger.valueOf(-1);
        }
        return result;
    }

    /**
     * 将板卡号和板卡ID转换成名称
     * getNodeName.
     *
     * @param neId the ne id
     * @param slot the slot
     * @param port the port
     * @return String
     * 
     */
    public static String getNodeName(int neId, int slot, int port) {

        // Builds "slot-boardName-portName"; slot 3 yields "3-" followed by the two looked-up
        // names, and the absolute port is converted back to a relative ID before its name is
        // looked up.
        String nodeName = String.valueOf(slot);
        nodeName += "-"
                + TEConfigurationDataMgr.getInstance().getBoardName(neId, slot);
        nodeName += "-"
                + TEConfigurationDataMgr.getInstance().getPortName(neId, slot, 
                                                                   TEConfigurationDataMgr.getPortRelativeID(port));
        return nodeName;
    }

    /**
     * convertRowErrors.
     *
     * @param neid the neid
     * @param iErrorCode the i error code
     * @return RowErrors
     * 
     */
    public static RowErrors convertRowErrors(int neid, int iErrorCode) {
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        String errorCode = String.valueOf(iErrorCode);
        errorMessage.setErrorcode(errorCode);
        // The code is parsed back from its string form to fetch the localized error text.
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        
        //错误信息中添加网元ID
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        // The name is added only when the NE is in the NE list, so rows for unknown NEs carry only
        // "neid".
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if(null != ne) {        
            errorparam = new Param("nename", ne.getNEName());
            rowError.addParam(errorparam);
        }
        return rowError;
    }

    /**
     * 转换错误码到前台业务请求
     * convertErrorBussiness.
     *
     * @param neid the neid
     * @param iErrorCode the i error code
     * @return BussinessParams
     * 
     */
    public static BussinessParams convertErrorBussiness(int neid, int iErrorCode) {
        // The result holds exactly one RowParams with a single RowErrors built from the code.
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        rowparams.addRowErrors(convertRowErrors(neid, iErrorCode));
        bussiness.addRowParams(rowparams);
        return bussiness;
    }

    /**
     * 转换错误码到前台业务请求
     * convertErrorBussiness.
     *
     * @param neid the neid
     * @param iErrorCode the i error code
     * @param param the param
     * @return BussinessParams
     * 
     */
    public static BussinessParams convertErrorBussiness(int neid, int iErrorCode, List<String[]> param) {
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        RowErrors rowerror = convertRowErrors(neid, iErrorCode);        
        // The list must not be null; arrays with fewer than two elements are skipped and extra
        // elements are ignored, so {"vlan","10","x"} adds vlan=10.
        int len = param.size();
        for (int i = 0; i < len; i++) {
            String[] pTemp = param.get(i);
            if(pTemp.length >= 2) {
                rowerror.addParam(new Param(pTemp[0], pTemp[1]));
            }
        }
        rowparams.addRowErrors(rowerror);
        bussiness.addRowParams(rowparams);
        return bussiness;
    }

    /**
     * 补充错误信息中板卡端口等信息
     * convertRowErrors.
     *
     * @param neid the neid
     * @param slotid the slot id
     * @param portid the port id
     * @param iErrorCode the i error code
     * @return RowErrors
     * 
     */
    public static RowErrors convertRowErrors(int neid, int slotid, int portid, int iErrorCode) {
        // The "slotid" value is mapped through TEBoardUtil, while the board type, board name and
        // port name lookups use the raw slotid, and "port" is the raw portid.
        RowErrors rowError = convertRowErrors(neid, iErrorCode);
        Param errorparam = new Param("slotid", 
                                     String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid)));
        rowError.addParam(errorparam);
        // The board type is fetched once and reused for both the board name and the port name
        // lookups.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        errorparam = new Param("boardtype", String.valueOf(boardtype));
        rowError.addParam(errorparam);
        errorparam = new Param("boardname", 
                               TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
        rowError.addParam(errorparam);
        errorparam = new Param("portname", 
                               TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid));
        rowError.addParam(errorparam);
        errorparam = new Param("port", String.valueOf(portid));
        rowError.addParam(errorparam);
        return rowError;
    }
    
    /**
     * convertVLAN2Str.
     *
     * @param vlanlist the vlanlist
     * @return String
     */
    public static String convertVLAN2Str(List<BigInteger> vlanlist) {
        String vlan = "";
        int vlanid = 0;
        // The test amounts to size != 1, so an empty list also takes the range path and yields "".
        if(vlanlist.isEmpty() || vlanlist.size() != 1) {
            // 从小到大排序
            Collections.sort(vlanlist);
            ArrayList<ArrayList<Integer>> allList = new ArrayList<ArrayList<Integer>>();
            List<BigInteger> srclist = vlanlist;
            ArrayList<Integer> dstlist = new ArrayList<Integer>();
            ArrayList<Integer> addlist = null;
            int pathNum = 0;
            int size = srclist.size();
            // Splits the sorted ids into runs of consecutive values; [5,1,2,3,7] sorts to
            // [1,2,3,5,7] and becomes the runs [1,2,3], [5] and [7].
            for (int i = 0; i < size; i++) {
                pathNum = srclist.get(i).intValue();
                // A gap from the previous value closes the current run and starts a new one with
                // this value; a repeated id also counts as a gap and starts a new run.
                if(!dstlist.isEmpty() && dstlist.get(dstlist.size() - 1) + 1 != pathNum) {
                    addlist = dstlist;
                    allList.add(addlist);
                    dstlist = new ArrayList<Integer>();
                    dstlist.add(pathNum);
                } else {
                    dstlist.add(pathNum);
                }
                // The last run is only added here because no later gap closes it.
                if(i == size - 1) {
                    allList.add(dstlist);
                }
            }
            StringBuilder strBuilder = new StringBuilder();
            int size1 = allList.size();
            // Each run is written with a leading comma: a single id as itself, a longer run as
            // first-last, giving ",1-3,5,7".
            for (int i = 0; i < size1; i++) {
                dstlist = allList.get(i);
                if(dstlist.size() == 1) {
                    strBuilder.append(",");
                    strBuilder.append(dstlist.get(0));
                } else {
                    strBuilder.append(",");
                    strBuilder.append(dstlist.get(0));
                    strBuilder.append("-");
                    strBuilder.append(dstlist.get(dstlist.size() - 1));
                }
            }
            String strResult = strBuilder.toString();
            // Drops the leading comma, giving "1-3,5,7"; with no runs the text stays empty.
            if(strResult.length() > 0) {
                strResult = strResult.substring(1, strResult.length());
            }
            return strResult;
        } else {
            // A single entry is returned as its number, except INVALID_VLANID (65535), which gives
            // an empty string.
            vlanid = vlanlist.get(0).intValue();
            if(INVALID_VLANID != vlanid) {
                vlan = String.valueOf(vlanid);
            } 
        }
        return vlan;
    }
}
