/*
 * Sets up and starts the managed-object module. Loading the class runs a static block that
 * registers the module's XML files, a set of named XML interpreters and the database mapping
 * resources, and constructing an instance registers it with the module manager. getLevel and
 * getName describe the module to that manager, init starts it, and reload reads the model data
 * files again. init loads the AID description into the TEAIDDescMgr singleton, builds the
 * slot-to-ONE-index mapping on first run, starts the dynamic board manager and sets the module
 * state to 1. reload reads three model files and returns the result of loading virtual circuit
 * packs.
 */
package com.huawei.nglct.mo;

import com.huawei.nglct.bscfg.cpdyncfg.TEDyncBrdMgr;
import com.huawei.nglct.cbb.xmlinterpreter.CfgDataInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.NETypeMappingInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDCPNERelateInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDCircuitPackInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDDynPortInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDEquipCorrelativeInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDEquipmentInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDFuncBlockInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDNECPModelInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDNEDescInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDPortInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SubFBInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TECPMenuInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.cbb.xmlinterpreter.TEPubMarcoInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLFileRegister;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLMacroFileRegister;
import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.db.DBConfiguration;
import com.huawei.nglct.modulemgr.ModuleMgr;
import com.huawei.nglct.modulemgr.ModuleObject;

public class MoModule extends ModuleObject {

    static {
        // 注册模块说明文件
        TEXMLMacroFileRegister.registerCoreFile("xml/model/module_macro.xml");
        // Registered as core files here; the same two paths are read again by
        // moduleDescriptionInitial on reload.
        TEXMLFileRegister.registerCoreFile("xml/model/staticdata.xml");

        // 注册模块解析器
        TEXMLInterpreterRegister.registerInterpreter("equipment_interpreter", new SDEquipmentInterpreter());
        // Keys are registered exactly as spelled, including funcblock_inpterpreter and
        // public_inpterpreter, and each key gets one new interpreter instance when the class is
        // initialized.
        TEXMLInterpreterRegister.registerInterpreter("circuitpack_interpreter", new SDCircuitPackInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("port_interpreter", new SDPortInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("funcblock_inpterpreter", new SDFuncBlockInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("equip_correlative_interpreter", new SDEquipCorrelativeInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("ne_desc_interpreter", new SDNEDescInterpreter());   
        TEXMLInterpreterRegister.registerInterpreter("equip_cp_tp_interpreter", new SDNECPModelInterpreter());       
        TEXMLInterpreterRegister.registerInterpreter("cfg_data_interpreter", new CfgDataInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("netype_interpreter",
                new NETypeMappingInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("cpnerelate_interpreter",new SDCPNERelateInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("dynportmodel_interpreter",new SDDynPortInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("public_inpterpreter",new TEPubMarcoInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("subfblist_interpreter", new SubFBInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("cpmenu_interpreter", new TECPMenuInterpreter());
      
        // Mapping files for the persistent objects, those directly under po first and those under
        // po/ttp after; the whole array is handed over in a single call.
        String[] mappingResources = {
                "com/huawei/nglct/po/teobjectfuncmtstate.hbm.xml",
                "com/huawei/nglct/po/tenetypes.hbm.xml",
                "com/huawei/nglct/po/teneroot.hbm.xml",
                "com/huawei/nglct/po/tene.hbm.xml",
                "com/huawei/nglct/po/tetmp.hbm.xml",
                "com/huawei/nglct/po/tecircuitpack.hbm.xml",
                "com/huawei/nglct/po/tecpversionstruct.hbm.xml",
                "com/huawei/nglct/po/teport.hbm.xml",
                "com/huawei/nglct/po/teomniattrib.hbm.xml",
                "com/huawei/nglct/po/teautosyncproperty.hbm.xml",
                "com/huawei/nglct/po/ttp/tetp.hbm.xml",
                "com/huawei/nglct/po/ttp/tebattp.hbm.xml",
                "com/huawei/nglct/po/ttp/tecskttp.hbm.xml",
                "com/huawei/nglct/po/ttp/tectp.hbm.xml",
                "com/huawei/nglct/po/ttp/tectpsink.hbm.xml",
                "com/huawei/nglct/po/ttp/tectpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/tehighorderttpsink.hbm.xml",
                "com/huawei/nglct/po/ttp/tehighorderttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/teotherfunctionblock.hbm.xml",
                "com/huawei/nglct/po/ttp/teoutcskttp.hbm.xml",
                "com/huawei/nglct/po/ttp/tepanelttp.hbm.xml",
                "com/huawei/nglct/po/ttp/tepattp.hbm.xml",
                "com/huawei/nglct/po/ttp/tepwroutputttp.hbm.xml",
                "com/huawei/nglct/po/ttp/terelayswitchttp.hbm.xml",
                "com/huawei/nglct/po/ttp/tetrailttp.hbm.xml",
                "com/huawei/nglct/po/ttp/tetrailttpsink.hbm.xml",
                "com/huawei/nglct/po/ttp/tetrailttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/tesubtp.hbm.xml",
                "com/huawei/nglct/po/ttp/tesubctp.hbm.xml",
                "com/huawei/nglct/po/ttp/tesubctpsink.hbm.xml",
                "com/huawei/nglct/po/ttp/tesubctpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/tesubttp.hbm.xml",
                "com/huawei/nglct/po/ttp/tesubttpsink.hbm.xml",
                "com/huawei/nglct/po/ttp/tesubttpsource.hbm.xml"
        }; 
        // Added once per class initialization, because the static block runs when the JVM first
        // initializes MoModule, not once per instance.
        DBConfiguration.getInstance().addResources(mappingResources);
        
    }
    
    /**
     * 构造函数
     * 注册模块
     */
    public MoModule() {
        // Registration happens in the constructor, so each instance created is passed to the
        // module manager as a module.
        ModuleMgr.getInstance().registerModule(this);
    }

    /**
     * 获取模块启动顺序
     */
    @Override
    public int getLevel() {
        return 860;
    }

    /**
     * 获取模块名称
     */
    @Override
    public String getName() {
        return "te_bsmo";
    }

    /**
     * 模块启动时需要做的事情
     */
    @Override
    public int init() 
    {
        //注册AID相关信息
        TEAIDDescMgr.getInstance().loadXML("xml/model/aid_description.xml");
        
        //生成槽位与one index的对应关系
        if (TESystemVariable.g_FirstRun ) {
            // Only on the first run: a nonzero result from building the ONE-index mapping ends
            // init with -1, before the dynamic board manager starts and before the state is set.
            if( 0 != TEMOCommon.initONEIndexForShelfAndBoard())
            {
                return -1;
            }
        }
        
        //实例化TEDyncBrdMgr单例类
        TEDyncBrdMgr.getInstance().initWhenModuleStart();
        
        // State 1 is set only after every step above has succeeded; it is the last step before
        // returning 0.
        this.setState(1);
        return 0;
    }

    @Override
    public int reload() {
        // The description files are reloaded first and their result is ignored, since
        // moduleDescriptionInitial always returns 0; the value reload returns comes only from
        // loading virtual circuit packs.
        moduleDescriptionInitial();
        
        return TEDyncBrdMgr.getInstance().loadVirtualCP();
    }
   
    /**
     * 模块描述文件信息加载
     */
    int moduleDescriptionInitial(){
        // Loaded in this order, macro file first; the method returns 0 whatever the loads did, as
        // no result of loadModelData is checked.
        TELoadDataUtil.loadModelData("xml/model/module_macro.xml");
        TELoadDataUtil.loadModelData("xml/model/staticdata.xml");
        // Read here, but unlike the other two files it is not registered in the static block.
        TELoadDataUtil.loadModelData("xml/model/public_static_data.xml");
        return 0;
    }

}
