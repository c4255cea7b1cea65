package com.huawei.nglct.nemgr.necommon.performance.interpfm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmMonObjID;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import gnu.trove.list.array.TIntArrayList;

/**
 * utility methods and constants for the performance interface
 */
public final class TEInterPfmUfility
{
    /**
     * define GET SUPPORTED EVENT command
     */
    public static final int TE_CMD_GET_SUPPORTED_EVENT = 0x201024;

    /**
     * define GET EVENT TABLE command
     */
    public static final int TE_CMD_GET_EVENT_TABLE = 0x201023;

    /**
     * define GET CURRENTDATA command
     */
    public static final int TE_CMD_GET_CURRENTDATA = 0x201050;

    /**
     * define RESET REGISTER command
     */
    public static final int TE_CMD_RESET_REGISTER = 0x201040;
    
    /**
     * define GET CURRENTDATA FRAME command
     */
    public static final int TE_CMD_GET_CURRENTDATA_FRAME = 0x201055;
    
    /**
     * define GET PFM OBJECT command
     */
    public static final int TECMDCODE_QUERY_PFMOBJECT = 0x21426E;
    
    /**
     * define sort by column
     */
    public static final int NO_SORT = -1;
    
    /**
     * define sort by column
     */
    public static final int SORT_BY_FB = 0;

    /**
     * define sort by column
     */
    public static final int SORT_BY_PERIOD = 1;

    /**
     * define sort by column
     */
    public static final int SORT_BY_TIME = 2;

    /**
     * define sort by column
     */
    public static final int SORT_BY_ENDED = 3;

    /**
     * define sort by column
     */
    public static final int SORT_BY_EVENT = 4;

    /**
     * define sort by column
     */
    public static final int SORT_BY_VALUE = 5;

    /**
     * define sort by column
     */
    public static final int SORT_BY_END_TIME = 6;
    
    /**
     * define sort by column
     */
    public static final int SORT_BY_VALIDITY = 9;

    /**
     * define current performance type
     */
    public static final int BROWSE_WDM_CURR_PFM = 0;

    /**
     * define 15m registration type
     */
    public static final int PER_REGTYPE_CUR15M = 1;

    /**
     * define 24h registration type
     */
    public static final int PER_REGTYPE_CUR24H = 2;

    /**
     * construct performance object id object from asn object
     * 
     * @param fbkey descript
     * @return constructed performance object
     */
    public static TEPfmMonObjID constructTEPfmMonObjIDFromASN(AsnfbKey fbkey)
    {
        // Copies the key field by field; the port is stored as the relative ID from
        // TEConfigurationDataMgr, not the raw key value, and fbID1 fills both the path ID and
        // fbID1.
        TEPfmMonObjID monobj = new TEPfmMonObjID();
        monobj.m_ulNEID = fbkey.neID;
        monobj.m_usSlotID = fbkey.slotID;
        monobj.m_usFBType = fbkey.fbType;
        monobj.m_usPortID = TEConfigurationDataMgr.getPortRelativeID(fbkey.portID);
        monobj.m_usPathID = fbkey.fbID1;
        monobj.fbID1 = fbkey.fbID1;
        monobj.fbID2 = fbkey.fbID2;
        return monobj;
    }

    /**
     * convert a parameter value to BigInteger
     * 
     * @param param source parameter
     * @return zero if the parameter is missing or empty, null if the value cannot be parsed
     */
    public static BigInteger convertParamToBigInt(Param param)
    {
        BigInteger res = null;
        // A null parameter or an empty value both count as zero, so callers can chain intValue()
        // without a null check for missing fields.
        if (null == param || "".equals(param.getValue()))
        {
            res = BigInteger.ZERO;
        }
        else
        {
            try
            {
                // Parsing goes through Long, so values wider than a long throw
                // NumberFormatException and end in the catch below.
                res = BigInteger.valueOf(Long.parseLong(param.getValue()));
            }
            catch (NumberFormatException e)
            {
                // On a parse failure res stays null, so a caller that calls intValue() on the
                // result gets a NullPointerException.
                TELogFactory.getNormalLogger().error(
						"convert to BigInteger fail! " + param.getName() + ":" + param.getValue(), e);
            }
        }
        return res;
    }

    /**
     * convert a parameter value to int
     * 
     * @param param source parameter
     * @return converted value, -1 if the parameter is missing, empty or invalid
     */
    public static int convertParamToInt(Param param)
    {
        // -1 is the result for a missing, null, empty or unparsable value, so it cannot be told
        // apart from a real -1 value.
        int res = -1;
        if (null != param && null != param.getValue() && !"".equals(param.getValue()))
        {
            try
            {
                res = Integer.parseInt(param.getValue());
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error(
                            "convert to Integer fail! " + param.getName() + ":" + param.getValue(), e);
            }
        }
        return res;
    }

    /**
     * @param param source parameter
     * @return parameter value, empty string if the parameter is missing or empty
     */
    public static String getParamStringValue(Param param)
    {
        // A null parameter value is returned as it is here, since only the empty string is mapped
        // to "".
        if (null == param || "".equals(param.getValue()))
        {
            return "";
        }
        else
        {
            return param.getValue();
        }
    }

    /**
     * get Performance process ID
     * 
     * @return Performance process ID
     */
    public static TEProcID getPfmProID()
    {
        // Each call builds a new TEProcID, so callers never share an instance.
        TEProcID pfmProcID = new TEProcID((char)0xA3, (char)0);
        return pfmProcID;
    }

    /**
     * get Common process ID
     * 
     * @return Common process ID
     */
    public static TEProcID getCommonProID()
    {
        TEProcID pfmProcID = new TEProcID((char)0xB2, (char)0);
        return pfmProcID;
    }
    
    /**
     * @param intList add to intList object
     * @param strls source list
     */
    public static void addAsnIntList(TIntArrayList intList, ArrayList<String> strls)
    {
        // Each string must be a decimal int; one bad entry throws NumberFormatException and leaves
        // the entries before it already added to intList.
        int size = strls.size();
        
        for(int i=0; i<size; i++)
        {
            int num = Integer.parseInt(strls.get(i));
            intList.add(num);
        }
    }
    
    /**
     * @param date construct an calendar object
     * @return constructed calendar object
     */
    public static Calendar buildCalendarFromAsn(AsnDateTimeType date)
    {
        Calendar cal = new GregorianCalendar();
        // The ASN month is 1-based and Calendar months are 0-based, so 1 maps to January (0).
        // Milliseconds keep the current time's value because only the fields up to seconds are
        // set.
        cal.set(date.year, date.month - 1, date.day, date.hour, date.minute, date.second);
        return cal;
    }

    /**
     * @param pfmmonobj conver an TEPfmMonObjID to AsnPfmMonObjID
     * @return converted AsnPfmMonObjID
     */
    public static AsnPfmMonObjID convertMonObjToAsn(TEPfmMonObjID pfmmonobj)
    {
        AsnPfmMonObjID asnMonObj = new AsnPfmMonObjID();
        // The query type is fixed at 0 and the result is marked successful for every converted
        // object; the path ID is not copied, only fbID1 and fbID2.
        asnMonObj.qryType = 0x0;
        asnMonObj.result.isSuccess = true;
        asnMonObj.monObjID.oneID = pfmmonobj.m_ulONEID;
        asnMonObj.monObjID.neID = pfmmonobj.m_ulNEID;
        asnMonObj.monObjID.cpType = pfmmonobj.m_usCPType;
        asnMonObj.monObjID.slotID = pfmmonobj.m_usSlotID;
        asnMonObj.monObjID.portID = pfmmonobj.m_usPortID;
        asnMonObj.monObjID.fbType = pfmmonobj.m_usFBType;
        asnMonObj.monObjID.fbID1 = pfmmonobj.fbID1;
        asnMonObj.monObjID.fbID2 = pfmmonobj.fbID2;
        
        return asnMonObj;
    }

    /**
     * @param inputdata construct performance object form input data
     * @param neid speific neid
     * @return construct performance list
     */
    public static List<TEPfmMonObjID> buildPfmMonObj(Datainterface inputdata, int neid)
    {
        List<TEPfmMonObjID> pfmMonObjList = new ArrayList<TEPfmMonObjID>();

        RowParams[] rParams = inputdata.getBussinessParams().getRowParams();
        for (RowParams rowParam : rParams)
        {
            TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
            
            // A missing or invalid filterport gives -1, which counts as "no port filtering" in the
            // check below.
            int filterPort = convertParamToInt(rowParam.getParam("filterport"));
            // A slotid that cannot be parsed gives null here, and intValue() then throws.
            pfmmonobj.m_usSlotID = convertParamToBigInt(rowParam.getParam("slotid")).intValue();
            
            // several rows without port filtering: one board-level object is enough
            if(rParams.length>1 && filterPort<=0)
            {
                pfmmonobj.m_usFBType = 0;
                pfmmonobj.m_usPortID = 0;
                pfmmonobj.m_usPathID = 0;
                pfmmonobj.m_ulNEID = neid;
                pfmmonobj.m_usCPType = TEConfigurationDataMgr.getInstance().getBoardType(pfmmonobj.m_ulNEID,
                                                                                         pfmmonobj.m_usSlotID);
                // decPathID() is called after all fields are set, in both branches, before the
                // object is added.
                pfmmonobj.decPathID();
                pfmMonObjList.add(pfmmonobj);
                break;
            }
            
            // Missing fields become 0 through convertParamToBigInt.
            pfmmonobj.m_usFBType = convertParamToBigInt(rowParam.getParam("fbType")).intValue();
            pfmmonobj.m_usPortID = convertParamToBigInt(rowParam.getParam("portID")).intValue();
            pfmmonobj.m_usPathID = convertParamToBigInt(rowParam.getParam("pathID")).intValue();
            pfmmonobj.m_ulNEID = neid;
            pfmmonobj.m_usCPType = TEConfigurationDataMgr.getInstance().getBoardType(pfmmonobj.m_ulNEID,
                                                                                     pfmmonobj.m_usSlotID);
            
            
            pfmmonobj.decPathID();
            pfmMonObjList.add(pfmmonobj);
        }

        return pfmMonObjList;
    }

    /**
     * @param output parameters out put
     * @param errorlist error message list
     */
    public static void addErrorListToOutput(Datainterface output, ArrayList<RowErrors> errorlist)
    {
        int size = errorlist.size();
        for (int i = 0; i < size; i++)
        {
            RowErrors rowError = errorlist.get(i);
            // Each error gets its own RowParams, so N errors add N rows to the output in list
            // order.
            RowParams errrowparams = new RowParams();
            errrowparams.addRowErrors(rowError);
            output.getBussinessParams().addRowParams(errrowparams);
        }

    }
}
