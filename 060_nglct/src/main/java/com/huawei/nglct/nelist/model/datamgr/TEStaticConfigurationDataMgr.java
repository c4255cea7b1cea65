/*
 * Registers XML interpreters under string keys with TEXMLInterpreterRegister and then loads the
 * model XML files through TELoadDataUtil, all from one call to loadingStaticData on a lazily
 * created singleton. All registration finishes before the first file is loaded. Which interpreters
 * are registered and which files are read depend on three TESysManagerBean settings: integrated
 * status, V8 status and the show-grade value. A separate entry point loads a per-domain pnp.xml
 * through the server-side loader.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgMgrInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.AsnRPCInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.CfgDataInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.OtnPathObjInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDCPAttrInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDCPNERelateInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDCircuitPackInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDDynPortInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDEquipCorrelativeInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDEquipmentInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDFuncBlockInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDNEAttrInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDNECPModelInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDNEDescInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDPNPInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDPortInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDPtnInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDWdmInterfaceGradeInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SubFBInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TECPMenuInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.cbb.xmlinterpreter.TEPNPStaticDataMgr;
import com.huawei.nglct.cbb.xmlinterpreter.TEPubMarcoInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TEWhitePageInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.cbb.xmlinterpreter.simple.SDSimpleCircuitPackInterpreter;
import com.huawei.nglct.nelist.model.TEOdukSpringInterpreter;
import com.huawei.nglct.nelist.model.TEWorkModeInterpreter;
import com.huawei.nglct.nelist.model.alarm.TEAlarmsdInterpreter;
import com.huawei.nglct.nelist.model.channel.ChannelInterpreter;
import com.huawei.nglct.nelist.model.ip.TEIpInterpreter;
import com.huawei.nglct.nelist.model.performance.TEPerformanceInterpreter;
import com.huawei.nglct.nelist.model.performance.TERmonInterpreter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.SDNEDomainInterpreter;

public class TEStaticConfigurationDataMgr {
    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static TEStaticConfigurationDataMgr instance;
    
    private TEStaticConfigurationDataMgr() {
    }
    
    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static TEStaticConfigurationDataMgr getInstance() {
        if (instance == null) {
            instance = new TEStaticConfigurationDataMgr();
        }
        return instance;
    }

    /**
     * 加载静态数据
     */
    public void loadingStaticData() {
        // Each call binds one key to one interpreter object; nothing in this method checks whether
        // a key was already bound.
        TEXMLInterpreterRegister.registerInterpreter("sd_interpreter", new XMLInterpreterImpl());
        TEXMLInterpreterRegister.registerInterpreter("equipment_interpreter", new SDEquipmentInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("domain_interpreter", new SDNEDomainInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("circuitpack_interpreter", new SDCircuitPackInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("port_interpreter", new SDPortInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("pathobj_interpreter", new OtnPathObjInterpreter());
        
        TEXMLInterpreterRegister.registerInterpreter("funcblock_inpterpreter", new SDFuncBlockInterpreter());
        
        TEXMLInterpreterRegister.registerInterpreter("equip_correlative_interpreter", new SDEquipCorrelativeInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("ne_desc_interpreter", new SDNEDescInterpreter());
        
        TEXMLInterpreterRegister.registerInterpreter("equip_cp_tp_interpreter", new SDNECPModelInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("cfg_data_interpreter", new CfgDataInterpreter());
        
        TEXMLInterpreterRegister.registerInterpreter("simplecp_interpreter", new SDSimpleCircuitPackInterpreter());
        
        TEXMLInterpreterRegister.registerInterpreter("cpnerelate_interpreter", new SDCPNERelateInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("dynportmodel_interpreter", new SDDynPortInterpreter());
        // The integrated-status flag picks exactly one of two interpreters here:
        // public_interpreter when not integrated, datamgr_interpreter when integrated.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEXMLInterpreterRegister.registerInterpreter("public_interpreter", new TEPubMarcoInterpreter());
            
        } else {
            TEXMLInterpreterRegister.registerInterpreter("datamgr_interpreter", new TEDataCfgMgrInterpreter());
        }
        
        TEXMLInterpreterRegister.registerInterpreter("subfblist_interpreter", new SubFBInterpreter());
        
        // Three outcomes: not integrated registers five interpreters; integrated with V8 status
        // registers only cpmenu and alarm; integrated without V8 registers none of them.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            /**
             *	 单网元综合网管不需要初始化此模块 
             */
            TEXMLInterpreterRegister.registerInterpreter("cpmenu_interpreter", new TECPMenuInterpreter());
            TEXMLInterpreterRegister.registerInterpreter("perform_interpreter", new TEPerformanceInterpreter());
            TEXMLInterpreterRegister.registerInterpreter("alarm_interpreter", new TEAlarmsdInterpreter());
            TEXMLInterpreterRegister.registerInterpreter("rmon_interpreter", new TERmonInterpreter());
            TEXMLInterpreterRegister.registerInterpreter("channel_interpreter", new ChannelInterpreter());
        } else if (TESysManagerBean.getInstance().isV8Status()) {
        	TEXMLInterpreterRegister.registerInterpreter("cpmenu_interpreter", new TECPMenuInterpreter());
        	TEXMLInterpreterRegister.registerInterpreter("alarm_interpreter", new TEAlarmsdInterpreter());	
        }
        
        //IP静态数据
        TEXMLInterpreterRegister.registerInterpreter("ip_interpreter", new TEIpInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("ptnobject_interpreter", new SDPtnInterpreter());
		
        TEXMLInterpreterRegister.registerInterpreter("workmode_interpreter", new TEWorkModeInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("odukspring_interpreter", new TEOdukSpringInterpreter());
        
        // WDM接口分组注册
        if (TESysManagerBean.getInstance().getShowGrade() != 0) {
        	TEXMLInterpreterRegister.registerInterpreter("wdminterfacegrade_interpreter", new SDWdmInterfaceGradeInterpreter());
        }
        
        // The PNP, CP-attribute and NE-attribute interpreters are held in locals, but this method
        // only passes each one to the register.
        SDPNPInterpreter pnpInterpreter= new SDPNPInterpreter();
        TEXMLInterpreterRegister.registerInterpreter("pnp_interpreter", pnpInterpreter);
        SDCPAttrInterpreter cpAttrInterpreter = new SDCPAttrInterpreter();
        TEXMLInterpreterRegister.registerInterpreter("cp_attr_interpreter", cpAttrInterpreter);
        SDNEAttrInterpreter neAttrInterpreter = new SDNEAttrInterpreter();
        TEXMLInterpreterRegister.registerInterpreter("ne_attr_interpreter", neAttrInterpreter);
        
        // RPC and white-page interpreters are registered in every mode, and they are the last ones
        // registered before loading begins.
        TEXMLInterpreterRegister.registerInterpreter("rpc_interpreter", new AsnRPCInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("whitepage_interpreter", new TEWhitePageInterpreter());
        
        // Loading starts only after every registration above has run; module_macro.xml comes first
        // in every mode.
        TELoadDataUtil.loadModelData("xml/model/module_macro.xml");
        // Exactly one function-block file is chosen: fb_weblct.xml when not integrated, fb.xml
        // when integrated.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            TELoadDataUtil.loadModelData("xml/model/fb_weblct.xml");
        } else {
            TELoadDataUtil.loadModelData("xml/model/fb.xml");
        }
                
        // The general static data and the WDM static data load in every mode, after the
        // function-block file.
        TELoadDataUtil.loadModelData("xml/model/staticdata.xml");
        TELoadDataUtil.loadModelData("xml/model/wdm/wdm_staticdata.xml");

        
		
        // The public, alarm and performance function-block files are read only outside integrated
        // status.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            TELoadDataUtil.loadModelData("xml/model/public_static_data.xml");
            TELoadDataUtil.loadModelData("xml/alarm/fb_alarm.xml");
            TELoadDataUtil.loadModelData("xml/perform/fb_perform.xml");
            
        } 
        // WDM接口分组加载的配置文件wdminterface_grade.xml 
        if (TESysManagerBean.getInstance().getShowGrade() != 0) {
        	TELoadDataUtil.loadModelData("xml/model/wdminterface_grade.xml");
        }
        
        // The IP static data is the last file loaded, in every mode.
        TELoadDataUtil.loadModelData("xml/model/ip/ip_staticdata.xml");
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            // The PNP static data manager is initialized only outside integrated status, after all
            // files have been loaded.
            TEPNPStaticDataMgr.getInstance().initialize();
        }
    }
    
    /**
     * Builds a domain-specific path and loads it with the server variant of the loader rather than
     * loadModelData. For example, domain "abc" gives "nemgr/device/abc/conf/pnp.xml". A null
     * domain is concatenated as the text "null".
     */
    public void loadBoardModelByDomain(String domain) {
        String filePath = "nemgr/device/" + domain + "/conf/pnp.xml";
        TELoadDataUtil.loadModelDataServer(filePath);
    }
    
}
