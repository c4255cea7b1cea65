package com.huawei.nglct.core.taskmgr;

/**
 * 任务请求类和任务处理类的注册信息集中管理类。<br>
 * 如果有新增任务处理类，请在此文件做相关添加。<br>
 *  新增任务注册信息具体格式如下：
 * <pre>
 * <tr>
 * 		<th>注册信息</th>
 * 		<th>注册信息是否必须</th>
 * 	</tr>
 * 	<tr>
 * 		<td>模块 ID</td>
 * 		<td>是</td>
 * 	</tr>
 * 	<tr>
 * 		<td>消息 ID</td>
 * 		<td>是</td>
 * 	</tr>
 * 	<tr>
 * 		<td>任务创建者（即需要哪个类创建该类型 Task 任务）</td>
 * 		<td>是</td>
 * 	</tr>
 * 	<tr>
 * 		<td>LMT 向网元发送命令的类</td>
 * 		<td>是</td>
 * 	</tr>
 * 	<tr>
 * 		<td>北向LCT 	接收 NorthBound 的请求</td>
 * 		<td>否</td>
 * 	</tr>
 * 	<tr>
 * 		<td>msgObject 数据处理类（即处理 App 返回数据的类）</td>
 * 		<td>是</td>
 * 	</tr>
 * <tble>
 * </pre>
 */
public interface TEIRegisteredTasksInfo {
	/** 注册任务信息。 */
	public static final Object[][] taskInfos = 
		{
				/*
				 * 1 模块ID
				 * 2 消息ID
				 * 3 Task 创建者类名称
				 * 4 Task 上传App的类名
				 * 5 Task 应答 App的类名
				 * 6 Task 接收Northbound的类名称
				 * 7 Task 处理App应答的类名称
				 */
        //网元配置管理---自动配置启动，保存配置文件到网元
		{14, 2109697, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnCfgDMCfgMgrSubTaskReq",
			"com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnCfgDMCfgMgrSubTaskRsp",
			null, "com.huawei.nglct.cbb.datamanage.TECfgDataHandler"},

		/**
		 *   查询网元属性
		 */
		{1, 2099244, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asnbasetopoobject.AsnGetMultiNEAttribReq",
			"com.huawei.nglct.nemgr.f_interface.asnbasetopoobject.AsnGetMultiNEAttribRsp", null,
			"com.huawei.nglct.cbb.datamanage.TEQueryNEsAttrHandler"},

		/**
		 *   设备管理-->设备信息管理--》多选，查询
		 */
		{1, 2236416, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo.AsnDSQueryNeInfoReq",
			"com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo.AsnDSQueryNeInfoRsp", null,
			"com.huawei.nglct.cbb.datamanage.TEQueryNEInfoHandler"},

		/**
		 * 异构设备_线路板自动配置
		 */
		{1, 2109584, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPsReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPsRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetNeCPsHandler"},

		{1, 2107049, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEListReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetAllPathNameRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetAllPathNameHandler"},

		{1, 2105357, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEListReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnDynBoardNftoC", null,
			"com.huawei.nglct.bscfg.installcp.TEGetDynCPDataHandler"},

		{1, 2113282, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEListReq", null, null,
			"com.huawei.nglct.bscfg.installcp.TELoadAllStateHandler"},

		/**
		 * 单板管理
		 */
		//数据加载之获取网元属性
		{1, 2109456, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNEAttribReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNEAttribRsp", null,
			"com.huawei.nglct.bscfg.equipment.TEGetNEAttribHandler"},

        //设备-单板管理使用的接口
        {1, 2099244, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetMultiNEAttribReq",
                "com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetMultiNEAttribRsp",
                null, "com.huawei.nglct.bscfg.equipment.TEGetMultiNEAttribHandler"},

        {1, 2236416, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.equipmentinfo.AsnDSQueryNeInfoReq",
                "com.huawei.nglct.nemgr.f_interface.equipmentinfo.AsnDSQueryNeInfoRsp",
                null, "com.huawei.nglct.bscfg.equipment.TEDSQueryNeInfoHandler"},

        {1, 2236417, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.emf.common.AsnCheckIsWDMShelfReq",
                "com.huawei.nglct.nemgr.f_interface.emf.common.AsnCheckIsWDMShelfRsp",
                null, "com.huawei.nglct.bscfg.equipment.TEQueryWDMShelfHandler"},

        {1, 2109465, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNEAttribReq",
                "com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNEAttribRsp",
                null, "com.huawei.nglct.bscfg.equipment.TEQueryNEAttribHandler"},

		{1, 2105806, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetAllNEAttribReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetAllNEAttribRsp", null,
			"com.huawei.nglct.bscfg.equipment.TEGetAllNEAttribHandler"},

		{1, 2109779, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEQueryNeCPsStateHandler"},

		{1, 2105666, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetNECPRemarkHandler"},

		{1, 2109571, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCircuitPackInfoRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetCircuitPackInfoHandler"},

		{1, 2109569, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnCreateNeCircuitPackReq",
			"com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn", null,
			"com.huawei.nglct.bscfg.installcp.TECreateCircuitPackHandler"},

		{1, 2109568, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnInstallAllCPsReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnInstallAllCPsRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEInstallAllCPsHandler"},

		{1, 2109570, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelNeCircuitPackReq",
			"com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn", null,
			"com.huawei.nglct.bscfg.installcp.TEDelCircuitPackHandler"},

		{1, 2109584, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPsReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPsRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetNeCPsHandler"},

		{1, 2105357, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEListReq", null, null,
			"com.huawei.nglct.bscfg.installcp.TEGetDynCPDataHandler"},

		{1, 2109578, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCPsForCfgWizardReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCPsForCfgWizardRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetSupportedCPsForCfgWizardHandler"},

		{1, 2109571, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCircuitPackInfoRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetCircuitPackInfoHandler"},

		{1, 2109580, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeLogicCPsForCfgWizardReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeLogicCPsForCfgWizardRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEQueryLogicCPsForCfgWizardHandler"},

		{1, 2257248, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCpMenuReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCpMenuRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetCPMenuHandler"},

		{1, 2105666, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetNECPRemarkHandler"},

		{1, 2109779, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEQueryNeCPsStateHandler"},

		{1, 2621459, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.q_interface.inventory_cp.QAsnGetCPInfoReq",
			"com.huawei.nglct.nemgr.q_interface.inventory_cp.QAsnGetCPInfoRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetCPInfoHandler"},

		{1, 2109579, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNePhysicCPsForCfgWizardReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNePhysicCPsForCfgWizardRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEQueryPhysicCPsForCfgWizardHandler"},

		//创建端口
		{1, 2105369, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
		 "com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnCreateCPPortReq",
		 "com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn",null,
		 "com.huawei.nglct.bscfg.cpdyncfgmgr.TEAddPortHandler"},
		 //查询支持在单板上创建的端口
		 {1, 2105464, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
		 "com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetAvailableInstallPortsReq",
		 "com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetAvailableInstallPortsRsp",null,
		 "com.huawei.nglct.bscfg.cpdyncfgmgr.TEGetCPAvailableInstallPortsHandler"},
		//删除端口
		 {1, 2105370, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
		 "com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortReq",
		 "com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn",null,
		 "com.huawei.nglct.bscfg.cpdyncfgmgr.TEDelPortHandler"},
		//创建端口已配置及可用的端口信息
		{1, 2105368, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
		"com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetNECPPortReq",
		"com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetNECPPortRsp",null,
		"com.huawei.nglct.bscfg.cpdyncfgmgr.TEViewPortResourceHandler"},
		//修改端口UCA端口，修改已分配端口业务的激光器关闭参数值
		{1, 2175102, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
		 "com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnModifyPortReq",
		 "com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn",null,
		 "com.huawei.nglct.bscfg.cpdyncfgmgr.TEModifyPortHandler"},

		{1, 2107049, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEListReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetAllPathNameRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetAllPathNameHandler"},

		{1, 2109572, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetCPObjsInfoHandler"},

		{1, 2109581, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetDefaultCPsForCfgWizardReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetDefaultCPsForCfgWizardRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetDefaultCPsForCfgWizardHandler"},

	{1, 2621467, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnGetNECPLimitReq",
			"com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnGetNECPLimitRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetAllCPLimitHandler"},

		{1, 2113282, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEListReq", null, null,
			"com.huawei.nglct.bscfg.installcp.TELoadAllStateHandler"},

		{1, 2105455, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnSetCPObjAttrReq",
			"com.huawei.nglct.nemgr.f_interface.bscfg.AsnSetCPObjAttrRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEModifyObjNameHandler"},

		//查询是否需要进行端口位号的迁移
		{1, 2175103, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
		 "com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnQueryReplacePortReq",
		 "com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnQueryReplacePortRsp",null,
		 "com.huawei.nglct.bscfg.cpdyncfgmgr.TEQueryReplacePortHandler"},


		//逻辑功能域相关//

	{1, 2621497, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.q_interface.inventory_ttp.QAsnSetTTPInfoReq",
			"com.huawei.nglct.nemgr.q_interface.inventory_ttp.QAsnSetTTPInfoRsp", null,
			"com.huawei.nglct.bscfg.installcp.TESetTTPInfoHandler"},
	{1, 2621495, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.q_interface.inventory_ttp.QAsnGetTTPInfoReq",
			"com.huawei.nglct.nemgr.q_interface.inventory_ttp.QAsnGetTTPInfoRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetTTPInfoHandler"},
	{1, 2621496, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
			"com.huawei.nglct.nemgr.q_interface.inventory_ttp.QAsnGetTTPInfoReq",
			"com.huawei.nglct.nemgr.q_interface.inventory_ttp.QAsnGetTTPInfoRsp", null,
			"com.huawei.nglct.bscfg.installcp.TEGetTTPInfoHandler"},

		{1, 2171647, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
				"com.huawei.nglct.nemgr.q_interface.inventory_cp.QAsnGetCPDomainInfoReq",
				"com.huawei.nglct.nemgr.q_interface.inventory_cp.QAsnGetCPDomainInfoRsp", null,
				"com.huawei.nglct.bscfg.installcp.TEGetCPDomainInfoHandler"},

        //DCN相关
        {8, 2121736, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuGetGneDataReq",
                "com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuGetGneDataRsp",
                null, "com.huawei.nglct.cbb.dcn.TEDCNProcessorHandler"},

        {8, 2121737, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuGetNeDataReq",
                "com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuGetNeDataRsp",
                null, "com.huawei.nglct.cbb.dcn.TEDCNProcessorHandler"},

        {8, 2121738, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuSetMainGneReq",
                "com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn",
                null, "com.huawei.nglct.cbb.dcn.TEDCNProcessorHandler"},

        {8, 2121739, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuSetBackupGneReq",
                "com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn",
                null, "com.huawei.nglct.cbb.dcn.TEDCNProcessorHandler"},

        {8, 2121784, "com.huawei.nglct.core.taskmgr.TEGnlTaskCreater",
                "com.huawei.nglct.nemgr.f_interface.dcn.AsnSetNMGneParaReq",
                "com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn",
                null, "com.huawei.nglct.cbb.dcn.TEDCNProcessorHandler"},


	};	
}
