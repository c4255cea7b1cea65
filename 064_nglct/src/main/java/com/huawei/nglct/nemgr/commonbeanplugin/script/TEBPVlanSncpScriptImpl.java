/*
 * Exports the VLAN SNCP protection groups of a board as script commands, built from
 * TEWebLCTVLANSNCPMOPO rows as described in fillScriptAttrInfo. Most values come straight from MO
 * fields through the base TEBPScriptHandler. For three attributes, getMOAttrName returns null and
 * getScriptAttrValueFromMO supplies the value itself. The two OAM flags are looked up in the
 * board's EVPL containers by the master or slave link id, so board, mastlinkid and slvlinkid must
 * already be in attrNameValueMap; sncpip is a fixed dotted string.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.script;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandler;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandlerData;
import com.huawei.nglct.nemgr.commonbeanplugin.handler.TEBPVlanSncpHandler;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTVLANSNCPMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;
import java.util.Map;

/**
 * 功能描述
 * <p>
 * ETH VlanSncp 配置导出
 * </p>
 *
 */

public class TEBPVlanSncpScriptImpl extends TEBPScriptHandler
{
    /**
     * Returns the comment text for this handler as a single line that ends in a newline.
     */
    protected String getComment()
    {
        return "//ETH VLANSNCP\n";
    }
    
    /**
     * Each attribute pairs a script name with an MO field name. mastoamen and slvoamen both name
     * LinkOAM, a field read from the EVPL MO rather than from the SNCP row.
     */
    protected TEErrInfoReturn fillScriptAttrInfo()
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEBPScriptHandlerData data = new TEBPScriptHandlerData(
                1,
                TEWebLCTVLANSNCPMOPO.class);
        
        data.addAttribute("board", "int", "Board", "int", "-1");
        data.addAttribute("vlansncpid", "int", "Vlansncpid", "int", "-1");
        data.addAttribute("sncpip", "String", "sncpip", "int", "-1", true);
        data.addAttribute("mastlinkid", "int", "Mastlinkid", "int", "-1");
        data.addAttribute("slvlinkid", "int", "Slvlinkid", "int", "-1");
        data.addAttribute("wtrmode", "String", "Wtrmode", "int", "-1");
        data.addAttribute("wtrtime", "int", "Wtrtime", "int", "-1");
        data.addAttribute("hotime", "int", "Hotime", "int", "-1");
        data.addAttribute("mastoamen", "String", "LinkOAM", "int", "-1");
        data.addAttribute("slvoamen", "String", "LinkOAM", "int", "-1");
        
        setData(data);
        
        return errRet;
    }
    
    @Override
    protected String getMOAttrName(TEBPScriptHandlerData scriptHandlerData, String attrName)
    {
        // Returns null for mastoamen, slvoamen and sncpip, compared without case, so the base gets
        // no MO field name for them; every other attribute uses the base mapping.
        if(attrName.equalsIgnoreCase("mastoamen"))
        {
            return null;
        }
        else if(attrName.equalsIgnoreCase("slvoamen"))
        {
            return null;
        }
        else if(attrName.equalsIgnoreCase("sncpip"))
        {
            return null;
        }
        
        return super.getMOAttrName(scriptHandlerData, attrName);
    }
    
    @Override
    protected <T> String getScriptAttrValueFromMO(int neID, T mo, Map<String, String> attrNameValueMap,
            String attrName, String moAttrValue)
    {
        if(attrName.equalsIgnoreCase("mastoamen"))
        {
            // Reads the master link id already collected for this row and looks up that link's OAM
            // flag; a null from the lookup is still null after convertOAM.
            int linkID = getAttrValueInt(attrNameValueMap, "mastlinkid");
            
            // The MO field name is read from the registered description rather than from
            // getMOAttrName, because the override above hides it from the base.
            String moAttrName = (String)data.getAttrNameMOAttrNameMap().get("mastoamen");
            
            return convertOAM(getAttrFromEVPLMO(neID, attrNameValueMap, linkID, moAttrName));
        }
        else if(attrName.equalsIgnoreCase("slvoamen"))
        {
            int linkID = getAttrValueInt(attrNameValueMap, "slvlinkid");
            
            String moAttrName = (String)data.getAttrNameMOAttrNameMap().get("slvoamen");
            
            return convertOAM(getAttrFromEVPLMO(neID, attrNameValueMap, linkID, moAttrName));
        }
        else if(attrName.equalsIgnoreCase("sncpip"))
        {
            // Joins four fixed parts with dots, so the value does not depend on neID, mo or the
            // row.
            return StringUtil.concatStringWithDot("192", "168", "0", "1");
        }
        
        // Only attributes that reach this point take the base value, and of these only wtrmode is
        // rewritten.
        String scriptAttrValue =
                super.getScriptAttrValueFromMO(neID, mo, attrNameValueMap, attrName, moAttrValue);
        
        if(attrName.equalsIgnoreCase("wtrmode"))
        {
            scriptAttrValue = convertWtrmode(scriptAttrValue);
        }
        
        return scriptAttrValue;
    }
    
    /**
     * Null or empty input is returned as it is; 0 becomes disable, 1 becomes enable, and any other
     * text, such as 2, is returned unchanged.
     */
    private String convertOAM(String moOAM)
    {
        if(null == moOAM || moOAM.isEmpty())
        {
            return moOAM;
        }
        
        if("0".equals(moOAM))
        {
            return "disable";
        }
        else if("1".equals(moOAM))
        {
            return "enable";
        }
        
        return moOAM;
    }
    
    /**
     * Same rule as convertOAM, with 0 giving norvt and 1 giving rvt.
     */
    private String convertWtrmode(String moWtrmode)
    {
        if(null == moWtrmode || moWtrmode.isEmpty())
        {
            return moWtrmode;
        }
        
        if("0".equals(moWtrmode))
        {
            return "norvt";
        }
        else if("1".equals(moWtrmode))
        {
            return "rvt";
        }
        
        return moWtrmode;
    }
    
    /**
     * Loads every EVPL container of the row's board from the database and returns, as a string,
     * the LinkOAM of the first container that yields an EVPL for linkID. It returns null when the
     * database call reports a non-zero result, when no containers come back, or when none of them
     * holds the link.
     */
    private String getAttrFromEVPLMO(int neID, Map<String, String> attrNameValueMap, int linkID,
            String moAttrName)
    {
        TECommonResult<List<TEEtherEVPLContainer>> dbResult;
        TEMODBMgr<TEEtherEVPLContainer> dbmgr = new TEMODBMgr<TEEtherEVPLContainer>();
        int slotID = getAttrValueInt(attrNameValueMap, "board");
        
        dbResult = dbmgr.getMOFromDB(neID, slotID, TEEtherEVPLContainer.class);
        TEErrInfoReturn tempErrRet = dbResult.getErrInfoRet();
        if(0 != tempErrRet.getResult())
        {
            return null;
        }
        
        List<TEEtherEVPLContainer> containerList = dbResult.getReturnObject();
        if(null == containerList || containerList.isEmpty())
        {
            return null;
        }
        
        for(TEEtherEVPLContainer tempContainer : containerList)
        {
            TEEtherEVPLMOPO tempEvplMO =
                    TEBPVlanSncpHandler.getEvplFromContainer(tempContainer, linkID);
            
            TEMODBMgr.getMOAttrValue(tempEvplMO, moAttrName);
            
            // A container without the link yields null, and the loop moves on to the next
            // container.
            if(null != tempEvplMO)
            {
                return String.valueOf(tempEvplMO.getLinkOAM());
            }
        }
        
        return null;
    }
}
